/*
 * Shows one job's name in a list row. The row layout is item_select_jobs, and bind writes the name
 * from the row's CompanyJobVM into mTvJobName, or an empty string when the job or its name is
 * missing.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class SelectJobsAdapterItem extends BaseAdapterItem<CompanyJobVM> {

    @BindView(R.id.tv_job_name)
    TextView mTvJobName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_jobs;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<CompanyJobVM> lists, CompanyJobVM typeData, int i) {
        // Text is set only when the item has a job with a non-empty name; otherwise the view is
        // cleared.
        CompanyJob companyJob = typeData.getData();
        if (companyJob != null && !TextUtils.isEmpty(companyJob.job_name)) {
            mTvJobName.setText(companyJob.job_name);
        } else {
            mTvJobName.setText("");
        }
    }
}
