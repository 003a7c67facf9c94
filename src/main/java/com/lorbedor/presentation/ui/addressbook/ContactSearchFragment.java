/*
 * Runs a contact search screen driven by the host's search box. Typing shows a tappable label that
 * echoes the query. Tapping the label or submitting the query calls the presenter's search. The
 * presenter answers either by opening the found contact's detail screen or by showing an invite
 * row for the typed account. Dagger injects the presenter in initInjector. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView, and both click streams are tied to the
 * destroy event so they stop after the fragment is destroyed.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ContactSearchFragment extends BaseFragmentV2 implements IContactSearchView {


    @BindView(R.id.rl_search_label)
    View mSearchLabel;
    @BindView(R.id.tv_contact_search_label)
    TextView mTvContactSearchLabel;
    @BindView(R.id.tv_invite_link)
    TextView mTvInviteLink;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.ll_invite_account_container)
    LinearLayout mLlInviteAccountContainer;
    @BindView(R.id.tv_invite_des)
    TextView mTvInviteDes;

    @Inject
    IContactSearchPresenter mPresenter;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_search;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        OemTypeEnumBiz.formatStringShow(getActivity(), mTvInviteDes, R.string.invite_account_description);

        RxViewUtil.clicks(mSearchLabel)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Searches with the text the label last echoed from onSearchTextChanged,
                        // which may be an empty string; the null check only skips the call when
                        // there is no text object at all.
                        if (mTvContactSearchLabel.getText() != null) {
                            mPresenter.search(mTvContactSearchLabel.getText().toString());
                        }
                    }
                });

        RxViewUtil.clicks(mTvInviteLink)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Invites the account last shown by showInviteAccountView.
                        mPresenter.invite(mTvAccount.getText().toString());
                    }
                });
    }

    @Override
    protected void initData() {
        // Registers the callback through the base class; the callback writes to bound view fields,
        // so it relies on the views being bound by the time search events arrive.
        addSearchCallback(mSearchCallback);
    }

    /**
     * Clearing hides both the label and the invite row. Typing hides the invite row and shows only
     * the label with the new text. Submitting searches at once without waiting for a label tap.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchClear() {
            super.onSearchClear();
            mSearchLabel.setVisibility(View.GONE);
            mLlInviteAccountContainer.setVisibility(View.GONE);
        }

        @Override
        public void onSearchTextChanged(String text) {
            mLlInviteAccountContainer.setVisibility(View.GONE);
            mSearchLabel.setVisibility(View.VISIBLE);
            mTvContactSearchLabel.setText(text);
        }

        @Override
        public void onSearchTextSubmit(String text) {
            super.onSearchTextSubmit(text);
            mPresenter.search(text);
        }
    };


    @Override
    public void showSearchSuccess(Contact contact) {
        // Opens the detail screen only for a non-null contact with a non-empty contactId; a null
        // contact or a blank id leaves the screen unchanged.
        if (contact != null && !TextUtils.isEmpty(contact.contactId)) {
            Bundler.contactDetailActivity(contact.contactId)
                    .start(getActivity());
        }
    }

    @Override
    public void showInviteAccountView(String account) {
        // Swaps the search label for the invite row and resets the link to its not-yet-joined text
        // and color, so a newly shown account never keeps the joined look from an earlier invite.
        mSearchLabel.setVisibility(View.GONE);
        mLlInviteAccountContainer.setVisibility(View.VISIBLE);
        mTvAccount.setText(account);
        mTvInviteLink.setText(R.string.invite_join);
        mTvInviteLink.setTextColor(getResources().getColor(R.color.invite_record_unjoined));
    }

    @Override
    public void showInviteSuccess() {
        // Changes the link only while the account view still exists and is visible; after
        // onDestroyView the unbinder has set mTvAccount to null, so a late reply is ignored.
        if (mTvAccount != null && mTvAccount.getVisibility() == View.VISIBLE) {
            mTvInviteLink.setText(R.string.invite_joined);
            mTvInviteLink.setTextColor(getResources().getColor(R.color.bg_gray));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only this field; a reference already handed to addSearchCallback is not affected
        // by this assignment.
        mSearchCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release exactly this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the unbinder throws IllegalStateException on a second call,
        // so each bind must be paired with one unbind.
        unbinder.unbind();
    }
}
