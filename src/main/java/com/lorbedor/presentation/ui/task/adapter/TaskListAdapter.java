/*
 * Flat list of tasks kept in the adapter's own ArrayList, with optional folder headings. When
 * sort-by-folder is on, a row shows its folder name wherever its folder differs from the row
 * above. addAll and add send precise insert notifications, while addByProject, replace, remove,
 * clear and setData refresh the whole list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private boolean isSortByFolder;
    private List<Task> mData = new ArrayList<>();

    public TaskListAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Takes effect on the next bind, because no refresh is issued here.
     */
    public void setSortByFolder(boolean isSortByFolder) {
        this.isSortByFolder = isSortByFolder;
    }

    /**
     * The old size is the start of the inserted range: for example, 8 tasks plus 4 new ones
     * reports insertion at 8..11.
     */
    public void addAll(List<Task> tasks) {
        int size = mData.size();
        mData.addAll(tasks);
        notifyItemRangeInserted(size, tasks.size());
    }

    public void add(int index, Task task) {
        mData.add(index, task);
        notifyItemInserted(index);
    }

    /**
     * A task with a folder goes in front of the first task whose folder is equal, or at the end
     * when none matches. A task without a folder goes to the top. This keeps tasks of the same
     * folder next to each other, which the headings in isShowFolderName depend on.
     */
    public void addByProject(Task task) {
        int index = -1;
        if (task.folder != null) {
            for (int i = 0; i < getItemCount(); i++) {
                Task data = mData.get(i);
                if (data.folder != null && data.folder.equals(task.folder)) {
                    index = i;
                    break;
                }
            }
        } else {
            index = 0;
        }
        if (index != -1) {
            mData.add(index, task);
        } else {
            mData.add(mData.size(), task);
        }
        notifyDataSetChanged();
    }

    public void replace(int position, Task task) {
        mData.set(position, task);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Task getItem(int index) {
        return mData.get(index);
    }

    /**
     * Returns the live list, so changes made through it send no notifications.
     */
    public List<Task> getData() {
        return mData;
    }

    public void setData(List<Task> tasks) {
        mData.clear();
        mData.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder taskViewHolder, int i) {
        Task task = getItem(i);
        taskViewHolder.bind(task, isShowFolderName(i));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Headings appear on the first row and at each change of folder id, with a null folder counted
     * as an empty id. Example: rows with folder ids A, A, B and none give true, false, true, true.
     */
    private boolean isShowFolderName(int i) {
        if (!isSortByFolder) {
            return false;
        } else if (i == 0) {
            return true;
        } else {
            Project lastFolder = getItem(i - 1).folder;
            String lastFolderid = lastFolder == null ? "" : lastFolder.folder_id;
            Project folder = getItem(i).folder;
            return !TextUtils.equals(lastFolderid, folder == null ? "" : folder.folder_id);
        }
    }

    @Override
    public void onViewRecycled(TaskViewHolder holder) {
        super.onViewRecycled(holder);
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }
}
