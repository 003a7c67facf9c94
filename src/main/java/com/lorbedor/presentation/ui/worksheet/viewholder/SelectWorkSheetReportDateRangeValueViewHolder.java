/*
 * Row holder for a numeric range choice: it inflates the date-range row layout, binds the name and
 * check-mark views, and passes click events to an optional listener with the row's layout
 * position. bind marks the row as chosen when its value equals the selected one and labels it by
 * formatting the d_day string with that value.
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetReportDateRangeValueViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_report_date_range, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(int rangeType, int mSelectedType) {
        // Selection goes by value, not position: with mSelectedType 7, only the row whose
        // rangeType is 7 turns blue and shows the check mark. Every other row resets both, which
        // matters because holders are recycled.
        if (rangeType == mSelectedType) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mIvSelected.setVisibility(View.VISIBLE);
        }else{
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
        }

        mTvName.setText(ResUtil.getStringRes(R.string.d_day,rangeType));
    }
}
