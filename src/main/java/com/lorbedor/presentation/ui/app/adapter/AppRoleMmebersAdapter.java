/*
 * Shows who a role covers as a single list: all jobs first, then departments, then individual
 * members. getItemViewType and onBindViewHolder both work out a row's section from the three list
 * sizes and subtract the earlier sections to index into the right list. The lists are the role's
 * own list objects, read again by refreshDataList. Every holder gets the same action listener for
 * its "more" clicks.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleDepartmentsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleJobsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder;

import java.util.ArrayList;

public class AppRoleMmebersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEPARTMENT = 1;
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_JOB = 3;

    private final AppRole mAppRole;
    private final String mCurUserId;
    private final AppDetailData mAppDetailData;
    private ArrayList<AppRole.AppRoleMember> mDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentDataList = new ArrayList<>();
    private ArrayList<CompanyJob> mJobDataList = new ArrayList<>();
    private OnAppRoleMemberActionListener mOnAppRoleMemberActionListener;

    public AppRoleMmebersAdapter(AppRole appRole, AppDetailData appDetailData, String curUserId) {
        mAppRole = appRole;
        // refreshDataList reads only mAppRole, so it works here even though mAppDetailData and
        // mCurUserId are assigned afterwards.
        refreshDataList();
        mAppDetailData = appDetailData;
        mCurUserId = curUserId;
    }

    /**
     * Rereads the role's lists into this adapter; jobs, departments and users fall back to empty
     * lists.
     */
    public void refreshDataList() {
        // The role's lists are cast to ArrayList, so they must be ArrayList instances or the cast
        // throws; the adapter then shares those lists with the role instead of copying them.
        mDepartmentDataList = (ArrayList<SelectDepartment>) mAppRole.mDepartments;
        if (mDepartmentDataList == null) {
            mDepartmentDataList = new ArrayList<>();
        }
        mJobDataList = (ArrayList<CompanyJob>) mAppRole.mJobs;
        if (mJobDataList == null) {
            mJobDataList = new ArrayList<>();
        }
        mDataList = (ArrayList<AppRole.AppRoleMember>) mAppRole.users;
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than job or department, including TYPE_MEMBER, becomes a member holder.
        return i == TYPE_JOB ? new AppRoleJobsViewHolder(viewGroup, mOnAppRoleMemberActionListener)
                : i == TYPE_DEPARTMENT ? new AppRoleDepartmentsViewHolder(viewGroup, mOnAppRoleMemberActionListener)
                : new AppRoleMmebersViewHolder(viewGroup, mOnAppRoleMemberActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppRoleDepartmentsViewHolder) {
            ((AppRoleDepartmentsViewHolder) viewHolder).bind(
                    mDepartmentDataList.get(i - mJobDataList.size()),
                    mAppRole,
                    mAppDetailData,
                    mCurUserId);
        } else if (viewHolder instanceof AppRoleMmebersViewHolder) {
            ((AppRoleMmebersViewHolder) viewHolder).bind(
                    mDataList.get(i - mJobDataList.size() - mDepartmentDataList.size()),
                    mAppRole,
                    mAppDetailData,
                    mCurUserId,
                    mDataList);
        } else if (viewHolder instanceof AppRoleJobsViewHolder) {
            ((AppRoleJobsViewHolder) viewHolder).bind(
                    mJobDataList.get(i),
                    mAppRole,
                    mAppDetailData,
                    mCurUserId);
        }
    }

    @Override
    public int getItemCount() {
        // All three lists must be non-null here; each of them is guarded in
        // refreshDataList.
        return mJobDataList.size() + mDepartmentDataList.size() + mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Boundaries are cumulative sizes: with 2 jobs and 3 departments, positions 0 to 1 are
        // jobs, 2 to 4 are departments, and 5 onward are members.
        if (position < mJobDataList.size()) {
            return TYPE_JOB;
        } else if (position < mJobDataList.size() + mDepartmentDataList.size()) {
            return TYPE_DEPARTMENT;
        } else {
            return TYPE_MEMBER;
        }
    }

    /**
     * Holders take the listener when they are created, so set it before the list is first drawn.
     */
    public void setOnAppRoleMemberActionListener(OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        mOnAppRoleMemberActionListener = onAppRoleMemberActionListener;
    }


    public interface OnAppRoleMemberActionListener {
        void onMoreClick(AppRole.AppRoleMember appRoleMember, View view);

        void onDepartmentMoreClick(SelectDepartment selectDepartment, View view);

        void onJobMoreClick(CompanyJob companyJob, View view);
    }
}
