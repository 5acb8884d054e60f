/*
 * Shows MediaModel items with a thumbnail, a name and a check mark, and keeps the single tapped
 * item as the selection. checkList holds the selected model and imgs holds its path. Both are
 * public and filled by the click handler, so other code reads them after a tap.
 */
package com.zalvibex.ji.tu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.entity.MediaModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TupianAdapyer extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public ArrayList<MediaModel> checkList = new ArrayList<>();
    public ArrayList<String> imgs = new ArrayList<>();

    public TupianAdapyer() {
        super(R.layout.tupian_cell);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel mediaModel) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).load(mediaModel.getPath()).placeholder(R.mipmap.quesheng).into(imageView);
        holder.setText(R.id.name, mediaModel.getName());
        ImageView checkMark = holder.getView(R.id.gouxuan);
        // Membership is decided by MediaModel equality; the matching row gets the shipingbg2 mark
        // and all others get shipingbg1.
        if (checkList.contains(mediaModel)) {
            checkMark.setImageResource(R.mipmap.shipingbg2);
        } else {
            checkMark.setImageResource(R.mipmap.shipingbg1);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps at most one item in checkList and imgs. notifyDataSetChanged
                // redraws every marker because the previous position is not tracked.
                checkList.clear();
                imgs.clear();
                checkList.add(mediaModel);
                notifyDataSetChanged();
                // Runs after checkList holds just the tapped model, so imgs ends with exactly one
                // path.
                for (MediaModel model : checkList) {
                    imgs.add(model.getPath());
                }
            }
        });

    }

    /**
     * Returns the live list, so changes made by the caller affect which rows are drawn as checked.
     */
    public List<MediaModel> getCheckList() {
        return checkList;
    }
}
