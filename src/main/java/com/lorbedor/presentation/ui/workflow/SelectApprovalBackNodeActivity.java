/*
 * Shows a single-choice list of workflow nodes passed in through the Bundler argument, with an
 * extra "no back" entry placed first and selected at the start. A tap clears every entry's
 * mIsSelected flag and then sets it on the tapped entry, so at most one entry stays selected. The
 * confirm menu item posts the selected entity on MDEventBus as an EventSelectApprovalBackNode and
 * closes the screen. The activity and the adapter share the same list object, so flag changes
 * appear after notifyDataSetChanged.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectApprovalBackNodeAdapter;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * 选择返回节点
 */
@RequireBundler
public class SelectApprovalBackNodeActivity extends BaseActivityV2 {

    /**
     * Bundler.inject fills this only when the launch bundle carries the key; otherwise it keeps
     * the empty list created here.
     */
    @Arg
    public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectApprovalBackNodeAdapter mAdapter;

    /**
     * Placeholder entry that setView puts at the head of the list; getSelectedEntity also returns
     * it when no entry is flagged.
     */
    private WorkflowFlowNodeEntity noBack;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras into mFlowNodeEntities through the parser's into.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_approval_back_node);
        // The add below needs a list, so a null value is replaced with an empty one.
        if (mFlowNodeEntities == null) {
            mFlowNodeEntities = new ArrayList<>();
        }
        noBack = new WorkflowFlowNodeEntity();
        noBack.mName = getString(R.string.no_back);
        noBack.mId = "";
        noBack.mIsSelected = true;
        // The entry goes into the passed list itself at index 0 and shifts the real nodes down by
        // one, so [A, B] becomes [noBack, A, B] and adapter position 0 is the "no back" row.
        mFlowNodeEntities.add(0, noBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectApprovalBackNodeAdapter(mFlowNodeEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    //先将之前选中的改变
                    for (WorkflowFlowNodeEntity workflowApprovalFlowEntity : mFlowNodeEntities) {
                        workflowApprovalFlowEntity.mIsSelected = false;
                    }
                    // With [noBack, A, B], tapping position 2 leaves only B selected. If get threw
                    // here, the flags would already be cleared and the adapter left unrefreshed,
                    // so a later confirm would fall back to noBack.
                    mFlowNodeEntities.get(position).mIsSelected = true;
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Posts the selection and finishes the screen; super is still called afterwards.
                confirmSelected();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSelected() {
        MDEventBus.getBus().post(new EventSelectApprovalBackNode(getSelectedEntity()));
        finishView();
    }

    /**
     * Scans from index 0 and returns the first flagged entity; returns noBack when the list is
     * null or no entity is flagged.
     */
    private WorkflowFlowNodeEntity getSelectedEntity() {
        if (mFlowNodeEntities != null) {
            for (WorkflowFlowNodeEntity entity : mFlowNodeEntities) {
                if (entity.mIsSelected) {
                    return entity;
                }
            }
        }
        return noBack;
    }
}
