/*
 * A one-line footer for the schedule date list that shows either free text or a date formatted
 * from string resources. setDateShow uses the load-more formats and setBeforeDateShow the
 * load-before formats; each adds the year only when asked. A null date leaves the current text
 * unchanged.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;

import java.util.Calendar;
import java.util.Date;

public class ScheduleDateListLoadMoreView extends LinearLayout {

    private TextView mTextView;

    public ScheduleDateListLoadMoreView(Context context) {
        this(context, null);
    }

    public ScheduleDateListLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_list_load_more, this, true);
        // Every setter writes to this view, so the inflated layout must contain
        // tv_schedule_load_more.
        mTextView = (TextView) findViewById(R.id.tv_schedule_load_more);
    }

    public void setTextShow(String msg){
        mTextView.setText(msg);
    }

    public void setDateShow(Date impTime, boolean showYear){
        if(impTime != null){
            // Calendar.getInstance uses the device's default time zone, so the shown day can
            // differ from the date's day in another zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(impTime);

            if(showYear){
                // Calendar months count from zero, hence the +1: a date in the third month gives
                // MONTH 2 and shows 3. The arguments go year, month, day, and must match the
                // resource's placeholders in that order.
                mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_more_with_year),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }else{
                mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_more_no_year),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }
        }
    }

    /**
     * Same steps as setDateShow, but with the load_before strings, for the text shown when loading
     * earlier dates.
     */
    public void setBeforeDateShow(Date impTime, boolean showYear){
        if(impTime != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(impTime);

            if(showYear){
                mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_before_with_year),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }else{
                mTextView.setText(String.format(getResources().getString(R.string.schedule_list_load_before_no_year),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }
        }
    }
}
