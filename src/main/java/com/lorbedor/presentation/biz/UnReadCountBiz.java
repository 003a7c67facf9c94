package com.lorbedor.presentation.biz;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.utils.DateUtil;

public class UnReadCountBiz {

    public static String getTaskTips(IResUtil res, UnReadCount unReadCount) {
        if (unReadCount == null) return null;

        if (unReadCount.task == 0 && unReadCount.newTask == 0) {
            return res.getString(R.string.no_new_comments);
        } else if (unReadCount.task == 0) {
            return res.getString(R.string.x_new_task, unReadCount.newTask);
        } else if (unReadCount.newTask == 0) {
            return res.getString(R.string.x_new_comments, unReadCount.task);
        } else {
            return new StringBuilder()
                    .append(res.getString(R.string.x_new_task, unReadCount.newTask))
                    .append(", ")
                    .append(res.getString(R.string.x_new_comments, unReadCount.task))
                    .toString();
        }
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    public static Pair<String, String> getScheduleTips(IResUtil res, UnReadCount unReadCount) {
        String scheduleTips = "";
        String scheduleSubTips = "";
        if (unReadCount != null) {
            if (unReadCount.invitedCalendars > 0) {
                scheduleTips = res.getString(R.string.x_schedule_unconfirmed, unReadCount.invitedCalendars);
            } else if (unReadCount.schedule == 0) {
                scheduleTips = res.getString(R.string.no_arrangement_today);
            } else if (unReadCount.schedule > 0) {
                if (unReadCount.remainingCalendars == 0) {
                    scheduleTips = res.getString(R.string.all_arrangements_finished);
                } else if (unReadCount.schedule == unReadCount.remainingCalendars) {
                    scheduleTips = res.getString(R.string.x_schedules_today, unReadCount.schedule);
                    scheduleSubTips = getSubDesc(res, unReadCount.theNextStartTime, true);
                } else if (unReadCount.schedule > unReadCount.remainingCalendars) {
                    scheduleTips = res.getString(R.string.remain_x_schedules_today, unReadCount.remainingCalendars);
                    scheduleSubTips = getSubDesc(res, unReadCount.theNextStartTime, false);
                }
            }
        }
        return Pair.create(scheduleTips, scheduleSubTips);
    }

    private static String getSubDesc(IResUtil res, String theNextStartTime, boolean isFirst) {
        if (!TextUtils.isEmpty(theNextStartTime)) {
            String time = DateUtil.getStr(DateUtil.getDateFromAPI(theNextStartTime, "yyyy-MM-dd HH:mm"), "ahh:mm");
            if (isFirst) {
                return res.getString(R.string.first_start_at_x, time);
            } else {
                return res.getString(R.string.next_start_at_x, time);
            }
        }
        return "";
    }
}
