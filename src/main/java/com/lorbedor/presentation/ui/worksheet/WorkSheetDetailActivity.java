/*
 * Shows one work sheet's details and lets a charger or admin edit them. Above a sticky tab pager
 * of comment, file and log fragments it shows the name, project, description, row and button
 * labels, charger, admin and member avatars. initData asks the presenter for the detail and the
 * summary roles. The presenter answers through renderWorkSheetDetail, renderSummaryRole and the
 * result callbacks, which store into mWorkSheetDetail and redraw. The member lists inside
 * mWorkSheetDetail are the shared state: event-bus subscribers edit them in place when people are
 * added, removed, moved or made charger, and the refresh methods rebuild counts and avatar rows
 * from them. Click handlers do nothing until the detail has arrived.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.EventEditWorkSheetBtnName;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class WorkSheetDetailActivity extends BaseActivityV2 implements IWorkSheetDetailView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Work sheet id from the launch bundle. Bundler.inject fills it in initInjector. Every
     * presenter call uses it, and it is passed to the contact selector so that incoming selection
     * events can be matched to this screen.
     */
    @Arg
    String mWorkSheetId;
    @BindView(R.id.tv_work_sheet_name)
    TextView mTvWorkSheetName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_from_app)
    TextView mTvFromApp;
    @BindView(R.id.ll_from_app)
    LinearLayout mLlFromApp;
    @BindView(R.id.et_description)
    TextView mEtDescription;
    @BindView(R.id.tv_row_name_tips)
    TextView mTvRowNameTips;
    @BindView(R.id.et_row_name)
    TextView mEtRowName;
    @BindView(R.id.tv_add_btn_tips)
    TextView mTvAddBtnTips;
    @BindView(R.id.et_add_new_row_btn_title)
    TextView mEtAddNewRowBtnTitle;
    @BindView(R.id.tv_charger)
    TextView mTvCharger;
    @BindView(R.id.riv_charger_avatar)
    RoundedImageView mRivChargerAvatar;
    @BindView(R.id.rl_charger)
    RelativeLayout mRlCharger;
    @BindView(R.id.tv_manager)
    TextView mTvManager;
    @BindView(R.id.gml_admins)
    GroupMemberLayout mGmlAdmins;
    @BindView(R.id.tv_admins_num)
    TextView mTvAdminsNum;
    @BindView(R.id.iv_admin_right)
    ImageView mIvAdminRight;
    @BindView(R.id.ll_admins)
    LinearLayout mLlAdmins;
    @BindView(R.id.rl_admins)
    RelativeLayout mRlAdmins;
    @BindView(R.id.tv_members)
    TextView mTvMembers;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.tv_members_num)
    TextView mTvMembersNum;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.rl_normal_members)
    RelativeLayout mRlNormalMembers;
    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    @BindView(R.id.snl_frag_task_detail)
    StickyNavLayout mSnlFragTaskDetail;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;
    @BindView(R.id.rl_comment)
    RelativeLayout mComment;
    @BindView(R.id.rl_row_name)
    RelativeLayout mRlRowName;
    @BindView(R.id.rl_btn_name)
    RelativeLayout mRlBtnName;

    /**
     * Tab titles. Their count is the pager's page count, and each title labels the page at the
     * same position.
     */
    @BindArray(R.array.normal_detail_tabs)
    String[] mTitles;
    /**
     * These pager fragments are created lazily by the adapter and then kept. That lets this
     * activity later push member lists, the name and refreshes into them.
     */
    private IWorkSheetCommentView mWorkSheetCommentView;
    private IWorkSheetFileView mIWorkSheetFileView;
    private IWorkSheetLogView mWorkSheetLogView;

    @Inject
    IWorkSheetDetailPresenter mPresenter;
    /**
     * Name handed to the comment and file fragments when they are created. It is refreshed from
     * the detail whenever the detail's name is non-empty.
     */
    private String mWorkSheetName;

    private boolean mIsEditingBtn;
    /**
     * Latest detail from the presenter, null until renderWorkSheetDetail receives one. Its member
     * lists and permission type are changed in place by the bus handlers and by changeCharger.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private GroupMemberLayoutAdapter<Contact> mAdminsAdapter;
    private GroupMemberLayoutAdapter<Contact> mMembersAdapter;
    /**
     * Contact picked in the address book. It is kept until renderChargerResult reports success, so
     * that only a confirmed change is applied locally.
     */
    private Contact mSelectChargeContact;
    /**
     * Filled by role type: 3 goes to mNormalSummaryRole, 2 to mAdminRole and 5 to mNotifyRole. The
     * admins and members screens open only once the matching role is present.
     */
    private SummaryRole mNormalSummaryRole;
    private SummaryRole mAdminRole;
    private SummaryRole mNotifyRole;
    /**
     * Comment count shown on the topic label. A bus event sets it, and it goes up or down by one
     * as comments are added or deleted.
     */
    private int mTopicCount;
    private ArrayList<Contact> mWorkSheetMembers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_detail;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector. Without it the bus would keep delivering events
        // to, and holding, a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns whatever initInjector injected, so it is null if asked for before injection.
        return mPresenter;
    }

    @Override
    protected void setView() {
        mComment.setVisibility(View.VISIBLE);
        // Turning off horizontal scrolling and lifting the line cap lets the description wrap over
        // as many lines as needed. renderDescription limits the length of the text itself instead.
        mEtDescription.setHorizontallyScrolling(false);
        mEtDescription.setMaxLines(Integer.MAX_VALUE);
        // Keeps the toolbar title empty while the name label is still visible below the toolbar.
        // Once the label scrolls under it, the title shows the sheet name.
        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int l, int t, int oldl, int oldt, boolean isScrollFinish) {
                int[] pos = new int[2];
                mTvWorkSheetName.getLocationOnScreen(pos);
                // offset is the label's screen top minus the toolbar height, the status bar and
                // 2dp. For example, with the label at 300px, a 168px toolbar, a 72px status bar
                // and 2dp equal to 6px, offset is 54, so the title stays empty. Scrolling up by
                // more than 54px makes offset drop to zero or below, and the name appears.
                final int offset = pos[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(WorkSheetDetailActivity.this) - DisplayUtil.dp2Px(2);
                if (offset > 0) {
                    setTitle("");
                } else {
                    if (mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mName)) {
                        setTitle(mWorkSheetDetail.mName);
                    }
                }
            }
        });
        // Each page is built on first request and cached in a field, so later getItem calls return
        // the same instance.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mWorkSheetCommentView == null) {
                            // The comment page gets the member list as it is at creation time,
                            // which is empty if the detail has not loaded yet.
                            // renderWorkSheetDetail later replaces it through setMembers. The
                            // activity also registers itself to hear comment deletions.
                            mWorkSheetCommentView = Bundler.workSheetCommentFragment(mWorkSheetId, getWorkSheetMembers()).mWorkSheetName(mWorkSheetName).create();
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetDetailActivity.this);
                        }
                        fragment = (Fragment) mWorkSheetCommentView;
                        break;
                    case 1:
                        if (mIWorkSheetFileView == null) {
                            mIWorkSheetFileView = Bundler.workSheetFileFragment(mWorkSheetId, mWorkSheetName).create();
                        }
                        fragment = (Fragment) mIWorkSheetFileView;
                        break;
                    case 2:
                        if (mWorkSheetLogView == null) {
                            // The log fragment is created with only the id and a null second
                            // argument.
                            mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetId,null).create();
                        }
                        fragment = (Fragment) mWorkSheetLogView;
                        break;
                }
                return fragment;
            }
        };
        // Keeps up to three pages on each side of the current one alive. The cached fragments
        // therefore stay attached when the user switches tabs.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(fragmentPagerAdapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(util().res().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(0);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);
        // Opens the post composer with source type 7, the same value that onCommentAddSuccess
        // accepts when counting new comments. Nothing happens before the detail has loaded,
        // because the members and the source name come from it.
        RxViewUtil.clicks(mComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail != null) {
                            Bundler.newSendPostActivity(7, mWorkSheetId, null, WorkSheetDetailActivity.class)
                                    .mMembers(getWorkSheetMembers())
                                    .mSourceName(mWorkSheetDetail.mName)
                                    .start(WorkSheetDetailActivity.this);
                        }
                    }
                });

        // Both avatar adapters inflate the same item layout without a parent. They skip image
        // loading for contacts with an empty avatar, which leaves the inflated view as it is.
        mAdminsAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, Contact data) {
                if (!TextUtils.isEmpty(data.avatar)) {
                    ImageLoader.displayAvatar(WorkSheetDetailActivity.this, data.avatar, (ImageView) view);
                }
            }
        };
        mGmlAdmins.setAdapter(mAdminsAdapter);
        mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, Contact data) {
                if (!TextUtils.isEmpty(data.avatar)) {
                    ImageLoader.displayAvatar(WorkSheetDetailActivity.this, data.avatar, (ImageView) view);
                }
            }
        };
        mGmlMembers.setAdapter(mMembersAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvWorkSheetName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only permission types 1 (charger) and 2 (admin) can rename. Input is
                        // limited to 100 characters, blank input is dropped, and other input is
                        // trimmed before the presenter call. Success comes back through
                        // updateNameSuccess.
                        if (mWorkSheetDetail != null && (mWorkSheetDetail.mPermissionType == 1 || mWorkSheetDetail.mPermissionType == 2)) {
                            new DialogBuilder(WorkSheetDetailActivity.this)
                                    .title(R.string.work_sheet_name)
                                    .input("", mWorkSheetDetail.mName, false, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            if (!StringUtil.isBlank(input.toString())) {
                                                mPresenter.updateWorkSheetName(mWorkSheetId, input.toString().trim());
                                            }
                                        }
                                    })
                                    .inputRange(0, 100)
                                    .show();
                        }
                    }
                });
        RxViewUtil.clicks(mRlAdmins)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Needs both the admin role and the detail. The admins screen receives
                        // both admin lists, every role, the caller's permission and the charger,
                        // so it can show the members and act on them.
                        if (mAdminRole != null && mWorkSheetDetail != null) {
                            Bundler.workSheetAdminsActivity(mWorkSheetDetail.mAdminMembers,mWorkSheetDetail.mAdminMembersFromApk,mWorkSheetId, mAdminRole, mWorkSheetDetail.mPermissionType, mNormalSummaryRole, mNotifyRole, mWorkSheetDetail.mAllMembers,mWorkSheetDetail.mChargeAccount)
                                    .mApkEntity(mWorkSheetDetail.mApk)
                                    .mEntityName(mWorkSheetDetail.mEntityname)
                                    .start(WorkSheetDetailActivity.this);
                        }
                    }
                });
        RxViewUtil.clicks(mRlNormalMembers)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Like the admins screen, this opens only when the normal role and the
                        // detail are both present, and it passes the normal and apk member lists.
                        if (mNormalSummaryRole != null && mWorkSheetDetail != null) {
                            Bundler.workSheetMembersActivity(mWorkSheetDetail.mNormalMembers, mWorkSheetDetail.mApkMembers,mWorkSheetId, mNormalSummaryRole, mWorkSheetDetail.mPermissionType, mAdminRole, mNotifyRole, mWorkSheetDetail.mAllMembers)
                                    .mApkEntity(mWorkSheetDetail.mApk)
                                    .mEntityName(mWorkSheetDetail.mEntityname)
                                    .start(WorkSheetDetailActivity.this);
                        }
                    }
                });

        RxViewUtil.clicks(mRlCharger)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail != null) {
                            showChargerUserAction();
                        }
                    }
                });
        RxViewUtil.clicks(mEtDescription)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail != null) {
                            // Editing the description, the row name and the button label is open
                            // only to permission 1 or 2. The edit screens' results arrive at the
                            // onEdit subscribers below, which pass them to the presenter.
                            if (hasAdminAndChargePermision()) {
                                Bundler.editWorkSheetDescActivity(mWorkSheetDetail.mDesc, 0).start(WorkSheetDetailActivity.this);
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mEtRowName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail != null) {
                            if (hasAdminAndChargePermision()) {
                                Bundler.editWorkSheetRowNameActivity(mEtRowName.getText().toString()).start(WorkSheetDetailActivity.this);
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mEtAddNewRowBtnTitle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail != null) {
                            if (hasAdminAndChargePermision()) {
                                Bundler.editWorkSheetBtnNameActivity(mEtAddNewRowBtnTitle.getText().toString()).start(WorkSheetDetailActivity.this);
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mTvTopicCount)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        scrollToCommentArea();
                    }
                });
    }

    /**
     * Switches to the first page, then posts the scroll. It runs after the pending layout, so the
     * top view's measured height is current. Scrolling by that height brings the tab strip to the
     * top.
     */
    private void scrollToCommentArea() {
        if (mIdStickynavlayoutViewpager.getCurrentItem() != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        mIdStickynavlayoutViewpager.post(new Runnable() {
            @Override
            public void run() {
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        });
    }

    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        // The presenter's answer comes back through renderDescResult, which either stores the new
        // text or re-renders the old one.
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Subscribe
    public void onEditRowName(EventEditWorkSheetRowName event) {
        if (mWorkSheetDetail != null) {
            // Needs the detail because the presenter call also takes its project id. The result
            // returns through updateRowNameResult.
            mPresenter.updateEntityName(mWorkSheetId, event.mRowName,mWorkSheetDetail.mProjectId);
        }
    }

    @Subscribe
    public void onEditBtnName(EventEditWorkSheetBtnName event) {
        if (mWorkSheetDetail != null) {
            mPresenter.editBtnName(mWorkSheetId, event.mBtnName);
        }
    }

    private void showChargerUserAction() {
        // The sheet appears only if at least one entry applies: view the charger when they have a
        // contact id, change the charger when the presenter allows it. Each string resource id
        // doubles as its item id, so the listener's switch can match on it.
        if (mPresenter.canChangeCharger() || !TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId)) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (!TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }
            if (mPresenter.canChangeCharger()) {
                builder.sheet(R.string.change_worksheet_charger, R.string.change_worksheet_charger);
            }
            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mWorkSheetDetail.mChargeAccount.contactId).start(WorkSheetDetailActivity.this);
                            break;
                        case R.string.change_worksheet_charger:
                            gotoCharUserSelectPage();
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    private void gotoCharUserSelectPage() {
        ArrayList<Contact> shieldUserList = new ArrayList<>();
        // The current charger is passed as a shielded contact, so the selector cannot offer them
        // again. The class and id passed here are the tag that onContactSelectResultEvent later
        // checks.
        shieldUserList.add(mWorkSheetDetail.mChargeAccount);
        Bundler.addressBookSelectActivity(1, WorkSheetDetailActivity.class, mWorkSheetId)
                .mShieldContactList(shieldUserList)
                .start(this);
    }

    @Override
    protected void initData() {
        // The member screens open only after both of these results have arrived, because their
        // click handlers check both the role and the detail.
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        mPresenter.getEntitySummaryRole(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            renderWorkSheetName();
            // An empty project id shows the personal-project string instead of a project name.
            mTvCompanyName.setText(TextUtils.isEmpty(workSheetDetail.mProjectId) ? res().getString(R.string.personal_project_with_friend) : workSheetDetail.mProjectName);
            renderDescription();
            renderBtnName();
            renderRowName();
            renderCharger();
            renderApkEntity();
            renderAllTpeMembers();
            // Gives the comment page the full member list now that the detail is known. It
            // replaces the possibly empty list the page was created with.
            mWorkSheetCommentView.setMembers(getWorkSheetMembers());
        }
    }

    private void renderWorkSheetName() {
        // An empty name leaves both the label and mWorkSheetName as they were.
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            mTvWorkSheetName.setText(mWorkSheetDetail.mName);
            mWorkSheetName = mWorkSheetDetail.mName;
        }
    }

    private void renderApkEntity() {
        // The from-app row is shown only when the apk entity exists and has a non-empty name,
        // which is formatted into the work_sheet_from string. Otherwise the row is removed from
        // layout.
        if (mWorkSheetDetail.apkEntity != null && !TextUtils.isEmpty(mWorkSheetDetail.apkEntity.apkName)) {
            mLlFromApp.setVisibility(View.VISIBLE);
            mTvFromApp.setText(res().getString(R.string.work_sheet_from, mWorkSheetDetail.apkEntity.apkName));
        } else {
            mLlFromApp.setVisibility(View.GONE);
        }
    }

    private void renderRowName() {
        mEtRowName.setText(mWorkSheetDetail.mEntityname);
    }

    private void renderAllTpeMembers() {
        // When member is empty, the admin and member rows keep whatever they last showed.
        if (!mWorkSheetDetail.member.isEmpty()) {
            refreshAdmins();
            refreshNormalMembers();
            refreshPushMembers();
        }
    }

    private void renderCharger() {
        if (mWorkSheetDetail != null && mWorkSheetDetail.mChargeAccount != null) {
            ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mRivChargerAvatar);
        }
    }

    @Override
    public void editBtnResult(Boolean success, String value) {
        if (success) {
            mWorkSheetDetail.mBtnName = value;
        }
        renderBtnName();
    }

    @Override
    public void updateRowNameResult(Boolean success, String value) {
        if (success) {
            mWorkSheetDetail.mEntityname = value;
        }
        renderRowName();
    }

    private void renderBtnName() {
        mEtAddNewRowBtnTitle.setText(mWorkSheetDetail.mBtnName);
    }

    private void renderDescription() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            //  截取描述，最多显示约五行宽度的内容
            String _oriStr = mWorkSheetDetail.mDesc;
            L.d("截取前的：" + mWorkSheetDetail.mDesc);
            // Cuts the text to roughly five lines: the available width is the screen width minus
            // 58dp, times five. For example, on a 1080px screen where 58dp is 174px, the limit is
            // 906 × 5 = 4530px of text at the label's paint, trimmed in the label's ellipsize
            // mode.
            String text = TextUtils.ellipsize(_oriStr, mEtDescription.getPaint(),
                    (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(58)) * 5, mEtDescription.getEllipsize()).toString();
            L.d("截取后的：" + text);
            mEtDescription.setText(text);
        } else {
            mEtDescription.setText("");
        }
    }

    @Override
    public void renderDescResult(Boolean success, String value) {
        if (success) {
            mWorkSheetDetail.mDesc = value;
        }
        renderDescription();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Selection results meant for other screens or other sheets are ignored. Only events
        // tagged with this class and id get through.
        if (!contactSelectResultEvent.check(WorkSheetDetailActivity.class, mWorkSheetId)) {
            return;
        }
        mSelectChargeContact = contactSelectResultEvent.getSingleSelectedContact();
        // Picking the current charger again sends no request.
        if (mSelectChargeContact != null && !mSelectChargeContact.equals(mWorkSheetDetail.mChargeAccount)) {
            mPresenter.editCharger(mSelectChargeContact);
        }
    }

    @Override
    public void renderChargerResult(Boolean success) {
        if (success) {
            // Passing a null list makes changeCharger skip removing the contact from a source
            // list. The contact is still taken out of the admin and normal lists inside
            // changeCharger.
            changeCharger(null, mSelectChargeContact);
        }
    }

    @Override
    public void renderSummaryRole(ArrayList<SummaryRole> summaryRoles) {
        // Only role types 2, 3 and 5 are kept. If two roles share a type, the later one wins.
        for (SummaryRole role : summaryRoles) {
            switch (role.roleType) {
                case 2:
                    mAdminRole = role;
                    break;
                case 3:
                    mNormalSummaryRole = role;
                    break;
                case 5:
                    mNotifyRole = role;
                    break;
            }
        }
    }

    @Override
    public void renderMembers(SummaryRole summaryRole, WorkSheetMember workSheetMember) {
        // Same type-to-field mapping as renderSummaryRole, applied to a single role.
        switch (summaryRole.roleType) {
            case 2:
                mAdminRole = summaryRole;
                break;
            case 3:
                mNormalSummaryRole = summaryRole;
                break;
            case 5:
                mNotifyRole = summaryRole;
                break;
        }
    }

    private void refreshPushMembers() {
    }

    private void refreshAdmins() {
        // Admins also present in the apk admin list are removed first, so the count does not
        // include them twice. For example, 4 admins and 3 apk admins with one shared contact give
        // 3 + 3 = 6.
        clearSameAdmins(mWorkSheetDetail);
        final ArrayList<Contact> mAdmins = new ArrayList<>();
        mAdmins.addAll(mWorkSheetDetail.mAdminMembers);
        mAdmins.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        mTvAdminsNum.setVisibility(View.VISIBLE);
        mTvAdminsNum.setText(res().getString(R.string.schedule_member_count, mAdmins.size()));
        // distinct relies on Contact.equals, and limit(6) caps the avatar row at six, while the
        // count label still shows the full total.
        Observable.from(mAdmins)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        mAdminsAdapter.setData(contacts);
                    }
                });
    }

    /**
     * For each apk member, removes the first normal member with the same contact id. The break
     * stops after one match, so a normal list holding the same id twice loses only one copy per
     * apk member. The lists are changed in place, so later counts and getWorkSheetMembers see the
     * reduced list.
     */
    private void clearSameMembers(WorkSheetDetail workSheetDetail) {
        for (Contact contact : workSheetDetail.mApkMembers) {
            Iterator<Contact> iterator = workSheetDetail.mNormalMembers.iterator();
            while (iterator.hasNext()) {
                Contact contactNormal = iterator.next();
                if (contact.contactId.equals(contactNormal.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void refreshNormalMembers() {
        clearSameMembers(mWorkSheetDetail);
        mTvMembersNum.setVisibility(View.VISIBLE);
        // The count is normal plus apk members after duplicates have been removed. As with admins,
        // the avatar row below shows at most six distinct contacts.
        mTvMembersNum.setText(res().getString(R.string.schedule_member_count, mWorkSheetDetail.mNormalMembers.size() + mWorkSheetDetail.mApkMembers.size()));
        refreshApprovalCount();
        final ArrayList<Contact> mMembers = new ArrayList<>();
        mMembers.addAll(mWorkSheetDetail.mNormalMembers);
        mMembers.addAll(mWorkSheetDetail.mApkMembers);
        Observable.from(mMembers)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        mMembersAdapter.setData(contacts);
                    }
                });
    }

    private void refreshApprovalCount() {
        // The badge shows the size of mApplyMembers when it is positive and is hidden at zero.
        int approvalCount = mWorkSheetDetail.mApplyMembers.size();
        if (approvalCount > 0) {
            mTvUnApproveCount.setVisibility(View.VISIBLE);
            mTvUnApproveCount.setText(String.valueOf(approvalCount));
            mTvUnApproveCount.setBackground(1000, 0xFFFF0000);
        } else if (approvalCount == 0) {
            mTvUnApproveCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        // Refreshes the comment page, then lowers the local count by one rather than asking again
        // for the total.
        if (mWorkSheetCommentView != null) {
            mWorkSheetCommentView.refresh();
        }
        mTopicCount--;
        refreshCount();
    }

    public boolean isCharger() {
        // Permission type 1 is charger, 2 is admin and 3 is member. These checks read
        // mWorkSheetDetail directly, so callers make them only after the detail has loaded.
        return mWorkSheetDetail.mPermissionType == 1;
    }

    public boolean isAdmin() {
        return mWorkSheetDetail.mPermissionType == 2;
    }

    public boolean isMember() {
        return mWorkSheetDetail.mPermissionType == 3;
    }

    public boolean hasAdminAndChargePermision() {
        return isAdmin() || isCharger();
    }

    /**
     * mEvent selects the change. 0 adds a list to all members and admins. 1 removes a contact from
     * both. 2 makes the contact charger. 3 moves the contact to normal members. 4 moves the
     * contact to notice members. When the moved contact is the current user, their permission
     * drops to 3 or 5 to match. Every case ends by redrawing the admin row.
     */
    @Subscribe
    public void onEventUpdateAdmins(EventUpdateWorksheetAdmins event) {
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAdminMembers.addAll(event.mDataList);
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                break;
            case 2:
                changeCharger(mWorkSheetDetail.mAdminMembers, event.mContact);
                break;
            case 3:
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 3;
                }
                break;
            case 4:
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 5;
                }
                break;
        }
        refreshAdmins();
    }

    @Subscribe
    public void onEventUpdateNotifys(EventUpdateWorksheetNotifys event) {
        // Same codes for notice members, except that 3 moves the contact into admins and 4 into
        // normal members, with the current user dropping to permission 3 in the latter case.
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mNoticeMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                break;
            case 2:
                changeCharger(mWorkSheetDetail.mNoticeMembers, event.mContact);
                break;
            case 3:
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                refreshAdmins();
                break;
            case 4:
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 3;
                }
                break;
        }
        refreshPushMembers();
    }

    @Subscribe
    public void eventNormalMemberUpdate(EventUpdateNormalMember event) {
        // Codes for normal members. 0 adds a list and clears the given applicant. 1 removes a
        // contact. 2 promotes the contact to admin, setting permission 2 if it is the current
        // user. 3 makes the contact charger. 4 moves the contact to notice members. 5 admits one
        // applicant. 6 removes the contact from all members and from the applicants. The
        // normal-member row is redrawn at the end of every case.
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mNormalMembers.addAll(event.mContacts);
                mWorkSheetDetail.mAllMembers.addAll(event.mContacts);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                break;
            case 2:
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                refreshAdmins();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 2;
                }
                break;
            case 3:
                changeCharger(mWorkSheetDetail.mNormalMembers, event.mContact);
                break;
            case 4:
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 5;
                }
                break;
            case 5:
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;
            case 6:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;
        }
        refreshNormalMembers();
    }


    /**
     * Hands the charger role to contact and records the current user as an admin. The source list,
     * if given, loses the contact first. The current user's permission becomes 2.
     */
    private void changeCharger(ArrayList<Contact> contacts, Contact contact) {
        if (contacts != null) {
            removeUser(contacts, contact.contactId);
        }
        //  更改charge的角色为管理者
        boolean isExit = false;
        final ArrayList<Contact> list = new ArrayList<>();
        list.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        list.addAll(mWorkSheetDetail.mApkMembers);
        // The current user is added to mAdminMembers only when they are not already in either apk
        // list, so they do not show up twice among the admins.
        for (Contact contactApk: list){
            if(contactApk.contactId.equals((mPresenter.getCurUser().contactId))){
                isExit = true;
                break;
            }
        }
        if(!isExit){
            mWorkSheetDetail.mAdminMembers.add(mPresenter.getCurUser());
        }
        mWorkSheetDetail.mPermissionType = 2;
        mWorkSheetDetail.mChargeAccount = contact;
        renderCharger();
        // Removing the new charger from the admin and normal lists keeps them only in
        // mChargeAccount. This way getWorkSheetMembers, which adds the charger separately, lists
        // them once.
        removeUser(mWorkSheetDetail.mAdminMembers, contact.contactId);
        removeUser(mWorkSheetDetail.mNormalMembers, contact.contactId);
        refreshAdmins();
        refreshApprovalCount();
        refreshNormalMembers();
        // Tells other screens which contact is now charger of this sheet.
        MDEventBus.getBus().post(new EventChangerCharge(contact, mWorkSheetId));
    }

    private void removeUser(ArrayList<Contact> contacts, String userId) {
        // Removes only the first contact whose id matches. The break right after the removal ends
        // the for-each before its iterator runs over the changed list, which would otherwise throw
        // ConcurrentModificationException. No match leaves the list unchanged.
        for (Contact contact : contacts) {
            if (TextUtils.equals(userId, contact.contactId)) {
                contacts.remove(contact);
                break;
            }
        }
    }

    private void clearSameAdmins(WorkSheetDetail workSheetDetail) {
        // Mirrors clearSameMembers for the admin lists: each apk admin removes at most one admin
        // with the same contact id from mAdminMembers.
        for (Contact contact : workSheetDetail.mAdminMembersFromApk) {
            Iterator<Contact> iterator = workSheetDetail.mAdminMembers.iterator();
            while (iterator.hasNext()) {
                Contact contactAdmin = iterator.next();
                if (contact.contactId.equals(contactAdmin.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    //更新工作表详情评论数
    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount event) {
        // Replaces the count outright. The add and delete handlers then adjust it from this base.
        mTopicCount = event.count;
        refreshCount();
    }

    private void refreshCount() {
        // A count of zero shows an empty label instead of 0.
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Override
    public void updateNameSuccess(String name) {
        if (mWorkSheetCommentView != null) {
            // mWorkSheetName is set here only when the comment page exists, but
            // renderWorkSheetName below also sets it for any non-empty name.
            mWorkSheetName = name;
            mWorkSheetCommentView.setWorkSheetName(name);
        }
        mWorkSheetDetail.mName = name;
        renderWorkSheetName();
        // Tells other screens this sheet's new name, keyed by its id.
        MDEventBus.getBus().post(new EventWorksheetNameUpdate(mWorkSheetId, name));
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only comments with source type 7 that carry discussion data increase the count.
        if (event.sourceType == 7 && event.mDiscussionVMS != null) {
           mTopicCount++;
           refreshCount();
        }
    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet eventExitWorksheetUpdate){
        // Any EventExitWorksheet closes this screen.
        finish();
    }

    public ArrayList<Contact> getWorkSheetMembers() {
        // Builds the list in this order: charger first, then admins, apk admins, normal members
        // and apk members. Before the detail loads it returns an empty list. Setting isCharger
        // changes the shared charger object inside the detail, not a copy.
        final ArrayList<Contact> allContacts = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            mWorkSheetDetail.mChargeAccount.isCharger = true;
            allContacts.add(mWorkSheetDetail.mChargeAccount);
            allContacts.addAll(mWorkSheetDetail.mAdminMembers);
            allContacts.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            allContacts.addAll(mWorkSheetDetail.mNormalMembers);
            allContacts.addAll(mWorkSheetDetail.mApkMembers);
        }
        return allContacts;
    }

}
