package com.zalvibex.ji.tu.adapter;

import androidx.annotation.Nullable;

import com.zalvibex.ji.tu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Each entry is a drawable resource id. It is unboxed, so a null entry throws
 * NullPointerException.
 */
public class StickersAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickersAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_stickers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
