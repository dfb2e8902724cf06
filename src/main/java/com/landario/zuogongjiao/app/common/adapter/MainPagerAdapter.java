/*
 * Pages the tabs of a ViewPager from a fixed fragment list, with titles matched to pages by index.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the older main screen: one fragment per tab, titled from titles.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public MainPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of titles, or with no titles at all, gets a null title instead of an
        // out-of-range error.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
