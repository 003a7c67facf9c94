/*
 * Shows a screen of invite options and wires each one to a page start, an input dialog or a
 * presenter call. The options are QR scanning and display, WeChat, QQ and link shares, phone,
 * email, contacts, records and search. Bundler injects the arguments (inviteType, mode,
 * sourceName, sourceId, clazz), Dagger supplies the IInviteExtendPresenter, and initData copies
 * the invite context into that presenter. setView sets visibility from mode, inviteType and the
 * OEM checks, then subscribes to the click streams. The presenter answers through the
 * IInviteExtendView methods here, such as showMyQrCode, the share methods and
 * sendContactSelectEvent.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class InviteExtendFragment extends BaseAddressBookFragment implements IInviteExtendView {
    /**
     * InviteExtendFragment$$ViewBinder assigns these fields and its unbinder nulls them; they are
     * package-private so that it can reach them directly.
     */
    @BindView(R.id.tv_using_links)
    TextView mTvUsingLinks;
    @BindView(R.id.ll_invite_extend_line_1)
    RelativeLayout mLlInviteExtendLine1;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.ll_my_qrcode)
    LinearLayout mLlMyQrcode;
    @BindView(R.id.v_divider_top)
    View mVDividerTop;
    @BindView(R.id.ll_invite_wechat)
    LinearLayout mLlInviteWechat;
    @BindView(R.id.ll_invite_qq)
    LinearLayout mLlInviteQq;
    @BindView(R.id.ll_invite_link)
    LinearLayout mLlInviteLink;
    @BindView(R.id.ll_invite_phone_number)
    LinearLayout mLlInvitePhoneNumber;
    @BindView(R.id.ll_invite_phone)
    LinearLayout mLlInvitePhone;
    @BindView(R.id.tv_invite_records)
    TextView mTvInviteRecords;
    @BindView(R.id.ll_invite_email)
    LinearLayout mLlInviteEmail;
    @BindView(R.id.tv_invite_search)
    TextView mTvInviteSearch;
    /**
     * Set by the Dagger component in initInjector; bindPresenter hands this same instance to the
     * base fragment.
     */
    @Inject
    IInviteExtendPresenter mPresenter;


    @Arg
    @Required
    int inviteType;
    @Arg
    @Required
    int mode;
    @Arg
    @Required(false)
    String sourceName;
    @Arg
    @Required
    String sourceId;
    @Arg
    @Required
    Class clazz;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_extend;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first so that mPresenter exists; then Bundler.inject copies the
        // argument values into the @Arg fields that setView and initData read.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // A mode matching neither case leaves the first row and the top divider at their layout
        // visibility; Mode.INVITE hides both.
        switch (mode) {
            case Mode.NORMAL:
                mLlInviteExtendLine1.setVisibility(View.VISIBLE);
                mVDividerTop.setVisibility(View.VISIBLE);
                break;
            case Mode.INVITE:
                mLlInviteExtendLine1.setVisibility(View.GONE);
                mVDividerTop.setVisibility(View.GONE);
                break;
        }
        // Only inviteType 4 shows the invite-records link; for example, inviteType 1 hides it.
        if (inviteType == 4) {
            mTvInviteRecords.setVisibility(View.VISIBLE);
        }else {
            mTvInviteRecords.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isLorbeDor()) {
            mLlInviteQq.setVisibility(View.VISIBLE);
        } else {
            mLlInviteQq.setVisibility(View.GONE);
        }
        // There is no else branch, so the WeChat row keeps its layout visibility unless this check
        // asks to hide it.
        if(OemTypeEnumBiz.isNeedHideWxShare()){
            mLlInviteWechat.setVisibility(View.GONE);
        }
        // Every click stream here passes through bindToDestroyEvent() before subscribing, which
        // ties each subscription to the base fragment's destroy event.
        RxViewUtil.clicks(mTvUsingLinks).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoUsingLinksPage();
                    }
                });
        RxViewUtil.clicks(mLlScan).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoQRCodeScannerPage();
                    }
                });
        RxViewUtil.clicks(mLlMyQrcode).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getQrCode();
                    }
                });
        RxViewUtil.clicks(mLlInviteWechat).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The WeChat, QQ and link rows all call getInviteLink and differ only in
                        // the code passed: 1 from the WeChat row, 2 from QQ and 3 from the link
                        // row.
                        mPresenter.getInviteLink(1);
                    }
                });
        RxViewUtil.clicks(mLlInviteQq).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(2);
                    }
                });
        RxViewUtil.clicks(mLlInviteLink).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(3);
                    }
                });
        RxViewUtil.clicks(mLlInvitePhoneNumber).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoPhoneNumberInvitePage();
                    }
                });
        RxViewUtil.clicks(mLlInvitePhone).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputPhoneDialog();
                    }
                });
        RxViewUtil.clicks(mLlInviteEmail).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputEmailDialog();
                    }
                });
        RxViewUtil.clicks(mTvInviteRecords).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null or empty sourceId makes the tap do nothing, because the records
                        // page is opened with that id.
                        if (!TextUtils.isEmpty(sourceId)) {
                            Bundler.inviteRecordsActivity(sourceId)
                                    .start(getActivity());
                        }
                    }
                });
        RxViewUtil.clicks(mTvInviteSearch).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSearch(getString(R.string.search_phone_or_email));
                    }
                });
    }

    @Override
    protected void initData() {
        // Passes the injected invite context to the presenter; sourceName may be null because its
        // argument is optional.
        mPresenter.setInviteType(inviteType);
        mPresenter.setSourceId(sourceId);
        mPresenter.setSourceName(sourceName);
    }

    @Override
    public void gotoQRCodeScannerPage() {
        Bundler.qRCodeScannerActivity().start(getActivity());
    }

    @Override
    public void showMyQrCode(String qrCode, String userName, String avatar) {
        // The QR preview page receives the code, the user name and the number 5; the avatar URL
        // and the scale-in and scale-out animations are added as optional builder values.
        Bundler.qRPreviewActivity(qrCode, userName, 5)
                .mAvatarUrl(avatar)
                .enterAnimRes(R.anim.page_scale_in)
                .exitAnimRes(R.anim.page_scale_out)
                .start(getContext());
    }

    @Override
    public void showWechatInvite(String url, String title, String contentMsg) {
        // The WeChat and QQ shares both attach an icon chosen by inviteType through
        // getShareImageId; the plain link share in showInviteLink attaches none.
        new ShareUtil.Builder(getActivity())
                .mImageId(getShareImageId())
                .mText(contentMsg)
                .mTitle(title)
                .mUrl(url)
                .build()
                .share(1);
    }

    @Override
    public void showQQInvite(String url, String titile, String contentMsg) {
        new ShareUtil.Builder(getActivity())
                .mText(contentMsg)
                .mImageId(getShareImageId())
                .mTitle(titile)
                .mUrl(url)
                .build()
                .share(8);
    }

    /**
     * Maps inviteType to a share icon. For example, inviteType 4 gives icon_share_network, while
     * 0, 7 or any other value outside 1 to 6 falls through to icon_share_friend.
     */
    private int getShareImageId() {
        int imageId;
        switch (inviteType) {
            case 1:
                imageId = R.drawable.icon_share_group;
                break;
            case 2:
                imageId = R.drawable.icon_share_task;
                break;
            case 3:
                imageId = R.drawable.icon_share_knowledge;
                break;
            case 4:
                imageId = R.drawable.icon_share_network;
                break;
            case 5:
                imageId = R.drawable.icon_share_schedule;
                break;
            case 6:
                imageId = R.drawable.icon_share_project;
                break;
            default:
                imageId = R.drawable.icon_share_friend;
                break;
        }
        return imageId;
    }

    @Override
    public void showSelectContact(Contact contact) {
        // Delegates to the base class's selectContact with a null second argument.
        selectContact(contact, null);
    }


    @Override
    public void showInputPhoneDialog() {
        // The dialog hands back the entered text, which goes to the presenter unchanged; this
        // fragment does no checking of the number or the email below.
        DialogUtil.showPhoneDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String s) {
                mPresenter.inviteByPhone(s);
            }
        }).show();
    }

    @Override
    public void showInputEmailDialog() {
        DialogUtil.showEmailDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String s) {
                mPresenter.inviteByEmail(s);
            }
        }).show();
    }

    @Override
    public void showInviteLink(String url, String title, String contentMsg) {
        new ShareUtil.Builder(getActivity())
                .mUrl(url)
                .mTitle(title)
                .mText(contentMsg)
                .build()
                .share(0);
    }

    @Override
    public void gotoPhoneNumberInvitePage() {
        // The contacts invite page receives the same inviteType and sourceId that this fragment
        // was given.
        Bundler.inviteContactsActivity(inviteType, sourceId).start(getActivity());
    }

    @Override
    public void gotoOtherInvitePage(String url) {
        Bundler.inviteOtherActivity().start(getActivity());
    }

    @Override
    public void gotoUsingLinksPage() {
        // Opens the using-links page for the current sourceId, which may be any value the
        // arguments supplied.
        Bundler.usingLinksActivity(sourceId).start(getActivity());
    }

    @Override
    public void sendContactSelectEvent(Contact contact) {
        // The event carries clazz, the picked contact and sourceId, so a subscriber on MDEventBus
        // can match the selection to its caller and source.
        ContactSingleSelectResultEvent singleSelectResultEvent = new ContactSingleSelectResultEvent();
        singleSelectResultEvent.mClass = clazz;
        singleSelectResultEvent.mSelectContact = contact;
        singleSelectResultEvent.mId = sourceId;
        MDEventBus.getBus().post(singleSelectResultEvent);
    }
}
