/*
 * Lists schedule search results in a RecyclerView, one row per ScheduleDetail, all using the same
 * row layout. setData replaces mDetails and refreshes; onBindViewHolder fetches the entry by
 * position and ViewHolder.bind fills the day and weekday column, the colour dot and creator
 * avatar, the title, the time range and the recurring and private icons. Dates come from beginDate
 * and endDate strings parsed through DateUtil with the pattern "yyyy-MM-dd HH:mm".
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.support.annotation.ArrayRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchScheduleListAdapter extends BaseRecyclerViewAdapter<SearchScheduleListAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setData copies into it, while getDataList hands out this same list.
     */
    private ArrayList<ScheduleDetail> mDetails = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every result uses the same layout.
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's binding runs first, then the row is filled from the entry at this
        // position.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_schedule_date_day)
        TextView mTvScheduleDateDay;
        @BindView(R.id.tv_schedule_date_week)
        TextView mTvScheduleDateWeek;
        @BindView(R.id.img_item_schedule_avatar)
        RoundedImageView mImgItemScheduleAvatar;
        @BindView(R.id.iv_item_schedule_color)
        CircleView mIvItemScheduleColor;
        @BindView(R.id.tv_item_schedule_time)
        TextView mTvItemScheduleTime;
        @BindView(R.id.item_schedule_recycle)
        ImageView mItemScheduleRecycle;
        @BindView(R.id.item_schedule_private)
        ImageView mItemSchedulePrivate;
        @BindView(R.id.tv_item_schedule_title1)
        TextView mTvItemScheduleTitle1;

        public ViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_list_content, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(ScheduleDetail detail) {
            // Both date views are made visible again on every bind because holders are recycled.
            mTvScheduleDateDay.setVisibility(View.VISIBLE);
            mTvScheduleDateWeek.setVisibility(View.VISIBLE);
            mTvScheduleDateDay.setText(DateUtil.getDayStr(DateUtil.getDate(detail.beginDate, "yyyy-MM-dd HH:mm")));    //日
            // Default colours are restored before the today branch, otherwise a recycled row would
            // keep the today accent.
            mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
            mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));
            Date date = DateUtil.getDateFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm");
            // Today's rows show the today label and switch both date views to the
            // cooperation_schedule colour.
            if (DateUtil.isToday(date)) {
                // 今天
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_today));
                mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));
            } else if (DateUtil.compareDay(date, DateUtil.addDay(new Date(), 1)) == 0) {
                // 明天
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_tomorrow));
            } else {
                // Other days show the week_day entry for getDayOfWeek, prefixed by the week string
                // only when the system language is Chinese.
                StringBuilder dateSb = new StringBuilder();
                if (LanguageUtil.isSystemChinese()) {
                    dateSb.append(itemView.getContext().getString(R.string.week));
                }
                dateSb.append(getStringArr(R.array.week_day, DateUtil.getDayOfWeek(date)));
                mTvScheduleDateWeek.setText(dateSb.toString());
            }
            // Entries from tasks hide the avatar, use a green dot and wrap the name in the task
            // title format.
            if (detail.isFromTask) {
                mImgItemScheduleAvatar.setVisibility(View.GONE);
                mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
                mTvItemScheduleTitle1.setText(String.format(itemView.getContext().getString(R.string.schedule_item_task_title), detail.name));
            } else {
                mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
                // The dot colour comes from ScheduleBiz.getColor given detail.color, with
                // schedule_blue passed as its second argument.
                mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(detail.color, getColor(R.color.schedule_blue)));
                // Non-task entries need a createAccount, since its avatar is read here.
                ImageLoader.displayAvatar(itemView.getContext(), detail.createAccount.avatar, mImgItemScheduleAvatar);
                mTvItemScheduleTitle1.setText(detail.name);
            }

            String time;
            if (detail.isAllDay) {
                time = itemView.getContext().getString(R.string.schedule_allday);
            } else {
                Date endDate = DateUtil.getDateFromAPI(detail.endDate, "yyyy-MM-dd HH:mm");
                // In a "yyyy-MM-dd HH:mm" string the clock time sits at characters 11 to 15, so a
                // 09:30 start and 11:00 end give "09:30 - 11:00".
                time = DateUtil.getStr(date, "yyyy-MM-dd HH:mm").substring(11, 16) + " - " + DateUtil.getStr(endDate, "yyyy-MM-dd HH:mm").substring(11, 16);
            }

            mTvItemScheduleTime.setText(time);

            // The recurring icon is set both ways so recycled rows don't keep it.
            if (detail.isRecurring) {
                mItemScheduleRecycle.setVisibility(View.VISIBLE);
            } else {
                mItemScheduleRecycle.setVisibility(View.GONE);
            }

            // The private icon follows isPrivate the same way.
            if (detail.isPrivate) {
                mItemSchedulePrivate.setVisibility(View.VISIBLE);
            } else {
                mItemSchedulePrivate.setVisibility(View.GONE);
            }
        }

        String getStringArr(@ArrayRes int res, int i) {
            // Returns "" for a negative index or no itemView; an index past the array's end
            // throws.
            return itemView != null && i > -1 ? itemView.getContext().getResources().getStringArray(res)[i] : "";
        }

        private int getColor(int res) {
            // Resolves a colour resource through the row's own Resources.
            return itemView.getResources().getColor(res);
        }
    }

    /**
     * datas must not be null, because addAll throws on null; all rows are rebound afterwards.
     */
    public void setData(List<ScheduleDetail> datas) {
        mDetails.clear();
        mDetails.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mDetails is never reassigned, so this is simply its size.
        return mDetails != null ? mDetails.size() : 0;
    }

    public ScheduleDetail getItem(int position) {
        // position must be within mDetails, or get throws.
        return mDetails.get(position);
    }

    /**
     * Returns the live list, so changes made through it show only after the adapter is notified.
     */
    public ArrayList<ScheduleDetail> getDataList() {
        return mDetails;
    }
}
