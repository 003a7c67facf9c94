/*
 * Lists a worksheet's members in up to three sections, approvers, other members and package
 * members, each under a title row, plus a closing title row after the package members. mDataList
 * holds the approvers first and then the other members, and mApprovalSize says how many of its
 * leading entries are approvers; package members sit in a separate list. getItemCount works out
 * how many title rows are shown and stores that in titleSize, which getItemViewType and
 * onBindViewHolder use to turn a position into a row type and a list index. The count therefore
 * has to be recomputed after any change before the other two are used.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_TITLE_APPROVAL = 0;
    private final int TYPE_APPROVAL = 1;
    private final int TYPE_TITLE_MEMBER = 2;
    private final int TYPE_NORMAL = 3;
    private final int TYPE_TITLE_APK_MEMBER = 4;
    private final int TYPE_TITLE_APK_MEMBER_BOTTOM = 6;
    private final int TYPE_APK_MEMBER_ITEM = 5;

    private String currentContactId;
    /**
     * Number of title rows shown above and between the sections, not counting the closing one;
     * only getItemCount writes it.
     */
    private int titleSize;
    private ArrayList<Contact> mDataList;
    /**
     * Package members, shown after the other sections; when this list is empty, its title, its
     * rows and the closing title are all left out.
     */
    private final ArrayList<Contact> mApkMemberDataList;

    private final int mPermissionType;
    /**
     * Shown on every package member row; setApkName redraws the list to apply it.
     */
    private String mApkName;

    /**
     * 审批人size
     */
    private int mApprovalSize;

    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;

    private WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener mOnApprovalMemberActionListener;

    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;

    /**
     * Both lists are kept by reference, so later changes to them appear only after the adapter is
     * notified.
     */
    public WorkSheetMembersAdapter(String currentContactId, ArrayList<Contact> dataList, int approvalSize, int permissionType,
                                   ArrayList<Contact> apkMemberDataList) {
        this.currentContactId = currentContactId;
        this.mDataList = dataList;
        this.mApkMemberDataList = apkMemberDataList;
        this.mPermissionType = permissionType;
        this.mApprovalSize = approvalSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // All four title kinds share one text holder. Approvers get their own holder, while
        // ordinary and package members share the normal member holder, which receives the click
        // and more-action listeners set at creation time.
        switch (viewType) {
            case TYPE_TITLE_APPROVAL:
            case TYPE_TITLE_APK_MEMBER:
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
            case TYPE_TITLE_MEMBER:
                holder = new WorkSheetTextviewViewHolder(parent);
                break;
            case TYPE_APPROVAL:
                holder = new WorkSheetApplyMemberViewholder(parent, mOnRecyclerItemClickListener, mOnApprovalMemberActionListener);
                break;
            case TYPE_APK_MEMBER_ITEM:
            case TYPE_NORMAL:
                holder = new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener,
                        mOnWorkSheetMemberMoreAction);
                break;
        }
        return holder;
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row type is recomputed from the position rather than read from the holder, so this
        // relies on titleSize and the list sizes still matching the last count.
        switch (getItemViewType(position)) {
            case TYPE_TITLE_APPROVAL:
                WorkSheetTextviewViewHolder viewHolder = (WorkSheetTextviewViewHolder) holder;
                // Each title kind passes its own fixed code to the shared text holder, which
                // decides the text shown.
                viewHolder.bind(2);
                break;
            case TYPE_APPROVAL:
                // Approver rows follow the single approval title, so position 1 maps to index 0 of
                // mDataList.
                WorkSheetApplyMemberViewholder viewholder = (WorkSheetApplyMemberViewholder) holder;
                // permission types 1 and 2 allow acting on approvals
                viewholder.bind(mDataList.get(position - 1),
                        mPermissionType == 1
                                || mPermissionType == 2);
                break;
            case TYPE_TITLE_MEMBER:
                WorkSheetTextviewViewHolder viewHolder1 = (WorkSheetTextviewViewHolder) holder;
                viewHolder1.bind(3);
                break;
            case TYPE_NORMAL:
                WorkSheetNormalViewHolder viewHolder2 = (WorkSheetNormalViewHolder) holder;
                // When approvers are shown, two titles sit above the first ordinary member;
                // otherwise one. With 2 approvers among 5 members, position 4 gives index 2, the
                // first entry after the approvers; with no approvers, position 1 gives index 0.
                if (mApprovalSize > 0) {
                    viewHolder2.bind(currentContactId, mDataList.get(position - 2), mPermissionType, false);
                } else {
                    viewHolder2.bind(currentContactId, mDataList.get(position - 1), mPermissionType, false);
                }
                break;
            case TYPE_TITLE_APK_MEMBER:
                WorkSheetTextviewViewHolder viewHolder3 = (WorkSheetTextviewViewHolder) holder;
                viewHolder3.bind(4);
                break;
            case TYPE_APK_MEMBER_ITEM:
                WorkSheetNormalViewHolder viewHolder4 = (WorkSheetNormalViewHolder) holder;
                viewHolder4.bindApkName(mApkName);
                // The package index is the position minus every earlier title and all of
                // mDataList. With 2 approvers among 5 members and 3 package members, titleSize is
                // 3, so position 8 gives 8 - 3 - 5 = 0. When every member is an approver,
                // titleSize is 2 and the first package row at size + 2 again gives 0.
                if (mApprovalSize > 0) {
                    viewHolder4.bind(currentContactId, mApkMemberDataList.get(position - titleSize - mDataList.size()), mPermissionType, true);
                } else {
                    // With no approvers and no members, the package title is at 0, so position 1
                    // is index 0. With members, two titles precede the package rows, so for 4
                    // members position 6 gives 6 - 2 - 4 = 0.
                    if (mDataList.isEmpty()) {
                        viewHolder4.bind(currentContactId, mApkMemberDataList.get(position - 1), mPermissionType, true);
                    } else {
                        viewHolder4.bind(currentContactId, mApkMemberDataList.get(position - 2 - mDataList.size()), mPermissionType, true);
                    }
                }
                break;
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
                WorkSheetTextviewViewHolder viewHolder5 = (WorkSheetTextviewViewHolder) holder;
                viewHolder5.bind(5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reset on every call so it follows the current lists and approval size.
        titleSize = 0;
        if (mApprovalSize > 0) {
            titleSize = titleSize + 1;
            // A members title is needed only when some entries of mDataList are not approvers.
            if (!mDataList.isEmpty() && mApprovalSize != mDataList.size()) {
                titleSize = titleSize + 1;
            }
            // A non-empty package list adds its own title here and one closing row in the return
            // below.
            if (!mApkMemberDataList.isEmpty()) {
                titleSize = titleSize + 1;
            }
        } else {
            // Without approvers, only the member and package titles can appear, each only when its
            // list is non-empty; with both lists empty the count is 0.
            if (!mDataList.isEmpty()) {
                titleSize = titleSize + 1;
            }
            if (!mApkMemberDataList.isEmpty()) {
                titleSize = titleSize + 1;
            }
        }
        // Example: 2 approvers of 5 members and 3 apk members give 1+1+1 titles, a bottom title and
        // 8 rows, 12 in all.
        return titleSize + mDataList.size() + mApkMemberDataList.size() + (mApkMemberDataList.isEmpty() ? 0 : 1);
    }

    public void setApprovalSize(int approvalSize) {
        // A new approver count shifts every section, so the whole list is redrawn.
        this.mApprovalSize = approvalSize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Four layouts: every entry is an approver, approvers followed by members, no approvers
        // and no members, and no approvers with members. In each, positions past the last package
        // row fall to the closing title.
        if (mApprovalSize > 0) {
            //全部都是审批人
            if (mApprovalSize == mDataList.size()) {
                // All entries are approvers, so there is no members title and the package title
                // comes straight after the last approver, at mDataList.size() + 1.
                if (position == 0) {
                    viewType = TYPE_TITLE_APPROVAL;
                } else {
                    if (position <= mDataList.size()) {
                        viewType = TYPE_APPROVAL;
                    } else if (position == mDataList.size() + 1) {
                        viewType = TYPE_TITLE_APK_MEMBER;
                    } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                        // titleSize is 2 here when package members exist, so package rows run from
                        // size + 2 to size + apkSize + 1, and the next position is the closing
                        // title.
                        viewType = TYPE_APK_MEMBER_ITEM;
                    } else {
                        viewType = TYPE_TITLE_APK_MEMBER_BOTTOM;
                    }
                }
            } else {
                if (position == 0) {
                    viewType = TYPE_TITLE_APPROVAL;
                } else {
                    // Positions 1 to mApprovalSize are approvers, then comes the members title;
                    // ordinary members run up to mDataList.size() + 1 because the list already
                    // counts the approvers. With 2 approvers among 5 members: approvers at 1 and
                    // 2, title at 3, members at 4 to 6, package title at 7, package rows at 8 to
                    // 10 and the closing title at 11.
                    if (position < mApprovalSize + 1) {
                        viewType = TYPE_APPROVAL;
                    } else if (position == mApprovalSize + 1) {
                        viewType = TYPE_TITLE_MEMBER;
                    } else if (position < mDataList.size() + 2) {
                        viewType = TYPE_NORMAL;
                    } else if (position == mDataList.size() + 2) {
                        viewType = TYPE_TITLE_APK_MEMBER;
                    } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                        viewType = TYPE_APK_MEMBER_ITEM;
                    } else {
                        viewType = TYPE_TITLE_APK_MEMBER_BOTTOM;
                    }
                }
            }
        } else {
            // No approvers and no members: the package title comes first and its rows follow from
            // position 1.
            if (mDataList.isEmpty()) {
                if (position == 0) {
                    viewType = TYPE_TITLE_APK_MEMBER;
                } else if (position <= mApkMemberDataList.size()) {
                    viewType = TYPE_APK_MEMBER_ITEM;
                } else {
                    viewType = TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            } else {
                // Members only: title at 0, members at 1 to size, then the package section as in
                // the other layouts.
                if (position == 0) {
                    viewType = TYPE_TITLE_MEMBER;
                } else {
                    if (position <= mDataList.size()) {
                        viewType = TYPE_NORMAL;
                    } else if (position == mDataList.size() + 1) {
                        viewType = TYPE_TITLE_APK_MEMBER;
                    } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                        viewType = TYPE_APK_MEMBER_ITEM;
                    } else {
                        viewType = TYPE_TITLE_APK_MEMBER_BOTTOM;
                    }
                }
            }
        }
        return viewType;
    }

    public void setOnApprovalMemberActionListener(WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener onApprovalMemberActionListener) {
        mOnApprovalMemberActionListener = onApprovalMemberActionListener;
    }

    public void setApkName(String apkName) {
        mApkName = apkName;
        notifyDataSetChanged();
    }
}
