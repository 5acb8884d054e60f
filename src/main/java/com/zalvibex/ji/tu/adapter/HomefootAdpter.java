/*
 * Shows each Integer in the list as a drawable resource id in the iv_imag view of a home_itemtwo
 * row, one image per row.
 */
package com.zalvibex.ji.tu.adapter;

import androidx.annotation.Nullable;

import com.zalvibex.ji.tu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomefootAdpter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    public HomefootAdpter(@Nullable List<Integer> data) {
        super(R.layout.home_itemtwo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_imag,item);
    }
}
