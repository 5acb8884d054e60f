/*
 * Shows MediaModel items with a thumbnail, a name and a check mark, and lets the user toggle up to
 * nine of them. Selection order is kept in checkList, which stays private. Callers learn whether
 * anything is picked through isCheck and get the picked paths through getImgs.
 */
package com.zalvibex.ji.tu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.entity.MediaModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class TupianAdapyer1 extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private final ArrayList<MediaModel> checkList = new ArrayList<>();

    public TupianAdapyer1() {
        super(R.layout.tupian_cell);
        checkList.clear();
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel mediaModel) {
        ImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).load(mediaModel.getPath()).placeholder(R.mipmap.quesheng).into(imageView);
        holder.setText(R.id.name, mediaModel.getName());
        ImageView checkMark = holder.getView(R.id.gouxuan);
        if (checkList.contains(mediaModel)) {
            checkMark.setImageResource(R.mipmap.shipingbg2);
        } else {
            checkMark.setImageResource(R.mipmap.shipingbg1);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a picked item unpicks it. Otherwise the item is added unless nine are
                // already held, in which case a short toast is shown and nothing changes. Only the
                // tapped row is rebound.
                if (checkList.contains(mediaModel)) {
                    checkList.remove(mediaModel);
                    notifyItemChanged(getItemPosition(mediaModel));
                } else {
                    //限制只能选择9张图
                    if (checkList.size() == 9) {
                        Toast.makeText(getContext(), "最多选择9张!", Toast.LENGTH_SHORT).show();
                    } else {
                        checkList.add(mediaModel);
                        notifyItemChanged(getItemPosition(mediaModel));
                    }
                }
            }
        });

    }

    public boolean isCheck() {
        return checkList.size() > 0;
    }

    /**
     * Builds a new list of paths in the order the items were picked; for example, picking B then A
     * gives B's path followed by A's.
     */
    public ArrayList<String> getImgs() {
        ArrayList<String> list = new ArrayList<>();
        for (MediaModel model : checkList) {
            list.add(model.getPath());
        }
        return list;
    }
}
