/*
 * Fragment that lists the workflow processes of one app, asking the injected presenter for them
 * with the project and app ids from its arguments and showing them in a RecyclerView under an
 * "all" entry. renderAppProcessData is the presenter's way back in and rebuilds the shared
 * mDataList. Taps on the back button or a row go to the container fragment set through
 * setContainerView, and are dropped while none is set.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowAppProcessAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowAppProcessFragment extends BaseFragmentV2 implements ISelectWorkFlowAppProcessView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;
    Unbinder unbinder;
    @BindView(R.id.fl_top)
    LinearLayout mFlTop;

    @Arg
    public String mProjectId;

    @Arg
    public String mAppId;

    @Inject
    ISelectWorkFlowAppProcessPresenter mPresenter;
    @Arg
    public HomeApp mSelectedApp;
    private ArrayList<WorkFlowProcess> mDataList = new ArrayList<>();
    private SelectWorkFlowAppProcessAdapter mAdapter;

    private WorkFlowToDoFilterContainerFragment mContainerCallBack;

    /**
     * Synthetic first row whose id is empty; picking it is passed on like any other process.
     */
    WorkFlowProcess mDefaultEmptyProcess;//全部流程

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_app_process;
    }

    @Override
    protected void initInjector() {
        // Arguments are copied into the @Arg fields first, then Dagger sets mPresenter, which
        // bindPresenter hands to the base class.
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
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
        mDefaultEmptyProcess = new WorkFlowProcess();
        mDefaultEmptyProcess.id = "";
        mDefaultEmptyProcess.processName = res().getString(R.string.all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mDataList is handed to the adapter here and is later refilled in place, never replaced,
        // before notifyDataSetChanged.
        mAdapter = new SelectWorkFlowAppProcessAdapter(mDataList, mSelectedApp);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerCallBack != null) {
                            mContainerCallBack.onBack();
                        }
                    }
                });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mContainerCallBack != null) {
                    // position indexes mDataList directly, so position 0 is the "all" entry; with
                    // three processes from the server the list has four rows and a tap on row 2
                    // passes the second server process.
                    mContainerCallBack.onProcessClick(mDataList.get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Uses the ids set from the arguments; a missing argument leaves the field null and it is
        // passed on as is.
        mPresenter.getProcessList(mProjectId, mAppId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The view from the base class is bound here, filling the @BindView fields; the Unbinder
        // is kept to clear them in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void renderAppProcessData(WorkFlowProcessOutData workFlowProcessOutData) {
        // A null response or a null process list leaves the current rows unchanged.
        if (workFlowProcessOutData != null && workFlowProcessOutData.mWorkFlowProcesses != null) {
            mDataList.clear();
            // Adds mDefaultEmptyProcess, which setView creates, so this works only after setView;
            // otherwise a null row would lead the list.
            mDataList.add(mDefaultEmptyProcess);
            mDataList.addAll(workFlowProcessOutData.mWorkFlowProcesses);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Until this is called, back and row clicks do nothing.
     */
    public void setContainerView(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment) {
        mContainerCallBack = workFlowToDoFilterContainerFragment;
    }
}
