// Stand-in for SquareProgressBar (ch.halcyon.squareprogressbar), which no reachable registry serves.
// An ImageView with a progress line drawn clockwise along its square border.
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SquareProgressBar extends RelativeLayout {

    private final ImageView mImageView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mProgress;
    private boolean mShowProgress = true;
    private float mStrokeWidth;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF2196F3);
        setWidth(10);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /** Width of the progress line, in dp. */
    public void setWidth(int widthDp) {
        mStrokeWidth = widthDp * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(mStrokeWidth);
        int padding = Math.round(mStrokeWidth);
        mImageView.setPadding(padding, padding, padding, padding);
        invalidate();
    }

    public void showProgress(boolean show) {
        mShowProgress = show;
        invalidate();
    }

    public void setProgress(double progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((double) progress);
    }

    public double getProgress() {
        return mProgress;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mShowProgress || mProgress <= 0) {
            return;
        }
        float half = mStrokeWidth / 2;
        Path border = new Path();
        border.moveTo(getWidth() / 2f, half);
        border.lineTo(getWidth() - half, half);
        border.lineTo(getWidth() - half, getHeight() - half);
        border.lineTo(half, getHeight() - half);
        border.lineTo(half, half);
        border.close();
        PathMeasure measure = new PathMeasure(border, true);
        Path done = new Path();
        measure.getSegment(0, (float) (measure.getLength() * mProgress / 100), done, true);
        canvas.drawPath(done, mPaint);
    }
}
