/*
 * Caps the width a RelativeLayout is offered while measuring and, once a radius is set, clips the
 * drawing of its children to a rounded rectangle the size of the view. setMaxWidth asks for a new
 * layout pass so the cap takes effect, and setRound asks for a redraw so the clip does. Both
 * values are read again on every measure or draw.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A RelativeLayout no wider than its maximum width (a chat bubble); 0 means no limit. Its
 * corners can be rounded.
 */
public class LimitedRelativeLayout extends RelativeLayout {

    /**
     * In pixels; 0 or a negative value leaves the parent's width spec untouched.
     */
    private int mMaxWidth;
    private float mRadius;
    /**
     * Reused on every draw, so a frame only resets the path and bounds instead of allocating new
     * ones.
     */
    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();

    public LimitedRelativeLayout(Context context) {
        super(context);
    }

    public LimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    /**
     * Rounds the corners of what the layout shows (a picture message) by radiusDp.
     */
    public void setRound(int radiusDp) {
        mRadius = DisplayUtil.dp2Px(getContext(), radiusDp);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no radius the children draw without a clip.
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The bounds follow the current size on each draw, so a resized layout clips to its new
        // outline.
        mBounds.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the clip off whatever the canvas draws
        // after this view's children.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a spec wider than the cap is replaced: 1080 AT_MOST with a cap of 600 becomes 600
        // AT_MOST, while 400 stays 400. UNSPECIFIED becomes AT_MOST so the cap holds, and EXACTLY
        // stays exact, which makes the layout exactly mMaxWidth wide.
        if (mMaxWidth > 0 && View.MeasureSpec.getSize(widthMeasureSpec) > mMaxWidth) {
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxWidth,
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
