/*
 * Lists an app's roles, optionally headed by an apply row and an admin-tips row. getHeadCount,
 * getItemViewType and onBindViewHolder must agree on those headers. Each setter replaces its state
 * and redraws the whole list. With the tips shown and approvals pending, positions 0 and 1 are the
 * apply and tips rows, and roles start at position 2.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleAdminTipsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleApplyViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder;

import java.util.ArrayList;

public class AppRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AppRole> mDataList = new ArrayList<>();
    public ArrayList<AppApprovalRole> mApprovalDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mCurUserId;
    private boolean mShowAdminTips;
    private String mRoleTip;
    private OnRoleActionListener mOnRoleActionListener;
    private int mMemberStatus;
    /**
     * View-type codes that onCreateViewHolder matches against the values returned by
     * getItemViewType.
     */
    private int ITEM_ADMIN_TIPS = 1;
    private int ITEM_ROLE = 2;
    private int ITEM_APPLY = 3;

    public AppRoleAdapter(String curUserId, boolean showAdminTips, String roleTip) {
        mCurUserId = curUserId;
        mShowAdminTips = showAdminTips;
        mRoleTip = roleTip;
    }

    public void setApprovalDataList(ArrayList<AppApprovalRole> appApprovalRoles) {
        mApprovalDataList = appApprovalRoles;
        notifyDataSetChanged();
    }

    public void setShowAdminTips(boolean showAdminTips, String roleTip) {
        mShowAdminTips = showAdminTips;
        mRoleTip = roleTip;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<AppRole> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == ITEM_ADMIN_TIPS ? new AppRoleAdminTipsViewHolder(viewGroup)
                : i == ITEM_ROLE ? new AppRoleViewHolder(viewGroup, mOnRecyclerItemClickListener)
                : i == ITEM_APPLY ? new AppRoleApplyViewHolder(viewGroup, mOnRoleActionListener)
                : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppRoleViewHolder) {
            ((AppRoleViewHolder) viewHolder).bind(mDataList.get(i - getHeadCount()), mCurUserId, getHeadCount());
        } else if (viewHolder instanceof AppRoleAdminTipsViewHolder) {
            ((AppRoleAdminTipsViewHolder) viewHolder).bind(mRoleTip);
        } else if (viewHolder instanceof AppRoleApplyViewHolder) {
            ((AppRoleApplyViewHolder) viewHolder).bind(mApprovalDataList);
        }
    }

    // Header rows (apply entry and admin tips) are only shown together with the admin tips
    private int getHeadCount() {
        // Pending approvals add the apply row, but only inside the mShowAdminTips branch, so
        // without tips both headers are left out.
        boolean hasApply = mApprovalDataList != null && !mApprovalDataList.isEmpty();
        int headCount = 0;
        if (mShowAdminTips) {
            if (hasApply) {
                headCount++;
            }
            headCount++;
        }
        return headCount;
    }

    @Override
    public int getItemCount() {
        int itemCount = getHeadCount();
        if (mDataList != null) {
            // When memberStatus is 2 and the tips are hidden, the whole role list collapses to one
            // row: for example, 5 roles show 1 row, and 0 roles show none.
            if (mMemberStatus == 2 && !mShowAdminTips) {
                itemCount += mDataList.size() > 0 ? 1 : 0;
            } else {
                itemCount += mDataList.size();
            }
        }
        return itemCount;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With the tips hidden there are no header rows, so every position is a role row, which
        // matches getHeadCount returning 0.
        if (!mShowAdminTips) {
            return ITEM_ROLE;
        } else {
            if (mApprovalDataList != null && !mApprovalDataList.isEmpty()) {
                // This apply-row test must match the hasApply test in getHeadCount, or bind
                // offsets would point at the wrong roles.
                return position == 0 ? ITEM_APPLY : position == 1 ? ITEM_ADMIN_TIPS : ITEM_ROLE;
            } else {
                return position == 0 ? ITEM_ADMIN_TIPS : ITEM_ROLE;
            }
        }
    }

    /**
     * The argument is unboxed into an int field, so it must be non-null.
     */
    public void setMemberStatus(Integer memberStatus) {
        mMemberStatus = memberStatus;
        notifyDataSetChanged();
    }

    public void setOnRoleActionListener(OnRoleActionListener onRoleActionListener) {
        mOnRoleActionListener = onRoleActionListener;
    }

    public interface OnRoleActionListener {
        void onApplyClick();
    }
}
