/*
 * Shows a list of companies to choose a contact filter from, and broadcasts each choice. Dagger
 * and Bundler fill the fragment in initInjector, setView builds the adapter over the fragment's
 * own company list and filter object, and initData asks the presenter for companies, which arrive
 * through updateCompany. A tap rewrites the filter, redraws the list, passes the filter to the
 * host activity when that is a MyContactActivity, and posts a ContactFilterEvent on the app bus.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class MyContactFilterFragment extends BaseFragmentV2 implements IMyContactFilterView {

    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;

    @Inject
    IMyContactFilterPresenter mFilterPresenter;

    private ArrayList<Company> mCompanyList = new ArrayList<>();
    /**
     * This single filter instance is given to the adapter and then changed in place on each tap,
     * never replaced.
     */
    private ContactFilter mContactFilter = new ContactFilter();
    private ContactFilterAdapter mContactFilterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contact_filter;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mFilterPresenter;
    }

    @Override
    protected void setView() {
        mRvCompany.setLayoutManager(new LinearLayoutManager(mActivity));
        mContactFilterAdapter = new ContactFilterAdapter(mActivity, mCompanyList, mContactFilter);
        mRvCompany.setAdapter(mContactFilterAdapter);
        mContactFilterAdapter.setFilterItemClickListener((type, company) -> {

            mContactFilter.setType(type);
            mContactFilter.setCompany(company);
            // Every row is redrawn after the filter changes, because the adapter was built with
            // this same filter object.
            mContactFilterAdapter.notifyDataSetChanged();

            if (mActivity instanceof MyContactActivity) {
                ((MyContactActivity) mActivity).updateFilter(mContactFilter);
            }
            MDEventBus.getBus().post(new ContactFilterEvent(mContactFilter));
        });
    }

    @Override
    protected void initData() {
        mFilterPresenter.initCompanyList();
    }

    @Override
    public void updateCompany(List<Company> companyList) {
        // Refills the list in place, keeping the instance that was passed to the adapter's
        // constructor. setView must already have created the adapter, or the notify call hits a
        // null field.
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        mContactFilterAdapter.notifyDataSetChanged();
    }
}
