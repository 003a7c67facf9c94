/*
 * Lists the members of one task in a RecyclerView, with a layout that depends on whether the
 * viewer is the person in charge. Everyone else sees only official members. When there are
 * unapproved applicants, the person in charge sees an applicant heading, the applicants, a member
 * heading and then the members. getItemCount, getItemViewType and getItem each derive that layout
 * from the task's member lists on every call, so the three must stay in step.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;

public class TaskMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_MEMBER_APPLY = 1;
    private static final int TYPE_MEMBER_LABEL = 2;
    private static final int TYPE_MEMBER_APPLY_LABEL = 3;

    private final Task mTask;
    private final boolean mIsCharger;

    /**
     * Both action listeners are handed to holders when the holders are created, so they should be
     * set before the list first lays out.
     */
    private TaskMemberViewHolder.OnTaskMemberItemAction mOnTaskMemberItemAction;
    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    public TaskMemberAdapter(Task task, boolean isCharger) {
        this.mTask = task;
        this.mIsCharger = isCharger;
    }

    public void setOnTaskMemberItemAction(TaskMemberViewHolder.OnTaskMemberItemAction onTaskMemberItemAction) {
        mOnTaskMemberItemAction = onTaskMemberItemAction;
    }


    public void setOnTaskMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_MEMBER:
                holder = new TaskMemberViewHolder(parent, mOnTaskMemberItemAction);
                break;

            case TYPE_MEMBER_APPLY:
                holder = new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
                break;

            // The two heading types build the same TextViewHolder; only the text set in
            // onBindViewHolder differs.
            case TYPE_MEMBER_LABEL:
                holder = new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
                ;
                break;

            case TYPE_MEMBER_APPLY_LABEL:
                holder = new TextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
                ;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            // Only member and applicant rows call getItem, so heading positions are never mapped
            // to a member.
            case TYPE_MEMBER:
                ((TaskMemberViewHolder) holder).bind(getItem(position), mIsCharger);
                break;

            case TYPE_MEMBER_APPLY:
                ((TaskMemberApplyViewHolder) holder).bind(getItem(position));
                break;

            case TYPE_MEMBER_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.task_members);
                break;

            case TYPE_MEMBER_APPLY_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.unapproved);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (!mIsCharger) {  // 非责任人
            return mTask.getOfficialMembers().size();
        }

        // 责任人
        int applyCount = mTask.getUnApprovedMembers().size();
        // Without applicants no headings are added, so the count matches the non-charger case;
        // e.g. 2 applicants and 3 members give 2 + 3 + 2 = 7 rows.
        if (applyCount <= 0) {
            return mTask.getOfficialMembers().size();
        } else {
            // 申请成员和任务成员前各有一个标题行，所以加2
            return applyCount + mTask.getOfficialMembers().size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // For the person in charge with applicants, position 0 is the applicant heading, positions
        // 1 to applyCount are the applicants, and applyCount + 1 is the member heading. Every
        // later position is an official member.
        if (mIsCharger) {
            int applyCount = mTask.getUnApprovedMembers().size();
            if (applyCount > 0) {
                if (position == 0) {
                    return TYPE_MEMBER_APPLY_LABEL;
                }

                if (position > 0 && position < applyCount + 1) {
                    return TYPE_MEMBER_APPLY;
                }

                if (position == applyCount + 1) {
                    return TYPE_MEMBER_LABEL;
                }
            }
        }

        return TYPE_MEMBER;
    }

    /**
     * Maps a row position to a member. Applicants are offset by their one heading, and official
     * members by both headings: with 2 applicants, position 4 maps to official member 4 - 2 - 2 =
     * 0.
     */
    public TaskMember getItem(int position) {
        TaskMember item;
        if (!mIsCharger) {  // 非责任人
            item = mTask.getOfficialMembers().get(position);
        } else {  // 责任人

            int applyCount = mTask.getUnApprovedMembers().size();
            if (applyCount <= 0) {
                item = mTask.getOfficialMembers().get(position);
            } else {
                if (position > 0 && position < applyCount + 1) {
                    item = mTask.getUnApprovedMembers().get(position - 1);
                } else {
                    item = mTask.getOfficialMembers().get(position - applyCount - 2);
                }
            }
        }

        return item;
    }
}
