/*
 * Lists a project's company jobs and lets the user toggle any job that is not already in the
 * passed-in selection, reporting the whole current selection to a listener after each toggle.
 * initInjector fills the arguments and then the Dagger fields, and initData asks the presenter for
 * the jobs of mProjectId. renderJobs appends the jobs as they are delivered. mAllJobs is the
 * single list shared with the adapter, and each job's isSelected flag holds the selection state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectJobAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectJobFragment extends BaseFragmentV2 implements ISelectJobView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Inject
    ISelectJobPresenter mPresenter;

    private SelectJobAdapter mAdapter;
    private OnJobClickChangedListener mOnJobClickChangedListener;
    /**
     * Handed to the adapter in setView and never replaced, so appending to it and notifying
     * refreshes the list.
     */
    ArrayList<CompanyJob> mAllJobs = new ArrayList<>();

    @Arg
    String mProjectId;

    /**
     * Jobs chosen earlier; items whose job_id matches one of these cannot be toggled.
     */
    @Arg
    ArrayList<CompanyJob> mSelectJobs;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_role_job;
    }

    @Override
    protected void initInjector() {
        // Arguments first, so mProjectId and mSelectJobs are set along with the injected
        // presenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectJobAdapter(mAllJobs);
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, with mSelectJobs holding job_id "a", a click on job "a" does
                // nothing. A click on job "b" flips its isSelected, redraws the list and sends the
                // listener every selected job.
                if (! checkInSelected(mAllJobs.get(position).job_id)) {
                    mAllJobs.get(position).isSelected = !mAllJobs.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                    if (mOnJobClickChangedListener != null) {
                        mOnJobClickChangedListener.onClickChanged(getSelectedJobs());
                    }
                }

            }
        });
    }

    /**
     * Builds a new list on each call, in mAllJobs order; it is empty when nothing is selected.
     */
    private ArrayList<CompanyJob> getSelectedJobs() {
        ArrayList<CompanyJob> array = new ArrayList<>();
        for (CompanyJob companyJob : mAllJobs) {
            if (companyJob.isSelected) {
                array.add(companyJob);
            }
        }
        return array;
    }

    public void setOnJobClickChangedListener(OnJobClickChangedListener listener) {
        mOnJobClickChangedListener = listener;
    }

    private boolean checkInSelected(String jobId) {
        // A null or empty mSelectJobs locks nothing; ids are compared with equals.
        if (mSelectJobs != null && mSelectJobs.size() > 0) {
            for (CompanyJob companyJob : mSelectJobs) {
                if (companyJob.job_id.equals(jobId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        mPresenter.getCompanyJobs(mProjectId);
    }

    @Override
    public void renderJobs(List<CompanyJob> data) {
        // Appends without clearing, so a second delivery would list the same jobs twice.
        mAllJobs.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class has just produced.
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound view fields.
        unbinder.unbind();
    }

    /**
     * Receives the full list of selected jobs after each accepted click.
     */
    public interface OnJobClickChangedListener {
        void onClickChanged(ArrayList<CompanyJob> jobs);
    }
}
