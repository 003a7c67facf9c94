/*
 * Draws a ten-segment rating bar with a value from 0 to 10, plus a draggable button when editing
 * is on. The first select segments are coloured red, yellow or green depending on the whole value.
 * init reads the XML attributes. onMeasure fixes the height to the button height and derives the
 * segment width. Touch handling maps finger positions to select: setSelectByLeft is used on press
 * and release and snaps the button, while setMoveLeft is used during drags and lets the button
 * follow the finger. The listener is told of each value change and of every release.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;

/**
 * 自定义view，用于画一个分段进度条
 */
public class CustomSeekBar extends View {
    // 选中进度小于5时的颜色
    private int mProgressGradle1Color;
    // 选中进度为5~7时的颜色
    private int mProgressGradle2Color;
    // 选中进度为8~10时的颜色
    private int mProgressGradle3Color;
    // 默认颜色
    private int mDefaultBgColor;
    // 圆角矩形画笔
    private Paint mRadiusPaint;
    // 最上面的固定距离，在这个范围内画圆角矩形
    private int centerTop;
    // 最下面的固定距离，在这个范围内画圆角矩形
    private int centerBottom;
    // 10段每一段的宽度，根据控件宽度和段间距计算
    private float mKeduWidth;
    // 拖动按钮的左边位置
    private float roundLeft = 0;
    // 圆角矩形之间的距离
    private float mProgressPadding;
    // 圆角矩形的高度
    private float mProgressHeight;
    // 拖动按钮的图标
    private Drawable mSeekBtnDrawable;
    // 拖动button的宽
    private float mSeekBtnWidth;
    // 拖动button的高
    private float mSeekBtnHeight;
    // 判断在拖动button时，是否是点击事件，还是拖动事件
    private boolean mIsDraging;
    // 用于记录最后一次触摸的x坐标
    private float mLastX;
    // 用于记录开始触摸的x坐标
    private float mStartX;
    // 即mLastX - mStartX
    private float mDistX;
    // 进度是否可编辑
    private boolean mCanEdit;
    private Context mContext;
    // 当前选中的进度，范围0~10
    private int select;
    // 之前选中的位置，当select != lastSelect时，触发回调接口
    private int lastSelect;
    // 拖动按钮的图片
    private Bitmap seekbar;
    /**
     * This paint carries the button bitmap as a clamped shader, so filling a button-sized
     * rectangle at the canvas origin draws the image.
     */
    private Paint mSeekBarPaint;
    private float mHalfSeekBtnWidth;
    private float mHalfSeekBtnHeight;
    private float mHalfProgressHeight;
    /**
     * Receives value changes and drag ends; it may be null, and every call site checks for that.
     */
    private onProgressChangeListener mOnProgressChangeListener;

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 读取布局中的自定义属性，并初始化画笔和拖动按钮图片
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The indices 0 to 9 are positions in the MySeekBar styleable array, so reordering its
        // attributes changes which value each field receives.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        mDefaultBgColor = mTypedArray.getColor(0, getResources().getColor(R.color.gray_link_bg));
        mProgressGradle1Color = mTypedArray.getColor(1, getResources().getColor(R.color.red_progress));
        mProgressGradle2Color = mTypedArray.getColor(2, getResources().getColor(R.color.yellow_progress));
        mProgressGradle3Color = mTypedArray.getColor(3, getResources().getColor(R.color.green_progress));
        mSeekBtnDrawable = mTypedArray.getDrawable(4);
        // The fallback sizes are raw pixels, not dp, when an attribute is absent.
        mSeekBtnWidth = mTypedArray.getDimension(5, 56.0f);
        mSeekBtnHeight = mTypedArray.getDimension(6, 56.0f);
        mProgressPadding = mTypedArray.getDimension(7, 2.0f);
        mProgressHeight = mTypedArray.getDimension(8, 12.0f);
        mCanEdit = mTypedArray.getBoolean(9, false);
        // The view is clickable only when editable; the super.onTouchEvent result then keeps touch
        // events arriving.
        setClickable(mCanEdit);
        mHalfSeekBtnWidth = mSeekBtnWidth / 2;
        mHalfSeekBtnHeight = mSeekBtnHeight / 2;
        mHalfProgressHeight = mProgressHeight / 2;
        mRadiusPaint = new Paint();
        mRadiusPaint.setAntiAlias(true);
        mRadiusPaint.setColor(mDefaultBgColor);
        // Centres the bar vertically inside the button height. For example, a 56 px button and a
        // 12 px bar give a top of 22 and a bottom of 34.
        centerTop = (int) ((mSeekBtnHeight - mProgressHeight) / 2);
        centerBottom = (int) (centerTop + mProgressHeight);
        //创建拖动按钮的图片
        seekbar = drawableToBitmap(mSeekBtnDrawable);
        mSeekBarPaint = new Paint();
        mSeekBarPaint.setAntiAlias(true);
        if (seekbar != null) {
            mSeekBarPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        mTypedArray.recycle();
    }

