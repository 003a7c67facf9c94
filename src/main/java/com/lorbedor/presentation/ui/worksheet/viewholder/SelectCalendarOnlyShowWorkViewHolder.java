/*
 * Renders one weekday row of a week picker, where adapter positions 0 to 6 map to Monday through
 * Sunday. bind sets the day label from the position and decides whether the check icon shows from
 * a string of selected day numbers. A click reports the position to the listener and then flips
 * the icon directly, without rebinding. The icon therefore reflects the last bind plus any clicks
 * since then, not a stored model.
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
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectCalendarOnlyShowWorkViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_week_name)
    TextView mTvWeekName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectCalendarOnlyShowWorkViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_only_show_week, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The icon is toggled between VISIBLE and GONE only when a listener exists, so
                    // with a null listener a click changes nothing on screen.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    //修改可视化
                    mIvSelected.setVisibility(mIvSelected.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * A position outside 0 to 6 matches no case and leaves whatever label the recycled holder
     * showed before.
     */
    public void bind(int position, String mSelectWeekStr) {
        switch (position) {
            case 0:
                mTvWeekName.setText(R.string.schedule_monday);
                break;
            case 1:
                mTvWeekName.setText(R.string.schedule_tuesday);
                break;
            case 2:
                mTvWeekName.setText(R.string.schedule_wednesday);
                break;
            case 3:
                mTvWeekName.setText(R.string.schedule_thursday);
                break;
            case 4:
                mTvWeekName.setText(R.string.schedule_friday);
                break;
            case 5:
                mTvWeekName.setText(R.string.schedule_saturday);
                break;
            case 6:
                mTvWeekName.setText(R.string.schedule_sunday);
                break;
        }
        // A null or empty selection string hides the icon on every day.
        if (TextUtils.isEmpty(mSelectWeekStr)) {
            mIvSelected.setVisibility(View.GONE);
        } else {
            // Day numbers are 1-based: position 2 gives "3". contains is a substring test, so
            // "135" hides the icon on Monday, Wednesday and Friday and shows it on the other days.
            String currentDay = String.valueOf(position + 1);
            if (mSelectWeekStr.contains(currentDay)) {
                mIvSelected.setVisibility(View.GONE);
            } else {
                mIvSelected.setVisibility(View.VISIBLE);
            }
        }
    }
}
