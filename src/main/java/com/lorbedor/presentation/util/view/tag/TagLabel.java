/*
 * Draws a row of overlapping coloured circles, one per colour in the list given to setColorList.
 * Each circle is outlined in white so that neighbouring circles stay visible where they overlap.
 * The radius and overlap come from the TagLabel styleable, with dp defaults, and an empty list
 * measures the view to zero size.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TagLabel extends View {

    private Paint mOvalPaint;
    private List<Integer> mColorList = new ArrayList<>(); //数据源
    private int mOvalRadius;
    private Paint mCirclePaint;
    private int mOverlapWidth;


    public TagLabel(Context context) {
        this(context, null);
    }

    public TagLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagLabel);
        // Indexes 0 and 1 are the first two attributes of R.styleable.TagLabel; the value is cast
        // to int, so any fraction of a pixel is dropped.
        mOvalRadius = (int) a.getDimension(0, DisplayUtil.dp2Px(7f));
        mOverlapWidth = (int) a.getDimension(1, DisplayUtil.dp2Px(4f));
        a.recycle();
        init();
    }

    private void init() {
        mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(DisplayUtil.dp2Px(1f));
        mCirclePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mColorList.size() == 0) {
            setMeasuredDimension(0, 0);
        } else {
            int listSize = mColorList.size();
            // With a radius of 14, an overlap of 8 and three colours, the width is 3 * 28 - 2 * 8
            // = 68 and the height is 28.
            int width = listSize * mOvalRadius * 2 - (listSize - 1) * mOverlapWidth;
            int height = mOvalRadius * 2;
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerCircleX = getWidth() - mOvalRadius;
        int centerCircleY = mOvalRadius;

        int listSize = mColorList.size();
        // Drawing goes from the last colour back to the first, from right to left, so each earlier
        // colour is painted over the right edge of the next; in the 68px example, the centres fall
        // at 54, 34 and 14.
        for (int i = listSize - 1; i >= 0; i--) {
            mOvalPaint.setColor(mColorList.get(i));
            canvas.drawCircle(centerCircleX, centerCircleY, mOvalRadius, mOvalPaint);
            canvas.drawCircle(centerCircleX, centerCircleY, mOvalRadius, mCirclePaint);
            centerCircleX = centerCircleX - (mOvalRadius * 2 - mOverlapWidth);
        }
    }

    public void setColorList(List<Integer> colorList) {
        mColorList.clear();
        // The colours are copied into the view's own list, so later changes to the caller's list
        // have no effect until this method is called again.
        mColorList.addAll(colorList);
        requestLayout();
    }

}
