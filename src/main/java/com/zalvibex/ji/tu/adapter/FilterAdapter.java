/*
 * Renders FilterModel rows, each with an icon and name, and paints the selected row orange and the
 * rest white. The selected index is held in currentCheck and changes only through updateCheck,
 * which rebinds the old and new rows.
 */
package com.zalvibex.ji.tu.adapter;

import android.graphics.Color;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.entity.FilterModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any call to updateCheck.
     */
    private int currentCheck = 0;

    public FilterAdapter(List<FilterModel> list) {
        super(R.layout.item_filter, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterModel filterModel) {
        holder.setImageResource(R.id.iv_item1, filterModel.getIconId());
        holder.setText(R.id.tv_item, filterModel.getName());
        int itemPosition = getItemPosition(filterModel);
        if (currentCheck == itemPosition) {
            holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#FF8000"));
        } else {
            holder.setBackgroundColor(R.id.ll_item, Color.WHITE);
        }
        // Rows at index 3 or above show iv_item2, and the first three hide it.
        holder.setVisible(R.id.iv_item2, itemPosition >= 3);
    }

    public void updateCheck(int checkPosition) {
        int preCheck = currentCheck;
        currentCheck = checkPosition;
        notifyItemChanged(preCheck);
        notifyItemChanged(currentCheck);
    }
}
