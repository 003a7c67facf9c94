/*
 * Lays out a folder's members as up to five consecutive groups, in the order applying, owners,
 * admins, editable and read-only. Each non-empty group shows a label row, its member rows and a
 * divider row. setData builds the groups through FolderMemberGroup, records a cumulative end
 * position for each group and fills mTypes, a list of row types in adapter order. Binding maps a
 * row position back to its group by comparing it with those end positions. Subclasses decide
 * through showActionIcon whether a member row shows its action icon.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.cooperation.adapter.LabelViewHolder;
import com.lorbedor.presentation.ui.knowledge.model.FolderMemberGroup;
import com.lorbedor.presentation.ui.knowledge.viewholder.NewFolderMemberViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class FolderMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LABEL = 1;
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_DIVIDER = 3;

    private FolderMemberGroup mMemberGroup;
    private List<Integer> mTypes = new ArrayList<>();
    private OnMemberClickListener mMemberActionClickListener;
    private RootDetail mRootDetail;
    /**
     * Exclusive end positions of each group in adapter order. Each equals the previous end plus
     * that group's row count, so an empty group leaves it equal to the previous end.
     */
    private int mApplyingEndPosition;
    private int mOwnerEndPosition;
    private int mAdminEndPosition;
    private int mNormalEndPosition;
    private int mReadOnlyEndPosition;

    public void setMemberActionClickListener(OnMemberClickListener memberActionClickListener) {
        mMemberActionClickListener = memberActionClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_LABEL:
            case TYPE_DIVIDER:
                // Labels and dividers share one holder class, and onBindViewHolder styles it as
                // one or the other.
                viewHolder = new LabelViewHolder(parent.getContext());
                break;
            case TYPE_MEMBER:
                viewHolder = new NewFolderMemberViewHolder(parent);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // A label is the first row of its group, so the first end position greater than the
            // row's position names the group.
            case TYPE_LABEL:
                ((LabelViewHolder) holder).normalStyle(14);
                int resId = 0;
                // Only the applying label sets a colour; normalStyle has just put every label back
                // to text_sub.
                if (position < mApplyingEndPosition) {
                    ((LabelViewHolder) holder).mLabel.setTextColor(ResUtil.getColorRes(R.color.kc_applying_member));
                    resId = R.string.unapproved;
                } else if (position < mOwnerEndPosition) {
                    resId = R.string.owner;
                } else if (position < mAdminEndPosition) {
                    resId = R.string.admin;
                } else if (position < mNormalEndPosition) {
                    resId = R.string.editable;
                } else if (position < mReadOnlyEndPosition) {
                    resId = R.string.readonly;
                }
                ((LabelViewHolder) holder).mLabel.setText(resId);
                break;
            case TYPE_MEMBER:
                FolderMember member = getMemberByPosition(position);
                ((NewFolderMemberViewHolder) holder).bind(member, showActionIcon(mRootDetail, member), mMemberActionClickListener);
                break;
            case TYPE_DIVIDER:
                ((LabelViewHolder) holder).dividerStyle();
                break;
            default:
                break;
        }
    }

    /**
     * Turns an adapter position into an index in the matching group by subtracting the group's
     * start and one more for its label row. Example: with 2 applying members, no owners and 3
     * admins, the ends are 4, 4 and 9, so position 5 falls in admins at index 5 - 4 - 1 = 0.
     */
    @Nullable
    private FolderMember getMemberByPosition(int position) {
        FolderMember member = null;
        if (position < mApplyingEndPosition) {
            member = mMemberGroup.mAppliedMembers.get(position - 1);
        } else if (position < mOwnerEndPosition) {
            member = mMemberGroup.mOwners.get(position - mApplyingEndPosition - 1);
        } else if (position < mAdminEndPosition) {
            member = mMemberGroup.mAdmins.get(position - mOwnerEndPosition - 1);
        } else if (position < mNormalEndPosition) {
            member = mMemberGroup.mNormalMembers.get(position - mAdminEndPosition - 1);
        } else if (position < mReadOnlyEndPosition) {
            member = mMemberGroup.mReadOnlyMembers.get(position - mNormalEndPosition - 1);
        }
        return member;
    }

    @Override
    public int getItemViewType(int position) {
        return mTypes.get(position);
    }

    /**
     * Decides, from the folder detail and the member, whether that member row shows its action
     * icon.
     */
    public abstract boolean showActionIcon(RootDetail node, FolderMember member);

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    // a non-empty group takes its members plus one label row and one divider row
    private int getGroupItemCount(List<FolderMember> list) {
        return list.size() == 0 ? 0 : list.size() + 2;
    }

    /**
     * node must be non-null. It is kept for later showActionIcon calls while the groups are
     * rebuilt from it.
     */
    public void setData(RootDetail node) {
        mRootDetail = node;
        mMemberGroup = new FolderMemberGroup(node.member, node.allowAdmin());
        // mTypes is rebuilt from scratch, so calling setData again replaces the rows rather than
        // appending to them.
        mTypes.clear();

        // End positions must follow the same group order as the processType calls below, or row
        // types and group lookups would disagree.
        mApplyingEndPosition = getGroupItemCount(mMemberGroup.mAppliedMembers);
        mOwnerEndPosition = mApplyingEndPosition + getGroupItemCount(mMemberGroup.mOwners);
        mAdminEndPosition = mOwnerEndPosition + getGroupItemCount(mMemberGroup.mAdmins);
        mNormalEndPosition = mAdminEndPosition + getGroupItemCount(mMemberGroup.mNormalMembers);
        mReadOnlyEndPosition = mNormalEndPosition + getGroupItemCount(mMemberGroup.mReadOnlyMembers);

        processType(mMemberGroup.mAppliedMembers);
        processType(mMemberGroup.mOwners);
        processType(mMemberGroup.mAdmins);
        processType(mMemberGroup.mNormalMembers);
        processType(mMemberGroup.mReadOnlyMembers);

        notifyDataSetChanged();
    }

    /**
     * For a non-empty list, appends one label, one member entry per item and one divider, which
     * matches getGroupItemCount. An empty list adds nothing.
     */
    private void processType(List<FolderMember> list) {
        if (list.size() > 0) {
            mTypes.add(TYPE_LABEL);
            CollectionUtil.addSameItems(mTypes, TYPE_MEMBER, list.size());
            mTypes.add(TYPE_DIVIDER);
        }
    }

    public interface OnMemberClickListener {
        void onClick(FolderMember member);

        void onAction(FolderMember member);

        void onApplyAgree(FolderMember member);

        void onApplyRefuse(FolderMember member);
    }

    /**
     * A no-op implementation, so callers override only the callbacks they need.
     */
    public static class SimpleOnMemberClickListener implements OnMemberClickListener {

        @Override
        public void onClick(FolderMember member) {

        }

        @Override
        public void onAction(FolderMember member) {

        }

        @Override
        public void onApplyAgree(FolderMember member) {

        }

        @Override
        public void onApplyRefuse(FolderMember member) {

        }
    }

}
