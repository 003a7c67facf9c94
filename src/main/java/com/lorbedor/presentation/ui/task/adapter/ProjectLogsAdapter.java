/*
 * Shows a project's log entries in a RecyclerView, or a single placeholder row when the list is
 * empty. getItemCount and getItemViewType both check the list size, so an empty list yields one
 * TYPE_EMPTY row that onBindViewHolder leaves unbound, while a non-empty list yields one
 * TYPE_NORMAL row per entry. setData and addAll change the list given to the constructor in place
 * and then redraw every row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskActivityViewHolder;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY  = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * The constructor replaces this with the caller's list, so the caller and the adapter share
     * one list object, and setData's clear also empties the caller's list.
     */
    private List<ProjectLog> mFolderLogs = new ArrayList<>();

    private Context mContext;

    public ProjectLogsAdapter(Context context, List<ProjectLog> folderLogs) {
        this.mFolderLogs = folderLogs;
        this.mContext = context;
    }

    public void setData(List<ProjectLog> logs) {
        mFolderLogs.clear();
        mFolderLogs.addAll(logs);
        notifyDataSetChanged();
    }

    public void addAll(List<ProjectLog> logs) {
        mFolderLogs.addAll(logs);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_log, parent, false);
                // The log row view holder gets no extra handlers; both of its other arguments are
                // null.
                holder = new TaskActivityViewHolder(view, null, null);
                break;
            case TYPE_EMPTY:
                // The placeholder row shows a drawable and a text taken from resources and needs
                // no binding later.
                holder = new EmptyViewHolder(parent, R.drawable.ic_task_log_null,
                        R.string.project_log_empty, 0, 0);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskActivityViewHolder)
            onBindNormalViewHolder((TaskActivityViewHolder) holder, position);
    }

    private void onBindNormalViewHolder(TaskActivityViewHolder holder, int position) {
        ProjectLog projectLog = getItem(position);

        // projectLog.type is turned into an int by way of its string form before it picks the icon
        // resource.
        holder.imgIcon.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(String.valueOf(projectLog.type))));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The row text is the associated person's full name, a space, then the content run through
        // MDStringFormatter; the LinkMovementMethod set below makes any link spans in it respond
        // to taps.
        spannableStringBuilder.append(projectLog.associated_full_name).append(" ")
                .append(new MDStringFormatter(projectLog.content).format());
        holder.tvContent.insertGif(spannableStringBuilder);
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvTime.setText(DateUtil.getDateStrFromAPI(projectLog.create_time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the placeholder has a position to be drawn at.
        return mFolderLogs.size() == 0 ? 1 : mFolderLogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFolderLogs.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }


    public ProjectLog getItem(int position) {
        return mFolderLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever rows are added before it.
        return position;
    }
}
