/*
 * Pull-to-refresh container in the app's blue that stops intercepting a gesture once it turns
 * clearly horizontal, so children that drag sideways keep it. Down records the start point, each
 * move compares horizontal and vertical travel, and up or cancel clears the decision.
 * postRefreshing defers setRefreshing through post.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorbedor.R;

public class RefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
	private View mScrollUpChild;

	public void setScrollUpChild(View view) {
		mScrollUpChild = view;
	}

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setColorSchemeResources(R.color.blue_lorbedor);
		// Movement at or below this density-scaled slop never counts as a horizontal drag.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		super.setRefreshing(refreshing);
	}

	public void postRefreshing(final boolean refreshing) {
		// The refreshing state is applied from the view's message queue after the current work,
		// not during this call.
		post(new Runnable() {
			@Override
			public void run() {
				setRefreshing(refreshing);
			}
		});
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
	}

	/**
	 * Once a gesture is judged horizontal, the flag stays set until the next down, up or cancel.
	 */
	private boolean mIsVpDragger;
	private float startY;
	private float startX;
	private final int mTouchSlop;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				startX = ev.getX();
				mIsVpDragger = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mIsVpDragger)
					return false;// 已判断为滚动
				float endY = ev.getY();
				float endX = ev.getX();
				float distanceX = Math.abs(endX - startX);
				float distanceY = Math.abs(endY - startY);
				// Example: with a slop of 8, a move of 20 across and 5 down stops interception; 20
				// across and 30 down falls through to the refresh logic.
				if (distanceX > mTouchSlop && distanceX > distanceY) {
					mIsVpDragger = true;
					return false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Clearing the flag here means the next gesture starts fresh even if no down event
				// arrives first.
				mIsVpDragger = false;
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}


}
