// Stand-in for the image editor's IMGView (me.kareluo.imaging), which no reachable registry serves.
// Shows the picture fitted to the view and lets the finger draw on it in the current mode (free
// lines, mosaic strokes, rectangles, ovals, arrows); text stickers and the place-and-time stamp are
// drawn over it. In clip mode the picture can be turned; saveBitmap draws it all at full size.
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.core.IMGLatlongTime;
import me.kareluo.imaging.core.IMGMode;
import me.kareluo.imaging.core.IMGText;

public class IMGView extends View {

    /** A stroke or shape, in picture coordinates. */
    private static final class Mark {
        final IMGMode mode;
        final int color;
        final Path path = new Path();
        float startX;
        float startY;
        float endX;
        float endY;

        Mark(IMGMode mode, int color, float x, float y) {
            this.mode = mode;
            this.color = color;
            startX = endX = x;
            startY = endY = y;
            path.moveTo(x, y);
        }
    }

    private Bitmap mBitmap;
    private IMGMode mMode = IMGMode.NONE;
    private int mPenColor = Color.RED;
    private final List<Mark> mMarks = new ArrayList<>();
    private final List<IMGText> mTexts = new ArrayList<>();
    private IMGLatlongTime mLatlongTime;
    private int mRotation;
    private int mClipStartRotation;
    private Mark mCurrent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        if (mode == IMGMode.CLIP && mMode != IMGMode.CLIP) {
            mClipStartRotation = mRotation;
        }
        mMode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void addStickerText(IMGText text) {
        if (text != null && !text.isEmpty()) {
            mTexts.add(text);
            invalidate();
        }
    }

    public void addLatLongTime(IMGLatlongTime latlongTime) {
        mLatlongTime = latlongTime;
        invalidate();
    }

    /** Takes back the last line or shape. */
    public void unDoPath() {
        if (!mMarks.isEmpty()) {
            mMarks.remove(mMarks.size() - 1);
            invalidate();
        }
    }

    public void doRotate() {
        mRotation = (mRotation + 270) % 360;
        invalidate();
    }

    public void resetClip() {
        mRotation = mClipStartRotation;
        invalidate();
    }

    public void cancelClip() {
        mRotation = mClipStartRotation;
        setMode(IMGMode.NONE);
    }

    /**
     * Here doClip only leaves clip mode and keeps the turn, and nothing is cropped; in the
     * library, clip mode also crops the picture to a frame the user drags.
     */
    public void doClip() {
        setMode(IMGMode.NONE);
    }

    /** The picture with everything drawn on it, at the picture's own size. */
    public Bitmap saveBitmap() {
        if (mBitmap == null) {
            return null;
        }
        boolean turned = mRotation % 180 != 0;
        int width = turned ? mBitmap.getHeight() : mBitmap.getWidth();
        int height = turned ? mBitmap.getWidth() : mBitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(width / 2f, height / 2f);
        canvas.rotate(mRotation);
        canvas.translate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        drawContent(canvas, 1f);
        return out;
    }

    private float fitScale() {
        boolean turned = mRotation % 180 != 0;
        float w = turned ? mBitmap.getHeight() : mBitmap.getWidth();
        float h = turned ? mBitmap.getWidth() : mBitmap.getHeight();
        return Math.min(getWidth() / w, getHeight() / h);
    }

    private void updateMatrix() {
        float scale = fitScale();
        mMatrix.reset();
        mMatrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        mMatrix.postRotate(mRotation);
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        updateMatrix();
        int save = canvas.save();
        canvas.concat(mMatrix);
        drawContent(canvas, fitScale());
        canvas.restoreToCount(save);
    }

    private void drawContent(Canvas canvas, float scale) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
        float unit = Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 100f;
        for (Mark mark : mMarks) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mark.color);
            mPaint.setStrokeWidth(mark.mode == IMGMode.MOSAIC ? unit * 4 : unit / 2);
            switch (mark.mode) {
                case RECT:
                    canvas.drawRect(new RectF(Math.min(mark.startX, mark.endX), Math.min(mark.startY, mark.endY),
                            Math.max(mark.startX, mark.endX), Math.max(mark.startY, mark.endY)), mPaint);
                    break;
                case OVAL:
                    canvas.drawOval(new RectF(Math.min(mark.startX, mark.endX), Math.min(mark.startY, mark.endY),
                            Math.max(mark.startX, mark.endX), Math.max(mark.startY, mark.endY)), mPaint);
                    break;
                case ARROW:
                    drawArrow(canvas, mark, unit * 3);
                    break;
                default:
                    canvas.drawPath(mark.path, mPaint);
                    break;
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(unit * 5);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = mBitmap.getHeight() / 2f;
        for (IMGText text : mTexts) {
            mPaint.setColor(text.getColor());
            // Stickers are drawn at fixed places, centred and stacked downward from the middle of
            // the picture, and cannot be moved, unlike the library's stickers, which can be
            // dragged.
            canvas.drawText(text.getText(), mBitmap.getWidth() / 2f, y, mPaint);
            y += unit * 7;
        }
        if (mLatlongTime != null) {
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(unit * 3);
            mPaint.setTextAlign(Paint.Align.LEFT);
            float bottom = mBitmap.getHeight() - unit * 2;
            if (mLatlongTime.getAddress() != null && !mLatlongTime.getAddress().isEmpty()) {
                canvas.drawText(mLatlongTime.getAddress(), unit * 2, bottom, mPaint);
                bottom -= unit * 4;
            }
            if (mLatlongTime.getTime() != null) {
                canvas.drawText(mLatlongTime.getTime(), unit * 2, bottom, mPaint);
            }
        }
    }

    private void drawArrow(Canvas canvas, Mark mark, float head) {
        canvas.drawLine(mark.startX, mark.startY, mark.endX, mark.endY, mPaint);
        double angle = Math.atan2(mark.endY - mark.startY, mark.endX - mark.startX);
        for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
            canvas.drawLine(mark.endX, mark.endY, (float) (mark.endX + head * Math.cos(angle + side)),
                    (float) (mark.endY + head * Math.sin(angle + side)), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean draws = mMode == IMGMode.DOODLE || mMode == IMGMode.MOSAIC || mMode == IMGMode.RECT
                || mMode == IMGMode.OVAL || mMode == IMGMode.ARROW;
        if (mBitmap == null || !draws) {
            return super.onTouchEvent(event);
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Mosaic strokes are drawn here as thick grey lines over the picture, not
                // pixelated as the library's mosaic does.
                mCurrent = new Mark(mMode, mMode == IMGMode.MOSAIC ? Color.GRAY : mPenColor, point[0], point[1]);
                mMarks.add(mCurrent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.path.lineTo(point[0], point[1]);
                    mCurrent.endX = point[0];
                    mCurrent.endY = point[1];
                }
                break;
            default:
                mCurrent = null;
                break;
        }
        invalidate();
        return true;
    }
}
