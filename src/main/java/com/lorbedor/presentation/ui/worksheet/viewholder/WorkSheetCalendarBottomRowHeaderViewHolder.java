/*
 * Heads the calendar bottom list with the selected date, its lunar date and an expand arrow. The
 * constructor binds the views and sends taps on the arrow icon, not the whole row, to the
 * OnExpandClickListener, which takes no arguments. bind only writes the two strings and turns the
 * arrow to match the current view mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCalendarBottomRowHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_selected_date)
    TextView    mTvSelectedDate;
    @BindView(R.id.tv_selected_lunar_date)
    TextView    mTvSelectedLunarDate;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.ll_expand)
    LinearLayout mLlExpand;

    public WorkSheetCalendarBottomRowHeaderViewHolder(@NonNull ViewGroup parent, final WorkSheetCalendarBottomRowAdapter.OnExpandClickListener onExpandClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_top_current_day, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvExpand).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onExpandClickListener != null ) {
                    onExpandClickListener.onExpandClick();
                }
            }
        });
    }

    public void bind(String selectedDate, String lunarDate, boolean isMonthView) {
        mTvSelectedDate.setText(selectedDate);
        mTvSelectedLunarDate.setText(lunarDate);
        // Example: in month view the arrow is rotated 180 degrees; otherwise it is set back to 0,
        // so a recycled header does not keep the old direction.
        mIvExpand.setRotation(isMonthView ? 180 : 0f);
    }
}
