/*
 * Shows MediaModel thumbnails where at most one item is picked at a time, marked by the iv_item2
 * view. Tapping an unpicked item moves the pick to it, and tapping the picked item clears it. Each
 * change is reported to the optional Listener with the model, or with null when cleared.
 */
package com.zalvibex.ji.tu.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.entity.MediaModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PickpicAdpter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /**
     * Index of the picked item, or -1 when none is picked.
     */
    private int checkPosition = -1;
    private final int textView2Color = Color.parseColor("#828282");
    private final int checkColor = Color.parseColor("#FF4E20");


    public PickpicAdpter(List<MediaModel> list) {
        super(R.layout.item_pick_pic, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel mediaModel) {
        ImageView imageView = holder.getView(R.id.iv_item1);
        // Loads the media path with a centre crop and 20-pixel rounded corners; the same drawable
        // stands in while loading and on failure.
        Glide.with(getContext())
                .load(mediaModel.getPath())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.ic_video)
                .error(R.mipmap.ic_video)
                .into(imageView);
        final int itemPosition = getItemPosition(mediaModel);
        if (checkPosition == itemPosition) {
            holder.setGone(R.id.iv_item2, false);
        }else {
            holder.setGone(R.id.iv_item2,true);
        }
        // The handler captures itemPosition from this bind, so it compares against the position
        // the row had when last bound.
        holder.itemView.setOnClickListener(v -> {
            if (checkPosition == itemPosition){
                checkPosition=-1;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.updateCheck(null);
                }
            }else {
                // Rebinding both the old and new rows hides the marker on the former and shows it
                // on the latter.
                int preCheck = checkPosition;
                checkPosition = itemPosition;
                notifyItemChanged(preCheck);
                notifyItemChanged(checkPosition);
                if (mListener != null) {
                    mListener.updateCheck(mediaModel);
                }
            }
        });
    }


    public interface Listener {
        void updateCheck(MediaModel model);
    }
    private Listener mListener;

    public PickpicAdpter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

}
