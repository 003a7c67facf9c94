package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the overlapping avatars of a GroupMemberLayout: the view of one avatar and how a
 * member is shown in it. setData redraws the layout the adapter is set on.
 */
public abstract class GroupMemberLayoutAdapter<T> {

    private List<? extends T> mDataList;

    private GroupMemberLayoutListener mMemberAvatarListener;

    public GroupMemberLayoutAdapter() {
    }

    /**
     * Stored until a layout is attached; then the layout is redrawn with it.
     */
    public void setData(List<? extends T> dataList) {
        mDataList = dataList;
        if (mMemberAvatarListener != null) {
            mMemberAvatarListener.updateView(dataList);
        }
    }

    protected abstract View generateItemView();

    protected abstract void displayAvatar(View itemView, T data);

    /**
     * A null list counts as empty.
     */
    public int size() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Attaching a layout draws the data already set.
     */
    public void setMemberAvatarListener(GroupMemberLayoutListener memberAvatarListener) {
        mMemberAvatarListener = memberAvatarListener;
        if (mDataList != null && mMemberAvatarListener != null) {
            mMemberAvatarListener.updateView(mDataList);
        }
    }
}
