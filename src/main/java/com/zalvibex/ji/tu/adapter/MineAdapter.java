/*
 * Binds each Integer in the list as a drawable resource id to the iv_item_mine image of an
 * item_mine row.
 */
package com.zalvibex.ji.tu.adapter;

import com.zalvibex.ji.tu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MineAdapter(List<Integer> list) {
        super(R.layout.item_mine, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.iv_item_mine, icon);
    }
}
