/*
 * Shows one duration option as a selectable row. bind compares the row's time type with the
 * currently selected type. On a match it shows the check icon and uses the highlight colour for
 * the text; otherwise it hides the icon and uses the main text colour. The label text comes from
 * WorkSheetControlUtils for the type. Clicks pass the layout position to the optional listener.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectWorkFlowDurationTimeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkFlowDurationTimeViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_duration_time, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(int timeType, int mSelectType) {
        // Visibility and colour are both set on every bind, so a recycled row never keeps an old
        // highlight. For example, with mSelectType 2, the row with timeType 2 gets the icon and
        // the highlight colour, and the row with timeType 3 gets neither.
        mIvSelected.setVisibility(timeType == mSelectType ? View.VISIBLE : View.GONE);
        mTvTime.setTextColor(timeType == mSelectType ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
        mTvTime.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(timeType));
    }
}
