/*
 * Draws a row of member avatars that overlap horizontally, each a square of mItemSize pixels
 * shifted right by mItemSize minus mItemOverlapWidth from the one before. A
 * GroupMemberLayoutAdapter creates and fills the item views, and it is registered to call back
 * through updateView. updateView swaps in the data list, clears the children and requests a new
 * pass. onMeasure then sizes the row from the item count, and onLayout places each item at its
 * index. Views for RecordListMemberEntity items are kept in views, keyed by account id, so they
 * survive later updates.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberLayout<T> extends RelativeLayout implements GroupMemberLayoutListener {
    private GroupMemberLayoutAdapter mGroupMemberAdapter;

    private List mDataList = new ArrayList();

    /**
     * The two styleable attributes at index 0 and 1, defaulting to 120 and 40 pixels.
     */
    private int mItemSize;
    private int mItemOverlapWidth;
    /**
     * Cache of avatar views for RecordListMemberEntity items, each tagged with its mAccountId. It
     * is never cleared, so it outlives updateView.
     */
    ArrayList<View> views = new ArrayList<>();

    public GroupMemberLayout(Context context) {
        this(context, null);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupMemberLayout);
        // Read by position, so the order of the GroupMemberLayout styleable attributes matters.
        mItemSize = typedArray.getDimensionPixelOffset(0, 120);
        mItemOverlapWidth = typedArray.getDimensionPixelOffset(1, 40);
        typedArray.recycle();

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItem();
    }

    private void layoutItem() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mGroupMemberAdapter != null) {
                    View itemView = null;
                    if (mDataList.get(i) instanceof RecordListMemberEntity) {//RecordListMemberEntity对象为添加的头像
                        for (View view : views) {
                            // Every cached view had its tag set at creation, so the tag compared
                            // here is not null.
                            if (view.getTag().equals(((RecordListMemberEntity) mDataList.get(i)).mAccountId))
                                itemView = view;
                        }
                        if (itemView == null) {
                            itemView = mGroupMemberAdapter.generateItemView();
                            mGroupMemberAdapter.displayAvatar(itemView, mDataList.get(i));
                            itemView.setTag(((RecordListMemberEntity) mDataList.get(i)).mAccountId);
                            views.add(itemView);
                        }
                    } else {

                        // Items of any other type reuse the child an earlier layout pass put at
                        // their index; only the first pass after updateView makes fresh views.
                        itemView = getChildAt(i);
                        if (itemView == null) {
                            itemView = mGroupMemberAdapter.generateItemView();
                            mGroupMemberAdapter.displayAvatar(itemView, mDataList.get(i));
                        }
                    }

                    // Detaching first lets the view be re-added at index i, which keeps child
                    // order equal to list order.
                    removeView(itemView);


                    try {
                        addView(itemView, i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With the defaults the step is 80, so item 2 spans 160 to 280.
                    int left = (mItemSize - mItemOverlapWidth) * i;
                    itemView.layout(left, getPaddingTop(), mItemSize + left, getPaddingTop() + mItemSize);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mDataList != null && mDataList.size() != 0) {
            // Width is one step per item plus the final overlap: three items at the defaults give
            // 80*3+40 = 280.
            int actualWidth = (mItemSize - mItemOverlapWidth) * mDataList.size() + mItemOverlapWidth;
            setMeasuredDimension(actualWidth, mItemSize + getPaddingBottom() + getPaddingTop());
        } else {
            // With no items, the row still takes half the offered width and one item's height.
            setMeasuredDimension(measureWidth / 2, mItemSize + getPaddingBottom() + getPaddingTop());
        }
    }

    public void setAdapter(GroupMemberLayoutAdapter groupMemberAdapter) {
        mGroupMemberAdapter = groupMemberAdapter;
        // Registers this layout as the adapter's listener so that updateView receives the data.
        mGroupMemberAdapter.setMemberAvatarListener(this);

    }

    @Override
    public void updateView(List dataList) {
        this.mDataList = dataList;
        // Dropping the children makes the next layoutItem pass build views for non-entity items
        // afresh.
        removeAllViews();
        requestLayout();
    }
}
