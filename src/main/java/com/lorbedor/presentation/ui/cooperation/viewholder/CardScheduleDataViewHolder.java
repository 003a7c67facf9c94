/*
 * Shows one schedule entry as a card row with a colour tag, a title and a time line whose text and
 * colour depend on the current moment. bind stores the entry and sets the views. A click listener,
 * set up once in the constructor, reads the stored entry when clicked and opens either a task
 * checklist or a schedule detail. bind must run before the row can be clicked.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Date;

import rx.functions.Action1;

public class CardScheduleDataViewHolder extends RecyclerView.ViewHolder {
    private ScheduleDetail mScheduleDetail;

    @BindView(R.id.v_tag_color)
    View mVTagColor;
    @BindView(R.id.tv_schedule_name)
    TextView mTvScheduleName;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public CardScheduleDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_schedule_data, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Entries that come from a task open the task checklist by id; other entries open
                // the schedule detail with their id and recurring time.
                if (mScheduleDetail.isFromTask) {
                    Bundler.newTaskDetailCheckListActivity(mScheduleDetail.id).start(parent.getContext());
                } else {
                    Bundler.scheduleDetailActivity().scheduleId(mScheduleDetail.id).recurTime(mScheduleDetail.recurringTime).start(parent.getContext());
                }
            }
        });
    }

    public void bind(ScheduleDetail scheduleDetail) {
        mScheduleDetail = scheduleDetail;
        // Task entries put their name into a task title string resource; plain schedules show the
        // name as it is.
        if (scheduleDetail.isFromTask) {
            mTvScheduleName.setText(ResUtil.getStringRes(R.string.schedule_item_task_title, scheduleDetail.name));
        } else {
            mTvScheduleName.setText(scheduleDetail.name);
        }
        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm" string are the hour and minute, so the range
        // reads "HH:mm - HH:mm".
        String time = DateUtil.getDateStrFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm").substring(11, 16) + " - "
                + DateUtil.getDateStrFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm").substring(11, 16);
        Date now = new Date();
        Date begin = DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
        Date end = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");
        // The checks run in order: all-day first, then ongoing with both ends inclusive, then
        // starting within 15 minutes, then everything else in gray.
        if (scheduleDetail.isAllDay) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
            mTvTime.setText(ResUtil.getStringRes(R.string.schedule_allday));
        } else if (now.getTime() <= end.getTime() && now.getTime() >= begin.getTime()) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            time = time + " · " + ResUtil.getStringRes(R.string.task_drop_down_list_processing);
            mTvTime.setText(time);
        } else if (begin.getTime() - now.getTime() > 0 && begin.getTime() - now.getTime() < 15 * 60 * 1000) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            // Integer division rounds down, and adding 1 rounds up to whole minutes: 90 seconds
            // before the start gives 1 + 1 = 2, and 14 minutes 59 seconds gives 14 + 1 = 15.
            long minute = (begin.getTime() - now.getTime()) / (60 * 1000) + 1;
            time = time + " · " + ResUtil.getStringRes(R.string.minutes_after, minute);
            mTvTime.setText(time);
        } else {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
            mTvTime.setText(time);
        }
        // The entry's colour value goes to ScheduleBiz.getColor together with the schedule blue
        // resource colour.
        mVTagColor.setBackgroundColor(ScheduleBiz.getColor(scheduleDetail.color, ResUtil.getColorRes(R.color.schedule_blue)));
    }
}
