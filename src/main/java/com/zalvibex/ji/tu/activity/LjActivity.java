/*
 * Lists five filters horizontally under the picture. A tap marks that item in the adapter and
 * shows source through that position's matrix, or source itself for 原图. Each filter starts from
 * source, so a new filter replaces the last one. 黑白 sets every channel to 0.299R + 0.587G +
 * 0.114B. 暖色 scales red by 1.2 and blue by 0.8, and 冷色 does the reverse.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.ColorMatrix;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.adapter.FilterAdapter;
import com.zalvibex.ji.tu.entity.FilterModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 滤镜: a tap on a filter highlights it and shows the picture through it.
 */
public class LjActivity extends EditActivity {
    /** The colour matrix of each filter, in the list's order; 原图 has none. */
    private static final float[][] MATRICES = {
            null,
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1, 0},
    };

    @Override
    protected void initTools() {
        // The order must match MATRICES, which is indexed by the tapped position.
        ArrayList<FilterModel> filters = new ArrayList<>(Arrays.asList(new FilterModel("原图", R.mipmap.lj_yt),
                new FilterModel("黑白", R.mipmap.lj_hb), new FilterModel("怀旧", R.mipmap.lj_hj),
                new FilterModel("暖色", R.mipmap.lj_nl), new FilterModel("冷色", R.mipmap.lj_ll)));
        FilterAdapter adapter = new FilterAdapter(filters);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.updateCheck(position);
            // ColorMatrix reads the 20 floats as four rows (R, G, B, A) of five, where the fifth
            // is an added offset.
            show(MATRICES[position] == null ? source : filter(new ColorMatrix(MATRICES[position])));
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        bottomGallery.addView(list);
    }
}
