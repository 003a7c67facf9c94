/*
 * Draws a round recording-progress ring: a full background circle, with a coloured arc on top that
 * grows clockwise from 12 o'clock as recording time passes. While started, each onDraw adds the
 * wall-clock time since the previous frame to the progress and calls invalidate, so the view
 * drives its own animation without a timer. When the progress reaches the maximum, it notifies the
 * listener and resets itself. setIsStart starts or pauses the count, setProgress overwrites it,
 * and reset clears it and redraws an empty ring.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class VideoCircleProgressBar2 extends View {

    private int mHeight;
    private int mWidth;
    private Paint mBgPaint;    //底图画笔
    private Paint mProgressPaint;

    /**
     * A value of -1 means the next onDraw only records a baseline time and adds no progress.
     */
    private long initTime = -1l;
    private float mProgressWidth;//在此处带代表圆环的粗细
    private boolean isStart;

    /**
     * Progress is measured in milliseconds, on the same scale as mMaxProgress.
     */
    private long mCurrentProgress = 0;

    private int mMaxRecordeTime;
    /**
     * The maximum recording time in milliseconds: the default 20 seconds gives 20000.
     */
    private int mMaxProgress;        //最大进度

    private int mDefaultProgress;    //默认进度颜色
    private int mCurrentProgressColor;//当前进度颜色

    private OnProgressEndListener mOnProgressEndListener;


    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    public VideoCircleProgressBar2(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index: 0 is the maximum time in seconds (default 20), 1
        // is the progress colour and 2 is the ring background colour.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        mMaxRecordeTime = mTypedArray.getInt(0, 20);
        mDefaultProgress = mTypedArray.getColor(2, ResUtil.getColorRes(R.color.video_progress_bg));
        mCurrentProgressColor = mTypedArray.getColor(1, ResUtil.getColorRes(R.color.blue_lorbedor));
        mTypedArray.recycle();
        mMaxProgress = mMaxRecordeTime * 1000;
        init();

    }

    private void init() {
        // The 4dp thickness is the stroke width of both paints and also the inset used for the
        // circle and the arc.
        mProgressWidth = DisplayUtil.dp2Px(4.0F);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(mDefaultProgress);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint.setColor(mCurrentProgressColor);


    }

    /**
     * This replaces the stored value, but while started the next onDraw still adds the elapsed
     * time on top of it.
     */
    public void setProgress(int progress) {
        mCurrentProgress = progress;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read on every draw, so a resized view needs no extra handling.
        mWidth = getWidth();
        mHeight = getHeight();

        //绘制底图背景
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);

        //绘制圆弧背景
        RectF mBgRect = new RectF(mProgressWidth / 2 + 0, mProgressWidth / 2 + 0, mWidth - mProgressWidth / 2, mHeight - mProgressWidth / 2);

        // The first frame after a start or reset sets the baseline, draws a fully transparent arc
        // (colour 0) and schedules the next frame.
        if (initTime == -1) {
            //第一次执行
            initTime = System.currentTimeMillis();
            mProgressPaint.setColor(0);
            canvas.drawArc(mBgRect, -90, 360, false, mProgressPaint);

            //执行完毕第一次，再次循环绘制-主要将指针刷新到初始值
            invalidate();
        } else {
            //刷新数据
            //计算实时数据
            long thisTime = System.currentTimeMillis();
            // While started, each frame adds the milliseconds since the last frame; e.g. 16 ms per
            // frame reaches 20000 after about 1250 frames.
            mCurrentProgress = mCurrentProgress + (isStart ? thisTime - initTime : 0);
            // The sweep is proportional to progress; for example, 5000 of 20000 ms gives 90
            // degrees, drawn from -90 (the top).
            if (mCurrentProgress > 0 && mCurrentProgress < mMaxProgress) {
                mProgressPaint.setColor(mCurrentProgressColor);
                canvas.drawArc(mBgRect, -90, 360 * ((float) mCurrentProgress / mMaxProgress), false, mProgressPaint);
                // Only a running bar resets the baseline and asks for another frame, so a paused
                // bar keeps its arc and stops redrawing.
                if (isStart) {
                    initTime = System.currentTimeMillis();
                    invalidate();
                }
            } else if (mCurrentProgress == 0) {
                //没有当前进度数据，不绘制
                mProgressPaint.setColor(0);
                canvas.drawArc(mBgRect, -90, 360, false, mProgressPaint);
            } else if (mCurrentProgress >= mMaxProgress) {
                //进度已完成
                if (mOnProgressEndListener != null) {
                    mOnProgressEndListener.onProgressEndListener();
                }
                initTime = -1l;
                isStart = false;
                mCurrentProgress = 0;

            }
        }


    }

    public void setIsStart(boolean isStart) {
        // Calls that repeat the current state are ignored. Starting resets the baseline, so time
        // spent paused is not counted, while the stored progress is kept and resumes.
        if (isStart != this.isStart) {
            this.isStart = isStart;
            if (isStart) {
                initTime = -1l;
                invalidate();
            }
        }
    }

    /**
     * Clears the progress and the baseline, then redraws so the ring shows empty.
     */
    public void reset() {
        initTime = -1l;
        isStart = false;
        mCurrentProgress = 0;
        invalidate();
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        this.mOnProgressEndListener = onProgressEndListener;
    }

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }
}
