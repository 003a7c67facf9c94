/*
 * Shows a popup bubble with a title and an editable star bar, so the user can set a star mark for
 * one named control. The constructor inflates the layout, makes the window focusable and closable
 * by touching outside it, dims the host activity and installs a dismiss listener that undoes the
 * dimming. setView then binds the child views and measures the bubble once, and that height later
 * decides placement. showPop works as a toggle: it dims the activity and places the bubble below
 * or above the anchor, or it dismisses the popup if it is already showing. Each star change is
 * passed to whatever listener is registered at that moment.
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
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlStarPopupWindow extends PopupWindow {
    private Activity mContext;
    private StarBar mStarBar;
    private TextView mTvTitle;
    private BubbleLinearLayout mBubbleLinearLayout;
    private StarBar.OnStarChangeListener mOnStarChangeListener;
    /**
     * Bubble height in pixels, measured once in setView; updatePosition uses it to choose a side
     * and to offset the bubble above the anchor.
     */
    private int mHeight;
    /**
     * Horizontal pivot for the scale-in animation, as a fraction of the bubble width: 76dp divided
     * by the screen width minus 32dp. For example, if dp2Px(76) is 228 and the bubble is 984 px
     * wide, the pivot is about 0.23.
     */
    private float mOffsetX;
    private final String mControlName;
    private final float mStar;

    public TaskControlStarPopupWindow(Activity context, float value, String controlName) {
        mContext = context;
        mControlName = controlName;
        mStar = value;
        // The layout is inflated with a null root, so its root layout params are dropped; the
        // popup size comes from setWidth and setHeight below.
        final View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_task_control_star, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // The activity window is already dimmed when the popup is built; showPop applies the same
        // alpha again and also adds the dim flag.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // PopupWindow only dismisses on an outside touch or a back press when it has a background
        // drawable, so an empty one is set.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag that showPop added, whichever way
                // the popup was dismissed.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        // Must run after setContentView, because it looks up the child views inside the inflated
        // layout.
        setView(view);
    }

    private void setView(View view) {
        mBubbleLinearLayout = (BubbleLinearLayout) view.findViewById(R.id.bubble_layout);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mStarBar = (StarBar) view.findViewById(R.id.starBar);

        // Places the bubble arrow 64dp from the bubble's edge, so it points roughly at the anchor.
        mBubbleLinearLayout.setArrowPosition(DisplayUtil.dp2Px(64));
        // Both specs are unspecified, because a raw 0 equals size 0 in UNSPECIFIED mode. The
        // height is therefore the content's natural height, independent of screen width.
        mBubbleLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0);
        mHeight = mBubbleLinearLayout.getMeasuredHeight();
        mStarBar.setCanEdit(true);
        // The bar is limited to whole-star marks, and the mark passed to the constructor becomes
        // its initial value.
        mStarBar.setIntegerMark(true);
        mStarBar.setStarMark(mStar);
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The outer listener is read at change time, so setOnStarChangeListener may be
                // called before or after the popup is shown.
                if (mOnStarChangeListener != null) {
                    mOnStarChangeListener.onStarChange(mark);
                }
            }
        });

        mTvTitle.setText(mControlName);
        float offsetX = DisplayUtil.dp2Px(76);
        float bubbleWidth = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32);
        mOffsetX = offsetX / bubbleWidth;
    }

    public void showPop(View view, int toolBarHeight) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Calling showPop while the popup is visible hides it instead, so the same anchor tap
        // opens and closes it.
        if (!isShowing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(params);

            updatePosition(view, location, toolBarHeight);
        } else {
            dismiss();
        }
    }

    private void updatePosition(View view, int[] location, int toolBarHeight) {
        int statusBar = DisplayUtil.getStatusBarHeight(mContext);
        // Space above the anchor is its screen top minus the status bar and toolbar heights. For
        // example, top 300, status bar 72 and toolbar 168 leave 60 px; with a 200 px bubble that
        // is not enough, so the bubble goes below.
        if (location[1] - statusBar - toolBarHeight <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            // x is 0 because the popup spans the full width; y is just under the anchor's bottom
            // edge.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getMeasuredHeight());
            // Pivot y of 0 grows the bubble out of its top edge, where the arrow is.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            // Placing the bubble its own height above the anchor's top makes its bottom arrow
            // touch the anchor.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            // Pivot y of 1.0 grows the bubble upward from the bottom arrow.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    public void setOnStarChangeListener(StarBar.OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }
}
