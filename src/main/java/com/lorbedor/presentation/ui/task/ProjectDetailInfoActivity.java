/*
 * Shows one project's detail screen: a header with the name, company, charger, rich-text
 * description and member avatars, above a sticky tab strip with reply, log and file pages. The
 * project id arrives as a bundled argument. The presenter loads the detail, and loadData stores it
 * in mProjectDetail, derives the permission flags and renders the screen; the pager is built on
 * the first load only. Click handlers open pickers, editors and dialogs whose results come back as
 * event-bus events checked against this class and projectId, then go to the presenter, whose
 * success callbacks update the header. The topic count is kept locally from comment events.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class ProjectDetailInfoActivity extends BaseActivityV2 implements IProjectDetailInfoView {

    /**
     * Filled by Bundler.inject from the launch arguments or from saved state. It is also the key
     * that pickers and editors echo back in their result events, so onSelectChargerEvent and
     * onEventDescriptionSubmit react only to results meant for this project.
     */
    @Arg
    @State
    String projectId;

    @Inject
    IProjectDetailInfoPresenter mPresenter;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @BindView(R.id.re_description)
    MDRichEditor mReDescription;

    @BindView(R.id.v_editor_cover)
    View mVEditorCover;

    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;

    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;

    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;

    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;

    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;

    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;

    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;

    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;

    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    @BindView(R.id.id_stickynavlayout_indicator)
    RelativeLayout mIdStickynavlayoutIndicator;

    @BindView(R.id.line1)
    View mLine1;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewpager;

    @BindView(R.id.snl_frag_task_detail)
    StickyNavLayout mSnlFragTaskDetail;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;

    @BindView(R.id.charge_container)
    LinearLayout mChargeContainer;

    @BindView(R.id.rl_comment)
    RelativeLayout mComment;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;

    /**
     * Null until the presenter's first loadData call. Click handlers that read it either
     * null-check it or are gated by isCharger/isAdmin, which can only become true once it is set.
     */
    private ProjectDetail mProjectDetail;

    private GroupMemberLayoutAdapter<ProjectMember> mMemberLayoutAdapter;


    /**
     * Set in loadData from the detail's permission: 5 makes isCharger true and 8 makes isAdmin
     * true, so at most one is true. Both stay false before loading, which keeps the charger picker
     * and the rename dialog closed.
     */
    private boolean isCharger;
    private boolean isAdmin;


    /**
     * Created once in loadData; while it is non-null, later reloads skip rebuilding the tabs and
     * fragments.
     */
    private ProjectViewPagerAdapter mAdapter;

    /**
     * The reply-tab fragment, kept so that a rename can be pushed to it through setFolderName.
     */
    private IProjectCommentsFragmentView mCommentView;

    /**
     * Starts from the comments fragment's count event and is then adjusted by one on each reply or
     * delete event.
     */
    private int mTopicCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_info;
    }

    @Override
    protected void initInjector() {
        // Must run before anything reads projectId, because this call fills the @Arg/@State field.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy; every @Subscribe handler below depends on
        // this registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mComment.setVisibility(View.VISIBLE);
        // The description is read-only on this screen; editing happens in the rich text editor
        // opened from mVEditorCover. Colour 0 is fully transparent in ARGB, so the editor shows
        // the layout's own background.
        mReDescription.setEditable(false);
        mReDescription.setPlaceholder(util().res().getString(R.string.task_project_description));
        mReDescription.setEditorBackgroundColor(0);
        mReDescription.setBackgroundColor(0);
        mReDescription.setTextBackgroundColor(0);
        mReDescription.setDrawingCacheBackgroundColor(0);

        RxViewUtil.clicks(mChargeContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only the charger may reassign the charge. The current charger is passed
                        // as a shielded contact, and the picker's result returns through
                        // onSelectChargerEvent, matched on this class and projectId.
                        if (isCharger) {
                            ArrayList<Contact> shieldContact = new ArrayList<Contact>();
                            shieldContact.add(mProjectDetail.charge_user);


                            Bundler.addressBookSelectActivity(1, ProjectDetailInfoActivity.class, projectId)
                                    .mShieldContactList(shieldContact)
                                    .mSourceName(mProjectDetail.folder_name)
                                    .start(ProjectDetailInfoActivity.this);
                        }
                    }
                });

        RxViewUtil.clicks(mTvProjectName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Renaming is open to the charger or an admin. The input is prefilled with
                        // the current name, blank input is ignored, and the text is trimmed before
                        // the presenter call, whose success lands in changedTitleSuccess.
                        if (isCharger || isAdmin) {
                            new DialogBuilder(ProjectDetailInfoActivity.this)
                                    .title(R.string.task_project_title)
                                    .input("", mProjectDetail.folder_name, false, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            if (!StringUtil.isBlank(input.toString()))
                                                mPresenter.updateProjectDetail(null, input.toString().trim(), projectId, null, mProjectDetail.project_id);
                                        }
                                    })
                                    .show();

                        }

                    }
                });


        RxViewUtil.clicks(mVEditorCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Anyone can open the editor. It receives isCharger || isAdmin together
                        // with the current HTML description, and a submitted result comes back in
                        // onEventDescriptionSubmit.
                        if (mProjectDetail != null) {
                            Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, projectId, isCharger || isAdmin)
                                    .mContent(mProjectDetail.folder_description)
                                    .start(ProjectDetailInfoActivity.this);
                        }
                    }
                });

        // Bound to the destroy event so the subscription ends with the activity; it opens the
        // member list whatever the permission.
        RxViewUtil.clicks(mFlMembers)
                .compose(ProjectDetailInfoActivity.this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.projectMemberActivity(projectId).start(ProjectDetailInfoActivity.this);
                    }
                });

        RxViewUtil.clicks(mComment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendProjectReply();
                    }
                });
        // Show the project name in the toolbar once its header line has scrolled under the toolbar
        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View view, int l, int t, int oldl, int oldt, boolean isScrollFinish) {
                int[] location = new int[2];
                mTvProjectName.getLocationOnScreen(location);
                // The value is the name view's top measured from just below the toolbar: its
                // screen y minus the toolbar and status bar heights, less a 2dp margin. For
                // example, the name at y=300px with a 168px toolbar, a 72px status bar and 2dp=6
                // gives 54, so the title is cleared; at y=240 it gives -6, so the project name
                // shows.
                int nameTopBelowToolbar = location[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(ProjectDetailInfoActivity.this) - DisplayUtil.dp2Px(2.0F);
                if (nameTopBelowToolbar > 0) {
                    setTitle("");
                } else {
                    // Before loading, the title is left as it is rather than set to an empty name.
                    if (mProjectDetail != null && !TextUtils.isEmpty(mProjectDetail.folder_name)) {
                        setTitle(mProjectDetail.folder_name);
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
     * Selects the reply tab, index 0, and 50 ms later scrolls the sticky layout down by the full
     * height of the top view so that the header is scrolled past.
     */
    private void scrollToCommentArea() {
        if (mViewpager.getCurrentItem() != 0) mViewpager.setCurrentItem(0);
        mViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    /**
     * Opens the post composer with the arguments 4, projectId, null and
     * ProjectCommentsFragment.class, and passes the project name and the charger-plus-members
     * list. Nothing happens before the detail has loaded.
     */
    private void sendProjectReply() {
        if (mProjectDetail != null) {
            Bundler.newSendPostActivity(4, projectId, null, ProjectCommentsFragment.class)
                    .mSourceName(mProjectDetail.folder_name)
                    .mMembers(getPrjectMembers())
                    .start(ProjectDetailInfoActivity.this);
        }
    }

    @Override
    protected void initData() {

        // Avatar adapter for the member strip. Each item is a freshly inflated avatar view, and a
        // member with an empty avatar URL keeps the layout's default image.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<ProjectMember>() {

            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(ProjectDetailInfoActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, ProjectMember member) {
                ImageView imageView = (ImageView) itemView;
                if (!TextUtils.isEmpty(member.avatar))
                    ImageLoader.displayAvatar(ProjectDetailInfoActivity.this, member.avatar, imageView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Starts the load; the presenter answers through loadData.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        isCharger = mProjectDetail.permission == 5;
        isAdmin = mProjectDetail.permission == 8;
        mTvProjectName.setText(mProjectDetail.folder_name);
        mTvCompanyName.setText(mProjectDetail.project_name);
        // The charger views are filled only when a charge user is present; otherwise they keep
        // what they showed before.
        if (projectDetail.charge_user != null) {
            mTvChargeUser.setText(projectDetail.charge_user.fullName);
            ImageLoader.displayImage(this, projectDetail.charge_user.avatar, mIvAvatar);
        }
        renderDescription();
        initMemberText();
        // Tabs are built only on the first load, in the order reply, log, file, so index 0 is
        // always the reply page that scrollToCommentArea targets. The member list given to the
        // comments fragment is taken at this moment, and updateMemberEvent does not pass later
        // changes on to it.
        if (mAdapter == null) {
            mAdapter = new ProjectViewPagerAdapter(getSupportFragmentManager());
            mCommentView = Bundler.projectCommentsFragment(getPrjectMembers()).companyId(mProjectDetail.project_id).folderId(projectId).create();
            mAdapter.addTab((Fragment) mCommentView, util().res().getString(R.string.task_reply));
            mAdapter.addTab(Bundler.projectLogsFragment().companyId(mProjectDetail.project_id).folderId(projectId).create(), util().res().getString(R.string.project_log));
            mAdapter.addTab(Bundler.projectFileFragment(projectId).create(), getString(R.string.file));
            mViewpager.setAdapter(mAdapter);
            // With three pages, a limit of 2 keeps every page alive whichever one is shown.
            mViewpager.setOffscreenPageLimit(2);
            mTablayout.setTabsFromPagerAdapter(mAdapter);
            mTablayout.setTabMode(TabLayout.MODE_FIXED);
            mTablayout.setupWithViewPager(mViewpager);
            // Tapping a tab moves the pager directly to that position.
            mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewpager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void changedTitleSuccess(String name) {
        if (mCommentView != null) {
            mCommentView.setFolderName(name);
        }
        mTvProjectName.setText(name);
        Project project = mProjectDetail;
        project.folder_name = name;
        EventProjectEdit eventProjectEdit = new EventProjectEdit();
        eventProjectEdit.mProject = project;
        MDEventBus.getBus().post(eventProjectEdit);
        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mClass = ProjectHomeFragment.class;
        MDEventBus.getBus().post(eventRefreshProjectList);
    }

    @Override
    public void updateChargerSuccess(Contact contact) {
        // Only the avatar and name views change; mProjectDetail is not modified here.
        ImageLoader.displayAvatar(this, contact.avatar, mIvAvatar);
        mTvChargeUser.setText(contact.fullName);
    }

    private void initMemberText() {
        // Emits the applying list and then the joined list, running the body once for each. The
        // adapter therefore ends up holding the joined members, while the visibility logic below
        // gives the same result both times.
        Observable.just(mProjectDetail.getApplyingMembers(), mProjectDetail.getAlreadyInMembers())
                .limit(6)
                .subscribe(new Action1<List<ProjectMember>>() {
                    @Override
                    public void call(List<ProjectMember> memberList) {
                        mMemberLayoutAdapter.setData(memberList);

                        int unApprovedMemberCount = mProjectDetail.getApplyingMembers().size();
                        // The pending-approval badge takes priority when anyone is applying and
                        // the permission is 5 or 8. For example, 3 applicants with permission 5
                        // show a badge reading "3" on opaque red and hide the plain count and the
                        // empty placeholder.
                        if (unApprovedMemberCount > 0 && (mProjectDetail.permission == 5 || mProjectDetail.permission == 8)) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedMemberCount));
                            mTvUnApproveCount.setBackground(1000, 0xFFFF0000);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // Otherwise, joined members show the list and its count. With no
                            // joined members, the add-member placeholder appears only for users
                            // who have add permission.
                            if (mProjectDetail.getAlreadyInMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                mTvTaskMemberCount.setText(util().res().getString(R.string.project_member_count, mProjectDetail.getAlreadyInMembers().size()));
                            } else {
                                if (mProjectDetail.hasAddMemberPermission()) {
                                    mLlMembers.setVisibility(View.GONE);
                                    mLlMembersEmpty.setVisibility(View.VISIBLE);
                                    mTvTaskMemberCount.setText(R.string.add_project_member);
                                } else {
                                    mLlMembersEmpty.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void renderDescription() {
        // An empty or null description clears the editor, so HTML from an earlier load does not
        // linger.
        if (!TextUtils.isEmpty(mProjectDetail.folder_description)) {
            mReDescription.setHtml(mProjectDetail.folder_description);
        } else {
            mReDescription.setHtml("");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector, so events stop reaching a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateMemberEvent(EventProjectMemberChanged eventProjectMemberChanged) {
        // Refills the existing members list in place from the event's detail, then re-renders the
        // member area. Assumes the detail is already loaded.
        mProjectDetail.members.clear();
        mProjectDetail.members.addAll(eventProjectMemberChanged.mProjectDetail.members);
        initMemberText();
    }

    @Subscribe
    public void onSelectChargerEvent(ContactSelectResultEvent event) {
        // Ignores picker results started by other screens or projects. A match sends the single
        // selected contact to the presenter, whose success arrives in updateChargerSuccess.
        if (event.check(ProjectDetailInfoActivity.class, projectId)) {
            mPresenter.updateProjectCharger(event.getSingleSelectedContact(), projectId, mProjectDetail.project_id);
        }
    }


    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        if (eventRichEditorResult.check(ProjectDetailInfoActivity.class, projectId)) {
            // The presenter receives the whole detail together with the new HTML.
            mPresenter.updateProjectDescription(mProjectDetail, eventRichEditorResult.mContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_project_settings:
                // Settings need the loaded detail; before loading, the tap gets only the default
                // handling.
                if (mProjectDetail != null) {
                    Bundler.projectMoreSettingActivity()
                            .projectId(projectId)
                            .companyId(mProjectDetail.project_id)
                            .mProjectDetail(mProjectDetail)
                            .start(this);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a charger-first contact list. The charger is added only when its contactId is
     * non-empty, followed by every joined member. Returns an empty list before loading.
     */
    public ArrayList<Contact> getPrjectMembers() {
        ArrayList<Contact> datalist = new ArrayList<>();
        if (mProjectDetail != null) {
            if (!TextUtils.isEmpty(mProjectDetail.getChargerMember().contactId)) {
                datalist.add(mProjectDetail.getChargerMember());
            }
            datalist.addAll(mProjectDetail.getAlreadyInMembers());
        }
        return datalist;
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        finish();
    }

    @Subscribe
    public void onEventProjectCommentCount(EventProjectCommentCount eventProjectCommentCount) {
        mTopicCount = eventProjectCommentCount.count;
        refreshCount();
    }

    private void refreshCount() {
        // Zero shows an empty label rather than "0".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onEventCommentDeleted(EventCommentDeleted eventCommentDeleted) {
        // Adjusts the local count without reloading it.
        mTopicCount--;
        refreshCount();
    }

    @Subscribe
    public void onReplyProjectResult(ProjectReplyResultEvent replyResultEvent) {
        // Counts a reply only when the result carries a comment view model.
        if (replyResultEvent.mProjectCommentVM != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    /**
     * Pager adapter over two parallel lists. A tab's fragment and title share its insertion index,
     * and getCount follows the fragment list.
     */
    private class ProjectViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public ProjectViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
