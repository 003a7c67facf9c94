/*
 * Lays out a fixed-height row of square avatar cells, fitting as many cells as the measured width
 * allows, spacing them evenly and filling them from a MemberLayoutAdapter. onMeasure decides the
 * cell count and attaches the cells. onLayout positions them and binds their images, and clicks
 * route back through onItemClick to the adapter's listener. When adding is allowed, the last cell
 * becomes an add button instead of a member. updateView only stores the list and requests a new
 * layout.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

import java.util.ArrayList;
import java.util.List;

public class MemberLayout<T> extends ViewGroup implements MemberLayoutNotifyCallback<T>, OnItemClickListener
{
	private MemberLayoutAdapter<T> mMemberLayoutAdapter;

	/**
	 * Cells are created on demand and kept for reuse; this list never shrinks, and only its first
	 * mCount entries are attached.
	 */
	private final List<CommonMemberItemView> mViewHolderList = new ArrayList<>();

	// 显示参数
	private List<? extends T> mDataList = new ArrayList<>();

	private final int IMAGE_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 48, getResources().getDisplayMetrics());

	private int mSpace;

	private int mCount;

	private boolean mAllowAdd = true;

	public MemberLayout(Context context)
	{
		super(context);
	}

	public MemberLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Integer division drops any partial cell, so a 1000 px width with 144 px cells gives 6.
		mCount = getMeasuredWidth() / IMAGE_SIZE;
		// Leftover width is shared across the gaps, e.g. (1080 - 1008) / 6 gives 12 px; a width of
		// fewer than two cells has no gap to share.
		mSpace = mCount > 1 ? (getMeasuredWidth() - IMAGE_SIZE * mCount) / (mCount - 1) : 0;
		if (mViewHolderList.size() < mCount) {

			while (mViewHolderList.size() < mCount) {
				CommonMemberItemView itemView = new CommonMemberItemView(getContext());
				// The index is captured per cell, so each cell's click always reports the same
				// position.
				final int finalI = mViewHolderList.size();
				mViewHolderList.add(itemView);
				itemView.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						onItemClick(finalI);
					}
				});
			}
		}

		// Children are detached and the first mCount cells re-added on every measure, so a
		// narrower width drops trailing cells.
		removeAllViews();
		for (int i = 0; i < mCount; i ++) {
			addView(mViewHolderList.get(i), new LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
		}
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), IMAGE_SIZE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Outside edit mode, nothing is positioned or filled until both a data list and an adapter
		// exist.
		if (isInEditMode() || mDataList != null && mMemberLayoutAdapter != null) {
			for (int i = 0; i < mCount; i ++) {
				CommonMemberItemView itemView = mViewHolderList.get(i);

				int left = i * (IMAGE_SIZE + mSpace);

				itemView.layout(left, 0, left + IMAGE_SIZE, IMAGE_SIZE);
				// With adding allowed, the last cell shows the add icon, so of 7 cells only 6 show
				// members.
				if (i == mCount - 1 && mAllowAdd) {
					itemView.mIvAvatar.setImageResource(R.drawable.btn_message_add_group_members_new);
				}
				else if (isInEditMode()) {
					itemView.mIvAvatar.setImageResource(R.drawable.default_avatar);
					if (i == 0) {
						itemView.mIvAdmin.setVisibility(VISIBLE);
					}
				}
				else {
					// adapter.size() guards an index into mDataList; both refer to the same list
					// when data arrives through the adapter's setData.
					if (mMemberLayoutAdapter.size() > i) {
						mMemberLayoutAdapter.displayAvatar(itemView.mIvAvatar, mDataList.get(i));
						itemView.mIvAdmin.setVisibility(mMemberLayoutAdapter.displayAdminIcon(mDataList.get(i)) ? VISIBLE : GONE);
					}
					else {
						itemView.mIvAvatar.setImageDrawable(null);
						itemView.mIvAdmin.setVisibility(GONE);
					}
				}
			}
		}
	}

	@Override
	public void updateView(List<? extends T> dataList)
	{
		mDataList = dataList;
		requestLayout();
	}

	public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
		mMemberLayoutAdapter = memberLayoutAdapter;
		mMemberLayoutAdapter.setMemberLayoutNotifyCallback(this);
	}

	@Override
	public void onItemClick(int position)
	{
		// This mirrors onLayout: the last cell triggers onAddClick when adding is allowed, and
		// other cells report a member only if one exists at that position.
		if (position == mCount - 1 && mAllowAdd) {
			if (mMemberLayoutAdapter.getMemberLayoutListener() != null) {
				mMemberLayoutAdapter.getMemberLayoutListener().onAddClick();
			}
		}
		else if (mMemberLayoutAdapter.getMemberLayoutListener() != null) {
			if (mMemberLayoutAdapter.size() > position) {
				mMemberLayoutAdapter.getMemberLayoutListener().onMemberClick(mDataList.get(position), position);
			}
		}
	}

	public void setAllowAdd(boolean allowAdd) {
		mAllowAdd = allowAdd;
		// requestLayout runs onLayout again, so the add icon is applied.
		requestLayout();
	}
}
