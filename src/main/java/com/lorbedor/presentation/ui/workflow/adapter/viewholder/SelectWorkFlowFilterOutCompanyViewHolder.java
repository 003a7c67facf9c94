/*
 * Shows one project as a heading above a nested list of its apps. The constructor gives the nested
 * RecyclerView a vertical LinearLayoutManager and a SelectWorkFlowFilterAppAdapter built from
 * mDataList and the click listener. bind sets the heading, refills mDataList with the project's
 * apps, and then passes the selected id to that adapter.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterAppAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    /**
     * The list is created once per holder and handed to the adapter at construction. bind clears
     * and refills it instead of replacing it, so the reference this holder gave the adapter never
     * changes.
     */
    private final ArrayList<HomeApp> mDataList = new ArrayList<>();
    private SelectWorkFlowFilterAppAdapter mAdapter;

    public SelectWorkFlowFilterOutCompanyViewHolder(@NonNull ViewGroup parent, SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app_out_company, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mOnAppSelectClickListener = onAppSelectClickListener;
        mAdapter = new SelectWorkFlowFilterAppAdapter(mDataList, mOnAppSelectClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(HomeProjectApps homeProjectApps, String selectId) {
        // A null or empty project name shows as blank text, which also wipes a name left over from
        // a recycled row.
        if (!TextUtils.isEmpty(homeProjectApps.projectName)) {
            mTvCompany.setText(homeProjectApps.projectName);
        } else {
            mTvCompany.setText("");
        }
        mDataList.clear();
        mDataList.addAll(homeProjectApps.projectApps);
        // This is called last, after mDataList already holds only this project's apps.
        mAdapter.setSelectId(selectId);
    }
}
