/*
 * Lists the companies of one project and relays company clicks to a listener supplied by the host.
 * The overrides are hooks of BaseFragmentV2. initInjector fills the presenter and the project id
 * argument. setView builds the list and its click relay. initData asks the presenter for the
 * project's companies, and the reply arrives in renderCompanies. renderCompanies also reports the
 * first company as clicked, so the host starts with a selection.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCaompanyAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectCompanyFragment extends BaseFragmentV2 implements ISelectCompanyView{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ISelectCompanyPresenter mPresenter;

    /**
     * Read from the fragment arguments by Bundler.inject. It stays null when the builder was given
     * no project id.
     */
    @Arg
    String mProjectId;

    private SelectCaompanyAdapter mAdapter;
    private List<Company> mCompanies;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first. Bundler.inject then reads the argument bundle into the
        // @Arg field that initData passes to the presenter.
        DaggerWorkSheetComponent.builder()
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectCaompanyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The relay reads mOnCompanyItemClickListener at click time, so a listener set after
        // setView still receives the clicks.
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                mOnCompanyItemClickListener.onCompanyClick(position,company);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCompanies(mProjectId);
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // Kept so that onDestroyView can empty it. The adapter is handed this same reference.
        mCompanies = companies;
        mAdapter.setCompanyList(mCompanies);
        // Preselect the first company
        if (mOnCompanyItemClickListener != null && !companies.isEmpty()) {
            mOnCompanyItemClickListener.onCompanyClick(0,companies.get(0));
        }
    }

    /**
     * Must be set before companies arrive for the first-company preselection to happen. A null
     * listener skips that preselection.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the list object received in renderCompanies, which is the presenter's own list.
        // The field is null when no data ever arrived.
        if (mCompanies != null) {
            mCompanies.clear();
        }
    }
}
