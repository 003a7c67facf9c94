/*
 * Shows and edits the settings of a group or a chat session. setView wires each row's click and
 * each switch's change either to a presenter call or to another screen. initData then chooses
 * between two cases: a session of type 1 is drawn locally as a single contact, while anything else
 * gets its group detail loaded by the presenter. updatePage redraws every row from that detail.
 * Results from other screens arrive as event-bus events matched by this class and getEntityId(),
 * so the activity registers in initInjector and unregisters in onDestroy. Switches set from code
 * have their response flag cleared, so only user changes reach the presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class GroupSettingActivity extends BaseActivityV2 implements IGroupSettingView {

    /**
     * Supplied by Dagger in initInjector. Its getGroupDetail() is read by almost every handler
     * here and must be non-null by the time those handlers run, except the few places that check
     * it.
     */
    @Inject
    IGroupSettingPresenter mPresenter;
    /**
     * Created in setView and attached to mCmlMembers. Its data comes from the session contact in
     * initData or from the group detail in updatePage.
     */
    private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;
    /**
     * Holds Type.DEFAULT or Type.CHAT. Only for CHAT is mSession read in the type checks, because
     * every such check short-circuits on mType first.
     */
    @Arg
    @Type
    int mType;

    @Arg
    Session mSession;

    /**
     * For a CHAT session whose type is not 1, initData overwrites this with the session id, so
     * later presenter calls and file pages use that id.
     */
    @Arg
    String mGroupId;

    @BindView(R.id.riv_group_avatar)
    RoundedImageView mRivGroupAvatar;
    @BindView(R.id.ll_group_avatar)
    LinearLayout mLlGroupAvatar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.ll_group_name)
    LinearLayout mLlGroupName;
    @BindView(R.id.tv_group_bulletin)
    TextView mTvGroupBulletin;
    @BindView(R.id.ll_mute_notifications)
    LinearLayout mLlMuteNotifications;
    @BindView(R.id.sb_mute_notifications)
    SwitchButton mSbMuteNotifications;
    @BindView(R.id.sb_need_approve)
    SwitchButton mSbNeedApprove;
    @BindView(R.id.ll_need_approve)
    LinearLayout mLlNeedApprove;
    @BindView(R.id.ll_chat_history)
    LinearLayout mLlChatHistory;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_group_bulletin)
    LinearLayout mLlGroupBulletin;
    @BindView(R.id.cml_members)
    CommonMemberLayout<Contact> mCmlMembers;
    @BindView(R.id.ll_group_convert)
    LinearLayout mLlGroupConvert;
    @BindView(R.id.tv_group_name_label)
    TextView mTvGroupNameLabel;
    @BindView(R.id.sb_invite_permission)
    SwitchButton mSbInvitePermission;
    @BindView(R.id.ll_invite_permission)
    LinearLayout mLlInvitePermission;
    @BindView(R.id.ll_chat_mute)
    LinearLayout mLlChatMute;
    @BindView(R.id.sb_chat_mute)
    SwitchButton mSbChatMute;
    @BindView(R.id.ll_group_file)
    LinearLayout mLlGroupFile;
    @BindView(R.id.ll_group_post)
    LinearLayout mLlGroupPost;
    @BindView(R.id.ll_group_qr)
    LinearLayout mLlGroupQr;
    @BindView(R.id.ll_group_title)
    LinearLayout mLlGroupTitle;
    @BindView(R.id.ll_group_talk_file)
    LinearLayout mLlGroupTalkFile;

    // Cleared while switches are set from code, so the change listeners don't call the presenter
    private boolean isResponseApproveChanged;
    private boolean isResponsePushChanged;
    private boolean isResponseInviteChanged;
    private boolean isResponseChatMute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected void initInjector() {
        // Dagger must inject before Bundler fills the arguments and before the bus registration.
        // Once registered, the @Subscribe methods can fire, and they use both mPresenter and the
        // arguments.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        // The chat-mute row is always hidden. updatePage still sets its switch, with the flag
        // cleared.
        mLlChatMute.setVisibility(View.GONE);
        // Avatars are drawn as circles. The admin icon appears only for GroupMember entries whose
        // groupUserRole is 1, so a plain Contact, such as the one built from a session, never
        // shows it.
        mMemberLayoutAdapter = new MemberLayoutAdapter<Contact>() {
            @Override
            public void displayAvatar(ImageView ivAvatar, Contact member) {
                ImageLoader.displayCircleImage(GroupSettingActivity.this, member.avatar, R.drawable.ic_default, ivAvatar);
            }

            @Override
            public boolean displayAdminIcon(Contact member) {
                return member instanceof GroupMember && ((GroupMember) member).groupUserRole == 1;
            }
        };

        mCmlMembers.setAdapter(mMemberLayoutAdapter);

        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>() {
            @Override
            public void onMemberClick(Contact member, int position) {
                Bundler.contactDetailActivity(member.contactId).start(GroupSettingActivity.this);
            }

            @Override
            public void onAddClick() {
                // For a session of type 1, the picker excludes the session contact and the current
                // user. Its result is handled in onContactSelectResultEvent, which creates a new
                // chat rather than adding members.
                if (mType == Type.CHAT && mSession.type == Session.Type.PRIVATE) {
                    ArrayList<Contact> shieldMembers = new ArrayList<>();
                    shieldMembers.add(getPrivateSessionContact());
                    shieldMembers.add(mPresenter.getCurUser());
                    Bundler.addressBookSelectActivity(SelectType.SELECT_MEMBER, GroupSettingActivity.class, getEntityId())
                            .mShieldContactList(shieldMembers)
                            .start(GroupSettingActivity.this);
                } else {
                    // The picker is opened in mode 2 or 14 depending on isPost, and is tagged with
                    // this class and getEntityId() so its result event can be matched back here.
                    AddressBookSelectActivityBundler.Builder builder = Bundler.addressBookSelectActivity(
                            mPresenter.isPost()
                                    ? SelectType.ADD_GROUP_MEMBER
                                    : SelectType.ADD_CHAT_MEMBER, GroupSettingActivity.class, getEntityId())
                            .mSourceName(mPresenter.getGroupDetail().groupName);
                    // Existing members plus the current user are excluded only when the member
                    // list is non-empty. On a null or empty list no exclusion list is passed at
                    // all, not even for the current user.
                    if (mPresenter.getGroupDetail().mMembers != null && !mPresenter.getGroupDetail().mMembers.isEmpty()) {
                        ArrayList<Contact> shieldMembers = new ArrayList<>();
                        shieldMembers.addAll(mPresenter.getGroupDetail().mMembers);
                        shieldMembers.add(mPresenter.getCurUser());
                        builder.mShieldContactList(shieldMembers);
                    }
                    builder.start(GroupSettingActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mCmlMembers)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A session of type 1 never loads a group detail, so the full member page
                        // is not opened for it.
                        if (!(mType == Type.CHAT && mSession.type == Session.Type.PRIVATE)) {
                            gotoGroupMemberPage();
                        }
                    }
                });

        RxViewUtil.clicks(mLlChatHistory)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoViewChatHistoryPage();
                    }
                });

        RxViewUtil.clicks(mLlGroupConvert)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoCompanySelectView();
                    }
                });

        RxViewUtil.clicks(mLlGroupAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoEditPage(false);
                    }
                });

        RxViewUtil.clicks(mLlGroupName)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // For a non-post chat with inGroupAuth 1, the name is edited in place
                        // through a dialog. Otherwise gotoEditPage is called, which itself does
                        // nothing unless inGroupAuth is 1.
                        if (mType == Type.CHAT
                                && !mPresenter.isPost()
                                && mPresenter.getGroupDetail().inGroupAuth == 1) {
                            showGroupNameEdieDialog();
                        } else {
                            gotoEditPage(false);
                        }
                    }
                });

        RxViewUtil.clicks(mLlGroupQr)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getQRCode();
                    }
                });

        RxViewUtil.clicks(mLlGroupPost)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.postActivity(2, mGroupId).start(GroupSettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mLlGroupBulletin)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoEditPage(true);
                    }
                });

        // Clicking the row only toggles the switch. The checkedChanges listener below then sends
        // the edit, so tapping the row and tapping the switch follow the same path.
        RxViewUtil.clicks(mLlNeedApprove)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSbNeedApprove.toggle();
                    }
                });

        RxViewUtil.clicks(mLlMuteNotifications)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSbMuteNotifications.toggle();
                    }
                });

        RxViewUtil.clicks(mLlInvitePermission)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSbInvitePermission.toggle();
                    }
                });

        RxView.clicks(mLlGroupFile)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
                    }
                });

        RxView.clicks(mLlGroupTalkFile)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
                    }
                });

        // checkedChanges also emits the switch's current state on subscribe. The flag is still
        // false at that moment by default, so that first emission is ignored and only later
        // changes are sent.
        RxCompoundButton.checkedChanges(mSbNeedApprove)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isApprove) {
                        if (isResponseApproveChanged) {
                            mPresenter.editGroupNeedApprove(mGroupId, isApprove);
                        }
                    }
                });

        // The switch is on when notifications are muted, so the presenter receives the inverse.
        // For example, turning the switch on sends push = false.
        RxCompoundButton.checkedChanges(mSbMuteNotifications)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        if (isResponsePushChanged) {
                            mPresenter.editPush(mGroupId, !isChecked);
                        }
                    }
                });

        // Checked means invites are forbidden, and the value is passed to the presenter unchanged.
        RxCompoundButton.checkedChanges(mSbInvitePermission)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        if (isResponseInviteChanged) {
                            mPresenter.editGroupForbidInvite(mGroupId, isChecked);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Rebuilds the menu at once. Until the group detail exists, the disband item stays hidden
        // because its visibility checks for a null detail.
        invalidateOptionsMenu();
        if (mType == Type.CHAT) {
            // A session of type 1 is shown from the session alone with one member entry. The
            // method returns before the presenter receives an id or is asked to load anything.
            if (mSession.type == Session.Type.PRIVATE) {
                setTitle(R.string.chat_detail);
                mLlContainer.setVisibility(View.VISIBLE);
                List<Contact> members = new ArrayList<>();
                members.add(getPrivateSessionContact());
                mMemberLayoutAdapter.setData(members);
                mLlGroupTalkFile.setVisibility(View.GONE);
                mLlGroupTitle.setVisibility(View.GONE);
                return;
            } else {
                mGroupId = mSession.id;
            }
        }
        // The id must be set before initData so that the presenter loads the right group.
        mPresenter.setGroupId(mGroupId);
        mPresenter.initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is only added for DEFAULT or a session of type 2. Disband is shown only when
        // the detail is loaded and inGroupAuth is 1, and both titles depend on isPost.
        if (mType == Type.DEFAULT || mSession.type == Session.Type.GROUP) {
            getMenuInflater().inflate(R.menu.group_settings, menu);
            menu.findItem(R.id.action_disband_group).setVisible(mPresenter.getGroupDetail() != null && mPresenter.getGroupDetail().inGroupAuth == 1);
            menu.findItem(R.id.action_disband_group).setTitle(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete);
            menu.findItem(R.id.action_exit_group).setTitle(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions first ask for confirmation, and the presenter is called only on the
        // positive button. The success callbacks then close this page.
        switch (item.getItemId()) {
            case R.id.action_exit_group:
                new DialogBuilder(this)
                        .content(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.exitGroup(mGroupId);
                            }
                        }).show();
                return true;
            case R.id.action_disband_group:
                new DialogBuilder(this)
                        .content(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mPresenter.disbandGroup(mGroupId);
                            }
                        }).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updatePage() {
        // Called once the presenter holds a group detail. It relies on that detail being non-null,
        // because it reads it without checks.
        invalidateOptionsMenu();
        setTitle(mPresenter.isPost() ? R.string.group_setting : R.string.chat_detail);
        mTvGroupNameLabel.setText(mPresenter.isPost() ? R.string.group_name : R.string.chat_name);
        mLlGroupName.setVisibility(mType == Type.CHAT && mSession.type == Session.Type.PRIVATE ? View.GONE : View.VISIBLE);
        mLlMuteNotifications.setVisibility(mType == Type.CHAT && mSession.type == Session.Type.PRIVATE ? View.GONE : View.VISIBLE);
        mLlGroupConvert.setVisibility(mType == Type.CHAT && !mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
        mLlGroupAvatar.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        mLlGroupTitle.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        mLlGroupTalkFile.setVisibility(mPresenter.isPost() ? View.GONE : View.VISIBLE);
        mLlGroupBulletin.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
        mLlNeedApprove.setVisibility(mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
        mLlInvitePermission.setVisibility(mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
        // Adding is allowed for non-post chats, when invites are not forbidden, or when
        // inGroupAuth is 1. For example, a post group with isForbidInvite true and inGroupAuth 0
        // yields false.
        mCmlMembers.setAllowAdd(!mPresenter.isPost() || !mPresenter.getGroupDetail().isForbidInvite || mPresenter.getGroupDetail().inGroupAuth == 1);
        mCmlMembers.setTitle(util().res().getString(mPresenter.isPost() ? R.string.group_member_without_zu : R.string.chat_member));
        mMemberLayoutAdapter.setData(mPresenter.getGroupDetail().mMembers);
        mCmlMembers.setMemberCount(mPresenter.getGroupDetail().userCount);
        ImageLoader.displayThumbnail(this, mPresenter.getGroupDetail().avatar, mRivGroupAvatar);
        mTvGroupName.setText(mPresenter.getGroupDetail().groupName);
        if (!TextUtils.isEmpty(mPresenter.getGroupDetail().about)) {
            mTvGroupBulletin.setText(mPresenter.getGroupDetail().about);
        } else {
            mTvGroupBulletin.setText(getString(R.string.no_group_bulletin));
        }
        // Each switch is set between clearing and restoring its flag, so these programmatic
        // changes are not sent back to the presenter. The mute switch shows the inverse of
        // isPushNotice.
        isResponseApproveChanged = false;
        mSbNeedApprove.setChecked(mPresenter.getGroupDetail().isApproval);
        isResponseApproveChanged = true;
        isResponsePushChanged = false;
        mSbMuteNotifications.setChecked(!mPresenter.getGroupDetail().isPushNotice);
        isResponsePushChanged = true;
        isResponseInviteChanged = false;
        mSbInvitePermission.setChecked(mPresenter.getGroupDetail().isForbidInvite);
        isResponseInviteChanged = true;
        isResponseChatMute = false;
        mSbChatMute.setChecked(mPresenter.getGroupDetail().isForbidSpeak);
        isResponseChatMute = true;
        // The container is made visible only after every row has been filled.
        mLlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotoEditPage(boolean focusIntroduce) {
        // Opens the edit page only when the detail is loaded and inGroupAuth is 1; otherwise the
        // call does nothing. The create screen's first argument is true when the detail has no
        // projectId.
        if (mPresenter.getGroupDetail() != null
                && mPresenter.getGroupDetail().inGroupAuth == 1) {
            Group group = new Group();
            group.groupId = mPresenter.getGroupDetail().groupId;
            group.groupName = mPresenter.getGroupDetail().groupName;
            group.avatar = mPresenter.getGroupDetail().avatar;
            group.companyId = mPresenter.getGroupDetail().projectId;
            group.about = mPresenter.getGroupDetail().about;
            group.companyName = mPresenter.getGroupDetail().companyName;
            Bundler
                    .groupCreateActivity(TextUtils.isEmpty(group.companyId))
                    .isEditMode(true)
                    .mGroup(group)
                    .mFocusIntroduce(focusIntroduce)
                    .start(this);
        }
    }

    @Override
    public void gotoGroupMemberPage() {
        // The picker result tag, this class and getEntityId(), is passed along so that
        // EventGroupMemberChanged can be matched in onEventGroupMemberChanged. The mode is 1 for
        // post groups and 0 otherwise.
        Bundler
                .groupMemberActivity(GroupSettingActivity.class, getEntityId(), mPresenter.isPost() ? 1 : 0, mPresenter.getGroupDetail().groupId, mPresenter.getGroupDetail())
                .start(GroupSettingActivity.this);
    }

    @Override
    public void showGroupQrcode(String qrCode) {
        // Receives the code fetched by mPresenter.getQRCode(). The preview mode is GROUP for post
        // groups and GROUP_TALK otherwise, and the group avatar is shown with it.
        Bundler.qRPreviewActivity(qrCode, mPresenter.getGroupDetail().groupName, mPresenter.isPost() ? 2 : 3)
                .mAvatarUrl(mPresenter.getGroupDetail().avatar)
                .enterAnimRes(R.anim.page_scale_in)
                .exitAnimRes(R.anim.page_scale_out)
                .start(GroupSettingActivity.this);
    }

    @Override
    public void gotoViewChatHistoryPage() {
        // DEFAULT builds a Session of type 2 from the loaded detail, whereas CHAT passes the
        // starting session unchanged.
        switch (mType) {
            case Type.DEFAULT:
                Session session = new Session();
                session.id = mPresenter.getGroupDetail().groupId;
                session.type = Session.Type.GROUP;
                session.name = mPresenter.getGroupDetail().groupName;
                session.avatar = mPresenter.getGroupDetail().avatar;
                session.ispost = mPresenter.getGroupDetail().isPost;
                session.ispush = mPresenter.getGroupDetail().isPushNotice;
                Bundler.chatHistoryActivity(session).start(this);
                break;
            case Type.CHAT:
                Bundler.chatHistoryActivity(mSession).start(this);
                break;
        }
    }

    @Override
    public void exitGroupSucceed() {
        finishView();
    }

    @Override
    public void exitGroupFailed() {

    }

    @Override
    public void disbandGroupSucceed() {
        finishView();
    }

    @Override
    public void disbandGroupFailed() {

    }

    @Override
    public void editNeedApproveSucceed() {

    }

    @Override
    public void editNeedApproveFailed() {
        // Reverts the switch after a failed edit. The flag is cleared around the flip so that the
        // revert is not sent to the presenter as a new edit.
        isResponseApproveChanged = false;
        mSbNeedApprove.setChecked(!mSbNeedApprove.isChecked());
        isResponseApproveChanged = true;
    }

    @Override
    public void editMuteNotificationsSucceed() {

    }

    @Override
    public void editMuteNotificationsFailed() {
        isResponsePushChanged = false;
        // The notification and invite reverts jump straight to the state, unlike the approve
        // revert above, which uses setChecked.
        mSbMuteNotifications.setCheckedImmediately(!mSbMuteNotifications.isChecked());
        isResponsePushChanged = true;
    }

    @Override
    public void editInvitePermissionSucceed() {

    }

    @Override
    public void editInvitePermissionFailed() {
        isResponseInviteChanged = false;
        mSbInvitePermission.setCheckedImmediately(!mSbInvitePermission.isChecked());
        isResponseInviteChanged = true;
    }

    @Override
    public void gotoChatView(Session session) {
        // CLEAR_TOP with SINGLE_TOP reuses a chat activity already on the stack and removes the
        // activities above it, instead of stacking a new chat.
        startActivity(Bundler.chatActivity(session)
                .intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void gotoCompanySelectView() {
        // The company chosen here comes back through onCompanySelectEvent, tagged with this class
        // and getEntityId().
        Bundler.companyListActivity(GroupSettingActivity.class, getEntityId())
                .mTitle(util().res().getString(R.string.company_select_belong))
                .mMyCompanyName(util().res().getString(R.string.myself_group))
                .start(this);
    }

    @Override
    public void showGroupNameEdieDialog() {
        // The dialog is prefilled with the current name. Blank or whitespace-only input is
        // ignored, so the presenter never receives an empty name.
        new DialogBuilder(this)
                .title(R.string.input_chat_name)
                .input("", mPresenter.getGroupDetail().groupName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (!StringUtil.isBlank(input.toString())) {
                            mPresenter.editGroupName(input.toString());
                        }
                    }
                })
                .show();
    }

    @Override
    public void editForbidSpeakSucceed() {

    }

    @Override
    public void editForbidSpeakFailed() {
        isResponseChatMute = false;
        mSbChatMute.setCheckedImmediately(!mSbChatMute.isChecked());
        isResponseChatMute = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus so that events sent after destruction no longer reach this
        // activity's views.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Picks made for other screens or other groups fail check and are ignored. For a session
        // of type 1, the session contact is put at index 0 and a new chat is created from the
        // whole list.
        if (event.check(GroupSettingActivity.class, getEntityId())) {
            if (mType == Type.CHAT && mSession.type == Session.Type.PRIVATE) {
                event.mSelectedContactList.add(0, getPrivateSessionContact());
                mPresenter.createChat(event.mSelectedContactList);
            } else {
                mPresenter.addMembers(event.mSelectedContactList);
            }
        }
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        if (event.check(GroupSettingActivity.class, getEntityId())) {
            // Ignored for a session of type 1, which has no group that a member could be added to.
            if (!(mType == Type.CHAT && mSession.type == Session.Type.PRIVATE)) {
                mPresenter.addMemberFromInvitation(event.mSelectContact);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventGroupMemberChanged(EventGroupMemberChanged event) {
        if (event.check(GroupSettingActivity.class, getEntityId())) {
            // Reloads the whole detail from the presenter. The redraw then follows through
            // updatePage.
            mPresenter.initData();
        }
    }

    private String getEntityId() {
        // Returns mGroupId when it is non-empty and the session id otherwise. For example, a
        // type-1 session started with no group id yields mSession.id.
        return TextUtils.isEmpty(mGroupId) ? mSession.id : mGroupId;
    }

    @Override
    @Subscribe
    public void onCompanySelectEvent(final CompanySelectEvent event) {
        if (event.check(GroupSettingActivity.class, getEntityId())) {
            // Conversion to a group runs only after the user confirms. The chosen company is taken
            // from the event.
            new DialogBuilder(this)
                    .title(R.string.chat_convert_to_group_confirm_title)
                    .content(R.string.chat_convert_to_group_confirm_description)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.convertToGroup(event.mCompany);
                        }
                    })
                    .show();
        }
    }

    @Override
    @Subscribe
    public void onEditGroupEvent(EditGroupEvent event) {
        // Unlike the other handlers, this one does not filter with check. It changes the
        // presenter's detail in place, and does nothing while no detail is loaded or when the
        // event carries another group's id.
        GroupDetail groupDetail = event.getGroupDetail();
        if (mPresenter.getGroupDetail() == null
                || (!TextUtils.isEmpty(groupDetail.groupId)
                && !groupDetail.groupId.equals(mPresenter.getGroupDetail().groupId))) {
            return;
        }
        mPresenter.getGroupDetail().avatar = groupDetail.avatar;
        mPresenter.getGroupDetail().groupName = groupDetail.groupName;
        mPresenter.getGroupDetail().about = groupDetail.about;
        if (!TextUtils.isEmpty(groupDetail.groupId)) {
            // Company fields are only taken over when the edited detail carries a group id
            mPresenter.getGroupDetail().projectId = groupDetail.projectId;
            mPresenter.getGroupDetail().companyName = groupDetail.companyName;
        }
        updatePage();
    }

    @NonNull
    private Contact getPrivateSessionContact() {
        Contact contact = new Contact();
        contact.contactId = mSession.id;
        contact.fullName = mSession.name;
        contact.avatar = mSession.avatar;
        return contact;
    }

    /**
     * With SOURCE retention the annotation is used only at compile time to check mType, and
     * nothing of it remains at runtime. Only the two int values below are meaningful.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DEFAULT = 0;
        int CHAT = 1;
    }
}
