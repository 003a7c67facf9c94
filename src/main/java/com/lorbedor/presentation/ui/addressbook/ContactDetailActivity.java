/*
 * Shows one contact's detail card, looked up by the contact id passed in as a Bundler argument.
 * initInjector injects the presenter, fills the argument and registers on the event bus. setView
 * wires the click streams, and initData asks the presenter to load the card. updateInfo stores the
 * card in mContactCard, which drives which rows, buttons and menu items are visible. The
 * presenter's agree, refuse and delete callbacks then show a toast and either reload the card or
 * close the screen. mContactCard stays null until the first updateInfo, so several checks treat a
 * missing card as "not colleague, not self".
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.UpdateMyContactEvent;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ContactDetailActivity extends BaseActivityV2 implements IContactDetailView {

    /**
     * View fields are filled by the generated view binder. They are null before binding and again
     * after unbinding, so they must not be touched outside that window.
     */
    @BindView(R.id.toolbar)
    Toolbar mContactToolbar;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @BindView(R.id.btn_send_message)
    Button mBtnSendMessage;
    @BindView(R.id.btn_view_trends)
    Button mBtnViewTrends;

    @BindView(R.id.iv_phone_icon)
    ImageView mIvPhoneIcon;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;

    @BindView(R.id.iv_email_icon)
    ImageView mIvEmailIcon;
    @BindView(R.id.tv_email)
    TextView mTvEmail;

    @BindView(R.id.tv_more_info)
    TextView mTvMoreInfo;

    @BindView(R.id.btn_agree)
    Button mBtnAgree;
    @BindView(R.id.iv_phone_more)
    ImageView mIvPhoneMore;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;
    @BindView(R.id.btn_add)
    Button mBtnAdd;

    /**
     * Filled by Bundler.inject in initInjector. It is used both to load the card and to tell
     * whether the card is the current user's own.
     */
    @Arg
    String mContactId;

    @Inject
    IContactDetailPresenter mContactDetailPresenter;

    /**
     * Null until updateInfo runs. Handlers that read it without a check depend on the card having
     * been loaded first.
     */
    private ContactCard mContactCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initInjector() {
        // The component injection sets mContactDetailPresenter, which bindPresenter later returns
        // to the base class.
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        // Copies the launch arguments into mContactId.
        Bundler.inject(this);
        // Registers for @Subscribe handlers such as OnAddFriendSuccessResult. onDestroy undoes
        // this, so the two calls must stay paired.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactDetailPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        // Each click stream is composed with bindToDestroyEvent, which ties its subscription to
        // the destroy event of the activity.
        RxViewUtil
                .clicks(mTvMoreInfo)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoMoreInfoPage();
                    }
                });

        RxViewUtil
                .clicks(mRlPhone)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showOperatePhoneBottomMenu();
                    }
                });

        RxViewUtil
                .clicks(mBtnAdd)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoSendApplyPage();
                    }
                });

        RxViewUtil
                .clicks(mBtnAgree)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Uses the loaded card's accountId, not mContactId. The presenter reports
                        // the result through agreeApplySuccess or agreeApplyFailed.
                        mContactDetailPresenter.agreeApply(mContactCard.accountId);
                    }
                });

        RxViewUtil
                .clicks(mBtnViewTrends)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the post list for this contact id, titled with the contact's full
                        // name.
                        Bundler.postActivity(3, mContactId)
                                .mSourceTitle(mContactCard.fullName)
                                .start(ContactDetailActivity.this);
                    }
                });

        RxViewUtil
                .clicks(mBtnRefuse)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContactDetailPresenter.refuseApply(mContactCard.accountId);
                    }
                });
        RxViewUtil
                .clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends mail to the contact's single address. The row is only clickable
                        // when updateInfo found a non-private, non-empty email.
                        AppOpenUtil.sendMail(ContactDetailActivity.this, new String[]{mContactCard.email}, "");
                    }
                });

        // Passes both the id and the loaded card to the presenter, which opens the chat screen.
        RxViewUtil.clicks(mBtnSendMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContactDetailPresenter.enterChatActivity(ContactDetailActivity.this, mContactId, mContactCard);
                    }
                });

        RxViewUtil
                .clicks(mIvAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The avatar can be tapped before the card loads, so the preview is
                        // skipped while mContactCard is null.
                        if(mContactCard != null) {
                            PreviewUtil.justPreview(ContactDetailActivity.this, mContactCard.avatar);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Starts loading the card. The screen is filled only when updateInfo receives the result.
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    protected boolean hasToolbar() {
        // Returning false together with the override below makes the base class use the toolbar
        // from this layout instead of its own.
        return false;
    }

    @Override
    protected void initToolbar() {
        // mToolbar must point at the bound toolbar before super.initToolbar() runs, because the
        // base setup works on that field.
        mToolbar = mContactToolbar;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On the user's own card no menu is inflated, so neither add nor delete is offered.
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)){
            return super.onCreateOptionsMenu(menu);
        }else {
            getMenuInflater().inflate(R.menu.menu_contact_detail, menu);

            //添加为  同事 && 非自己 && 非好友
            if (isColleague() && !isMySelf() && mContactCard.friendStatus != 1) {
                menu.findItem(R.id.action_add_friend).setVisible(true);
            } else {
                menu.findItem(R.id.action_add_friend).setVisible(false);
            }
            //删除为 是好友关系
            if(mContactCard != null) {
                // Left as inflated until the card exists. updateInfo calls invalidateOptionsMenu,
                // so the menu is rebuilt once the card arrives.
                menu.findItem(R.id.action_delete_contact).setVisible(mContactCard.friendStatus == 1);
            }

            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rst;
        switch (item.getItemId()) {
            case R.id.action_add_friend:
                gotoSendApplyPage();
                rst = true;
                break;
            case R.id.action_delete_contact:
                // Deletes by contact id. On success, deleteFriendSuccess closes the screen.
                mContactDetailPresenter.deleteFriend(mContactId);
                rst = true;
                break;
            default:
                rst = super.onOptionsItemSelected(item);
                break;
        }
        return rst;
    }

    /**
     * Called with a freshly loaded card. It redraws every part of the screen that depends on
     * friend status, projects and privacy flags.
     */
    @Override
    public void updateInfo(ContactCard contactCard) {
        mContactCard = contactCard;
        invalidateOptionsMenu();
        ImageLoader.displayAvatar(this, mContactCard.avatar, mIvAvatar);
        mTvName.setText(mContactCard.fullName);
        mTvCompany.setText(mContactCard.companyName);
        if (TextUtils.isEmpty(mContactCard.profession)){
            mTvProfession.setVisibility(View.GONE);
        }else {
            mTvProfession.setVisibility(View.VISIBLE);
            mTvProfession.setText(mContactCard.profession);
        }

        // Without authority, both contact rows are hidden whatever their content. See hasAuthority
        // for who qualifies.
        if(!hasAuthority()) {
            mRlPhone.setVisibility(View.GONE);
            mRlEmail.setVisibility(View.GONE);
        } else {
            //手机
            mRlPhone.setVisibility(View.VISIBLE);
            // A private number is masked for everyone but the owner, and the row cannot be tapped.
            // For example, a colleague viewing someone else's private number sees the "secrecy"
            // text and the bottom menu cannot be opened.
            if (mContactCard.isPrivateMobile && !isMySelf()) {
                mRlPhone.setClickable(false);
                mTvPhoneNum.setText(R.string.secrecy);
            } else {
                if(TextUtils.isEmpty(mContactCard.mobilePhone)) {
                    mRlPhone.setClickable(false);
                    mTvPhoneNum.setText(R.string.not_filled);
                } else {
                    mRlPhone.setClickable(true);
                    mTvPhoneNum.setText(mContactCard.mobilePhone);
                }
            }

            // 邮箱
            mRlEmail.setVisibility(View.VISIBLE);
            // The email row follows the same three cases as the phone row: private, empty, or
            // shown and tappable.
            if (mContactCard.isPrivateEmail && !isMySelf()) {
                mRlEmail.setClickable(false);
                mTvEmail.setText(R.string.secrecy);
            } else {
                if(TextUtils.isEmpty(mContactCard.email)) {
                    mRlEmail.setClickable(false);
                    mTvEmail.setText(R.string.not_filled);
                } else {
                    mRlEmail.setClickable(true);
                    mTvEmail.setText(mContactCard.email);
                }
            }
        }

        //更多信息
        if(!isColleague() && mContactCard.friendStatus != 1) {
            mTvMoreInfo.setVisibility(View.GONE);
        } else {
            mTvMoreInfo.setVisibility(View.VISIBLE);
        }

        // Button visibility depends on isColleague() and friendStatus, so it runs after
        // mContactCard has been assigned above.
        setContactType(contactCard);

        // This runs after setContactType, so on the user's own card it overrides that method's
        // choice and hides the message button.
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)){
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setText(R.string.my_trend);
        }
    }

    /**
     * Chooses exactly one button set. A colleague with any status except 0 gets trends and
     * message. Everyone else is sorted by friendStatus: 0 shows agree and refuse, -1, 2 or 3 show
     * only add, and any other value (such as 1) shows trends and message. For example, a
     * non-colleague with status 2 sees only the add button, while a colleague with status 0 still
     * gets agree and refuse.
     */
    private void setContactType(ContactCard contact) {
        if(isColleague() && contact.friendStatus != 0) {
            //正常类型
            //隐藏控件
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.VISIBLE);
            mBtnSendMessage.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            //正常类型以外
            switch (contact.friendStatus) {
                case 0:
                    //同意联系人
                    //隐藏控件
                    mBtnSendMessage.setVisibility(View.GONE);
                    mBtnViewTrends.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.GONE);

                    //显示控件
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);

                    break;
                case -1:
                case 2:
                case 3:
                    //发信息，查看动态，同意，拒绝
                    //隐藏控件
                    mBtnSendMessage.setVisibility(View.GONE);
                    mBtnViewTrends.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);

                    //显示控件
                    mBtnAdd.setVisibility(View.VISIBLE);

                    break;
                default:
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.GONE);

                    //显示控件
                    mBtnViewTrends.setVisibility(View.VISIBLE);
                    mBtnSendMessage.setVisibility(View.VISIBLE);
                    break;
            }
            // The menu's add and delete items depend on the same status, so the menu is rebuilt
            // whenever the button set changes.
            invalidateOptionsMenu();
        }
    }

    @Override
    public void gotoMoreInfoPage() {
        // The more-info row can be tapped before loading, so navigation waits for a card.
        if(mContactCard != null) {
            Bundler.contactMoreInfoActivity(mContactCard).start(this);
        }
    }

    @Override
    public void showOperatePhoneBottomMenu() {
        // Offers call, text message, or save to the device address book, all using the loaded
        // card's mobile number. The sheet is reachable only while the phone row is clickable.
        new BottomSheet.Builder(this)
                .sheet(R.menu.bottom_menu_contact_operate)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.action_call_phone:
                                AppOpenUtil.call(ContactDetailActivity.this, mContactCard.mobilePhone);
                                break;
                            case R.id.action_send_msg:
                                AppOpenUtil.sendMessage(ContactDetailActivity.this, mContactCard.mobilePhone, null);
                                break;
                            case R.id.action_add_addressbook:
                                // A missing name, or an empty phone or email, is replaced by an
                                // empty string, so ContactUtil.addContact never receives null.
                                String fullname = "";
                                String mobilePhone = "";
                                String mail = "";
                                if (mContactCard.fullName != null) {
                                    fullname = mContactCard.fullName;
                                }
                                if (!TextUtils.isEmpty(mContactCard.mobilePhone)) {
                                    mobilePhone = mContactCard.mobilePhone;
                                }
                                if (!TextUtils.isEmpty(mContactCard.email)) {
                                    mail = mContactCard.email;
                                }
                                ContactUtil.addContact(ContactDetailActivity.this, fullname, mobilePhone, mail);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void gotoSendApplyPage() {
        // Uses the card's accountId, so it is only valid after the card has loaded.
        Bundler.sendApplyVerifyActivity(mContactCard.accountId).start(this);
    }

    @Override
    public void deleteFriendSuccess() {
        Toastor.showToast(this, R.string.delete_success);
        finish();
        // The event is posted after finish(), so other screens registered on the bus can react to
        // the deleted contact.
        MDEventBus.getBus().post(new UpdateMyContactEvent());
    }

    @Override
    @Subscribe
    public void OnAddFriendSuccessResult(AddFriendSuccessEvent addFriendSuccessEvent) {
        // After a friend request succeeds elsewhere, the card is reloaded, and updateInfo then
        // switches the buttons and menu to the new status.
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void refuseApplyFailed() {
        Toastor.showToast(this, R.string.refuse_failed_retry_later);
    }

    @Override
    public void refuseApplySuccess() {
        Toastor.showToast(this, R.string.refuse_success);
        // A refused request closes the screen, while an accepted one reloads the card to show the
        // new friendship.
        finish();
    }

    @Override
    public void agreeApplySuccess() {
        Toastor.showToast(this, R.string.already_add);
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void agreeApplyFailed() {
        Toastor.showToast(this, R.string.add_failed_retry_later);
    }

    @Override
    public boolean isMySelf() {
        // False while no card is loaded. Otherwise the presenter compares the card's accountId
        // with the current user.
        return mContactCard != null && mContactDetailPresenter.isMySelf(mContactCard.accountId);
    }

    @Override
    public boolean hasAuthority() {
        // Contact details are shown to colleagues, to the owner, and to friends with friendStatus
        // 1. For example, a contact with no projects and status 2 gets false, so both rows are
        // hidden.
        return mContactCard != null &&
                (isColleague() || isMySelf() || mContactCard.friendStatus == 1);
    }

    public boolean isColleague() {
        // A colleague is a contact whose projects list is non-null and non-empty. A null card or
        // null list counts as not a colleague.
        return mContactCard != null && mContactCard.projects != null && mContactCard.projects.size() > 0;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mContactToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that initInjector registered on, so no events reach the
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }
}
