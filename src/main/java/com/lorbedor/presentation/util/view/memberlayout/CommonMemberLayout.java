/*
 * Shows a member panel that wraps a MemberLayout grid under a header with a title and a people
 * count. setAdapter makes this view the adapter's notify callback. Each data update therefore
 * passes through updateView here, which forwards the list to the grid and refreshes the count
 * text.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

import java.util.List;

public class CommonMemberLayout<T> extends LinearLayout implements MemberLayoutNotifyCallback<T>
{
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	
	@BindView(R.id.tv_count)
	TextView mTvCount;
	
	@BindView(R.id.ml_members)
	MemberLayout<T> mMlMembers;
	
	@BindString(R.string.member)
	String mTitle;
	
	/**
	 * -1 means no explicit count, so updateView shows the list size instead: 5 items with no
	 * setMemberCount call shows 5, and after setMemberCount(25) it shows 25.
	 */
	private int mMemberCount = -1;
	
	public CommonMemberLayout(Context context)
	{
		this(context, null);
	}
	
	public CommonMemberLayout(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public CommonMemberLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(getContext()).inflate(R.layout.layout_member, this, true);
		ButterKnife.bind(this);
		// This runs after bind, so a non-empty title attribute replaces the default member string
		// that bind just loaded.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonMemberLayout);
		String title = typedArray.getString(0);
		if (!TextUtils.isEmpty(title)) {
			mTitle = title;
		}
		typedArray.recycle();
		mTvTitle.setText(mTitle);
		if (isInEditMode()) {
			mTvCount.setText(getResources().getString(R.string.people_count_template, 10));
		}
	}
	
	public void setTitle(String title) {
		mTitle = title;
		mTvTitle.setText(mTitle);
	}
	
	public void setMemberCount(int memberCount) {
		mMemberCount = memberCount;
		mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount));
	}
	
	public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
		mMlMembers.setAdapter(memberLayoutAdapter);
		// This must follow the grid's setAdapter, which registers the grid as callback; this call
		// replaces it, so updates reach the count text as well as the grid.
		memberLayoutAdapter.setMemberLayoutNotifyCallback(this);
	}
	
	@Override
	public void updateView(List<? extends T> dataList)
	{
		mMlMembers.updateView(dataList);
		mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount != -1 ? mMemberCount : (dataList == null ? 0 : dataList.size())));
	}
	
	public void setAllowAdd(boolean allowAdd) {
		mMlMembers.setAllowAdd(allowAdd);
	}
}
