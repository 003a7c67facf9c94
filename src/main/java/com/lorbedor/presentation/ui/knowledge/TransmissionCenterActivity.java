/*
 * Screen with three tabs holding the loading, uploaded and downloaded fragments, shown in a
 * ViewPager under a SlidingTabLayout. The pager is built only after the write-external-storage
 * permission is granted; otherwise a message is shown and the pager stays without an adapter. A
 * page-change listener keeps the selected tab in currentPosition. The home button uses that value
 * to let the visible fragment leave a non-zero showType before the activity is finished. The pager
 * adapter reads mFragments and also reassigns the three typed fragment fields whenever the
 * fragment manager supplies instances.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class TransmissionCenterActivity extends BaseActivityV2 {
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The order of this list fixes page positions: 0 loading, 1 uploaded, 2 downloaded. The
     * switches in onOptionsItemSelected, instantiateItem and getPageTitle depend on that order.
     */
    private List<BaseFragmentV2> mFragments = new ArrayList<>();

    /**
     * Index of the selected page, updated only from onPageSelected; it stays 0 if the permission
     * is denied.
     */
    private int currentPosition = 0;

    private LoadingFragment mLoadingFragment;
    private UploadedFragment mUploadedFragment;
    private DownloadedFragment mDownloadedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission_center;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.load_list));
        setShadowViewVisible(false);
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // The fragments and the adapter are created only on a grant, so after a
                        // denial the three typed fields stay null, which onOptionsItemSelected
                        // checks for.
                        if (permission.granted) {
                            mLoadingFragment = Bundler.loadingFragment().create();
                            mUploadedFragment = Bundler.uploadedFragment().create();
                            mDownloadedFragment = Bundler.downloadedFragment().create();
                            mFragments.add(mLoadingFragment);
                            mFragments.add(mUploadedFragment);
                            mFragments.add(mDownloadedFragment);
                            DownUploadPagerAdapter pagerAdapter = new DownUploadPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(pagerAdapter);
                            mSlidingTabLayout.setWhiteTabStyle();
                            mSlidingTabLayout.setViewPager(mViewPager);
                            // A limit of 2 keeps all three pages attached whichever page is
                            // selected, since at most two other pages lie on either side.
                            mViewPager.setOffscreenPageLimit(2);

                            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
                            {

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                                {

                                }

                                @Override
                                public void onPageSelected(int position)
                                {
                                    currentPosition = position;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state)
                                {

                                }
                            });
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }

                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On a home press, the page at currentPosition is checked: if its fragment and adapter
        // exist and showType is not 0, the fragment is reset and the event is consumed. For
        // example, on page 1 with showType 1, only mUploadedFragment.reSet runs and true is
        // returned. With showType 0, the activity finishes and control falls through to the final
        // super call. A missing fragment or adapter defers straight to super.
        if(item.getItemId() == android.R.id.home)
        {
            if(currentPosition == 0)
            {
                if(mLoadingFragment != null && mLoadingFragment.getAdapter() != null)
                {
                    if(mLoadingFragment.getAdapter().showType != 0)
                    {
                        mLoadingFragment.reSet();
                        return true;
                    }
                    else
                    {
                        finish();
                    }
                }
                else
                {
                    return super.onOptionsItemSelected(item);
                }
            }
            if(currentPosition == 1)
            {
                if(mUploadedFragment != null && mUploadedFragment.getAdapter() != null)
                {
                    if(mUploadedFragment.getAdapter().showType != 0)
                    {
                        mUploadedFragment.reSet();

                        return true;
                    }
                    else
                    {
                        finish();
                    }
                }
                else
                {
                    return super.onOptionsItemSelected(item);
                }
            }
            if(currentPosition == 2)
            {
                if(mDownloadedFragment != null && mDownloadedFragment.getAdapter() != null)
                {
                    if(mDownloadedFragment.getAdapter().showType != 0)
                    {
                        mDownloadedFragment.reSet();
                        return true;
                    }
                    else
                    {
                        finish();
                    }
                }
                else
                {
                    return super.onOptionsItemSelected(item);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private class DownUploadPagerAdapter extends FragmentPagerAdapter {
        public DownUploadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counts mFragments, which holds three fragments once the grant branch in setView has
            // run.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager has no fragment for this position, so a
            // restored instance can differ from the one stored in mFragments.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored instance; keep the fields on it.
            Object item = super.instantiateItem(container, position);
            // The casts assume the loading, uploaded, downloaded order of mFragments; changing
            // that order means changing these cases too.
            switch (position) {
                case 0:
                    mLoadingFragment = (LoadingFragment) item;
                    break;
                case 1:
                    mUploadedFragment = (UploadedFragment) item;
                    break;
                case 2:
                    mDownloadedFragment = (DownloadedFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.loading_);
                    break;
                case 1:
                    title = getString(R.string.uploaded);
                    break;
                case 2:
                    title = getString(R.string.downloaded);
                    break;
            }
            return title;
        }
    }

}
