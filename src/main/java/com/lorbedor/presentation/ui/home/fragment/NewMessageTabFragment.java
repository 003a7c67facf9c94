/*
 * Hosts the home screen's message area. It has a two-page pager holding the chat list and the
 * address book, a floating action menu for chats, groups, posts, schedules, tasks, approval and
 * attendance, and a separate add-contact button. setView builds the pages, tabs and listeners, and
 * both setView and the event-bus subscribers keep the first tab's title in step with the chat
 * socket's connection state. User actions go to the injected presenter, which answers through the
 * view-interface methods that show dialogs, toggle the floating buttons or open a chat. Tab labels
 * are custom views, rebuilt from mFragmentTitles and mNewFriendCount whenever the selection or the
 * new-friend count changes.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewMessageTabFragment extends BaseFragmentV2 implements INewMessageTabView {

    /**
     * Filled in by initInjector and returned from bindPresenter. It supplies the current user and
     * handles the company list, the project check, chat creation and invitations.
     */
    @Inject
    INewMessageTabPresenter mPresenter;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fab_add_contact)
    FloatingActionButton mFabAddContact;
    @BindView(R.id.fab_chat)
    FloatingActionButton mFabChat;
    @BindView(R.id.fab_create_group)
    FloatingActionButton mFabCreateGroup;
    @BindView(R.id.fam)
    FloatingActionsMenu mFam;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.fab_send_post)
    FloatingActionButton mFabSendPost;
    @BindView(R.id.fab_approval)
    FloatingActionButton mFabApproval;
    @BindView(R.id.fab_attendance)
    FloatingActionButton mFabAttendance;
    @BindView(R.id.fab_schedule)
    FloatingActionButton mFabSchedule;
    @BindView(R.id.fab_task)
    FloatingActionButton mFabTask;

    private BadgeView mBadgeView;
    private HomePagerAdapter mPagerAdapter;
    /**
     * Kept so that the activity's double-click callback can scroll the chat list; setView finds or
     * creates it again on each run.
     */
    private ChatListFragment mChatListFragment;
    /**
     * Count of new friends; when it is above zero, the address-book tab at position 1 shows its
     * badge.
     */
    private int mNewFriendCount;

    Unbinder unbinder;
    /**
     * Source id passed to the contact picker when starting a chat, so that its result event can be
     * told apart from an invitation result.
     */
    private final String SOURCE_ID_CREATE_CHAT = "create_chat";
    /**
     * Pages and titles share indices: index 0 is the chat list and index 1 is the address book.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<String> mFragmentTitles = new ArrayList<>();
    /**
     * Track whether the action menu and the add-contact button are in their hidden state, so that
     * the show and hide methods animate only on a real change; onPageSelected sets them without
     * animating.
     */
    private boolean isFamHide;
    private boolean isFabAddContactHide;
    /**
     * The company picked in the add-contact sheet. It is also the picker's source id, so the
     * matching selection result leads to an invitation.
     */
    private String mInviteCompanyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message_tab;
    }

    @Override
    protected void initInjector() {
        // Builds the home component on top of the application component and injects mPresenter
        // into this fragment.
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {

        // From Lollipop on, the tab layout gets a 3dp elevation shadow, and the separate shadow
        // view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mShadowView.setVisibility(View.GONE);
            ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3.0f));
        }

        // Cleared so that running setView again does not add a second copy of each page.
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }

        //消息Fragment
        // A chat list the child fragment manager restored is reused, as the pager shows it.
        mChatListFragment = null;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChatListFragment) mChatListFragment = (ChatListFragment) fragment;
        }
        // When no chat list was restored, a new one is made; either way it becomes page 0.
        if (mChatListFragment == null) mChatListFragment = Bundler.chatListFragment().create();
        mFragments.add(mChatListFragment);
        mFragmentTitles.add(util().res().getString(R.string.message));

        //通讯录Fragment
        mFragments.add(Bundler.addressBookFragment(0).mHideProjectProfession(true).create());
        mFragmentTitles.add(util().res().getString(R.string.address_book));

        //添加到ViewPager
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, null);
        // The adapter is given the same list object, so index i in mFragments is page i.
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 keeps both pages alive while the user switches between them.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per page, and setUpTabBadge then replaces each tab's
        // view with the custom label.
        mTabLayout.setupWithViewPager(mViewPager);

        //根据Fragment设置自定义tab
        setUpTabBadge();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager moves first because getCustomView colours labels by the pager's
                // current item; rebuilding afterwards turns the newly selected label blue.
                mViewPager.setCurrentItem(tab.getPosition());
                setUpTabBadge();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Ten pixels past AnimUtil.FAB_TRANSLATION; this is the full distance a button travels
            // during a swipe.
            final int fabTranslationY = AnimUtil.FAB_TRANSLATION + 10;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                L.d("position:" + position + "   positionOffset:" + positionOffset);
                // position is the left-hand page, so a drag between the two pages always reports
                // position 0 with an offset from 0 to 1. Position 1 therefore needs no handling.
                switch (position) {
                    case 1:
                        break;
                    case 0:
                        // As the address book slides in, the menu moves down and the add-contact
                        // button moves up by the opposite share. At positionOffset 0.25, the menu
                        // sits at a quarter of fabTranslationY and the button at three quarters. A
                        // button whose translation is exactly FAB_TRANSLATION is left where it is.
                        if (mFam.getTranslationY() != AnimUtil.FAB_TRANSLATION)
                            mFam.setTranslationY(fabTranslationY * positionOffset);
                        if (mFabAddContact.getTranslationY() != AnimUtil.FAB_TRANSLATION)
                            mFabAddContact.setTranslationY(fabTranslationY * (1 - positionOffset));
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Once a page settles, page 0 marks the menu as shown and the add-contact button
                // as hidden, and page 1 marks the reverse; later show and hide calls compare
                // against these flags.
                isFamHide = position != 0;
                isFabAddContactHide = position != 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dimming cover appears while the menu is expanded, and tapping the cover collapses
        // the menu.
        mFam.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });

        initClickListener();
        // The approval and attendance buttons follow the current user's isHrVisible flag.
        if (mPresenter.getCurUser().isHrVisible) {
            mFabApproval.setVisibility(View.VISIBLE);
            mFabAttendance.setVisibility(View.VISIBLE);
        } else {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }
        // Non-LorbeDor builds always hide approval and attendance, overriding the HR visibility
        // check above.
        if(!OemTypeEnumBiz.isLorbeDor()) {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }
        // Applies only when the host is NewHomeActivity. A double click on its chat tab returns
        // the pager to the chat list and scrolls that list to the first unread conversation.
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setOnChatTabDoubclickListener(new NewHomeActivity.OnChatTabDoubclickListener() {
                @Override
                public void onDoubleClick() {
                    if (mViewPager.getCurrentItem() == 1) {
                        mViewPager.setCurrentItem(0);
                    }
                    if (mChatListFragment != null)
                        mChatListFragment.moveToFirstUnReadPosition();
                }
            });
        }
        //是否显示正在连接中
        boolean connecting = util().socketManager().isConnecting();
        // The title list and the tab's label are both updated, so a later rebuild in setUpTabBadge
        // keeps the status text. A tab without a custom view throws here, and the exception is
        // only printed. When the socket is neither connected nor connecting, the title stays as
        // set above.
        try {
            if(util().socketManager().isConnected()) {
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.message));
                ((TextView)mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.message);
            } else if(connecting){
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.socket_connecting));
                ((TextView)mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.socket_connecting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh tab label for one page. The title comes from mFragmentTitles at the same
     * index, and the colour is blue only for the pager's current item. The badge is touched only
     * at position 1, where it shows when mNewFriendCount is above zero; position 0 keeps the
     * layout's default badge visibility.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.custom_badge_tab, null);
        TextView mTvName = (TextView) v.findViewById(R.id.tv_name);
        ImageView mIvBadge = (ImageView) v.findViewById(R.id.iv_badge);
        //设置颜色
        mTvName.setTextColor(mViewPager.getCurrentItem() == position ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray));
        String title = mFragmentTitles.get(position);
        mTvName.setText(title);

        if (position == 1) {
            if (mNewFriendCount > 0) {
                mIvBadge.setVisibility(View.VISIBLE);
            } else {
                mIvBadge.setVisibility(View.GONE);
            }
        }

        return v;
    }

    /**
     * The visibility checks keep a repeated expand or collapse from restarting the cover
     * animation.
     */
    private void showCover() {
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    private void initClickListener() {
        // Every menu action collapses the menu after starting its screen. For a new chat, the
        // current user goes in the shield list so the picker cannot offer them, and the result
        // comes back as a ContactSelectResultEvent tagged with SOURCE_ID_CREATE_CHAT.
        RxViewUtil.clicks(mFabChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArrayList<Contact> contacts = new ArrayList<>();
                contacts.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, NewMessageTabFragment.class, SOURCE_ID_CREATE_CHAT)
                        .mShieldContactList(contacts)
                        .start(getActivity());
                mFam.collapse();
            }
        });
        // Opens nothing directly: the presenter's project check decides which group dialog to
        // show.
        RxViewUtil.clicks(mFabCreateGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //显示类型选择
                mPresenter.getHasProject();
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, getClass())
                        .start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, getClass(), null)
                        .start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskCreateActivity(0, OldHomeActivity.class, null)
                        .start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabAttendance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startAttendanceActivity();
            }
        });
        RxViewUtil.clicks(mFabApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startApprovalActivity();
            }
        });
        // Starts no screen itself; the request goes to the presenter.
        RxViewUtil.clicks(mFabAddContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getCompanyList();
            }
        });
        //蒙层
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFam.collapse();
            }
        });
        RxViewUtil
                .clicks(mRlSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.searchActivity(0).start(getActivity());
                    }
                });
        RxViewUtil
                .clicks(mIvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.qRCodeScannerActivity()
                                .mClass(NewCooperationFragmentV5.class)
                                .mId("")
                                .mSearchType(1)
                                .start(getActivity());
                    }
                });
    }

    /**
     * Collapses the menu first and then needs a current company id from preferences. With none
     * stored, the user is told to join a company and nothing opens.
     */
    private void startApprovalActivity() {
        mFam.collapse();
        String orgnization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(orgnization)) {
            showMsg(R.string.join_company_punch);
        } else {
            RNIntentUtil.jumpToRN(getActivity(), util(), orgnization, "Approval/ChooseApplication");
        }
    }

    /**
     * Same guard as startApprovalActivity, but opens the attendance home route instead.
     */
    private void startAttendanceActivity() {
        mFam.collapse();
        String orgnization = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(orgnization)) {
            showMsg(R.string.join_company_punch);
        } else {
            RNIntentUtil.jumpToRN(getActivity(), util(), orgnization, "Check/Home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to the view returned by the base class. The fragment is on the bus only
        // while it has views, which matches the unbind and unregister in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both steps taken in onCreateView.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showQuickFam() {
        // Animates only when the flag says the menu is hidden, so repeated calls do nothing.
        if (isFamHide) {
            isFamHide = false;
            AnimUtil.showFab(mFam);
        }
    }

    @Override
    public void hideQuickFam() {
        if (!isFamHide) {
            isFamHide = true;
            AnimUtil.hideFab(mFam);
        }
    }

    @Override
    public void showAddContactFab() {
        // Same pattern as the menu: the animation runs only on a change from hidden to shown, and
        // hideContactFab mirrors it.
        if (isFabAddContactHide) {
            isFabAddContactHide = false;
            AnimUtil.showFab(mFabAddContact);
        }
    }

    @Override
    public void hideContactFab() {
        if (!isFabAddContactHide) {
            isFabAddContactHide = true;
            AnimUtil.hideFab(mFabAddContact);
        }
    }

    @Override
    public void showAddContactDialog(final List<Company> companies) {
        // Each company's sheet item id is its list index, so the click's which value maps straight
        // back to companies.get(which). The id -1 is reserved for the personal-friend item; for
        // example, two companies give ids 0, 1 and -1.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.add_contact_title);

        for (int i = 0; i < companies.size(); i++) {
            Company company = companies.get(i);
            builder.sheet(i, company.companyName);
        }
        builder.sheet(-1, R.string.personal_friend);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {//点击个人好友
                    Bundler.contactAddActivity(0).start(getActivity());
                } else {//点击组织好友
                    Company company = companies.get(which);
                    // Only a company that passes isNormalOrFree leads to the colleague picker, and
                    // its id is remembered to match the result event; any other company only gets
                    // a notice dialog.
                    if (company.isNormalOrFree()) {
                        mInviteCompanyId = company.companyId;
                        Bundler.addressBookSelectActivity(11, NewMessageTabFragment.class, mInviteCompanyId)
                                .mSourceName(company.companyName)
                                .start(getActivity());
                    } else {
                        new MaterialDialog.Builder(getActivity()).title(R.string.notification)
                                .content(R.string.project_due_tips)
                                .positiveText(R.string.confirm)
                                .build()
                                .show();
                    }
                }
            }
        });
        builder.build().show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results are matched by this class plus a source id. SOURCE_ID_CREATE_CHAT means a new
        // chat, and the remembered company id means an invitation. An empty selection for a chat
        // does nothing.
        if (event.check(getClass(), SOURCE_ID_CREATE_CHAT)) {
            //发起聊天
            if (event.mSelectedContactList.size() == 1) {
                // One contact opens a direct session of type 1 with that contact's id, avatar and
                // name; more than one contact goes to the presenter to create a group chat.
                Session session = new Session();
                Contact singleSelectedContact = event.getSingleSelectedContact();
                session.id = singleSelectedContact.contactId;
                session.type = 1;
                session.avatar = singleSelectedContact.avatar;
                session.name = singleSelectedContact.fullName;
                gotoChatView(session);
            } else if (event.mSelectedContactList.size() > 1) {
                mPresenter.createChat(event.mSelectedContactList);
            }
        } else if (event.check(getClass(), mInviteCompanyId)) {
            //邀请同事
            mPresenter.inviteColleague(mInviteCompanyId, event.mSelectedContactList);
        }
    }

    @Override
    public void gotoChatView(Session session) {
        // CLEAR_TOP together with SINGLE_TOP reuses a chat activity already in the task and closes
        // the screens above it, instead of stacking another one.
        startActivity(Bundler.chatActivity(session).intent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        // With a project, the dialog lists the create_group array. Position 0 starts group
        // creation with false, and position 1 with true; true is also what the no-project branch
        // passes directly.
        if (hasProject) {
            final String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(mActivity)
                    .adapter(new DialogListAdapter(mActivity, menuRes.length) {
                        @Override
                        public void setText(int dialogPosition, TextView textView) {
                            textView.setText(menuRes[dialogPosition]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(final MaterialDialog materialDialog, View view, final int dialogPosition, CharSequence charSequence) {
                            switch (dialogPosition) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(mActivity);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(mActivity);
                                    break;
                            }
                            materialDialog.cancel();
                        }
                    })
                    .show();
        } else {
            //直接跳转到创建项目界面
            Bundler.groupCreateActivity(true).start(mActivity);
        }
    }

    @Override
    public void setUnReadCount(int newFriendCount) {
        // Stored before the rebuild, because getCustomView reads the count.
        mNewFriendCount = newFriendCount;
        setUpTabBadge();
    }

    private void setUpTabBadge() {
        // Each tab's label is replaced rather than edited: the old custom view is detached from
        // its parent first, then a new one is inflated for that position.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(customView);
                    }
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Only the new-friend part of the unread counts drives this fragment's badge.
        setUnReadCount(event.mUnReadCount.newFriends);
    }

    @Subscribe
    public void onEventMakeMessageToListFragment(EventMakeMessageToListFragment event) {
        // The null check covers events that arrive while no views are bound.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventChatConnectionChanged(final EventChatConnectionChanged event) {
        try {
            // Posted through the tab layout so that the label change runs on the UI thread,
            // whichever thread delivered the event; the outer catch covers failures while posting.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Connected restores the message title, and a SocketConnectException with
                        // error code 4 shows the connecting title. Any other failure leaves the
                        // title as it is.
                        if (event.mIsConnected) {
                            mFragmentTitles.remove(0);
                            mFragmentTitles.add(0, getString(R.string.message));
                            ((TextView)mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.message);
                        } else if (event.mException instanceof SocketConnectException && ((SocketConnectException)event.mException).errorCode == 4) {
                            mFragmentTitles.remove(0);
                            mFragmentTitles.add(0, getString(R.string.socket_connecting));
                            ((TextView)mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.socket_connecting);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
