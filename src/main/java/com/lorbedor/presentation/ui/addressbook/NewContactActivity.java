/*
 * Screen that shows two contact lists, the apply list and the commend list, in one RecyclerView
 * and passes user actions to the injected INewContactPresenter. initInjector sets the presenter.
 * setView then wires the adapter, the pull-to-refresh stream, the row callbacks and the add
 * button. The presenter refreshes on every onResume and on each pull. It pushes results back
 * through updateList, which refills the two lists the adapter shares, while showLoading and
 * hideLoading drive the refresh spinner. On destroy the activity asks the presenter to update the
 * count before it tears down.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@RequireBundler
public class NewContactActivity extends BaseActivityV2 implements INewContactView {


    /**
     * Filled by component.inject in initInjector; bindPresenter, setView and every callback below
     * assume that has already happened.
     */
    @Inject
    INewContactPresenter mNewContactPresenter;

    @BindView(R.id.rv_new_contact)
    RecyclerView mRvNewContact;
    @BindView(R.id.rfl_new_contact)
    RefreshLayout mRflNewContact;
    @BindView(R.id.fab_add_contact)
    FloatingActionButton mFabAddContact;
    @BindView(R.id.view_empty_new_friend)
    View mViewEmpty;

    private NewContactAdapter mNewContactAdapter;
    /**
     * These two list objects go to the adapter in setView and are never reassigned. They are only
     * cleared, refilled or trimmed, so the adapter always reads the current data.
     */
    private List<Contact> mApplyContactList = new ArrayList<>();
    private List<Contact> mCommendContactList = new ArrayList<>();
    /**
     * Held so onDestroy can cancel the refresh stream, which, unlike the add-button clicks, is not
     * composed with bindToDestroyEvent.
     */
    private Subscription mRflSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_contact;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mNewContactPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_friend);

        mRvNewContact.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the very lists this activity mutates later, so notifyDataSetChanged
        // is all it takes to redraw.
        mNewContactAdapter = new NewContactAdapter(this, mApplyContactList, mCommendContactList);
        mRvNewContact.setAdapter(mNewContactAdapter);

        // Each pull on the refresh layout asks the presenter for fresh data; the subscription is
        // kept for onDestroy.
        mRflSubscription = RxSwipeRefreshLayout
                .refreshes(mRflNewContact)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNewContactPresenter.refreshNewContact();
                    }
                });

        mNewContactAdapter.setContactItemClickListener(new NewContactAdapter.OnContactItemClickListener() {
            @Override
            public void onContactItemClick(Contact contact, int position) {
                // Tapping a row opens contact detail for its contactId; none of these callbacks
                // use the position argument.
                Bundler.contactDetailActivity(contact.contactId).start(NewContactActivity.this);
            }

            @Override
            public void onAddFriendClick(Contact contact, int position) {
                Bundler.sendApplyVerifyActivity(contact.contactId).start(NewContactActivity.this);
            }

            @Override
            public void onAgreeApply(Contact contact, int position) {
                // Agree, refuse and ignore pass the Contact object itself to the presenter.
                mNewContactPresenter.agreeApply(contact);
            }

            @Override
            public void onRefuseApply(Contact contact, int position) {
                mNewContactPresenter.refuseApply(contact);
            }

            @Override
            public void onIgnoreCommendClick(Contact contact, int position) {
                mNewContactPresenter.ignoreCommend(contact);
            }
        });
        // The click stream ends through bindToDestroyEvent() rather than a stored Subscription
        // like the refresh stream above.
        RxViewUtil
                .clicks(mFabAddContact)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler
                                .contactAddActivity(0)
                                .start(NewContactActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void updateList(List<Contact> applyContactList, List<Contact> commendContactList) {
        // Both lists are cleared and refilled in place rather than replaced, because the adapter
        // holds these exact instances; neither argument may be null, or addAll throws after the
        // clears. Only when both inputs are empty is the RecyclerView hidden and the empty view
        // shown. For example, 0 apply and 2 commend contacts keep the list visible.
        mApplyContactList.clear();
        mCommendContactList.clear();
        mApplyContactList.addAll(applyContactList);
        mCommendContactList.addAll(commendContactList);
        if (mApplyContactList.size() == 0 && mCommendContactList.size() == 0) {
            mRvNewContact.setVisibility(View.GONE);
            mViewEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvNewContact.setVisibility(View.VISIBLE);
            mViewEmpty.setVisibility(View.GONE);
        }
        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyListChanged() {
        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, with initData left empty, reloads the lists every time the screen comes
        // back to the front, for example on return from the detail or verify screen.
        mNewContactPresenter.refreshNewContact();
    }

    @Override
    public void agreeApplyFailed() {
    }

    @Override
    public void addFriendFailed() {
    }

    @Override
    public void refuseApplyFailed() {
    }

    @Override
    public void ignoreCommendContact(Contact contact) {
        // Removes the contact from the commend list only, matching by equals. The empty view's
        // visibility is decided in updateList alone, not here.
        mCommendContactList.remove(contact);
        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Loading is shown only through the refresh layout's spinner, on for showLoading and off
        // for hideLoading.
        mRflNewContact.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflNewContact.postRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // The count update is requested before super.onDestroy runs, and the refresh subscription
        // is cancelled only after it.
        mNewContactPresenter.updateNewFriendCount();
        super.onDestroy();
        mRflSubscription.unsubscribe();
    }
}
