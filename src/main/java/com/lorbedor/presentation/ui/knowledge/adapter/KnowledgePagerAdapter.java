/*
 * Supplies the two pages of the knowledge screen: recently used files at position 0 and the file
 * tree at position 1, with titles taken from string resources.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;

import in.workarounds.bundler.Bundler;

public class KnowledgePagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private KCRecentUsedFileFragment mRecentFragment;
    private KnowledgeCenterFragment mFilesFragment;

    public KnowledgePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        // Both fragments are built up front and reused for every getItem call.
        mRecentFragment = Bundler.kCRecentUsedFileFragment().create();
        mFilesFragment = Bundler.knowledgeCenterFragment().create();
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the files fragment, and getCount limits positions to 0
        // and 1.
        return position == 0 ? mRecentFragment : mFilesFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(position == 0 ? R.string.use_recently : R.string.file);
    }
}