    /**
     * 高度固定为拖动按钮的高度，并根据宽度计算每段刻度的宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        //获取控件的宽度像素值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //给我们自定义的控件设置宽高
        setMeasuredDimension(widthSize, (int) mSeekBtnHeight);
        // Ten segments share the width left over after nine gaps and, when editable, one button
        // width. For example, width 600, button 56 and padding 2 give (600 - 56 - 18) / 10 = 52.6;
        // without editing the result is 58.2.
        mKeduWidth = (widthSize - (mCanEdit ? mSeekBtnWidth : 0) - 9 * mProgressPadding) / 10;
        // A selection set before this pass was placed with the old segment width.
        getRoundLeft();
    }

    /**
     * Only redraws; the segment width still reflects the old editable state until the next measure
     * pass.
     */
    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        setClickable(mCanEdit);
        invalidate();
    }

    public void setSelect(int progress) {
        // Values above 10 are ignored. Setting lastSelect as well means this call never notifies
        // the listener, and the next touch notifies only if the value differs.
        if (progress <= 10) {
            select = progress;
            lastSelect = progress;
            getRoundLeft();
            invalidate();
        }
    }

    /**
     * 先画全部刻度的背景，再画选中的刻度，可编辑时最后画拖动按钮
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When editable, the bar is shifted right by half a button, so the button's centre can
        // line up with the bar's left end.
        float tmp = mCanEdit ? mHalfSeekBtnWidth : 0;
        // 刻度初始化时的背景色
        for (int i = 0; i < 10; i++) {
            mRadiusPaint.setColor(mDefaultBgColor);
            if (i == 0) {
                // The first segment gets a left half circle, sweeping from 90 to 270 degrees, and
                // its rectangle starts at that circle's centre.
                RectF leftOval = new RectF(tmp, centerTop, mProgressHeight + tmp, centerBottom);
                canvas.drawArc(leftOval, 90, 180, true, mRadiusPaint);
                canvas.drawRect(tmp + mHalfProgressHeight, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth, centerBottom, mRadiusPaint);
            } else if (i == 9) {
                // The last segment's rectangle stops half a bar height early, and rightOval spans
                // the final bar height, so the 90-degree, -180 sweep rounds the right end.
                canvas.drawRect(tmp + (mKeduWidth + mProgressPadding) * i, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight, centerBottom, mRadiusPaint);
                RectF rightOval = new RectF((mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight,
                        centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight + mProgressHeight, centerBottom);
                canvas.drawArc(rightOval, 90, -180, true, mRadiusPaint);
            } else {
                canvas.drawRect(tmp + (mKeduWidth + mProgressPadding) * i, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth, centerBottom, mRadiusPaint);
            }
        }
        // 刻度选中后的背景色
        for (int i = 0; i < select; i++) {
            // The colour depends on the total select, not on i, so all selected segments share one
            // colour; select 6 paints six yellow segments.
            if (select < 5) {
                mRadiusPaint.setColor(mProgressGradle1Color);
            } else if (select < 8) {
                mRadiusPaint.setColor(mProgressGradle2Color);
            } else {
                mRadiusPaint.setColor(mProgressGradle3Color);
            }
            if (i == 0) {
                RectF leftOval = new RectF(tmp, centerTop, mProgressHeight + tmp, centerBottom);
                canvas.drawArc(leftOval, 90, 180, true, mRadiusPaint);
                canvas.drawRect(tmp + mHalfProgressHeight, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth, centerBottom, mRadiusPaint);
            } else if (i == 9) {
                canvas.drawRect(tmp + (mKeduWidth + mProgressPadding) * i, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight, centerBottom, mRadiusPaint);
                RectF rightOval = new RectF((mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight,
                        centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth - mHalfProgressHeight - mHalfProgressHeight + mProgressHeight, centerBottom);
                canvas.drawArc(rightOval, 90, -180, true, mRadiusPaint);
            } else {
                canvas.drawRect(tmp + (mKeduWidth + mProgressPadding) * i, centerTop, (mKeduWidth + mProgressPadding) * i + tmp + mKeduWidth, centerBottom, mRadiusPaint);
            }
        }
        // 如果可以进行编辑的情况下，需要将dragButton拖动到指定位置
        if (mCanEdit) {
            // Translating before drawing at 0 moves the shader's bitmap along with the button,
            // because the shader is anchored to the canvas origin.
            canvas.translate(roundLeft, 0);
            canvas.drawRect(0, 0, mSeekBtnWidth, mSeekBtnHeight, mSeekBarPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanEdit) {
            int x = (int) event.getX();
            if (x < 0) {
                x = 0;
            }
            if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = event.getX();
                    mLastX = mStartX;
                    mIsDraging = false;
                    // A press chooses a value at the touch point straight away and snaps the
                    // button to it.
                    setSelectByLeft(mStartX);
                    // Stops parent views, such as scrolling containers, from taking over the
                    // gesture while the button is handled.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mLastX = event.getX();
                    mDistX = mLastX - mStartX;
                    // Moves of 5 px or less leave mStartX unchanged, so small moves add up until
                    // the total passes the threshold.
                    if (Math.abs(mDistX) > 5) {
                        mIsDraging = true;
                        // The button follows the finger by the delta and is clamped to the range
                        // from 0 to width minus button width.
                        roundLeft = roundLeft + mDistX;
                        if (roundLeft <= 0) {
                            roundLeft = 0;
                        }
                        if (roundLeft > getMeasuredWidth() - mSeekBtnWidth) {
                            roundLeft = getMeasuredWidth() - mSeekBtnWidth;
                        }
                        float calculateLeft = roundLeft + mHalfSeekBtnWidth;
                        mStartX = event.getX();
                        setMoveLeft(calculateLeft);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mIsDraging = false;
                    // On release, the button centre is snapped to a segment. onDragEnd fires on
                    // every release or cancel, including plain taps and releases with no value
                    // change.
                    float calculateLeft = roundLeft + mHalfSeekBtnWidth;
                    setSelectByLeft(calculateLeft);
                    if (mOnProgressChangeListener != null) {
                        mOnProgressChangeListener.onDragEnd(select);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            invalidate();
        }
        // Because the view is clickable when editable, the super call returns true and the gesture
        // keeps arriving.
        return super.onTouchEvent(event);
    }

    /**
     * 根据位置确定进度select，并把按钮对齐到对应刻度
     */
    private void setSelectByLeft(float left) {
        int count = 0;
        // Positions within half a button plus half a segment of either end snap to 0 or 10;
        // anything between is divided by the segment width plus 2. For example, with segment 52.6
        // and button 56, a left of 150 gives 150 / 54.6 = 2.7, so the value is 2.
        if (left < mHalfSeekBtnWidth + mKeduWidth / 2) {
            count = 0;
        } else if (left > getMeasuredWidth() - mHalfSeekBtnWidth - mKeduWidth / 2) {
            count = 10;
        } else {
            count = (int) (left / (mKeduWidth + 2));
        }
        select = count;
        // Unlike setMoveLeft, this also repositions the button onto the chosen segment.
        getRoundLeft();
        invalidate();
        // The listener hears only real changes, and lastSelect is updated afterwards so repeats
        // stay silent.
        if (mOnProgressChangeListener != null && select != lastSelect) {
            mOnProgressChangeListener.onProgressChange(select);
        }
        lastSelect = select;
    }

    /**
     * 根据当前正在拖动的位置更新进度select
     */
    private void setMoveLeft(float left) {
        int count = 0;
        if (left < mHalfSeekBtnWidth + mKeduWidth / 2) {
            count = 0;
        } else if (left > getMeasuredWidth() - mHalfSeekBtnWidth - mKeduWidth / 2) {
            count = 10;
        } else {
            count = (int) (left / (mKeduWidth + 2));
        }
        // The button is not repositioned here, so during a drag it stays under the finger while
        // the value changes.
        select = count;
        invalidate();
        if (mOnProgressChangeListener != null && select != lastSelect) {
            mOnProgressChangeListener.onProgressChange(select);
        }
        lastSelect = select;
    }

    /**
     * 将drawable转换为bitmap，用作拖动按钮画笔的shader
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            bitmap = null;
        } else {
            // The bitmap matches the button size truncated to whole pixels, so the shader image
            // fills exactly the rectangle onDraw draws.
            bitmap = Bitmap.createBitmap((int) mSeekBtnWidth, (int) mSeekBtnHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, (int) mSeekBtnWidth, (int) mSeekBtnHeight);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 根据选中的进度select确定按钮位置
     */
    private void getRoundLeft() {
        // Maps select back to the button's left edge. 0 gives 0, 10 gives 10 segments plus 9 gaps
        // (544 in the example above, which equals width minus button), and 3 gives (52.6 + 2) * 3
        // - 1 = 162.8.
        if (select == 0) {
            roundLeft = 0;
        } else if (select == 10) {
            roundLeft = mKeduWidth * 10 + mProgressPadding * 9;
        } else {
            roundLeft = (mKeduWidth + mProgressPadding) * select - mProgressPadding / 2;
        }
    }

    /**
     * onProgressChange fires when a press, drag or release changes the value; onDragEnd fires on
     * every release with the final value.
     */
    public interface onProgressChangeListener {
        public void onProgressChange(int select);

        public void onDragEnd(int select);
    }

    public void setOnProgressChangeListener(onProgressChangeListener mOnProgressChangeListener) {
        this.mOnProgressChangeListener = mOnProgressChangeListener;
    }
}
