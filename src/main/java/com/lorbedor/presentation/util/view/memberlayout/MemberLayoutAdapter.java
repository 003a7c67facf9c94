/*
 * Holds the member list, one notify callback and one click listener, while subclasses decide
 * through the two abstract methods how each item is drawn. setData stores the list and pushes it
 * to the callback when one is set.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.widget.ImageView;

import java.util.List;

public abstract class MemberLayoutAdapter<T>
{
	private List<? extends T> mDataList;
	
	private MemberLayoutNotifyCallback<T> mMemberLayoutNotifyCallback;
	
	private MemberLayoutListener<T> mMemberLayoutListener;
	
	public MemberLayoutAdapter()
	{
	
	}
	
	public void setData(List<? extends T> dataList) {
		mDataList = dataList;
		if (mMemberLayoutNotifyCallback != null) {
			mMemberLayoutNotifyCallback.updateView(dataList);
		}
	}
	
	public abstract void displayAvatar(ImageView ivAvatar, T data);
	public abstract boolean displayAdminIcon(T data); // todo 是否有其他状态标识？

	public int size() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * Setting a callback does not push the current data; the view sees it only on the next
	 * setData.
	 */
	public void setMemberLayoutNotifyCallback(MemberLayoutNotifyCallback<T> memberLayoutNotifyCallback)
	{
		mMemberLayoutNotifyCallback = memberLayoutNotifyCallback;
	}
	
	public MemberLayoutListener<T> getMemberLayoutListener()
	{
		return mMemberLayoutListener;
	}

	public void setMemberLayoutListener(MemberLayoutListener<T> memberLayoutListener)
	{
		mMemberLayoutListener = memberLayoutListener;
	}
}
