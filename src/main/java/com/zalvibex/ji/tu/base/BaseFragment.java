/*
 * Subclasses give a layout id and build their views in initKotlinWidget. mActivity and mContext
 * are set just before that call, so they stay null until the view exists.
 */
package com.zalvibex.ji.tu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId, then calls initKotlinWidget once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity and requireContext throw if the fragment is not attached, which cannot
        // happen while its view is being created.
        mActivity = requireActivity();
        mContext = requireContext();
        initKotlinWidget();
    }

    protected abstract int getLayoutId();

    protected abstract void initKotlinWidget();
}
