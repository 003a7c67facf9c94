/*
 * Shows one worksheet record's comments and attached files as two tabs, with a bar that opens the
 * comment composer and a badge holding the comment count. The launch arguments are read into the
 * @Arg fields in initInjector, which also registers the activity on the event bus; onDestroy
 * unregisters it. The badge value lives in mTopicCount and changes in three ways: a count event
 * for this mClass and row sets it, a successful comment add raises it, and a delete callback from
 * the comment fragment lowers it and posts the new count. The worksheet id and row id joined with
 * "|" form the key used for the fragments, the composer and the add-event check.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCommentFileActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    String mTitle;
    @Arg
    Class mClass;
    @Arg
    String mCommentSourceName;
    @Arg
    boolean mHideComment;
    @Arg
    String mRowName;
    @Arg
    String mExtendId;
    @Arg
    @Required(false)
    ArrayList<WorkSheetMemberControl> mMemberJson;
    @Arg
    @Required(false)
    public String mProjectId;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;

    private WorkSheetRowCommentFragment mIWorkSheetRowCommentView;
    private WorkSheetRecordFileFragment iWorkSheetRecordFileView;
    /**
     * Tab labels; their order must match the positions handled in getItem, where position 0 is
     * replies and 1 is files.
     */
    String[] mTitles = new String[]{res().getString(R.string.task_reply), res().getString(R.string.task_file)};
    private int mTopicCount;
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment_file;
    }

    @Override
    protected void setView() {
        setTitle(mTitle);
        // Hiding the bar only removes the composer entry point; the comment tab is still built.
        if (mHideComment)
            mRlComment.setVisibility(View.GONE);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each fragment is created once and cached in a field, so later calls for the same
                // position return the same instance. An index outside 0 and 1 returns null, but
                // getCount keeps positions within the two titles.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mIWorkSheetRowCommentView == null) {
                            mIWorkSheetRowCommentView = Bundler.workSheetRowCommentFragment(mWorkSheetId + "|" + mRowId, mRowId,mClass, mExtendId)
                                    .mRowName(mRowName)
                                    .create();
                            // The delete listener is attached only when the fragment is created,
                            // which is why it sits inside the null check.
                            mIWorkSheetRowCommentView.setOnTaskCommentDeletedListener(WorkSheetCommentFileActivity.this);
                        }
                        fragment = mIWorkSheetRowCommentView;
                        break;
                    case 1:
                        if (iWorkSheetRecordFileView == null) {
                            iWorkSheetRecordFileView = Bundler.workSheetRecordFileFragment(mWorkSheetId + "|" + mRowId, mRowName).create();
                        }
                        fragment = iWorkSheetRecordFileView;
                        break;
                    default:
                        break;
                }
                return fragment;
            }
        };
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        // This listener moves the pager to the tapped tab's position, alongside the linking done
        // by setupWithViewPager.
        mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 8 is the work record comment source type
                        Bundler.newSendPostActivity(8,mWorkSheetId + "|" + mRowId, null, WorkSheetCommentFileActivity.class)
                                .mSourceName(mCommentSourceName)
                                .mExtendsId(mExtendId)
                                .mMemberJson(mMemberJson)
                                .mProjectId(mProjectId).start(WorkSheetCommentFileActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four views are bound here, so code that touches mTabLayout, mViewPager,
        // mTvTopicCount or mRlComment needs this bind to have run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mTabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount event) {
        // Only events for this mClass and mRowId apply, and the event's count replaces the local
        // value instead of adding to it.
        if (event.check(mClass, mRowId)) {
            mTopicCount = event.count;
            refreshCount();
        }
    }

    private void refreshCount() {
        // A count of zero shows blank text rather than "0"; for example, a count event of 3 shows
        // "3", while a later event of 0 clears the badge.
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        boolean isSuc = event.check(WorkSheetCommentFileActivity.class, this.mWorkSheetId + "|" + mRowId);
        // An add counts only when it matches this screen and row, uses the same source type that
        // initClick sends, and carries a non-null mDiscussionVMS. Each such event adds exactly
        // one.
        if (isSuc && event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        // The count drops by one for each callback. The new value is then posted with mClass and
        // mRowId, so other listeners for the same record get the updated total.
        mTopicCount--;
        refreshCount();
        MDEventBus.getBus().post(new EventRowCommentDeleted(mTopicCount, mClass,mRowId));
    }

}
