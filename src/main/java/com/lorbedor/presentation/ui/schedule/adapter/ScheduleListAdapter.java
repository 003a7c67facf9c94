/*
 * Shows schedule entries in a RecyclerView, each row with a colour dot, an avatar, a title, a time
 * range, and icons for recurring and private entries. A row whose position starts a new day can
 * also show a date header. fillDateIndex scans the list and stores those positions in dateIndex,
 * and onBindViewHolder fills the set lazily on the first bind that finds it empty. Calling
 * clearDataIndex empties the set, so the next bind recomputes the headers from the current data.
 * Click and long-click listeners are passed to each ScheduleViewHolder when it is created, so they
 * must be set before rows are built.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.ScheduleViewHolder;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.HashSet;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    public static final String TAG = ScheduleListAdapter.class.getSimpleName();

    private Context context;
    private List<ScheduleDetailVM> allData;
    private String keywords;
    /**
     * Holds the positions whose day differs from the previous item's day, and is null until first
     * filled.
     */
    private HashSet<Integer> dateIndex;
    /**
     * When this is false no date header is shown, though dateIndex is still filled.
     */
    private boolean showDateByGroup = false;
    // 添加回调接口
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public ScheduleListAdapter(Context context, List<ScheduleDetailVM> allData, boolean showDateByGroup) {
        this.context = context;
        this.allData = allData;
        this.showDateByGroup = showDateByGroup;
    }

    /**
     * Compares the first ten characters of each begin date, the yyyy-MM-dd part, with the previous
     * item's. For example, days A, A, B, B, A give positions 0, 2 and 4. Only consecutive runs are
     * grouped, so a day that comes back later gets another header. Starting from an empty string
     * makes position 0 always a header.
     */
    private void fillDateIndex() {
        clearDataIndex();
        String date = "";
        String itemDate = null;
        for (int i = 0; i < allData.size(); i++) {
            itemDate = DateUtil.getDateStrFromAPI(allData.get(i).getData().beginDate, "yyyy-MM-dd HH:mm").substring(0, 10);
            if (date.equals(itemDate) == false) {
                dateIndex.add(i);
                date = itemDate;
            }
        }
    }

    /**
     * Creates the set on first use, so fillDateIndex can call this before any index exists.
     */
    public void clearDataIndex(){
        if(dateIndex == null){
            dateIndex = new HashSet<Integer>();
        }
        dateIndex.clear();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
        ScheduleViewHolder viewHolder = new ScheduleViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        // An empty set means the index was never filled, was cleared, or the list is empty. In
        // each case it is rebuilt here before any header check.
        if (dateIndex == null || dateIndex.size() == 0) {
            fillDateIndex();
        }

        if(allData == null || allData.get(position) == null || allData.get(position).getData() == null){
            return;
        }

        ScheduleDetail schedule = allData.get(position).getData();
        // Entries from tasks use a fixed green dot and a formatted task title. They show the
        // creator's avatar, or a task icon when there is no avatar.
        if (schedule.isFromTask) {
            holder.ivColor.setCircleColor(ContextCompat.getColor(context, R.color.schedule_green));
            if (schedule.createAccount != null && !TextUtils.isEmpty(schedule.createAccount.avatar)) {
                ImageLoader.displayAvatar(context, schedule.createAccount.avatar, holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.work_task);
            }
            holder.title.setText(String.format(context.getString(R.string.schedule_item_task_title), schedule.name));
        } else {
            // Other entries take their dot colour from ScheduleBiz.getColor, given the schedule
            // colour and the blue resource colour.
            holder.ivColor.setCircleColor(ScheduleBiz.getColor(schedule.color, ContextCompat.getColor(context, R.color.schedule_blue)));
            ImageLoader.displayAvatar(context, schedule.createAccount.avatar, holder.avatar);
            holder.title.setText(schedule.name);
        }

        // Characters 11 to 15 of the "yyyy-MM-dd HH:mm" string are the HH:mm part, so a timed
        // entry reads "HH:mm - HH:mm" from begin to end.
        if (schedule.isAllDay == true) {
            holder.time.setText(R.string.schedule_allday);
        } else {
            String time = DateUtil.getDateStrFromAPI(schedule.beginDate, "yyyy-MM-dd HH:mm").substring(11, 16) + " - "
                    + DateUtil.getDateStrFromAPI(schedule.endDate, "yyyy-MM-dd HH:mm").substring(11, 16);
            holder.time.setText(time);
        }
        // Each visibility is set in both branches because holders are recycled and would otherwise
        // keep the previous row's state.
        if (showDateByGroup && dateIndex.contains(position)) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(DateUtil.getDateStrFromAPI(schedule.beginDate, "yyyy-MM-dd HH:mm").substring(0, 10));
        } else {
            holder.date.setVisibility(View.GONE);
        }

        if (schedule.isRecurring) {
            holder.repeatIcon.setVisibility(View.VISIBLE);
        } else {
            holder.repeatIcon.setVisibility(View.GONE);
        }

        if(schedule.isPrivate){
            holder.privateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.privateIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }

    // 给setter
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener){
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }
}
