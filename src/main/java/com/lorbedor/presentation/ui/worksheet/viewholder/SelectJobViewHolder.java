/*
 * Row holder for a job picker list. The constructor inflates item_select_role_jobs, binds its
 * three views through ButterKnife and forwards every row click to an optional listener. bind
 * paints one CompanyJob into the row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectJobViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectJobViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListenr) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_role_jobs, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListenr != null) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row after it is recycled or moved.
                    onRecyclerItemClickListenr.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(CompanyJob companyJob, boolean showPinyin) {
        // INVISIBLE keeps the initial's space, so job names stay aligned whether or not this row
        // shows its initial.
        mTvInitial.setVisibility(showPinyin ? View.VISIBLE : View.INVISIBLE);
        mTvInitial.setText(companyJob.pinYin);
        mTvJobName.setText(companyJob.job_name);
        // GONE frees the check mark's space when the job is not selected.
        mIvSelected.setVisibility(companyJob.isSelected ? View.VISIBLE : View.GONE);
    }
}
