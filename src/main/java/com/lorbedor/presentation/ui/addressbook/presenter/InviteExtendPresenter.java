/*
 * Holds the invite target, a type and a source id set by the view, and uses it for every request
 * to InvitationViewData. The requests invite one phone number or email, fetch a share link of a
 * chosen kind, or fetch the QR code link. Optional text for the success message and the share
 * title arrives as a sticky InviteExtendExtraEvent. The presenter receives it after registering
 * with the event bus in create(), then removes it from the bus. The setters must run before any
 * request, since each request passes the current field values.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Presenter for the invite page: invites by phone or email into the source given by type and id,
 * and fetches the share links and the QR code for that source.
 */
public class InviteExtendPresenter extends BasePresenter<IInviteExtendView> implements IInviteExtendPresenter {

    /**
     * Link types of the invitation service: 1 WeChat, 2 QQ, 3 plain link, 4 QR code.
     */
    private static final int LINK_TYPE_WECHAT = 1;
    private static final int LINK_TYPE_QQ = 2;
    private static final int LINK_TYPE_URL = 3;
    private static final int LINK_TYPE_QRCODE = 4;

    private InvitationViewData mInvitationViewData;

    /**
     * Both values are passed unchanged to every InvitationViewData call, so if they were never set
     * they go out as 0 and null.
     */
    private int mInviteType;
    private String mSourceId;
    /**
     * Used only as the share text. When it is empty, a default resource message is used instead.
     */
    private String mSourceName;

    /**
     * Taken from the sticky InviteExtendExtraEvent; null keeps the defaults.
     */
    private String mExtraMsg;
    private String mExtraTitle;

    public InviteExtendPresenter(InvitationViewData invitationViewData) {
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void create() {
        super.create();
        // Registering after super.create() means a sticky InviteExtendExtraEvent that was already
        // posted is delivered at once, filling mExtraMsg and mExtraTitle.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void destroy() {
        // Unregistering before super.destroy() stops further bus events from reaching this
        // presenter during teardown.
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    @Override
    public void setInviteType(int inviteType) {
        mInviteType = inviteType;
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public void setSourceName(String sourceName) {
        mSourceName = sourceName;
    }

    @Override
    public String getAccountId() {
        return getCurUserAccountId();
    }

    @Override
    public void inviteByPhone(String phone) {
        invite(phone);
    }

    @Override
    public void inviteByEmail(String email) {
        invite(email);
    }

    /**
     * The server answers with the invited person; the screen that opened this page gets it
     * through the view's select event.
     */
    private void invite(String account) {
        // Phone and email share this path, and the account string is sent as given.
        mInvitationViewData.inviteUserByAccount(mSourceId, mInviteType, account)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // An empty or null list is shown as the account already existing. Only the
                        // first returned contact is passed on; a two-item list sends just item 0.
                        if (contacts != null && !contacts.isEmpty()) {
                            mView.sendContactSelectEvent(contacts.get(0));
                            // When the sticky event supplied a message, it replaces the standard
                            // success text.
                            if (TextUtils.isEmpty(mExtraMsg)) {
                                mView.showMsg(R.string.invite_colleague_success);
                            } else {
                                mView.showMsg(mExtraMsg);
                            }
                        } else {
                            mView.showMsg(R.string.invite_account_exist);
                        }
                    }
                });
    }

    @Override
    public void getInviteLink(final int inviteLinkType) {
        // inviteLinkType is final so the subscriber can choose the view method from it once the
        // URL arrives.
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, inviteLinkType)
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        String title = getShareTitle();
                        // The share body is the source name, or a default resource text when no
                        // name was set.
                        String content = TextUtils.isEmpty(mSourceName)
                                ? getString(R.string.ambassador_share_message) : mSourceName;
                        // Types 1 and 2 open the WeChat and QQ share. Type 3 and any other value,
                        // including 4, show the plain link.
                        switch (inviteLinkType) {
                            case LINK_TYPE_WECHAT:
                                mView.showWechatInvite(url, title, content);
                                break;
                            case LINK_TYPE_QQ:
                                mView.showQQInvite(url, title, content);
                                break;
                            case LINK_TYPE_URL:
                            default:
                                mView.showInviteLink(url, title, content);
                                break;
                        }
                    }
                });
    }

    /**
     * The QR code holds a link of the QR code type; the preview shows it with the user's name and
     * avatar.
     */
    @Override
    public void getQrCode() {
        // Same request as getInviteLink, fixed to type 4. The returned URL is shown as the QR code
        // together with the current user's full name and avatar.
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, LINK_TYPE_QRCODE)
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        CurUser curUser = getCurUser();
                        mView.showMyQrCode(url, curUser.fullName, curUser.avatar);
                    }
                });
    }

    @Subscribe(sticky = true)
    @Override
    public void onInviteExtendExtraEvent(InviteExtendExtraEvent event) {
        mExtraMsg = event.mMsg;
        mExtraTitle = event.mTitle;
        // Removing the sticky event after reading it keeps a later InviteExtendPresenter from
        // picking up the same extra text.
        MDEventBus.getBus().removeStickyEvent(event);
    }

    private String getShareTitle() {
        // A non-empty title from the event is used first. Otherwise the title resource is
        // formatted with the current user's full name.
        if (!TextUtils.isEmpty(mExtraTitle)) {
            return mExtraTitle;
        }
        return getString(R.string.ambassador_share_title, getCurUser().fullName);
    }
}
