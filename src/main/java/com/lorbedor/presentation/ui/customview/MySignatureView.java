/*
 * Records finger strokes. The stroke in progress is held in a path and drawn over the bitmap; when
 * the finger lifts, the path is painted into the bitmap and cleared. The bitmap is created on the
 * first size change, so strokes finished before layout are lost.
 */
package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A board to sign on with a finger. Strokes are kept in a bitmap of the view's size; the board
 * counts as empty until a stroke has moved.
 */
public class MySignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;
    private float mLastX;
    private float mLastY;
    private boolean mIsEmpty = true;

    public MySignatureView(Context context) {
        this(context, null);
    }

    public MySignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // A stroke width of 4 dp, scaled by density, keeps lines the same visual thickness on any
        // screen.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old bitmap, since Bitmap.createBitmap rejects a zero width or
        // height.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (mBitmap != null) {
            // Old strokes are copied at the top-left corner, so they survive a resize but are cut
            // off if the view shrank.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        mBitmap = bitmap;
        mBitmapCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point becomes the control point, and the midpoint between it and
                // the new point becomes the end point; this smooths the stroke between touch
                // samples.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                // Only a move marks the board as signed. A tap with no motion leaves it empty even
                // though its stroke is committed to the bitmap on lift.
                mIsEmpty = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                if (mBitmapCanvas != null) {
                    mBitmapCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Wipes every stroke; the board is empty again.
     */
    public void clearCanvas() {
        mPath.reset();
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mIsEmpty = true;
        invalidate();
    }

    /**
     * Reports the flag kept by the touch handling and clearCanvas, not a scan of the bitmap's
     * pixels.
     */
    public boolean isBitmapEmpty() {
        return mIsEmpty;
    }
}
