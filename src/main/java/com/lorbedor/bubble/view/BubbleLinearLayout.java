/*
 * The constructor fixes arrow size, corner radius and colour, remembers the padding from inflation
 * and adds room for the arrow on its side. setArrowLocation redoes that padding, while
 * setArrowPosition only redraws. onDraw builds one path, a rounded box inset on the arrow side
 * merged with a triangle that reaches the view's edge, and fills it before the base class draws.
 */
package com.lorbedor.bubble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.utils.ViewUtils;

/**
 * A LinearLayout drawn as a speech bubble: a white rounded box with a triangular arrow on
 * the side given by the arrow location, arrowPosition pixels from the start of that side. Padding
 * makes room for the arrow so content never sits under it.
 */
public class BubbleLinearLayout extends LinearLayout {

    private static final int DEFAULT_COLOR = 0xFFFFFFFF;

    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mAngle;
    private float mArrowPosition;
    private ArrowLocation mArrowLocation;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * This is the padding before any room for the arrow, so applyPadding starts from it each time
     * and never adds the arrow twice.
     */
    private final int mBasePaddingLeft;
    private final int mBasePaddingTop;
    private final int mBasePaddingRight;
    private final int mBasePaddingBottom;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes and colour are fixed here; the layouts set only position and side in code.
        mArrowWidth = ViewUtils.dp2px(context, 8);
        mArrowHeight = ViewUtils.dp2px(context, 8);
        mAngle = ViewUtils.dp2px(context, 4);
        mArrowPosition = ViewUtils.dp2px(context, 12);
        mPaint.setColor(DEFAULT_COLOR);
        mArrowLocation = ArrowLocation.getDefault();
        mBasePaddingLeft = getPaddingLeft();
        mBasePaddingTop = getPaddingTop();
        mBasePaddingRight = getPaddingRight();
        mBasePaddingBottom = getPaddingBottom();
        // Without this, a LinearLayout with no background skips onDraw and the bubble would not
        // appear.
        setWillNotDraw(false);
        applyPadding();
    }

    public void setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
    }

    public void setArrowLocation(ArrowLocation arrowLocation) {
        mArrowLocation = arrowLocation;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int arrow = (int) mArrowHeight;
        setPadding(mBasePaddingLeft + (mArrowLocation == ArrowLocation.LEFT ? arrow : 0),
                mBasePaddingTop + (mArrowLocation == ArrowLocation.TOP ? arrow : 0),
                mBasePaddingRight + (mArrowLocation == ArrowLocation.RIGHT ? arrow : 0),
                mBasePaddingBottom + (mArrowLocation == ArrowLocation.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The box leaves the arrow height free on the arrow side only; e.g. a 200 by 100 view with
        // a 16 px arrow at the bottom gives a box from 0,0 to 200,84.
        RectF box = new RectF(mArrowLocation == ArrowLocation.LEFT ? mArrowHeight : 0,
                mArrowLocation == ArrowLocation.TOP ? mArrowHeight : 0,
                w - (mArrowLocation == ArrowLocation.RIGHT ? mArrowHeight : 0),
                h - (mArrowLocation == ArrowLocation.BOTTOM ? mArrowHeight : 0));
        mPath.reset();
        mPath.addRoundRect(box, mAngle, mAngle, Path.Direction.CW);
        float half = mArrowWidth / 2;
        switch (mArrowLocation) {
            case TOP:
                // The base lies on the box edge from arrowPosition to arrowPosition + width, with
                // the tip half-way along at the view's edge; e.g. position 24 and width 16 give a
                // base from 24 to 40 and a tip at 32.
                triangle(mArrowPosition, box.top, mArrowPosition + half, 0, mArrowPosition + mArrowWidth, box.top);
                break;
            case BOTTOM:
                triangle(mArrowPosition, box.bottom, mArrowPosition + half, h, mArrowPosition + mArrowWidth, box.bottom);
                break;
            case LEFT:
                triangle(box.left, mArrowPosition, 0, mArrowPosition + half, box.left, mArrowPosition + mArrowWidth);
                break;
            // Any location not matched above, RIGHT included, puts the arrow on the right.
            default:
                triangle(box.right, mArrowPosition, w, mArrowPosition + half, box.right, mArrowPosition + mArrowWidth);
                break;
        }
        canvas.drawPath(mPath, mPaint);
        // Children are drawn after onDraw, so they sit on top of the bubble.
        super.onDraw(canvas);
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path arrow = new Path();
        arrow.moveTo(x1, y1);
        arrow.lineTo(x2, y2);
        arrow.lineTo(x3, y3);
        arrow.close();
        // The union makes the box and the arrow one outline, filled in one pass.
        mPath.op(arrow, Path.Op.UNION);
    }
}
