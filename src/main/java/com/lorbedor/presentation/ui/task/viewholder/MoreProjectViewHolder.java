/*
 * A "more projects" row: tapping it passes the CompanyProjectData given to bind to the
 * ProjectMoreExpandClickListener. Both the data and the listener are read at click time, so either
 * can be set or replaced after construction.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class MoreProjectViewHolder extends RecyclerView.ViewHolder {

    private CompanyProjectData mCompanyProjectData;
    private ProjectMoreExpandClickListener mMoreClickListener;

    public MoreProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_project, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A click before bind, or with no listener set, does nothing.
                if (mCompanyProjectData != null && mMoreClickListener != null) {
                    mMoreClickListener.onMoreExpandClick(mCompanyProjectData);
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
    }

    public void setMoreClickListener(ProjectMoreExpandClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
    }
}
