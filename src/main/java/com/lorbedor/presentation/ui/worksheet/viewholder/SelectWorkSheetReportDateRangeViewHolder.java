/*
 * Row holder for a report date-range option: it inflates the range row, binds the name, check-mark
 * and value views, and passes click events to an optional listener with the row's layout position.
 * bind highlights the chosen row. For range types 18, 19 and 20 it swaps the check mark for a
 * value text. The name comes from WorkSheetReportUtils.getRangeTypeFilterStr.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_value)
    DrawableBoundsTextView mTvValue;

    public SelectWorkSheetReportDateRangeViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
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

    public void bind(int rangeType, int mSelectedType, String rangeValue) {
        // Unselected rows hide both the check mark and the value, so a recycled holder loses any
        // earlier selection state.
        if (rangeType == mSelectedType) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            // range types 18, 19 and 20 carry an extra value shown next to the name
            if (rangeType == 18
                    ||rangeType == 19
                    ||rangeType == 20) {
                mIvSelected.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                // An empty or null rangeValue clears the value text rather than leaving text from
                // an earlier binding.
                if(TextUtils.isEmpty(rangeValue)){
                    mTvValue.setText("");
                }else{
                    if(rangeType == 18||rangeType == 19) {
                        try {
                            // For types 18 and 19 the value must be an integer. "5" shows the
                            // d_day string formatted with 5, while "0" or a non-number such as
                            // "abc" clears the text. The exception is caught, so a bad value never
                            // stops the bind.
                            int day = Integer.parseInt(rangeValue);
                            if(day!=0) {
                                mTvValue.setText(ResUtil.getStringRes(R.string.d_day,day));
                            }else{
                                mTvValue.setText("");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mTvValue.setText("");
                        }
                    }else {
                        // Type 20 shows rangeValue as it is, without parsing.
                        mTvValue.setText(rangeValue);
                    }
                }
            }else{
                mTvValue.setVisibility(View.GONE);
                mIvSelected.setVisibility(View.VISIBLE);
            }
        }else{
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        }

        // The name is set on every path, after the colour and visibility have been applied.
        mTvName.setText(WorkSheetReportUtils.getRangeTypeFilterStr(rangeType));
    }
}
