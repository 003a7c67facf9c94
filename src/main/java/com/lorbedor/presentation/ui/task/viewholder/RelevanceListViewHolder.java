/*
 * Renders one related item (schedule, task, file, project or approval) in a RecyclerView row and
 * reports taps through RelevanceListAdapter.RelevanceClickListener. The constructor inflates the
 * row, binds its views and wires the clear icon to deleteClick and the whole row to itemClick,
 * each with the row's current layout position. bind fills the name and value, then picks the icon,
 * title and any extra styling from viewType. For schedules it replaces the value with a start–end
 * range built by getScheduleTime.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class RelevanceListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    private final Context mContext;
    /**
     * Kept so bind can apply the permission again on each rebind, combined with isOtherRowFiled;
     * the constructor only applies it once.
     */
    private final boolean mHasPermission;

    public RelevanceListViewHolder(ViewGroup parent, boolean hasPermission, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_list, parent, false));
        // Must run before any use of the annotated fields, which stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mHasPermission = hasPermission;

        mIvClear.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(mIvClear)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (relevanceClickListener != null) {
                            // getLayoutPosition is read at click time, so the index is where the
                            // row sits now, not where it was created; a null listener is simply
                            // skipped.
                            relevanceClickListener.deleteClick(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (relevanceClickListener != null) {
                            relevanceClickListener.itemClick(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(RelevanceControl relevanceControl, int viewType, boolean isOtherRowFiled) {
        mTvName.setText(relevanceControl.name);
        // Set for every type first; case 1 below overwrites it with the schedule range.
        mTvValue.setText(relevanceControl.fullname);

        // The clear icon shows only when permission is true and isOtherRowFiled is false; true and
        // false shows it, true and true hides it.
        mIvClear.setVisibility(mHasPermission && !isOtherRowFiled ? View.VISIBLE : View.GONE);

        String title;
        // viewType: 1 schedule, 2 task, 3 file, 4 project, otherwise approval
        switch (viewType) {
            case 2:
                // For tasks ext1 picks the style: empty or any value other than "1" gives the
                // normal icon with strike-through removed, while "1" gives the done icon with
                // struck-through gray text.
                if (TextUtils.isEmpty(relevanceControl.ext1)) {
                    mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                    mTvName.setPaintFlags(mTvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else if ("1".equals(relevanceControl.ext1)) {
                    mIvIcon.setImageResource(R.drawable.ic_task_done);
                    // This replaces all paint flags with strike-through alone, which drops
                    // anti-aliasing; the setAntiAlias call after the branches turns it back on for
                    // every task row.
                    mTvName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                } else {
                    mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                    mTvName.setPaintFlags(mTvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }
                mTvName.getPaint().setAntiAlias(true);
                title = mContext.getString(R.string.task_charger);
                break;
            case 4:
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                title = mContext.getString(R.string.task_charger);
                break;
            case 3:
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(relevanceControl.ext1));
                title = mContext.getString(R.string.founder);
                break;
            case 1:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                title = mContext.getString(R.string.start_end_time);
                // ext1 and ext2 are read as the schedule's start and end times.
                mTvValue.setText(getScheduleTime(relevanceControl.ext1, relevanceControl.ext2));
                break;
            default:
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                title = mContext.getString(R.string.task_apply_person);
                break;
        }
        // Every branch assigns title, and a full-width colon is appended before display.
        mTvTitle.setText(title + "：");
    }

    /**
     * Builds the range by comparing the year and day-of-year of the two parsed times. Times on the
     * same day, such as 09:00 and 10:30, show the date once, then 09:00 ~ 10:30. The same year
     * shows month, day and time on both sides, and different years add the year. Any exception,
     * such as a time that does not parse, is logged and the empty string is returned.
     */
    private String getScheduleTime(String startTime, String endTime) {
        String timeStr = "";
        try {

            Date dateStart = DateUtil.getDateFromAPI(startTime, "yyyy-MM-dd HH:mm");
            Date dateEnd = DateUtil.getDateFromAPI(endTime, "yyyy-MM-dd HH:mm");

            Calendar cStart = Calendar.getInstance();
            cStart.setTime(dateStart);

            Calendar cEnd = Calendar.getInstance();
            cEnd.setTime(dateEnd);

            if (cStart.get(Calendar.YEAR) == cEnd.get(Calendar.YEAR)) {
                if (cStart.get(Calendar.DAY_OF_YEAR) == cEnd.get(Calendar.DAY_OF_YEAR)) {
                    timeStr = DateUtil.getStr(dateStart, "MM月dd日") + " "
                            + DateUtil.getStr(dateStart, "HH:mm") + " ~ "
                            + DateUtil.getStr(dateEnd, "HH:mm");

                } else {
                    timeStr = DateUtil.getStr(dateStart, "MM月dd日 HH:mm") + " ~ "
                            + DateUtil.getStr(dateEnd, "MM月dd日 HH:mm");
                }
            } else {
                // Different years but the same day-of-year still shows both full dates,
                // e.g. "2023-03-05 09:00 ~ 2024-03-05 10:30".
                if (cStart.get(Calendar.DAY_OF_YEAR) == cEnd.get(Calendar.DAY_OF_YEAR)) {
                    timeStr = DateUtil.getStr(dateStart, "yyyy-MM-dd") + " "
                            + DateUtil.getStr(dateStart, "HH:mm") + " ~ "
                            + DateUtil.getStr(dateEnd, "yyyy-MM-dd HH:mm");

                } else {
                    timeStr = DateUtil.getStr(dateStart, "yyyy/MM/dd HH:mm") + " ~ "
                            + DateUtil.getStr(dateEnd, "yyyy/MM/dd HH:mm");
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
        return timeStr;
    }

}
