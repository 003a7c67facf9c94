/*
 * Serves fragments by position from the list it is given, with the title at the same index for
 * each page; both lists are held by reference.
 */
package com.lorbedor.presentation.util.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages over a fixed list of fragments, each with the title of the same index for its tab.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Arrays.asList wraps the array, so the titles array must be non-null.
        this(fm, fragments, Arrays.asList(titles));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the fragment list; pages past its end get a null
        // title.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
