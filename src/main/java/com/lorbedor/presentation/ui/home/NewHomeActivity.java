package com.lorbedor.presentation.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventContactChageSocket;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen: four tabs (messages, apps, contacts, me) over one fragment container. It opens
 * on mTabIndex, or on the screen of the push mPushEntity when started from a notification. While
 * polling runs it refreshes the unread counts the tabs show; it also checks for a new version,
 * keeps the contacts in sync and reacts to shares made from other apps.
 */
@RequireBundler
public class NewHomeActivity extends BaseActivityV2 implements IHomeView2 {

    public static final int TAB_MESSAGE = 0;
    public static final int TAB_APPS = 1;
    public static final int TAB_ADDRESS_BOOK = 2;
    public static final int TAB_MY = 3;

    /**
     * Unread counts are refreshed at this rate while polling runs.
     */
    private static final long UNREAD_REFRESH_MINUTES = 1;

    private static final String[] TAB_TAGS = {"tab_message", "tab_apps", "tab_address_book", "tab_my"};

    /**
     * Called when the messages tab is tapped while it is already shown.
     */
    public interface OnChatTabDoubclickListener {
        void onDoubleClick();
    }

    @Arg
    PushEntity mPushEntity;
    @Arg
    int mTabIndex;

    @Inject
    IHomeV2Presenter mPresenter;

    @BindView(R.id.tl_home_tabs)
    TabLayout mTabLayout;

