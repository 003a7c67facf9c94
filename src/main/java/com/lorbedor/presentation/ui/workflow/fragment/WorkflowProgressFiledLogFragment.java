/*
 * Shows a read-only list of filed-log entries for one account in a recycler view, under a fixed
 * title and with a back button. The account name and entry list arrive as @Arg fields, which
 * Bundler.inject fills from the fragment arguments in initInjector. The views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView. setView and initData read those bound
 * views, so binding must happen first. The back click goes to an IProgressFragmentView listener
 * that the caller sets from outside.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressFiledLogAdapter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class WorkflowProgressFiledLogFragment extends BaseFragmentV2 {

    @Arg
    String mAccountName;
    @Arg
    ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;

    /**
     * This adapter is created in setView from the argument list and the account name.
     */
    private WorkflowProgressFiledLogAdapter mAdapter;
    /**
     * The listener is optional: if setIProgressFragmentView is never called, it stays null and a
     * back click does nothing.
     */
    private IProgressFragmentView mIProgressFragmentView;
    /**
     * Assigned in onCreateView and used once in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // This layout is the same one WorkflowProgressFragment uses, so it carries views (refresh
        // layout, app background) that this screen turns off in setView.
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initInjector() {
        // Copies the Bundler arguments into mAccountName and mWorkflowFiledLogEntities; it needs
        // arguments created through WorkflowProgressFiledLogFragmentBundler.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound, because the data comes only from the arguments.
        return null;
    }

    public void setIProgressFragmentView(IProgressFragmentView IProgressFragmentView) {
        mIProgressFragmentView = IProgressFragmentView;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is turned off because the list is fixed by the arguments and there is
        // nothing to reload.
        mRefreshLayout.setEnabled(false);
        // The app-icon background from the shared layout is hidden on this screen.
        mRlBgApp.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkflowProgressFiledLogAdapter(getContext(), mWorkflowFiledLogEntities, mAccountName);
        mRecyclerView.setAdapter(mAdapter);
        // Each click on the back icon is checked against the listener at click time, so a listener
        // set after setView still gets the clicks.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIProgressFragmentView != null) {
                    mIProgressFragmentView.back();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTvTitle.setText(R.string.modify_content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has inflated the layout, and the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are nulled here, so any code that runs after the view is destroyed
        // must not touch them.
        unbinder.unbind();
    }
}
