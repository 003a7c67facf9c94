/*
 * Shows the address book as a refreshable list of companies, common contacts and groups, and in
 * select modes lets the user pick contacts or groups instead of opening them. Argument fields
 * filled from the fragment arguments steer everything: mSelectMode decides what each click does,
 * and mSelectType decides which presenter refresh runs and which fixed entries head the contact
 * list. Loaded data arrives through updatePage, which rebuilds in place the three lists handed to
 * the adapter and then redraws. Event bus subscriptions, registered in initInjector and removed in
 * onDestroyView, trigger reloads, new-friend badge updates and selection re-marking.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressBookAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AddressBookFragment extends BaseAddressBookFragment implements IAddressBookView {

    /**
     * Drives every click handler below through switch statements; isSelect(mSelectMode) also
     * decides whether a contact click selects or opens details.
     */
    @Arg
    @Required
    int mSelectMode;
    /**
     * Stays -1 when the argument is absent, because AddressBookFragmentBundler only overwrites a
     * field whose key is present.
     */
    @Arg
    @Required(false)
    int mSelectType = -1;
    /**
     * Compared with company.companyId in updatePage to drop that company for INVITE_COLLEAGUE; a
     * null or empty value disables the filter.
     */
    @Arg
    @Required(false)
    String mCurrentCompanyId;//当前选中的企业id
    /**
     * Only passed on to the company colleague screens opened from a company click; this fragment
     * does not check it itself.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;
    /**
     * Read once when the adapter is constructed, so a later change to this field does not reach
     * the adapter.
     */
    @Arg
    @Required(false)
    boolean mHideProjectProfession;

    /**
     * Injected in initInjector and returned from bindPresenter, so bindPresenter yields null if
     * called before injection; it also supplies getCurUser for the self entries.
     */
    @Inject
    IAddressBookPresenter mAddressBookPresenter;

    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;
    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private AddressBookAdapter mAddressBookAdapter;

    /**
     * updatePage clears and refills these same instances instead of replacing them, so the
     * references the adapter received at construction keep seeing current data.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mCommonContactList = new ArrayList<>();
    private List<Group> mCommonGroupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initInjector() {
        // The presenter is injected first. Bundler.inject then copies the arguments into the @Arg
        // fields. Registering on the bus lets the @Subscribe methods receive events until
        // onDestroyView unregisters.
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(AddressBookFragment.this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mAddressBookPresenter;
    }

    @Override
    protected void setView() {
        // Each pull-to-refresh gesture reruns refresh, which chooses the presenter call from
        // mSelectType.
        RxSwipeRefreshLayout.refreshes(mRflAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                refresh();
            }
        });
        mRvAddressBook.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter takes mSelectMode, mSelectType and mHideProjectProfession here, so the
        // arguments must already be injected when setView runs.
        mAddressBookAdapter = new AddressBookAdapter(mActivity, mCompanyList, mCommonContactList, mCommonGroupList, mSelectMode, mSelectType, mHideProjectProfession);
        mAddressBookAdapter.setOnHeaderClickListener(new OnHeaderClickListener() {

            @Override
            public void onNewContactClick() {
                Bundler.newContactActivity().start(mActivity);
            }

            @Override
            public void onMyContactClick() {
                // Modes 1 and 2 push the contact list as a child fragment, mode 3 ignores the
                // click, and any other mode opens it as its own activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.myContactFragment(mSelectMode).create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.myContactActivity().start(mActivity);
                }
            }

            @Override
            public void onMyGroupClick() {
                switch (mSelectMode) {
                    case 1:
                    case 2:
                    case 3:
                        // This handler checks that the activity implements
                        // IAddressBookFragmentListener rather than using mFragmentListener, and
                        // does nothing otherwise; unlike the other header clicks, mode 3 navigates
                        // here too.
                        if (mActivity instanceof IAddressBookFragmentListener)
                            ((IAddressBookFragmentListener) mActivity).gotoNextFragment(Bundler.myGroupFragment(mSelectMode).create());
                        break;
                    default:
                        // Any mode other than 1 to 3 reopens the address book activity with 2 as
                        // its argument.
                        Bundler.addressBookActivity(2).start(mActivity);
                        break;
                }
            }

            @Override
            public void onAppClick() {
                // Passes the current user's isHrVisible flag to the application screen.
                Bundler.addressBookApplicationActivity(mAddressBookPresenter.getCurUser().isHrVisible).start(getActivity());
            }

            @Override
            public void onOtherCollaboratorsClick() {
                // Same split as onMyContactClick: modes 1 and 2 push a fragment, mode 3 ignores
                // the click, and others start an activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.otherCollaboratorsFragment(mSelectMode).create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.otherCollaboratorsActivity().start(getContext());
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnGroupItemClickListener(new OnGroupItemClickListener() {

            @SuppressLint("SwitchIntDef")
            @Override
            public void onGroupItemClick(int position, Group group) {
                // Only mode 3 reacts: the group goes to selectGroup tagged with the adapter's
                // string, and just that row is redrawn. Modes 1, 2 and all others ignore group
                // clicks.
                switch (mSelectMode) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        selectGroup(group, mAddressBookAdapter.toString());
                        mAddressBookAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Mode 0 opens the company in a new address book activity. Modes 1, 2, 4 and 6
                // push the colleague list with the selectable limit, and mode 3 pushes the company
                // group list. Any other mode, including 5, does nothing.
                switch (mSelectMode) {
                    case 0:
                        Bundler.addressBookActivity(3).mCompany(company).start(mActivity);
                        break;
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                    case 3:
                        CompanyGroupFragment groupFragment = Bundler.companyGroupFragment(company.companyId, true).create();
                        groupFragment.setLazyLoad(false);
                        mFragmentListener.gotoNextFragment(groupFragment);
                        break;
                    case 4:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                    case 6:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode)
                                .mMaxSelectableCount(mMaxSelectableCount)
                                .create());
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {

            @Override
            public void onContactItemClick(int position, Contact contact) {
                // In select modes the contact goes to selectContact and only its row is redrawn;
                // otherwise its detail screen opens.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAddressBookAdapter.toString());
                    mAddressBookAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        });
        mRvAddressBook.setAdapter(mAddressBookAdapter);
        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // These initializers run once, when setView builds the listener, so they reflect the
            // activity attached at that moment; the casts wait until the first scroll.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null)
                        homeView = (IHomeView) getActivity();
                    // Only a vertical move larger than the threshold in either direction hides or
                    // shows the button; smaller moves, including a dy of 0, change nothing. An
                    // activity that is both an IHomeView and a NewHomeActivity receives both
                    // calls.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }

                if (responseMessageFragment) {
                    if (messageView == null)
                        messageView = (NewHomeActivity) getActivity();
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showAddContactFab();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the same mode-dependent refresh as pull-to-refresh.
        refresh();
    }

    @Override
    public void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList) {
        // A null list leaves the current section untouched while an empty list clears it, so a
        // caller can update one section alone.
        if (companyList != null) {
            mCompanyList.clear();
            mCompanyList.addAll(companyList);
        }
        if (contactList != null) {
            mCommonContactList.clear();
            // Fixed entries are added before the loaded contacts, so they head the list in the
            // order added. For example, with the task charger or row owner type and 5 loaded
            // contacts, the list holds the unassigned entry, the self entry and then the 5
            // contacts: 7 rows.
            switch (mSelectType) {
                case SelectType.SELECT_TASK_CHARGER_USER:
                case SelectType.SELECT_ROW_OWNER:
                    //处理责任人数据
                    Contact notSetCharger = new Contact();
                    notSetCharger.fullName = "未指定";
                    // The contactId comes from R.string.user_undefined_id, the same id given to
                    // the unassigned entry in the worksheet filter case.
                    notSetCharger.contactId = res().getString(R.string.user_undefined_id);
                    notSetCharger.avatar = "https://avatars.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";
                    Contact myContact = new Contact();
                    // The self entry copies the current user's company and contact ids and avatar,
                    // but shows the R.string.myself label instead of the user's name.
                    CurUser curUser = mAddressBookPresenter.getCurUser();
                    myContact.companyName = curUser.companyName;
                    myContact.companyId = curUser.companyId;
                    myContact.contactId = curUser.contactId;
                    myContact.avatar = curUser.avatar;
                    myContact.fullName = res().getString(R.string.myself);
                    mCommonContactList.add(notSetCharger);
                    mCommonContactList.add(myContact);
                    break;
                case SelectType.SELECT_WORKSHEET_FILTER_MEMBER:
                    // The worksheet filter type gets three placeholder entries (user_self,
                    // user_sub and the unassigned one) and no copy of the current user.
                    Contact self = new Contact();
                    self.fullName = getString(R.string.user_self);
                    self.contactId = res().getString(R.string.user_self_id);
                    Contact sub = new Contact();
                    sub.fullName = getString(R.string.user_sub);
                    sub.contactId = res().getString(R.string.user_sub_id);
                    Contact undefined = new Contact();
                    undefined.fullName = "未指定";
                    undefined.contactId = res().getString(R.string.user_undefined_id);
                    undefined.avatar = "https://avatars.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";
                    mCommonContactList.add(self);
                    mCommonContactList.add(sub);
                    mCommonContactList.add(undefined);
                    break;
                default:
                    //普通数据
                    myContact = new Contact();
                    curUser = mAddressBookPresenter.getCurUser();
                    myContact.companyName = curUser.companyName;
                    myContact.companyId = curUser.companyId;
                    myContact.contactId = curUser.contactId;
                    myContact.avatar = curUser.avatar;
                    myContact.fullName = res().getString(R.string.myself);
                    mCommonContactList.add(myContact);
                    break;
            }
            mCommonContactList.addAll(contactList);
        }
        if (groupList != null) {
            mCommonGroupList.clear();
            mCommonGroupList.addAll(groupList);
        }
        // In select modes only, checkContactList and checkGroupList run again over the rebuilt
        // lists.
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        //过滤掉当前企业
        if (mSelectType == SelectType.INVITE_COLLEAGUE && !TextUtils.isEmpty(mCurrentCompanyId)) {
            // Removing inside the for-each works only because the loop breaks right after, which
            // avoids a ConcurrentModificationException. Only the first company with that id is
            // removed.
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    mCompanyList.remove(company);
                    break;
                }
            }
        }
        // The refresh indicator is turned off after every update, even one where all three lists
        // were null.
        mAddressBookAdapter.notifyDataSetChanged();
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void hideLoading() {
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflAddressBook.postRefreshing(true);
    }

    @Override
    public void refresh() {
        // The presenter call depends only on mSelectType. VIEW_COLLEAGUE_SCHEDULE and
        // INVITE_COLLEAGUE share refreshWithoutCommonContact, AT_GROUP and SELECT_MY_GROUP each
        // have their own call, and every other value falls back to refresh.
        switch (mSelectType) {
            case SelectType.VIEW_COLLEAGUE_SCHEDULE:
            case SelectType.INVITE_COLLEAGUE:
                mAddressBookPresenter.refreshWithoutCommonContact();
                break;
            case SelectType.AT_GROUP:
                mAddressBookPresenter.refreshWithCommonGroup();
                break;
            case SelectType.SELECT_MY_GROUP:
                mAddressBookPresenter.refreshMyGroup();
                break;
            default:
                mAddressBookPresenter.refresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initInjector, so no events reach this fragment once its
        // view is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(CompanyCreateEvent companyCreateEvent) {
        // A company creation shows the indicator at once and reloads, so the list picks up the new
        // company.
        mRflAddressBook.postRefreshing(true);
        refresh();
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // The adapter is null until setView has run, so an earlier event is ignored. Any nonzero
        // newFriends count sets the badge flag, and then the whole list is redrawn.
        if (mAddressBookAdapter != null) {
            mAddressBookAdapter.setHasNewFriend(event.mUnReadCount.newFriends == 0 ? false : true);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    //动态更新选择列表
    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // mAddressBookAdapter.toString() is the same tag this fragment passes to selectContact, so
        // check can tell this fragment's own selections apart from those made elsewhere. Only when
        // check returns false is the whole contact list re-marked and redrawn.
        if (!event.check(mAddressBookAdapter.toString())) {
            checkContactList(mCommonContactList);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    //动态更新选择列表
    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        // Same tag test as updateContactList, applied to the group list.
        if (!event.check(mAddressBookAdapter.toString())) {
            checkGroupList(mCommonGroupList);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }
}
