/*
 * Shows one company row whose tap toggles it between expanded and collapsed, with a progress bar
 * while an expansion is loading. bind stores the CompanyProjectData and renders it. The click
 * handler flips flags on that same object, re-renders and then notifies the listener, so the
 * listener receives the mutated object. bind must have run before the first click, because the
 * handler reads the stored data.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

/**
 * 项目所属的公司
 */

public class CompanyInProjectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_expand_flag)
    ImageView mIvExpandFlag;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;

    private CompanyProjectData mCompanyProjectData;
    private CompanyInProjectClickListener mCompanyInProjectListener;

    public CompanyInProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_company2, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps are ignored while isLoading is set, so a pending expansion cannot be
                // toggled again until something clears that flag.
                if (!mCompanyProjectData.isLoading) {
                    // isLoading takes the old inverted isExpanded. For example, collapsed and idle
                    // becomes isLoading true and isExpanded true, which shows the spinner and
                    // calls onExpanded. Expanded becomes isLoading false and isExpanded false,
                    // which shows the arrow and calls onCollapsed.
                    mCompanyProjectData.isLoading = !mCompanyProjectData.isExpanded;
                    mCompanyProjectData.isExpanded = !mCompanyProjectData.isExpanded;
                    // The row is re-rendered before the callback, so the spinner or arrow change
                    // is on screen before the listener acts.
                    bind(mCompanyProjectData);
                    // With no listener the state still toggles and redraws; only the callback is
                    // skipped.
                    if (mCompanyInProjectListener != null) {
                        if (mCompanyProjectData.isExpanded) {
                            mCompanyInProjectListener.onExpanded(mCompanyProjectData);
                        } else {
                            mCompanyInProjectListener.onCollapsed(mCompanyProjectData);
                        }
                    }
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
        mTvCompanyName.setText(companyProjectData.mCompany.companyName);
        // A loading row swaps the arrow for the progress bar. Only a row that is not loading shows
        // the arrow, and its drawable depends on isExpanded.
        if (companyProjectData.isLoading) {
            mIvExpandFlag.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mIvExpandFlag.setVisibility(View.VISIBLE);
            mIvExpandFlag.setImageResource(companyProjectData.isExpanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
        }

    }

    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectListener) {
        mCompanyInProjectListener = companyInProjectListener;
    }

}
