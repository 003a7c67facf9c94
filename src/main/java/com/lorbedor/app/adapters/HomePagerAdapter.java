package com.lorbedor.app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with optional titles (null titles give no page title). The lists are held,
 * not copied, so callers that change them call notifyDataSetChanged; every page is then rebuilt.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public HomePagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mContext = context;
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        mTitles = titles;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
