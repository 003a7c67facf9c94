/*
 * Shows one group's profile: avatar, name, type, company, description, member avatars and the
 * actions a viewer may take. The launching intent supplies mGroupId and may supply a ready
 * GroupDetail; without one, the presenter fetches the detail and calls back updateGroupInfo.
 * updateGroupInfo is the single place that fills the views and chooses which buttons show, based
 * on groupStatus, inGroup and isPost. It runs again after a join, when an edit event arrives over
 * the event bus, and after every onResume fetch. So mGroupDetail is the state shared by all click
 * handlers and the options menu, and the menu is rebuilt after each update.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class GroupDetailActivity extends BaseActivityV2 implements IGroupDetailView {

    @BindView(R.id.toolbar)
    Toolbar mGroupToolbar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_type)
    TextView mTvGroupType;
    @BindView(R.id.tv_group_company)
    TextView mTvGroupCompany;
    @BindView(R.id.tv_group_info)
    TextView mTvGroupInfo;
    @BindView(R.id.btn_apply_join)
    Button mBtnApplyJoin;
    @BindView(R.id.btn_send_message)
    Button mBtnSendMessage;
    @BindView(R.id.btn_view_trends)
    Button mBtnViewTrends;
    @BindView(R.id.group_member_layout)
    GroupMemberLayout mGroupMemberLayout;
    @BindView(R.id.iv_group_avatar)
    RoundedImageView mIvGroupAvatar;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.iv_enterprise_symbol)
    ImageView mIvEnterpriseSymbol;
    @BindView(R.id.tv_group_closed)
    TextView mTvGroupClosed;
    @Inject
    IGroupDetailPresenter mGroupDetailPresenter;
    /**
     * Optional argument. When present, the screen is drawn from it at once instead of waiting for
     * the first fetch; each later updateGroupInfo call replaces it.
     */
    @Required(false)
    @Arg
    GroupDetail mGroupDetail;
    /**
     * Required argument. It is used for every presenter request, for the local chat session lookup
     * and for the trends launch.
     */
    @Arg
    String mGroupId;
    /**
     * Created in setView. updateGroupInfo feeds it the member list, so it must exist before any
     * update arrives.
     */
    private GroupMemberLayoutAdapter<GroupMember> mGroupMemberLayoutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The base toolbar setup works on mToolbar, so the layout's own toolbar is assigned before
        // super is called.
        mToolbar = mGroupToolbar;
        super.initToolbar();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupDetailPresenter;
    }

    @Override
    protected void initInjector() {
        // Pairs with the unregister in onDestroy. Without this registration the @Subscribe edit
        // handler never receives EditGroupEvent.
        MDEventBus.getBus().register(this);
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);

        // Fills the @Arg fields mGroupId and mGroupDetail from the launching intent, after the
        // component has injected the presenter.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // With a passed-in detail the views are filled immediately; otherwise the presenter loads
        // it and calls updateGroupInfo when done. onResume also requests a fresh copy in both
        // cases.
        if (mGroupDetail == null) {
            mGroupDetailPresenter.getGroupInfo(mGroupId);
        } else {
            updateGroupInfo(mGroupDetail);
        }
    }

    @Override
    protected void setView() {
        // An empty toolbar title leaves the group name to mTvGroupName.
        mToolbar.setTitle("");
        mGroupMemberLayoutAdapter = new GroupMemberLayoutAdapter<GroupMember>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(GroupDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, GroupMember groupMember) {
                // The item layout's root is used directly as the avatar, so it must be an
                // ImageView or this cast fails.
                ImageView ivAvatar = (ImageView) itemView;
                // Members without an avatar URL keep whatever image the item layout starts with.
                if (!TextUtils.isEmpty(groupMember.avatar)) {
                    ImageLoader.displayAvatar(GroupDetailActivity.this, groupMember.avatar, ivAvatar);
                }
            }
        };
        mGroupMemberLayout.setAdapter(mGroupMemberLayoutAdapter);

        // Subscriptions composed with bindToDestroyEvent stop delivering clicks once the activity
        // is destroyed.
        RxViewUtil.clicks(mBtnApplyJoin)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The outcome comes back through applyJoinResult.
                        mGroupDetailPresenter.applyJoinGroup(mGroupId);
                    }
                });

        RxViewUtil.clicks(mBtnSendMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reuses a chat session already stored locally for this group. Otherwise
                        // it builds a minimal session keyed by the group id, copying avatar, name
                        // and the post and push flags only if the detail has loaded.
                        Session session = util().socketManager().getSessionFromLocal(mGroupId);
                        if (session == null) {
                            session = new Session();
                            session.id = mGroupId;
                            session.type = Session.Type.GROUP;
                            if (mGroupDetail != null) {
                                session.avatar = mGroupDetail.avatar;
                                session.name = mGroupDetail.groupName;
                                session.ispost = mGroupDetail.isPost;
                                session.ispush = mGroupDetail.isPushNotice;
                            }
                        }
                        // SINGLE_TOP with CLEAR_TOP brings an existing chat activity to the front
                        // and removes the activities above it, instead of stacking a second chat
                        // screen.
                        startActivity(Bundler.chatActivity(session)
                                .intent(GroupDetailActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                });

        RxViewUtil.clicks(mBtnViewTrends)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.postActivity(2, mGroupId)
                                .mSourceTitle(mGroupDetail.groupName)
                                .start(GroupDetailActivity.this);
                    }
                });

        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Taps made before the detail has loaded do nothing.
                        if (mGroupDetail != null) {
                            PreviewUtil.justPreview(GroupDetailActivity.this, mGroupDetail.avatar);
                        }
                    }
                });
    }

    @Override
    public void addGroupMember() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        // Runs again after every updateGroupInfo, because that method ends with
        // invalidateOptionsMenu. Example: status 1 with inGroup true shows the item, while status
        // 2 hides it whatever the membership.
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        // Settings are shown only to members of a group whose status is neither 0 nor 2
        menuItem.setVisible(mGroupDetail != null
                && mGroupDetail.groupStatus != 0
                && mGroupDetail.groupStatus != 2
                && mGroupDetail.inGroup);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                // Opens settings for the loaded group's id. The item is visible only when
                // mGroupDetail is set.
                Bundler.groupSettingActivity(0, mGroupDetail.groupId, null).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateGroupInfo(GroupDetail groupDetail) {
        // The detail is stored first because the click handlers and the menu read mGroupDetail,
        // not this argument.
        mGroupDetail = groupDetail;
        ImageLoader.displayAvatar(this, mGroupDetail.avatar, mIvGroupAvatar, 512, 512);
        mTvGroupName.setText(mGroupDetail.groupName);
        mGroupMemberLayoutAdapter.setData(mGroupDetail.mMembers);
        mTvMemberCount.setText(getString(R.string.group_member_count_format, mGroupDetail.userCount));
        // The description appears only to members, and only when it is non-empty.
        if (!TextUtils.isEmpty(mGroupDetail.about) && mGroupDetail.inGroup) {
            mTvGroupInfo.setVisibility(View.VISIBLE);
            mTvGroupInfo.setText(mGroupDetail.about);
        } else {
            mTvGroupInfo.setVisibility(View.GONE);
        }
        // A non-empty projectId selects the enterprise label, badge and company name. Otherwise
        // isPost chooses between the personal_group and chat_group labels, and the company line is
        // hidden.
        if (!TextUtils.isEmpty(mGroupDetail.projectId)) {
            mIvEnterpriseSymbol.setVisibility(View.VISIBLE);
            mTvGroupType.setText(R.string.enterprise_group);
            mTvGroupCompany.setVisibility(View.VISIBLE);
            mTvGroupCompany.setText(mGroupDetail.companyName);
        } else {
            mIvEnterpriseSymbol.setVisibility(View.GONE);
            if (mGroupDetail.isPost) {
                mTvGroupType.setText(R.string.personal_group);
            } else {
                mTvGroupType.setText(R.string.chat_group);
            }
            mTvGroupCompany.setVisibility(View.GONE);
        }
        // Status 0 or 2 hides all three action buttons and shows a notice. Status 0 picks
        // this_group_is_closed; status 2 picks a disband text that depends on isPost.
        if (mGroupDetail.groupStatus == 0
                || mGroupDetail.groupStatus == 2) {
            if (mGroupDetail.groupStatus == 0) {
                mTvGroupClosed.setText(getString(R.string.this_group_is_closed));
            } else if (mGroupDetail.isPost) {
                mTvGroupClosed.setText(getString(R.string.this_group_is_disband));
            } else {
                mTvGroupClosed.setText(getString(R.string.this_chat_group_is_disband));
            }
            mTvGroupClosed.setVisibility(View.VISIBLE);
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.GONE);
            mBtnApplyJoin.setVisibility(View.GONE);
        } else {
            // Any other status depends on membership. Examples: inGroup true with isPost false
            // leaves only the send button, relabelled initiate_a_chat; inGroup false with isPost
            // true leaves only the join button; inGroup false with isPost false shows no action
            // button.
            if (mGroupDetail.inGroup) {
                mTvGroupClosed.setVisibility(View.GONE);
                mBtnSendMessage.setVisibility(View.VISIBLE);
                if (mGroupDetail.isPost) {
                    mBtnViewTrends.setVisibility(View.VISIBLE);
                    mBtnApplyJoin.setVisibility(View.GONE);
                } else {
                    mBtnSendMessage.setText(R.string.initiate_a_chat);
                    mBtnViewTrends.setVisibility(View.GONE);
                    mBtnApplyJoin.setVisibility(View.GONE);
                }
            } else {
                mTvGroupClosed.setVisibility(View.GONE);
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                if (mGroupDetail.isPost) {
                    mBtnApplyJoin.setVisibility(View.VISIBLE);
                } else {
                    mBtnApplyJoin.setVisibility(View.GONE);
                }
            }
        }
        // Makes the menu run onCreateOptionsMenu again, so the settings item follows the new
        // status and membership.
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void updateDetailInfoAfterEdit(EditGroupEvent editGroupEvent) {
        // Only avatar, name and about are merged into the current detail, so the member list,
        // counts and status are kept before the views are re-rendered.
        GroupDetail editGroupDetail = editGroupEvent.getGroupDetail();
        mGroupDetail.avatar = editGroupDetail.avatar;
        mGroupDetail.groupName = editGroupDetail.groupName;
        mGroupDetail.about = editGroupDetail.about;
        // Project and company are copied only when the event's detail carries a non-empty groupId.
        if (!TextUtils.isEmpty(editGroupDetail.groupId)) {
            mGroupDetail.projectId = editGroupDetail.projectId;
            mGroupDetail.companyName = editGroupDetail.companyName;
        }
        updateGroupInfo(mGroupDetail);
    }

    @Override
    public void applyJoinResult(boolean success) {
        if (success) {
            // Without approval the join takes effect at once, so the detail is reloaded to switch
            // the buttons to the member layout. With approval, only a waiting notice is shown and
            // the view stays as it is.
            if (!mGroupDetail.isApproval) {
                Toastor.showToast(this, R.string.join_success);
                mGroupDetailPresenter.getGroupInfo(mGroupId);
            } else {
                Toastor.showToast(this, R.string.apply_success_wait);
            }
        } else {
            showError(new CustomException(getString(R.string.apply_join_failed)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches every time the activity resumes, so the screen reflects the latest group info
        // after returning from any other screen.
        mGroupDetailPresenter.getGroupInfo(mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector, so the bus no longer delivers events to this
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mGroupToolbar);
    }
}