    private OnChatTabDoubclickListener mOnChatTabDoubclickListener;
    private Subscription mUnreadRefreshSubscription;
    private boolean mHasNoApp;
    private int mMessageUnread;
    private int mCooperationUnread;
    private int mAddressBookUnread;
    private int mWorkflowUnread;
    private boolean mHasFeedbackNotify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        renderNavigationView();
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.checkUpdate();
        mPresenter.getAppSetting();
        mPresenter.updateContacts();
        refreshUnReadCount();
        refreshFeedbackNotify();
        if (mPushEntity != null) {
            NotificationManagerImpl.jump(this, mPushEntity);
            mPushEntity = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundler.inject(this);
        selectTab(mTabIndex);
        if (mPushEntity != null) {
            NotificationManagerImpl.jump(this, mPushEntity);
            mPushEntity = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopUnreadRefresh();
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the tab bar and shows the tab of mTabIndex. A tap on the shown messages tab goes to
     * the double-click listener instead.
     */
    @Override
    public void renderNavigationView() {
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.message));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.application));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.address_book));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.personal));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == TAB_MESSAGE) {
                    if (mOnChatTabDoubclickListener != null) {
                        mOnChatTabDoubclickListener.onDoubleClick();
                    }
                    MDEventBus.getBus().post(new EventMakeMessageToListFragment());
                } else if (tab.getPosition() == TAB_APPS && mHasNoApp) {
                    MDEventBus.getBus().post(new EventJumpToAppLibraryFragment());
                }
            }
        });
        int index = mTabIndex >= 0 && mTabIndex < TAB_TAGS.length ? mTabIndex : TAB_MESSAGE;
        showFragment(index);
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= TAB_TAGS.length) {
            return;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Each tab's fragment is created on its first showing and kept; switching hides the others.
     */
    private void showFragment(int index) {
        mTabIndex = index;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_home_container, createFragment(i), TAB_TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_APPS:
                return Bundler.homeApkTabFragment().create();
            case TAB_ADDRESS_BOOK:
                return Bundler.addressBookFragment(0).create();
            case TAB_MY:
                return Bundler.myFragment().create();
            case TAB_MESSAGE:
            default:
                return Bundler.newMessageTabFragment().create();
        }
    }

    public void setOnChatTabDoubclickListener(OnChatTabDoubclickListener listener) {
        mOnChatTabDoubclickListener = listener;
    }

    /**
     * Reloads the unread counts of the chats and of the modules.
     */
    public void refreshUnReadCount() {
        mPresenter.refreshMessageCount();
        mPresenter.refreshUnReadCount();
        mPresenter.refreshWorkflowCount();
    }

    private void startUnreadRefresh() {
        if (mUnreadRefreshSubscription != null && !mUnreadRefreshSubscription.isUnsubscribed()) {
            return;
        }
        mUnreadRefreshSubscription = Observable.interval(UNREAD_REFRESH_MINUTES, UNREAD_REFRESH_MINUTES, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToDestroyEvent())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        refreshUnReadCount();
                    }
                });
    }

    private void stopUnreadRefresh() {
        if (mUnreadRefreshSubscription != null) {
            mUnreadRefreshSubscription.unsubscribe();
            mUnreadRefreshSubscription = null;
        }
    }

    /**
     * Shows the unread count on a tab's title, "Title (n)" when n is above zero.
     */
    private void setTabBadge(int index, int titleRes, int count) {
        TabLayout.Tab tab = mTabLayout != null ? mTabLayout.getTabAt(index) : null;
        if (tab == null) {
            return;
        }
        String title = getString(titleRes);
        tab.setText(count > 0 ? title + " (" + (count > 99 ? "99+" : String.valueOf(count)) + ")" : title);
    }

    private void refreshAppsBadge() {
        setTabBadge(TAB_APPS, R.string.application, mCooperationUnread + mWorkflowUnread);
    }

    //region IHomeView2
    @Override
    public void showCheckUpdateDialog(VersionInfo versionInfo) {
        util().upgradeManager().showUpgradeDialog(this, versionInfo);
    }

    @Override
    public void restartToLoginPage() {
        gotoLoginPage();
        finishView();
    }

    @Override
    public void renderCompany(List<CompanyVM> companyList) {
        refreshUnReadCount();
    }

    @Override
    public void hideQuickFam() {
        hideContactFab();
    }

    @Override
    public void showQuickFam() {
        showAddContactFab();
    }

    /**
     * The security badge belongs to the "me" tab: the tab title carries a dot while the account
     * security settings wait for the user.
     */
    @Override
    public void setSecurityBadge(boolean visible) {
        TabLayout.Tab tab = mTabLayout.getTabAt(TAB_MY);
        if (tab != null) {
            tab.setText(visible || mHasFeedbackNotify ? getString(R.string.personal) + " •" : getString(R.string.personal));
        }
    }

    /**
     * Sticky: shares made from other apps land here; the dialog offers to stay or go back.
     */
    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent event) {
        if (event.mType >= 2) {
            MDEventBus.getBus().removeStickyEvent(event);
            ShareSuccessDialog.show(event, this);
        }
    }

    @Override
    @Subscribe
    public void onEventChatListUpdated(EventChatListUpdated event) {
        mPresenter.refreshMessageCount();
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        if (event.mUnReadCount != null) {
            updateCooperationUnReadUI(event.mUnReadCount);
            updateAddressBookUnReadUI(event.mUnReadCount);
        }
    }

    /**
     * Going back to the app the share came from.
     */
    @Override
    @Subscribe
    public void onGoBackSharePage(GoBackSharePageEvent event) {
        moveTaskToBack(true);
    }

    /**
     * Contacts chosen for a new chat from the home screen.
     */
    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.mClass == NewHomeActivity.class) {
            mPresenter.createChat(event.mSelectedContactList);
        }
    }

    @Override
    @Subscribe
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event) {
        refreshFeedbackNotify();
    }

    @Override
    public void showAddContactFab() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[TAB_MESSAGE]);
        if (fragment instanceof com.lorbedor.presentation.ui.home.view.INewMessageTabView) {
            ((com.lorbedor.presentation.ui.home.view.INewMessageTabView) fragment).showAddContactFab();
        }
    }

    @Override
    public void hideContactFab() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[TAB_MESSAGE]);
        if (fragment instanceof com.lorbedor.presentation.ui.home.view.INewMessageTabView) {
            ((com.lorbedor.presentation.ui.home.view.INewMessageTabView) fragment).hideContactFab();
        }
    }

    @Override
    public void refreshFeedbackNotify() {
        mHasFeedbackNotify = util().preferenceManager().uGet("kf5_feedback_new_message", false)
                || util().preferenceManager().uGet("kf5_chat_new_message", false);
        setSecurityBadge(false);
    }

    @Override
    public void updateMessageCount(MessageCount count) {
        mMessageUnread = count == null ? 0 : count.count;
        setTabBadge(TAB_MESSAGE, R.string.message, mMessageUnread);
    }

    @Override
    public void updateCooperationUnReadUI(UnReadCount unReadCount) {
        mCooperationUnread = unReadCount.task + unReadCount.newTask + unReadCount.invitedCalendars;
        refreshAppsBadge();
    }

    @Override
    public void updateAddressBookUnReadUI(UnReadCount unReadCount) {
        mAddressBookUnread = unReadCount.newFriends;
        setTabBadge(TAB_ADDRESS_BOOK, R.string.address_book, mAddressBookUnread);
    }

    /**
     * Lets the user choose where to add a contact: as a personal friend, or as a colleague of one
     * of the companies.
     */
    @Override
    public void showAddContactDialog(final List<Company> companyList) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this).title(R.string.add_contact_title);
        for (int i = 0; i < companyList.size(); i++) {
            builder.sheet(i, companyList.get(i).companyName);
        }
        builder.sheet(-1, R.string.personal_friend);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    Bundler.contactAddActivity(0).start(NewHomeActivity.this);
                } else {
                    Company company = companyList.get(which);
                    Bundler.addressBookSelectActivity(11, NewHomeActivity.class, company.companyId)
                            .mSourceName(company.companyName)
                            .start(NewHomeActivity.this);
                }
            }
        });
        builder.build().show();
    }

    @Override
    public void gotoPersonalProfilePage() {
        Bundler.personalProfileActivity().start(this);
    }

    /**
     * The app setting decides which apps the apps tab shows; the tab reloads itself from it.
     */
    @Override
    public void renderAppSetting(AppSetting setting) {
        refreshAppsBadge();
    }

    @Override
    public void gotoChatView(Session session) {
        startActivity(Bundler.chatActivity(session).intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
    //endregion

    //region events
    @Subscribe
    public void eventStartPolling(EventStartPolling event) {
        refreshUnReadCount();
        startUnreadRefresh();
    }

    @Subscribe
    public void eventStopPolling(EventStopPolling event) {
        stopUnreadRefresh();
    }

    @Subscribe
    public void showUpdateDialog(ShowUpdateDialogEvent event) {
        mPresenter.checkUpdate();
    }

    /**
     * Files are still moving: offers to open the transmission center.
     */
    @Subscribe
    public void onDialogShow(ShowDownDialogEvent event) {
        if (event.mUploadingNum <= 0 && event.mDownloadingNum <= 0) {
            return;
        }
        String content = getString(R.string.is_uploading) + " " + event.mUploadingNum + "\n"
                + getString(R.string.is_downloading) + " " + event.mDownloadingNum;
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText(R.string.confirm)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.transmissionCenterActivity().start(NewHomeActivity.this);
                    }
                })
                .show();
    }

    @Subscribe
    public void onEventHasNoApp(EventHasNoApp event) {
        mHasNoApp = event.noApp;
    }

    @Subscribe
    public void onEventContactChageSocket(EventContactChageSocket event) {
        mPresenter.updateContacts();
    }

    @Subscribe
    public void onEventRegreshWorkFlowCount(EventRegreshWorkFlowCount event) {
        mWorkflowUnread = event.mWorkFlowUnreadCount == null ? 0
                : event.mWorkFlowUnreadCount.mWaitApprovalCount + event.mWorkFlowUnreadCount.mWaitInputCount;
        refreshAppsBadge();
    }

    /**
     * A new company changes the contacts, the apps and the unread counts.
     */
    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event) {
        mPresenter.updateContacts();
        mPresenter.getAppSetting();
        refreshUnReadCount();
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        selectTab(TAB_APPS);
    }

    @Subscribe
    public void onEventToChatFragment(EventToChatFragment event) {
        selectTab(TAB_MESSAGE);
    }
    //endregion
}
