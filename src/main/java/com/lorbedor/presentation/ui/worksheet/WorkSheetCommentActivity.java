/*
 * Shows a worksheet's comment, file and log pages as tabs, choosing which tabs exist from the
 * worksheet's switches, with a comment bar that opens the post screen and shows a running comment
 * count. setView picks the titles into newstrings and attaches pagerAdapter, whose getItem creates
 * each page fragment once and caches it in a field. The count is set by EventWorkSheetCommentCount
 * events, raised by EventWorkSheetCommentAdd events and lowered by the comment fragment's delete
 * callback. Both events arrive only while the activity is registered on the bus, from onCreate to
 * onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * @Description: 详情页的评论
 */
@RequireBundler
public class WorkSheetCommentActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener{

    /**
     * These arguments are filled by Bundler.inject in initInjector; mWorkSheetDetail is
     * dereferenced in setView and getItem without a null check.
     */
    @Arg
    WorkSheetDetail mWorkSheetDetail;
    @Arg
    String mExtendsId;
    @Arg
    @Required(false)
    String mProjectId;

    /**
     * Indexed at 0, 1 and 2 by setView, so the array needs three entries for the log-only case.
     */
    @BindArray(R.array.normal_detail_tabs)
    String[] mTitles;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;

    private IWorkSheetCommentView mWorkSheetCommentView;
    private IWorkSheetFileView mIWorkSheetFileView;
    private IWorkSheetLogView mWorkSheetLogView;
    /**
     * Starts at zero and is replaced whole by count events, then adjusted by one per add or
     * delete.
     */
    private int mTopicCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        hideShadow();
        mRlComment.setVisibility(View.VISIBLE);
        setTitle(mWorkSheetDetail.mName);
        // parseSwitch runs before the switch flags are read, so they reflect this detail object.
        mWorkSheetDetail.parseSwitch();
        // Both switches open gives three tabs: position 0 comment, 1 file, 2 log. If neither is
        // open, no adapter is attached and newstrings stays null.
        if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen && mWorkSheetDetail.mSwitchWorkSheetLogOpen) {
            newstrings = mTitles;
            mViewPager.setAdapter(pagerAdapter);
            //viewPager的缓存页
            mViewPager.setOffscreenPageLimit(3);
        } else if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen) {
            // Comment only gives two tabs, so getItem serves positions 0 (comment) and 1 (file)
            // and the log page is never created.
            newstrings = new String[]{mTitles[0], mTitles[1]};
            mViewPager.setAdapter(pagerAdapter);
            //viewPager的缓存页
            mViewPager.setOffscreenPageLimit(2);
        }else if (mWorkSheetDetail.mSwitchWorkSheetLogOpen){
            // Log only gives one tab; getItem(0) falls to its log branch because the comment
            // switch is off, and the comment bar and tab strip are hidden.
            newstrings = new String[]{mTitles[2]};
            mViewPager.setAdapter(pagerAdapter);
            //viewPager的缓存页
            mViewPager.setOffscreenPageLimit(1);
            mRlComment.setVisibility(View.GONE);
            mTablayout.setVisibility(View.GONE);
        }
        mTablayout.setupWithViewPager(mViewPager);//调用，将ViewPager和TabLayout绑定

        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Source type 7 is the same value onCommentAddSuccess checks, so a comment posted
                // from here raises the count.
                Bundler.newSendPostActivity(7, mWorkSheetDetail.mWorksheetId, null, WorkSheetDetailActivity.class)
                    .mMembers(getWorkSheetMembers())//传递给评论,@ 组成员
                    .mSourceName(mWorkSheetDetail.mName)
                        .mExtendsId(mExtendsId)
                        .mProjectId(mProjectId)
                    .start(WorkSheetCommentActivity.this);
            }
        });
    }

    /**
     * Read by the adapter's getCount and getPageTitle, so it is assigned in each branch before
     * setAdapter.
     */
    private String[] newstrings;

    @Override
    protected void initData() {

    }

    /**
     * 评论总数
     */
    private void refreshCount() {
        if (mTopicCount == 0) {
            // A zero count shows empty text instead of "0".
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public CharSequence getPageTitle(int position) {
            return newstrings[position];
        }

        @Override
        public Fragment getItem(int icon) {
            Fragment fragment = null;
            // Each page is built once and cached, so repeated calls return the same fragment; case
            // 0 and case 2 share mWorkSheetLogView, so only one log fragment exists.
            switch (icon) {
                case 0:
                    //判断某个功能是否开启
                    if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen) {
                        if (mWorkSheetCommentView == null) {
                            mWorkSheetCommentView = Bundler.workSheetCommentFragment(mWorkSheetDetail.mWorksheetId, getWorkSheetMembers())
                                    .mWorkSheetName(mWorkSheetDetail.mName)//传递给评论
                                    .create();
                            // This registration is what makes onTaskCommentDeleted fire when the
                            // fragment deletes a comment.
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetCommentActivity.this);
                        }
                        fragment = (Fragment) mWorkSheetCommentView;
                    }else {
                        if (mWorkSheetLogView == null){
                            mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetDetail.mWorksheetId,null).create();
                        }
                        fragment = (Fragment) mWorkSheetLogView;

                    }
                    break;
                case 1:
                    if (mIWorkSheetFileView == null) {
                        mIWorkSheetFileView = Bundler.workSheetFileFragment(mWorkSheetDetail.mWorksheetId, mWorkSheetDetail.mName).create();
                    }
                    fragment = (Fragment) mIWorkSheetFileView;
                    break;
                case 2:
                    if (mWorkSheetLogView == null){
                        mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetDetail.mWorksheetId,null).create();
                    }
                    fragment = (Fragment) mWorkSheetLogView;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return newstrings.length;
        }
    };


    /**
     * Builds the @-mention candidates: the charger first, then admins, admins from apk, normal
     * members and apk members, with no removal of duplicates. For example, a charger, two admins
     * and three normal members give six entries. A null detail gives an empty list.
     */
    public ArrayList<Contact> getWorkSheetMembers() {
        ArrayList<Contact> optionContacts = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            if (mWorkSheetDetail.mChargeAccount != null) {
                // Sets isCharger on the detail's own contact object, so the flag stays on it after
                // this call.
                mWorkSheetDetail.mChargeAccount.isCharger = true;
                optionContacts.add(mWorkSheetDetail.mChargeAccount);
            }
            optionContacts.addAll(mWorkSheetDetail.mAdminMembers);
            optionContacts.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            optionContacts.addAll(mWorkSheetDetail.mNormalMembers);
            optionContacts.addAll(mWorkSheetDetail.mApkMembers);
        }
        return optionContacts;
    }

    //子项删除回调
    @Override
    public void onTaskCommentDeleted() {
        if (mWorkSheetCommentView != null) {
            // The comment list is reloaded before the count drops by one.
            mWorkSheetCommentView.refresh();
        }
        mTopicCount--;
        refreshCount();

    }

    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount event) {
        // Replaces any count built up by earlier adds or deletes.
        mTopicCount = event.count;
        refreshCount();
    }

    //评论增加回调  这个是子项评论
    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only type-7 adds that carry a discussion list raise the count; other add events are
        // ignored.
        if (event.sourceType == 7 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }
}
