/*
 * Shows a list of companies and lets the user pick one: the chosen Company is posted on the app
 * event bus as a CompanySelectEvent carrying the caller's class and entity id from the launch
 * arguments, and then the screen closes. initInjector injects the presenter and then copies the
 * launch arguments into the @Arg fields. setView builds the list and adapter, initData hands the
 * show-my-company flag and name to the presenter, and the presenter delivers rows through
 * renderCompanies.
 */
package com.lorbedor.presentation.ui.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class CompanyListActivity extends BaseActivityV2 implements ICompanyListView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Inject
    ICompanyListPresenter mPresenter;

    @Arg
    @Required(false)
    String mTitle;
    @Arg
    Class mFromClass;
    @Arg
    String mFromEntityId;
    @Arg
    @Required(false)
    String mMyCompanyName;
    /**
     * Stays true when the launch bundle has no m_show_my_company key, because the parser only
     * overwrites fields whose key is present.
     */
    @Arg
    @Required(value = false)
    boolean mShowMyCompany = true;

    private CompanyListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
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
        // An absent or empty title falls back to the company_select string.
        setTitle(TextUtils.isEmpty(mTitle) ? util().res().getString(R.string.company_select) : mTitle);
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int pos, Company item) {
                MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, item));
                // Closes right after posting, so the screen ends with the first tap.
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData(mShowMyCompany, mMyCompanyName);
    }

    @Override
    public void renderCompanies(List<Company> data) {
        // Relies on mAdapter created in setView; a call before setView would hit a null adapter.
        mAdapter.setCompanyList(data);
        mAdapter.setHasTop(false);
    }
}
