/*
 * Draws a circular progress ring for video recording: a full background circle, plus a foreground
 * arc that grows clockwise from the top as setProgress is called. Colours and the max recording
 * time come from styled attributes. The max recording time is turned into a progress ceiling of
 * ten units per time unit. When progress reaches that ceiling, onDraw paints a full ring and calls
 * the end listener once. Calling setProgress with a value below the ceiling re-arms that callback.
 */
package com.lorbedor.presentation.ui.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class VideoCircleProgressBar extends View {

    /**
     * Background ring colour, despite the name.
     */
    private int mDefaultProgress;
    private Paint mBgPaint, mProgressPaint;
    private int mCurrentProgressColor;
    /**
     * Last value passed to setProgress; onDraw reads it on every redraw.
     */
    private int mTempProgress;
    private int mMaxProgress;
    private int mMaxRecordeTime;
    private int mWidth, mHeight;
    private float mProgressWidth;
    /**
     * Set once the end callback has fired, so repeated redraws at or past the ceiling do not call
     * the listener again.
     */
    private boolean mEndReported;

    public int getMaxRecordeTime() {
        return mMaxRecordeTime;
    }

    private OnProgressEndListener mOnProgressEndListener;

    public VideoCircleProgressBar(Context context) {
        this(context, null);
    }

    public VideoCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoCircleProgressBar);
        // Attributes are read by index into the VideoCircleProgressBar styleable, so these indexes
        // must follow the attribute order declared in that styleable.
        mMaxRecordeTime = mTypedArray.getInt(0, 20);
        mDefaultProgress = mTypedArray.getColor(2,
                ResUtil.getColorRes(R.color.video_progress_bg));
        mCurrentProgressColor = mTypedArray.getColor(1,
                ResUtil.getColorRes(R.color.blue_lorbedor));
        mTypedArray.recycle();
        // Ten times the max recording time: the default 20 gives 1000 units * 20 / 100 = 200
        // progress units.
        mMaxProgress = mMaxRecordeTime * 1000 / 100;
        init();
    }

    private void init() {
        mProgressWidth = (float) DisplayUtil.dp2Px(4.0F);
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
     * Only values below the ceiling clear mEndReported, so a new recording that starts again from
     * low values can trigger the end callback again.
     */
    public void setProgress(int progress) {
        this.mTempProgress = progress;
        if (progress < mMaxProgress) {
            mEndReported = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();
        // The radius comes from the width alone, minus half the stroke, so the stroke stays inside
        // the view's bounds.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressWidth / 2, mBgPaint);
        // Inset by half the stroke on every side so the arc lines up with the background circle.
        RectF mBgRect = new RectF(0 + mProgressWidth / 2, 0 + mProgressWidth / 2, mWidth - mProgressWidth / 2, mHeight - mProgressWidth / 2);
        // Partial arc starting at 12 o'clock (-90 degrees), for example 50 of 200 units gives a
        // sweep of 360 * 0.25 = 90 degrees. Negative progress matches no branch and draws no arc.
        if (mTempProgress > 0 && mTempProgress < mMaxProgress) {
            mProgressPaint.setColor(mCurrentProgressColor);
            canvas.drawArc(mBgRect, -90, 360 * ((float) mTempProgress / (float) mMaxProgress), false, mProgressPaint);
        } else if (mTempProgress == 0) {
            // At zero a transparent full sweep is drawn, which leaves only the background circle
            // visible.
            mProgressPaint.setColor(Color.TRANSPARENT);
            canvas.drawArc(mBgRect, -90, 360, false, mProgressPaint);
        } else if (mTempProgress >= mMaxProgress) {
            mProgressPaint.setColor(mCurrentProgressColor);
            canvas.drawArc(mBgRect, -90, 360, false, mProgressPaint);
            // onDraw can run many times after the ceiling is reached, so this flag limits the
            // callback to once until setProgress drops below the ceiling.
            if (!mEndReported && mOnProgressEndListener != null) {
                mEndReported = true;
                mOnProgressEndListener.onProgressEndListener();
            }
        }
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener) {
        this.mOnProgressEndListener = onProgressEndListener;
    }

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }
}
