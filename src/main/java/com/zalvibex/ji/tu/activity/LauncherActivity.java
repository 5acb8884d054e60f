/*
 * Sets up the main pager with two pages, home and mine, through FragmentAdapter. The title list
 * gives 首页 and 我的 in the same order as the fragments, so index i pairs a page with its title.
 */
package com.zalvibex.ji.tu.activity;

import androidx.viewpager.widget.ViewPager;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.adapter.FragmentAdapter;
import com.zalvibex.ji.tu.base.BaseActivity;
import com.zalvibex.ji.tu.base.BaseFragment;
import com.zalvibex.ji.tu.fragment.HomeFragment;
import com.zalvibex.ji.tu.fragment.MineFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen: the home tiles, and a page with the screens that nothing else opens.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // The order here decides the page order and must match the titles list.
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new HomeFragment(), new MineFragment()));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new ArrayList<>(Arrays.asList("首页", "我的"))));
    }
}
