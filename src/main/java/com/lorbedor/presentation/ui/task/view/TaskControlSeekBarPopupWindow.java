/*
 * Popup that shows a custom seek bar inside a bubble with an arrow, placed above or below an
 * anchor view, and dims the activity while it is open. The constructor inflates and configures the
 * window. setView then measures the bubble height and relays seek bar changes to an outside
 * listener. showPop toggles the popup, and updatePosition picks whichever side of the anchor has
 * room. Dimming is done through the activity window's alpha and is undone in the dismiss listener.
 */
package com.lorbedor.presentation.ui.task.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlSeekBarPopupWindow extends PopupWindow {
    private Activity mContext;
    /**
     * Initial progress, shown both on the seek bar and as the text label.
     */
    private final int mProgress;
    private BubbleLinearLayout mBubbleLinearLayout;
    private CustomSeekBar mSeekBar;
    private TextView mTvProgress;
    private int mHeight;//popwindow的高度

    public TaskControlSeekBarPopupWindow(Activity context, int pProgress) {
        mContext = context;
        mProgress = pProgress;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_task_control_seek_bar, null);
        this.setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The activity is dimmed as soon as the popup is constructed, not only when it is shown.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears dim-behind whenever the popup closes, whatever
                // caused the dismissal.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                mContext.getWindow().setAttributes(lp);

            }
        });
        setView(view);
    }


    private void setView(View view) {
        mBubbleLinearLayout = (BubbleLinearLayout) view.findViewById(R.id.bubble_layout);
        mSeekBar = (CustomSeekBar) view.findViewById(R.id.seek_bar);
        mTvProgress = (TextView) view.findViewById(R.id.tv_progress);

        //设置气泡小箭头的位置,屏宽的半部分 减去 左右边距 减去 arrow的width的一半（thumb的宽度）
        int arrowPosition = DisplayUtil.getScreenWidthPixel() / 2 - DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(24) / 2;
        mBubbleLinearLayout.setArrowPosition(arrowPosition);
        // The bubble is measured up front, with the screen width as the upper bound and an
        // unbounded height, so mHeight is known before showing and updatePosition can compare it
        // with the space above the anchor.
        mBubbleLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidthPixel(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mHeight = mBubbleLinearLayout.getMeasuredHeight();
        mSeekBar.setSelect(mProgress);
        mTvProgress.setText(mProgress + "");

        // On each change the label is updated after the outside listener runs; drag end is only
        // forwarded.
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onProgressChange(progress);
                }
                mTvProgress.setText(progress + "");
            }

            @Override
            public void onDragEnd(int progress) {
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onDragEnd(progress);
                }
            }
        });
    }


    /**
     * Calling this while the popup is showing closes it instead, so a single button can toggle the
     * popup.
     */
    public void showPop(View v, int toolBarHeight) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (!isShowing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            // Dim-behind is added on every show and cleared again in the dismiss listener.
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            updatePosition(v, location, toolBarHeight);
        } else {
            dismiss();
        }

    }

    private void updatePosition(View v, int[] location, int toolBarHeight) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        // Space between the top of the anchor and the bottom of the toolbar. For example, an
        // anchor top of 600, a status bar of 72 and a toolbar of 168 give 360 px.
        int visiableHeight = location[1] - statusBarHeight - toolBarHeight;//可见区域高度
        // If the bubble does not fit above (height 400 against 360 in the example), it opens below
        // the anchor with the arrow on top and grows down from its top edge. Otherwise it sits
        // directly above the anchor with the arrow at the bottom and grows up from its bottom
        // edge. X is 0 because the window is full width.
        if (visiableHeight <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getMeasuredHeight());
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }

    }

    /**
     * Outside listener that receives the seek bar's progress changes and drag end.
     */
    private CustomSeekBar.onProgressChangeListener monProgressChangeListener;

    public void setOnProgressChangeListener(CustomSeekBar.onProgressChangeListener pOnProgressChangeListener) {
        monProgressChangeListener = pOnProgressChangeListener;
    }


}
