/*
 * Shows a list of tag view models and switches to a filtered search list when a keyword is set. In
 * search mode, an "add" row bound to the keyword comes first, followed by the matching tags.
 * getItemViewType picks the row kind. onBindViewHolder maps the position to either the full list
 * or the filtered list, and getItemCount counts the extra row. The click listener is passed to
 * each holder when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.viewholder.AddTaskTagViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskTagViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_TAG = 0;
    private static final int ITEM_TYPE_ADD = 1;

    private TaskTagClickListener mTagClickListener;

    /**
     * The list given to the constructor is stored as passed in, not copied.
     */
    private List<TaskTagVM> mAllTagVMList = new ArrayList<>();
    /**
     * This list is rebuilt from mAllTagVMList on each setSearchKeyword call.
     */
    private List<TaskTagVM> mSearchedTagVMList = new ArrayList<>();
    private String mSearchKeyword;

    /**
     * This is true exactly when the last keyword was non-empty.
     */
    private boolean isSearchMode = false;

    public TaskTagAdapter(List<TaskTagVM> tagVMList) {
        mAllTagVMList = tagVMList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE_ADD:
                AddTaskTagViewHolder addTagViewHolder = new AddTaskTagViewHolder(parent);
                viewHolder = addTagViewHolder;
                // The listener is read here at creation time, so setTagClickListener must be
                // called before the rows are first laid out.
                addTagViewHolder.setTagClickListener(mTagClickListener);
                break;

            case ITEM_TYPE_TAG:
            // Any view type other than ITEM_TYPE_ADD falls back to a tag row.
            default:
                TaskTagViewHolder tagViewHolder = new TaskTagViewHolder(parent);
                tagViewHolder.setTagClickListener(mTagClickListener);
                viewHolder = tagViewHolder;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_TAG:
                TaskTagViewHolder tagViewHolder = (TaskTagViewHolder) holder;
                // in search mode position 0 is the "add" item
                if (isSearchMode) {
                    // The filtered index is shifted down by one. For example, position 3 shows
                    // mSearchedTagVMList item 2.
                    tagViewHolder.bind(mSearchedTagVMList.get(position - 1));
                } else {
                    tagViewHolder.bind(mAllTagVMList.get(position));
                }
                break;
            case ITEM_TYPE_ADD:
                AddTaskTagViewHolder addTaskTagViewHolder = (AddTaskTagViewHolder) holder;
                // The add row shows the current keyword.
                addTaskTagViewHolder.bind(mSearchKeyword);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSearchMode && position == 0) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_TAG;
        }
    }

    public void setSearchKeyword(String searchKeyword) {
        this.mSearchKeyword = searchKeyword;

        mSearchedTagVMList.clear();
        // A null or empty keyword leaves search mode and shows the full list again.
        isSearchMode = !TextUtils.isEmpty(mSearchKeyword);
        if (isSearchMode) {
            for (TaskTagVM vm : mAllTagVMList) {
                // Color tags are never matched. Matching is a case-sensitive substring test, so
                // "sign" matches a tag named "Design" but "des" does not.
                if (!vm.isColorTag() && vm.getTagName().contains(searchKeyword)) {
                    mSearchedTagVMList.add(vm);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In search mode, the count includes the add row. Four matches give five rows, and no
        // matches still give one row.
        return isSearchMode ?
                mSearchedTagVMList.size() + 1
                : mAllTagVMList.size();
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        this.mTagClickListener = tagClickListener;
    }
}
