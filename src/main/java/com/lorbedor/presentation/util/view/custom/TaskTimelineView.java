/*
 * Draws up to three horizontal line segments end to end across the vertical middle of the view,
 * each taking the share of the padded width set by its Option. onDraw resets a shared x cursor to
 * the left padding, and drawLine advances it one segment at a time, so the order first, second,
 * third is the order on screen. An option whose share is zero or less draws nothing. The update
 * methods replace or reset options and then invalidate.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 任务时间轴 历史进度，计划进度，超时进度
 */
public class TaskTimelineView extends View {

    //绘制线1属性
    private Option mFirstOption = new Option(true, Color.parseColor("#dddddd"), 1f, false);

    //绘制线2属性
    private Option mSecondOption = new Option();

    //绘制线3属性
    private Option mThirdOption = new Option();

    /**
     * One paint is reused for every segment: drawLine sets its dash effect and color each time,
     * and the stroke stays fixed at 10 px.
     */
    private Paint mPaint = new Paint();

    /**
     * x where the next segment starts; it is meaningful only during one onDraw pass.
     */
    private float mHasDrawLeft = 0;

    public TaskTimelineView(Context context) {
        this(context, null);
    }

    public TaskTimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskTimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10f);
        mPaint.setColor(Color.parseColor("#9e9e9e"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mHasDrawLeft = getPaddingLeft();
        drawLine(canvas, mFirstOption);
        drawLine(canvas, mSecondOption);
        drawLine(canvas, mThirdOption);
    }

    private void drawLine(Canvas canvas, Option option) {
        if(option.mAccounting > 0) {
            if(option.mIisDottedLine) {
                //虚线
                mPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
            } else {
                //实线
                mPaint.setPathEffect(null);
            }
            mPaint.setColor(option.mColor);
            // Each share is of the whole content width, not of what remains. E.g. width 500 with
            // no padding and shares 0.4 and 0.3 draws 0 to 200 and then 200 to 350.
            float lineWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * option.mAccounting;
            //总高度的中间
            float lineHeight = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
            //画线
            canvas.drawLine(mHasDrawLeft, lineHeight, mHasDrawLeft + lineWidth, lineHeight, mPaint);
            //横线结束位置
            mHasDrawLeft += lineWidth;

            //当前日期竖线
            if(option.mShowToday) {
                mPaint.setPathEffect(null);
                // The tick is 36 px tall, solid and in the segment's color. The extra 10 px shifts
                // later segments, so shares 0.4, 0.3 and 0.3 with a tick after the second end at
                // 510 for width 500.
                canvas.drawLine(mHasDrawLeft, lineHeight - 18, mHasDrawLeft, lineHeight + 18, mPaint);
                mHasDrawLeft += 10;
            }
        }
    }

    public void updateOptions(Option first, Option second, Option third) {
        this.mFirstOption = first;
        this.mSecondOption = second;
        this.mThirdOption = third;
        invalidate();
    }

    public void updateFirstOption(Option firstOption) {
        this.mFirstOption = firstOption;
        // reset works in place, so Option objects a caller passed earlier through updateOptions
        // change too; their color is kept.
        this.mSecondOption.reset();
        this.mThirdOption.reset();
        invalidate();
    }

    public void updateFirstAndSecond(Option first, Option second) {
        this.mFirstOption = first;
        this.mSecondOption = second;
        this.mThirdOption.reset();
        invalidate();
    }

    /**
     * Plain holder. The no-argument form has color 0 and share 0, so it draws nothing until its
     * fields are set.
     */
    public static class Option {
        //是否是虚线
        public boolean mIisDottedLine = false;
        //颜色
        public int mColor;
        //占比
        public float mAccounting = 0;
        //是否显示当前日期竖线
        public boolean mShowToday = false;

        public Option() {

        }

        public Option(boolean isDottedLine, int color, float accounting, boolean showToday) {
            this.mIisDottedLine = isDottedLine;
            this.mColor = color;
            this.mAccounting = accounting;
            this.mShowToday = showToday;
        }

        /**
         * Color is left as is; a share of 0 alone is enough to stop the segment from drawing.
         */
        public void reset() {
            this.mIisDottedLine = false;
            this.mAccounting = 0;
            this.mShowToday = false;
        }
    }
}
