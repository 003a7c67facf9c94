/*
 * Hosts one address-book fragment chosen by the select type and keeps the user's picks in lists
 * mirrored by id maps, shown in a horizontal strip above a confirm button. Fragments report picks
 * through the listener callbacks, which enforce the optional limit, refresh the strip and button,
 * and for single-pick types confirm at once. Confirming posts a group or contact result event on
 * the event bus and finishes; onDestroy then posts a finish event telling whether a confirmation
 * happened. Toolbar search is either forwarded to the current fragment or opens a search fragment
 * on the back stack.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class AddressBookSelectActivity extends BaseActivityV2 implements
        IAddressBookSelectView, IAddressBookFragmentListener {

    /**
     * Container for the current address-book fragment; the search callback, hideSearch, setView
     * and gotoNextFragment all find or place fragments by this id.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;

    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;

    /**
     * Carried unchanged into each posted event and into the invite fragment.
     */
    @Arg
    Class mClass;

    @Arg
    @Required(false)
    boolean showSearch = true;

    /*目标所属的source id, 如聊天成员, 群成员等*/
    @Arg
    @Required
    String mSourceId;


    /**
     * 选择模式, 为 1 时选中联系人即确认
     */
    @Arg
    @Required(false)
    int mSelectMode;

    @Arg
    @Required(false)
    String mKnowledgeCompanyId;

    /**
     * Set only by confirmSelect, just before finish, and read in onDestroy so listeners learn
     * whether the selection was confirmed.
     */
    boolean mSelectSuccess = false;

    @Arg
    @Required(false)
    boolean mIsLeader;

    @Arg
    @Required(false)
    ArrayList<? extends Contact> mShieldContactList = new ArrayList<>();

    /**
     * Current contact picks in strip order; setView appends the contacts resolved from
     * mSelectedContactIdList, and changes are mirrored in mSelectedContactMaps (keyed by roleId
     * for roles).
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mSelectedContactList = new ArrayList<>();

    @Arg
    @Required(false)
    ArrayList<Group> mSelectedGroupList = new ArrayList<>();

    /**
     * Ids turned into contacts in setView; a few fixed ids become placeholder contacts built from
     * string resources instead of presenter lookups.
     */
    @Arg
    @Required(false)
    ArrayList<String> mSelectedContactIdList = new ArrayList<>();

    @Arg
    int mSelectType;

    /*目标类型的名称. 如 群成员,App阅读权限成员,分类权限成员*/
    @Arg
    @Required(false)
    String mSourceName;

    /**
     * Zero or less means no limit; the selection callbacks check it before adding.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;

    /**
     * Text for the over-limit dialog; when empty, a selection callback fills it once from a format
     * string with the limit and keeps it.
     */
    @Arg
    @Required(false)
    String mOverSelectableCountTips;

    @Inject
    IAddressBookSelectPresenter mPresenter;

    private SelectedContactAdapter mSelectedContactAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;


    private FragmentManager mFragmentManager;

    /**
     * False hides search; set by setSearchMenuItemVisible and folded into isSearched.
     */
    private boolean isShowSearchMenuItem = true;

    /**
     * Ids from mShieldContactList, filled in initData and read by checkContactList to set isShield
     * on contacts.
     */
    private HashSet<String> mShieldContactSets = new HashSet<>();

    /**
     * Id-to-contact index of mSelectedContactList, used for membership tests in checkContactList
     * and onContactAllSelected.
     */
    private Map<String, Contact> mSelectedContactMaps = new HashMap<>();

    private Map<String, Contact> mSelectedRoleMaps = new HashMap<>();

    /**
     * Id-to-group index of mSelectedGroupList, read by checkGroupList.
     */
    private Map<String, Group> mSelectedGroupMaps = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_contact;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments; the rest of the activity reads them.
        Bundler.inject(this);

        // Injects mPresenter, which bindPresenter returns and setView uses to resolve contact ids.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Kept for setView's root fragment transaction; other methods call
        // getSupportFragmentManager directly.
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

        setToolBarTitle();

        RxViewUtil.clicks(mBtnConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        confirmSelect();
                    }
                });
        // Horizontal strip so picks line up in one scrollable row, with the newest at the end
        // where the callbacks scroll.
        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Resolves each preselected id synchronously: toList gathers all mapped contacts into one
        // list and toBlocking().first() waits for it, so an empty id list gives an empty list. Ids
        // "2", "4", "5", "user-self" and "user-sub" become placeholder contacts whose contactId
        // and roleId are the id itself and whose names come from string resources; any other id is
        // looked up through the presenter.
        List<Contact> contactList = Observable.from(mSelectedContactIdList)
                .map(new Func1<String, Contact>() {
                    @Override
                    public Contact call(String contactId) {
                        Contact contact;
                        if ("2".equals(contactId)) {
                            contact = new Contact();
                            contact.contactId = contactId;
                            contact.roleId = contactId;
                            contact.fullName = res().getString(R.string.direct_leader);
                            contact.roleName = res().getString(R.string.apply_direct_leader);
                        } else if ("4".equals(contactId)) {
                            contact = new Contact();
                            contact.contactId = contactId;
                            contact.roleId = contactId;
                            contact.fullName = res().getString(R.string.direct_leader);
                            contact.roleName = res().getString(R.string.last_approval_direct_leader);
                        } else if ("5".equals(contactId)) {
                            contact = new Contact();
                            contact.contactId = contactId;
                            contact.roleId = contactId;
                            contact.fullName = res().getString(R.string.apply_create_user);
                            contact.roleName = res().getString(R.string.apply_create_user);
                        } else if ("user-self".equals(contactId)) {
                            contact = new Contact();
                            contact.contactId = contactId;
                            contact.roleId = contactId;
                            contact.fullName = getString(R.string.user_self);
                            contact.roleName = getString(R.string.user_self);
                        } else if ("user-sub".equals(contactId)) {
                            contact = new Contact();
                            contact.contactId = contactId;
                            contact.roleId = contactId;
                            contact.fullName = getString(R.string.user_sub);
                            contact.roleName = getString(R.string.user_sub);
                        } else {
                            contact = mPresenter.getContact(contactId);
                        }
                        return contact;
                    }
                }).toList()
                .toBlocking()
                .first();
        // Appended after any contacts passed in directly, so both sources show in the strip and
        // are indexed below.
        mSelectedContactList.addAll(contactList);

        for (Group group : mSelectedGroupList) {
            mSelectedGroupMaps.put(group.groupId, group);
        }

        // The map is built only after the list is complete, so checkContactList sees every
        // preselected contact.
        for (Contact contact : mSelectedContactList) {
            mSelectedContactMaps.put(contact.contactId, contact);
        }

        // Sets the button label from the preselected count and posts the matching select event
        // with an empty type.
        handleConfirmButton("");

        // Only one adapter is created: group types get the group adapter and all others the
        // contact adapter, so group callbacks rely on a group type and contact and role callbacks
        // on the rest.
        if (mSelectType == SelectType.AT_GROUP || mSelectType == SelectType.SELECT_MY_GROUP) {
            mSelectedGroupAdapter = new SelectedGroupAdapter(this, mSelectedGroupList);
            mSelectedGroupAdapter.setGroupOnlyAvatarClickListener(new OnGroupOnlyAvatarClickListener() {
                @Override
                public void onGroupClick(Group group, int position) {
                    // Tapping an avatar in the strip removes that pick through the same path a
                    // fragment uses, with no address-book type.
                    hideSoftKeyboard();
                    onGroupCancelSelected(group, null);
                }
            });
            mRvSelected.setAdapter(mSelectedGroupAdapter);
        } else {
            mSelectedContactAdapter = new SelectedContactAdapter(this, mSelectedContactList);
            mSelectedContactAdapter.setContactOnlyAvatarClickListener(new OnContactOnlyAvatarClickListener() {
                @Override
                public void onContactClick(Contact contact, int position) {
                    hideSoftKeyboard();
                    onContactCancelSelected(contact, null);
                }
            });
            mRvSelected.setAdapter(mSelectedContactAdapter);
        }

        // Search is hidden for colleague-schedule viewing regardless of showSearch; for other
        // types only when showSearch is false.
        if (mSelectType == SelectType.VIEW_COLLEAGUE_SCHEDULE) {
            setSearchMenuItemVisible(false);
        } else if (!showSearch) {
            setSearchMenuItemVisible(false);
        }

        Fragment fragment = null;
        // The bar starts visible; the branches that hide it are types whose pick confirms or
        // finishes at once in onContactSelected.
        mRlSelectView.setVisibility(View.VISIBLE);
        switch (mSelectType) {
            case SelectType.CONTACT_SINGLE_SELECT:
            case SelectType.SELECT_ROW_OWNER:
                Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();

                mRlSelectView.setVisibility(View.GONE);

                // 继续执行下一分支
            case SelectType.SELECT_TASK_CHARGER_USER:
                // Reached directly and by fall-through from the two cases above, so all three show
                // this fragment with the bar hidden.
                fragment = Bundler.addressBookFragment(1)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();

                mRlSelectView.setVisibility(View.GONE);

                break;
            case SelectType.ADD_GROUP_MEMBER:
            case SelectType.ADD_MEMBER_FOR_TASK:
            case SelectType.ADD_MEMBER_FOR_PROJECT:
            case SelectType.ADD_MEMBER_FOR_KNOWLEDGE:
            case SelectType.ADD_MEMBER_FOR_SCHEDULE:
            case SelectType.INVITE_COLLEAGUE:
            case SelectType.ADD_CHAT_MEMBER:

                // Member-adding and invite types show the fragment with the invite option, which
                // also receives mSourceId, mSourceName and mClass cast to an activity class.
                fragment = Bundler.addressBookWithMoreInviteFragment(mSelectType, mSourceId, (Class<? extends BaseActivityV2>) mClass)
                        .mSourceName(mSourceName)
                        .create();
                break;
            case SelectType.ADD_MEMBER_WHEN_CREATE:
            case SelectType.VIEW_COLLEAGUE_SCHEDULE:
            case SelectType.AT_CONTACT:
            case SelectType.SELECT_MEMBER:
                fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();

                break;
            case SelectType.AT_GROUP:
            case SelectType.SELECT_MY_GROUP:
                fragment = Bundler.addressBookFragment(3)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case SelectType.SELECT_KNOWLEDGE_OWNER:
                mRlSelectView.setVisibility(View.GONE);

                // Without a company id the owner is picked from the general address book instead
                // of that company's colleagues.
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                } else {
                    fragment = Bundler.addressBookFragment(1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .mSelectType(mSelectType)
                            .create();
                }
                break;
            case SelectType.SELECT_MEMBER_IN_COMPANY:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 2)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                } else {
                    fragment = Bundler.addressBookFragment(2)
                            .mSelectType(mSelectType)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case SelectType.SINGLE_SELECT_MEMBER_IN_COMPANY:
                mRlSelectView.setVisibility(View.GONE);

                // Without a company id this case leaves fragment null, so nothing is placed in the
                // container; the examine and app-owner cases behave the same.
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case SelectType.SELECT_EXAMINE_MEMBER:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    // In select mode 1 a pick confirms immediately, so the bar is hidden.
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 4)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case SelectType.SELECT_EXAMINE_DEFAULT_MEMBER:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1) {
                        mRlSelectView.setVisibility(View.GONE);
                    }
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 6)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            case SelectType.ADD_WORK_SHEET_ROW_MEMBER:
                fragment = Bundler.addressBookFragment(2)
                        .mSelectType(mSelectType)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .create();
                break;
            case SelectType.SELECT_WORKSHEET_FILTER_MEMBER:
                fragment = Bundler.addressBookFragment(2)
                        .mMaxSelectableCount(mMaxSelectableCount)
                        .mSelectType(mSelectType)
                        .create();
                break;
            case SelectType.SELECT_APP_OWNER:
                mRlSelectView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .create();
                }
                break;
            default:
                break;
        }

        // Replace, not add, so the container holds only this root fragment; the cast requires
        // every fragment built above to be a BaseAddressBookFragment, and its search status
        // decides the menu redrawn next.
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .replace(FRAGMENT_CONTAINER_ID, fragment)
                    .commit();
            mIsSearchMode = ((BaseAddressBookFragment) fragment).setSearchStatus();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void setToolBarTitle() {
        // Picks the toolbar title from mSelectType; types without a case fall to select_member.
        switch (mSelectType) {
            case SelectType.CONTACT_SINGLE_SELECT:
                setTitle(R.string.select_contact);
                break;
            case SelectType.ADD_GROUP_MEMBER:
                setTitle(R.string.add_group_member);
                break;
            case SelectType.ADD_MEMBER_WHEN_CREATE:
                setTitle(R.string.add_joiner);
                break;
            case SelectType.VIEW_COLLEAGUE_SCHEDULE:
                setTitle(R.string.view_colleague_schedule);
                break;
            case SelectType.ADD_MEMBER_FOR_TASK:
                setTitle(R.string.add_task_member);
                break;
            case SelectType.ADD_MEMBER_FOR_PROJECT:
                setTitle(R.string.add_project_member);
                break;
            case SelectType.ADD_MEMBER_FOR_KNOWLEDGE:
                setTitle(R.string.add_member);
                break;
            case SelectType.ADD_MEMBER_FOR_SCHEDULE:
                setTitle(R.string.add_schedule_member);
                break;
            case SelectType.AT_CONTACT:
                setTitle(R.string.select_contact);
                break;
            case SelectType.AT_GROUP:
            case SelectType.SELECT_MY_GROUP:
                setTitle(R.string.select_group);
                break;
            case SelectType.INVITE_COLLEAGUE:
                setTitle(R.string.invite_colleague);
                break;
            case SelectType.SELECT_MEMBER:
            case SelectType.SINGLE_SELECT_MEMBER_IN_COMPANY:
            case SelectType.SELECT_EXAMINE_MEMBER:
            case SelectType.SELECT_EXAMINE_DEFAULT_MEMBER:
                setTitle(R.string.select_member);
                break;
            case SelectType.SELECT_KNOWLEDGE_OWNER:
                setTitle(R.string.select_contact);
                break;
            case SelectType.ADD_CHAT_MEMBER:
                setTitle(R.string.select_chat_member);
                break;
            case SelectType.SELECT_MEMBER_IN_COMPANY:
                setTitle(R.string.select_contact);
                break;
            case SelectType.SELECT_ROW_OWNER:
                setTitle(R.string.select_work_sheet_row_owner);
                break;
            case SelectType.ADD_WORK_SHEET_ROW_MEMBER:
                setTitle(R.string.select_member);
                break;
            case SelectType.SELECT_WORKSHEET_FILTER_MEMBER:
                setTitle(R.string.select_filter_value);
                break;
            default:
                setTitle(R.string.select_member);
                break;
        }
    }

    @Override
    public void confirmSelect() {
        // Hides the keyboard from the button before the result is posted and the activity
        // finishes.
        KeyBoardUtils.hideKeyboard(mBtnConfirm);
        // Group types post the group list; all others post the contact list, which may be empty
        // since the button stays enabled.
        if (mSelectType == SelectType.AT_GROUP || mSelectType == SelectType.SELECT_MY_GROUP) {
            MDEventBus.getBus().post(new GroupSelectResultEvent(mClass, mSourceId, mSelectedGroupList));

        } else {
            try {
                if (mSelectedContactList != null) {
                    // Puts the CurUser fullName on the current user's own entry before posting;
                    // any exception here is printed and the contact event is still posted.
                    CurUser curUser = mPresenter.getCurUser();
                    if (curUser != null) {
                        String userContactId = curUser.contactId;
                        for (Contact contact : mSelectedContactList) {
                            if (contact.contactId.equals(userContactId)) {
                                contact.fullName = mPresenter.getCurUser().fullName;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ContactSelectResultEvent resultEvent = new ContactSelectResultEvent(mClass, mSourceId, mSelectedContactList);
            // mIsLeader passes through from the launch argument unchanged.
            resultEvent.mIsLeader = mIsLeader;
            MDEventBus.getBus().post(resultEvent);
        }
        // Marked before finish so the finish event from onDestroy reports success.
        mSelectSuccess = true;
        finish();
    }

    @Override
    protected void initData() {
        // Shield ids are collected once here; checkContactList only reads the set.
        if (mShieldContactList != null) {
            for (Contact contact : mShieldContactList) {
                mShieldContactSets.add(contact.contactId);
            }
        }
        // Registers the callback below so toolbar search actions reach the hosted fragment.
        addSearchCallback(mSearchCallback);
    }

    /**
     * Routes toolbar search by the current fragment's jumpWhenSearch: when true, opening search
     * pushes a search fragment and text, clear and close are not forwarded; when false, they are
     * forwarded for in-place filtering. If the container is empty or holds another kind of
     * fragment, nothing is forwarded.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onShowSearch() {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (currentFragment instanceof BaseAddressBookFragment) {
                if (((BaseAddressBookFragment) currentFragment).jumpWhenSearch()) {
                    gotoNextFragment(Bundler.addressBookSearchFragment(mSelectType).create());
                }
            }
        }

        @Override
        public void onSearchTextChanged(String keyword) {
            super.onSearchTextChanged(keyword);
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (currentFragment instanceof BaseAddressBookFragment) {
                if (!((BaseAddressBookFragment) currentFragment).jumpWhenSearch()) {
                    ((BaseAddressBookFragment) currentFragment).onSearchTextChanged(keyword);
                }
            }
        }

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (currentFragment instanceof BaseAddressBookFragment) {
                if (!((BaseAddressBookFragment) currentFragment).jumpWhenSearch()) {
                    ((BaseAddressBookFragment) currentFragment).onSearchClearOrClose();
                }
            }
        }

        @Override
        public void onSearchClose() {
            super.onSearchClose();
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
            if (currentFragment instanceof BaseAddressBookFragment) {
                if (!((BaseAddressBookFragment) currentFragment).jumpWhenSearch()) {
                    ((BaseAddressBookFragment) currentFragment).onSearchClearOrClose();
                }
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu each time the menu is rebuilt, which invalidateOptionsMenu
        // triggers throughout this class.
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean isSearched() {
        // Hiding the search item through setSearchMenuItemVisible(false) also makes this report
        // true, whatever the base state.
        return super.isSearched() || !isShowSearchMenuItem;
    }

    @Override
    public void hideSearch() {
        // After the base hides the search view, a fragment that filters in place is told to drop
        // its filter.
        super.hideSearch();

        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(FRAGMENT_CONTAINER_ID);

        if (currentFragment instanceof BaseAddressBookFragment) {
            if (!((BaseAddressBookFragment) currentFragment).jumpWhenSearch()) {
                ((BaseAddressBookFragment) currentFragment).onSearchClearOrClose();
            }
        }

    }

    @Override
    public void setSearchMenuItemVisible(boolean isShow) {
        isShowSearchMenuItem = isShow;
        // Rebuilds the menu so the changed flag takes effect.
        invalidateOptionsMenu();
    }

    /**
     * Recomputes search mode from the topmost fragment after back navigation. Glide keeps its own
     * SupportRequestManagerFragment in the manager, so when that one is last the fragment before
     * it is used; the chosen fragment is cast to BaseAddressBookFragment. With no fragments,
     * search mode is off.
     */
    private void checkIsAddressBookHomePage() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(fragments.size() - 1) instanceof SupportRequestManagerFragment) {
                Fragment fragment = fragments.get(fragments.size() - 2);
                mIsSearchMode = ((BaseAddressBookFragment) fragment).setSearchStatus();
            } else {
                Fragment fragment = fragments.get(fragments.size() - 1);
                mIsSearchMode = ((BaseAddressBookFragment) fragment).setSearchStatus();
            }
        } else {
            mIsSearchMode = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoNextFragment(BaseAddressBookFragment addressBookSearchFragment) {
        // Search status is read before the commit so the menu redraw reflects the new fragment;
        // add with addToBackStack keeps the previous fragment underneath so back pops to it.
        mIsSearchMode = addressBookSearchFragment.setSearchStatus();
        invalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction()
                .add(FRAGMENT_CONTAINER_ID, addressBookSearchFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void checkContactList(List<Contact> contactList) {
        // Fragments call this on their rows to set the shield and selected flags; a contact counts
        // as selected when its id is a key in mSelectedContactMaps.
        for (Contact contact : contactList) {
            contact.isShield = mShieldContactSets.contains(contact.contactId);
            contact.isSelected = mSelectedContactMaps.containsKey(contact.contactId);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes a visible search view, and also closes search when the top fragment is the search
        // fragment, before popping.
        if (isSearchViewVisiable()) {
            hideSearch();
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof AddressBookSearchFragment) {
            hideSearch();
        }

        // Pops a stacked fragment first; only when the back stack is empty does the base handle
        // back and finish. The search mode is then recomputed from the new top fragment.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
        checkIsAddressBookHomePage();
        invalidateOptionsMenu();
    }

    private boolean isSearchViewVisiable() {
        // The search view counts as visible when the action menu view exists and is VISIBLE.
        return mActionMenuView != null && mActionMenuView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onContactSelected(Contact contact, String addressBookType) {
        hideSoftKeyboard();
        // Uses >=, since select-all can add past the limit without passing through this check.
        // At or over the limit, the dialog is shown and the contact is not added.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                // Formatted once and kept, so later over-limit dialogs reuse it; e.g. a limit of 5
                // fills the contact format with 5.
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();

            handleConfirmButton(null);
            return;
        }
        // Added to list and map together so the strip and checkContactList agree; the strip then
        // scrolls to the new last item.
        mSelectedContactList.add(contact);
        mSelectedContactMaps.put(contact.contactId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

        // Each listed type and select mode 1 confirm as soon as one contact is picked. For
        // example, with SINGLE_SELECT_MEMBER_IN_COMPANY the condition fails and confirmSelect
        // runs. With SELECT_KNOWLEDGE_OWNER the pick is posted directly as a knowledge admin event
        // and the activity finishes. Other types only refresh the button and wait for it.
        if (mSelectType != SelectType.CONTACT_SINGLE_SELECT
                && mSelectType != SelectType.SINGLE_SELECT_MEMBER_IN_COMPANY
                && mSelectMode != 1
                && mSelectType != SelectType.SELECT_TASK_CHARGER_USER
                && mSelectType != SelectType.SELECT_ROW_OWNER
                && mSelectType != SelectType.SELECT_APP_OWNER) {
            if (mSelectType == SelectType.SELECT_KNOWLEDGE_OWNER) {
                MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
                finish();
                return;
            } else {
                handleConfirmButton(addressBookType);
            }

            return;
        }
        confirmSelect();
    }

    @Override
    public void onContactCancelSelected(Contact contact, String addressBookType) {
        // Removes the first entry with the same contactId; breaking right after remove ends the
        // for-each before its iterator would throw on the changed list.
        for (Contact selectedContact : mSelectedContactList) {
            if (selectedContact.contactId.equals(contact.contactId)) {
                mSelectedContactList.remove(selectedContact);
                mSelectedContactMaps.remove(selectedContact.contactId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(addressBookType);
    }

    @Override
    public void handleConfirmButton(String addressBookType) {
        // Counts the picks of the active kind and posts a select event with addressBookType, which
        // may be empty or null. With 0 picks the label is plain confirm; with, say, 3 picks it is
        // the selected format filled with 3. The button is enabled in both cases.
        int count = 0;
        if (mSelectType == SelectType.AT_GROUP
                || mSelectType == SelectType.SELECT_MY_GROUP) {
            count = mSelectedGroupList.size();
            MDEventBus.getBus().post(new SelectGroupEvent(addressBookType));
        } else {
            count = mSelectedContactList.size();
            MDEventBus.getBus().post(new SelectContactEvent(addressBookType));
        }

        if (count == 0) {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, count));
        }
    }

    @Override
    public void onGroupSelected(Group group, String addressBookType) {
        hideSoftKeyboard();
        // With a limit of 3 and 3 groups already picked, the next pick shows the dialog and adds
        // nothing.
        if (mMaxSelectableCount > 0 && mSelectedGroupList.size() == mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_groups_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }
        mSelectedGroupList.add(group);
        mSelectedGroupMaps.put(group.groupId, group);
        mSelectedGroupAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedGroupList.size() - 1);


        handleConfirmButton(addressBookType);
    }

    @Override
    public void onGroupCancelSelected(Group group, String addressBookType) {
        // Removes the first group with the same groupId and breaks at once, for the same iterator
        // reason as onContactCancelSelected.
        for (Group selectedGroup : mSelectedGroupList) {
            if (selectedGroup.groupId.equals(group.groupId)) {
                mSelectedGroupList.remove(selectedGroup);
                mSelectedGroupMaps.remove(selectedGroup.groupId);
                break;
            }
        }
        mSelectedGroupAdapter.notifyDataSetChanged();
        handleConfirmButton(addressBookType);
    }

    @Override
    public void showOverSelectableCountDialog() {
        // Shows mOverSelectableCountTips, which each caller fills before this call when it was
        // empty.
        new MaterialDialog.Builder(this)
                .title(R.string.tips)
                .content(mOverSelectableCountTips)
                .positiveText(R.string.confirm)
                .build()
                .show();
    }


    @Override
    public void checkGroupList(List<Group> groupList) {
        // Fragments call this on their rows; a group counts as selected when its id is a key in
        // mSelectedGroupMaps.
        for (Group group : groupList) {
            group.isSelected = mSelectedGroupMaps.containsKey(group.groupId);
        }
    }

    @Override
    public void onContactAllSelected(List<Contact> showDataList, boolean selectAll) {
        // Select-all adds the shown contacts the fragment has flagged isSelected that are not yet
        // picked, so repeats are skipped. Deselecting removes every shown contact that is picked,
        // using the instance stored in the map so the list drops that same object.
        if (selectAll) {
            for (Contact shouldRemoveContact : showDataList) {
                if (shouldRemoveContact.isSelected) {
                    if (!mSelectedContactMaps.containsKey(shouldRemoveContact.contactId)) {
                        mSelectedContactMaps.put(shouldRemoveContact.contactId, shouldRemoveContact);
                        mSelectedContactList.add(shouldRemoveContact);
                    }
                }
            }
        } else {
            for (Contact shouldRemoveContact : showDataList) {
                Contact selectedContact = mSelectedContactMaps.get(shouldRemoveContact.contactId);
                if (selectedContact != null) {
                    mSelectedContactList.remove(selectedContact);
                    mSelectedContactMaps.remove(selectedContact.contactId);
                }
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        // Scrolls only when something is left, since the last index of an empty list would be -1.
        if (mSelectedContactList.size() > 0) {
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        }

        handleConfirmButton(null);
    }

    @Override
    public void showSelectedBottomView(boolean show) {
        // Lets a fragment show or hide the selection bar that setView configured.
        if (show) {
            mRlSelectView.setVisibility(View.VISIBLE);
        } else {
            mRlSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRoleSelected(Contact contact, String addressBookType) {
        // Roles share the contact list and limit but are keyed in the map by roleId, so
        // checkContactList matches them only where a contact's contactId equals that roleId, as
        // for the placeholders built in setView.
        if (mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount) {
            if (TextUtils.isEmpty(mOverSelectableCountTips)) {
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();

            handleConfirmButton(null);
            return;
        }
        mSelectedContactList.add(contact);
        mSelectedContactMaps.put(contact.roleId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);

        // For roles only CONTACT_SINGLE_SELECT and SELECT_ROW_OWNER confirm immediately.
        // SELECT_KNOWLEDGE_OWNER posts the role as admin and finishes, and other types wait for
        // the button.
        if (mSelectType != SelectType.CONTACT_SINGLE_SELECT
                && mSelectType != SelectType.SELECT_ROW_OWNER) {
            if (mSelectType == SelectType.SELECT_KNOWLEDGE_OWNER) {
                MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
                finish();
            } else {
                handleConfirmButton(addressBookType);
            }
        } else {
            confirmSelect();
        }
    }

    @Override
    public void onRoleCancelSelected(Contact contact, String addressBookType) {
        for (Contact selectedContact : mSelectedContactList) {
            // Entries without a roleId are skipped, so ordinary contacts never match a role
            // removal; the break after remove ends the loop for the same iterator reason as
            // onContactCancelSelected.
            if (!TextUtils.isEmpty(selectedContact.roleId) && selectedContact.roleId.equals(contact.roleId)) {
                mSelectedContactList.remove(selectedContact);
                mSelectedContactMaps.remove(selectedContact.roleId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(addressBookType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not a confirmation happened; mSelectSuccess tells
        // listeners which.
        InviteWorkmateFinishEvent inviteWorkmateFinishEvent = new InviteWorkmateFinishEvent(mClass, mSourceId, mSelectSuccess);
        MDEventBus.getBus().post(inviteWorkmateFinishEvent);
    }
}
