/*
 * Fragment form of the company picker: instead of asking the presenter for data, it shows the
 * companies list passed in its arguments. Each tap posts a CompanySelectEvent with the caller's
 * class, entity id and the tapped Company, without closing anything. initInjector injects the
 * presenter and copies the arguments into the @Arg fields, setView builds the list and adapter,
 * and initData hands the argument list to the adapter.
 */
package com.lorbedor.presentation.ui.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class CompanyListFragment extends BaseFragmentV2 implements ICompanyListView {

    @BindView(R.id.rv_company)
    RecyclerView mRecyclerView;
    @BindView(R.id.rfl_choose_company)
    RefreshLayout mRefreshLayout;
    @Inject
    ICompanyListPresenter mPresenter;

    @Arg
    Class mFromClass;
    @Arg
    String mFromEntityId;
    /**
     * Holds the list given at creation through the companies argument; it stays null when the
     * arguments lack that key.
     */
    @Arg
    ArrayList<Company> companies;

    private CompanyListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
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
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int pos, Company item) {
                // Unlike the activity, the fragment stays on screen, so several taps post several
                // events.
                MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, item));
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on setView having created mAdapter before this call.
        mAdapter.setCompanyList(companies);
        mAdapter.setHasTop(false);
    }

    /**
     * Left empty: rows come only from the companies argument, not from the presenter.
     */
    @Override
    public void renderCompanies(List<Company> data) {

    }
}
