/*
 * Lists a project's members in one RecyclerView and, for project or organization leads, also the
 * pending applicants. The two viewer flags and whether ProjectDetail has applying members decide
 * the layout: ordinary viewers, and leads with no applicants, see only the current members, while
 * leads with applicants see an unapproved label, the applicants, a members label, then the
 * members. getItemCount, getItemViewType and getItem each re-read both lists from ProjectDetail
 * and apply the same rule, so they agree only while those lists stay unchanged between calls. The
 * action listeners are passed to holders at creation and must be set before the list shows.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

public class ProjectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_MEMBER             = 0;
    private final static int TYPE_MEMBER_APPLY       = 1;
    private final static int TYPE_MEMBER_LABEL       = 2;
    private final static int TYPE_MEMBER_APPLY_LABEL = 3;

    private       ProjectMemberViewHolder.OnProjectMemberItemAction     mOnProjectMemberItemAction;
    private       TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;
    private       boolean                                               mMeIsCharger;                 //项目负责人
    private       boolean                                               mMeIsAdmin;                   //组织负责人
    /**
     * Source of both member lists and of the charge user's contactId used on every member row.
     */
    private final ProjectDetail                                         mProjectDetail;

    public ProjectMemberAdapter(ProjectDetail projectDetail, boolean meIsCharger, boolean meIsAdmin) {
        mProjectDetail = projectDetail;
        mMeIsCharger = meIsCharger;
        mMeIsAdmin = meIsAdmin;
    }

    public void setOnProjectMemberItemAction(ProjectMemberViewHolder.OnProjectMemberItemAction OnProjectMemberItemAction) {
        this.mOnProjectMemberItemAction = OnProjectMemberItemAction;
    }

    public void setOnProjectMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        this.mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MEMBER:
                // The holder keeps the listener value current at creation; later setter calls do
                // not reach holders already made.
                holder = new ProjectMemberViewHolder(parent, mOnProjectMemberItemAction);
                break;
            case TYPE_MEMBER_APPLY:
                holder = new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                // Both label types share one text layout; onBindViewHolder sets which text each
                // shows.
                holder = new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
                break;
            case TYPE_MEMBER_LABEL:
                holder = new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MEMBER:
                ProjectMemberViewHolder projectMemberViewHolder = (ProjectMemberViewHolder) holder;
                // Besides the member, the holder gets both viewer flags and the charge user's
                // contactId from ProjectDetail.
                projectMemberViewHolder.bind(getItem(position), mMeIsCharger, mMeIsAdmin, mProjectDetail.charge_user.contactId);
                break;
            case TYPE_MEMBER_APPLY:
                TaskMemberApplyViewHolder taskMemberApplyViewHolder = (TaskMemberApplyViewHolder) holder;
                taskMemberApplyViewHolder.bind(getItem(position));
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.tv.setText(R.string.unapproved);
                break;
            case TYPE_MEMBER_LABEL:
                TextViewHolder textViewHolder1 = (TextViewHolder) holder;
                textViewHolder1.tv.setText(R.string.task_project_members);
                break;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Viewers who are neither lead never see applicants, even when ProjectDetail has some.
        if (!mMeIsCharger && !mMeIsAdmin) {
            itemCount = mProjectDetail.getAlreadyInMembers().size();
        } else {
            int applyingMemberSize = mProjectDetail.getApplyingMembers().size();
            if (applyingMemberSize == 0) {
                itemCount = mProjectDetail.getAlreadyInMembers().size();
            } else {
                // The two extra rows are the unapproved label and the members label. Example: 3
                // applicants and 2 members give 7 rows.
                itemCount = mProjectDetail.getAlreadyInMembers().size() + mProjectDetail.getApplyingMembers().size() + 1 + 1;
            }
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (!mMeIsCharger && !mMeIsAdmin) {
            return TYPE_MEMBER;
        } else {
            int applyingMemberSize = mProjectDetail.getApplyingMembers().size();
            if (applyingMemberSize == 0) {
                return TYPE_MEMBER;
            } else {
                // For 3 applicants: row 0 is the unapproved label, rows 1-3 applicants, row 4 the
                // members label, rows 5 onward members.
                if (position == 0)
                    return TYPE_MEMBER_APPLY_LABEL;
                else if (position > 0 && position < applyingMemberSize + 1)
                    return TYPE_MEMBER_APPLY;
                else if (position == applyingMemberSize + 1)
                    return TYPE_MEMBER_LABEL;
                else
                    return TYPE_MEMBER;
            }
        }
    }

    /**
     * Returns the member behind a row; row 0 of the lead layout has no member and gives null.
     */
    public ProjectMember getItem(int position) {
        ProjectMember projectMember = null;
        if (!mMeIsCharger && !mMeIsAdmin) {
            projectMember = mProjectDetail.getAlreadyInMembers().get(position);
        } else {
            int applyingMemberSize = mProjectDetail.getApplyingMembers().size();
            if (applyingMemberSize <= 0) {
                projectMember = mProjectDetail.getAlreadyInMembers().get(position);
            } else {
                if (position > 0 && position < applyingMemberSize + 1) {
                    projectMember = mProjectDetail.getApplyingMembers().get(position - 1);
                } else if (position >= applyingMemberSize + 1) {
                    // Skips the applicants and both labels: with 3 applicants, row 5 maps to
                    // members index 0 and row 6 to index 1. Only rows after the members label
                    // should be passed here, as onBindViewHolder does.
                    projectMember = mProjectDetail.getAlreadyInMembers().get(position - applyingMemberSize - 2);
                }
            }
        }
        return projectMember;
    }
}
