package com.lorbedor.presentation.ui.task.view.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 雪花 One falling piece of the snow animation: a firework spark (type 0), a triangle (type 1) or
 * a leaf (type 2). Each draw moves it one step down with a slight sideways sway; once it leaves the
 * bottom it starts again from the top.
 */
public class SnowFlake {
    private static final int TYPE_FIREWORKS = 0;
    private static final int TYPE_TRIANGLE = 1;

    private final Random mRandom = new Random();
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private int mType;
    private float mSize;
    private float mX;
    private float mY;
    private float mSpeed;
    private double mAngle;
    private float mRotation;

    public void create(int width, int height, Paint paint, Resources res, int flag) {
        mWidth = width;
        mHeight = height;
        mPaint = paint;
        mType = flag;
        float density = res.getDisplayMetrics().density;
        mSize = mRandom.getRandom(3f, 7f) * density;
        mSpeed = mRandom.getRandom(1f, 3f) * density;
        mAngle = Math.toRadians(mRandom.getRandom(-15f, 15f));
        mRotation = mRandom.getRandom(0f, 360f);
        mX = mRandom.getRandom(0f, width);
        mY = mRandom.getRandom(0f, height);
    }

    /**
     * Starts the flake again above the top edge, at a random place across the given width.
     */
    public void reset(int width) {
        mWidth = width;
        mX = mRandom.getRandom(0f, width);
        mY = -mSize * 2;
        mAngle = Math.toRadians(mRandom.getRandom(-15f, 15f));
    }

    public void draw(Canvas canvas) {
        move();
        canvas.save();
        canvas.translate(mX, mY);
        canvas.rotate(mRotation);
        if (mType == TYPE_FIREWORKS) {
            // Eight rays from the centre.
            mPaint.setStrokeWidth(mSize / 4);
            for (int i = 0; i < 8; i++) {
                canvas.drawLine(0, 0, mSize, 0, mPaint);
                canvas.rotate(45);
            }
        } else if (mType == TYPE_TRIANGLE) {
            mPath.reset();
            mPath.moveTo(0, -mSize);
            mPath.lineTo(mSize, mSize);
            mPath.lineTo(-mSize, mSize);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        } else {
            mRect.set(-mSize / 2, -mSize, mSize / 2, mSize);
            canvas.drawOval(mRect, mPaint);
        }
        canvas.restore();
    }

    private void move() {
        mX += mSpeed * Math.sin(mAngle);
        mY += mSpeed * Math.cos(mAngle);
        mRotation = (mRotation + 2) % 360;
        // Drifting slightly changes the direction, so flakes sway as they fall.
        mAngle += Math.toRadians(mRandom.getRandom(-1f, 1f));
        if (mY > mHeight + mSize * 2 || mX < -mSize * 2 || mX > mWidth + mSize * 2) {
            reset(mWidth);
        }
    }
}
