/*
 * A custom View that draws a centred row of small dots for a paged set of stages. setCount resizes
 * the row and asks for a new measure, setCurrent picks the highlighted dot, setColorSelected sets
 * both colours, and setCanAddStage turns the last dot into a plus sign. Each setter invalidates
 * the view, so onDraw repaints with the new state.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 阶段页面指示器 One dot per stage page, the current one in the selected colour. When stages may be
 * added, the last page is the add-stage page and is drawn as a plus sign.
 */
public class MyDotsView extends View {
    /**
     * Number of dots; setCount keeps it at 0 or above.
     */
    private int mCount;
    private int mCurrent;
    private int mColorSelected = Color.WHITE;
    /**
     * Half-opacity white, the same form setColorSelected derives from its colour, so the default
     * matches the white selected colour.
     */
    private int mColorNormal = Color.parseColor("#80FFFFFF");
    private boolean mCanAddStage;
    private final float mRadius;
    private final float mSpace;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDotsView(Context context) {
        this(context, null);
    }

    public MyDotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpace = 8 * density;
        // The stroke width only shows in the plus sign, because the paint keeps its default fill
        // style and the dots are filled circles.
        mPaint.setStrokeWidth(density * 1.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the radius is 6 and the space 16, so three dots need 3*12 + 2*16 = 68 px
        // plus padding; max keeps the gap term at 0 when there are no dots.
        int width = (int) (mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        // The dots are centred in the view.
        float total = mCount * mRadius * 2 + (mCount - 1) * mSpace;
        float left = (getWidth() - total) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            float cx = left + mRadius + i * (mRadius * 2 + mSpace);
            mPaint.setColor(i == mCurrent ? mColorSelected : mColorNormal);
            if (mCanAddStage && i == mCount - 1) {
                canvas.drawLine(cx - mRadius, cy, cx + mRadius, cy, mPaint);
                canvas.drawLine(cx, cy - mRadius, cx, cy + mRadius, mPaint);
            } else {
                canvas.drawCircle(cx, cy, mRadius, mPaint);
            }
        }
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        // Shrinking the count pulls the current index onto the last dot, e.g. current 4 with count
        // 3 becomes 2.
        if (mCurrent >= mCount) {
            mCurrent = Math.max(0, mCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    public void setColorSelected(int colorSelected) {
        mColorSelected = colorSelected;
        // The other dots use the selected colour at half opacity.
        mColorNormal = (colorSelected & 0x00FFFFFF) | 0x80000000;
        invalidate();
    }

    public void setCanAddStage(boolean canAddStage) {
        mCanAddStage = canAddStage;
        invalidate();
    }
}
