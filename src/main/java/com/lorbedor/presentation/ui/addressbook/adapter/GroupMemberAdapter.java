/*
 * Builds group member rows through BaseHeaderAndFooterAdapter, which holds the IGroupMember list
 * and asks onCreateItem for a row item for each view type. Type 1 makes a label row, type 2 a
 * member row configured with the operate permission, current user id and mType, and type 3 a
 * pending member row with agree and refuse callbacks. Listeners are passed to items when the items
 * are created. Recycled member or pending rows have their avatar passed to the image loader's
 * clear call.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.adapteritem.GroupMemberAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.LabelAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.PendingGroupMemberAdapterItem;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseHeaderAndFooterAdapter<IGroupMember> {

    private final String mCurrentUserId;
    private final int mType;
    private final boolean hasOperatePermission;
    private OnPendingGroupMemberClickListener mPendingGroupMemberClick;
    private OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;

    public GroupMemberAdapter(Context context, List<IGroupMember> items, boolean hasOperatePermission, String currentUserId, int type) {
        super(context, items);
        this.hasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        mType = type;
    }

    @Override
    public BaseAdapterItem onCreateItem(int type) {
        BaseAdapterItem item = null;
        // Any view type other than 1, 2 or 3 leaves item null.
        switch (type) {
            case 2:
                GroupMemberAdapterItem groupMemberAdapterItem = new GroupMemberAdapterItem(hasOperatePermission, mCurrentUserId, mType);
                // The listener is read at this point, so setMoreOperateClickListener and
                // setPendingGroupMemberClick must be called before rows are created; items made
                // earlier keep the earlier value.
                groupMemberAdapterItem.setMoreOperateClickListener(mMoreOperateClickListener);
                item = groupMemberAdapterItem;
                break;
            case 1:
                item = new LabelAdapterItem();
                break;
            case 3:
                PendingGroupMemberAdapterItem pendingItem = new PendingGroupMemberAdapterItem();
                pendingItem.setPendingGroupMemberClickListener(mPendingGroupMemberClick);
                item = pendingItem;
                break;
        }
        return item;
    }

    public void setPendingGroupMemberClick(OnPendingGroupMemberClickListener pendingGroupMemberClick) {
        this.mPendingGroupMemberClick = pendingGroupMemberClick;
    }

    public void setMoreOperateClickListener(OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        mMoreOperateClickListener = moreOperateClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseAdapter.BaseAdapterViewHolder){
            if (((BaseAdapter.BaseAdapterViewHolder) holder).mItem instanceof PendingGroupMemberAdapterItem){
                // Avatar clearing uses the inherited mContext rather than the item view's context,
                // and label rows are skipped because they match neither item class.
                ImageLoader.glideClear(mContext, ((PendingGroupMemberAdapterItem) ((BaseAdapter.BaseAdapterViewHolder) holder).mItem).mIvAvatar);
            }else if (((BaseAdapter.BaseAdapterViewHolder) holder).mItem instanceof GroupMemberAdapterItem){
                ImageLoader.glideClear(mContext, ((GroupMemberAdapterItem) ((BaseAdapter.BaseAdapterViewHolder) holder).mItem).mIvAvatar);
            }
        }
    }

    public interface OnPendingGroupMemberClickListener {

        /**
         * Each callback carries the raw GroupMember and a position supplied by the pending row
         * item.
         */
        void onAgreeClick(GroupMember member, int position);

        void onRefuseClick(GroupMember member, int position);
    }

    public interface OnGroupMemberMoreOperateClickListener {

        /**
         * Receives the view-model form of the member, not the GroupMember used by pending rows.
         */
        void onMoreOperateClick(GroupMemberVM member, int position);
    }
}
