/*
 * Draws one task's Gantt bar inside a fixed-height row and reports taps on it to a listener. A
 * caller first hands in the task and pixel geometry through setTask, which stores it, sizes the
 * view, picks the plus or minus icon from the task's expand flag and requests a redraw. onDraw
 * then picks one of ten bar styles by mTimebarType, and when the expand icon is enabled the styles
 * that draw it record its horizontal bounds in mExpendLeft and mExpendRight. onTouchEvent turns a
 * quick press and release into a click, and onClick uses those recorded bounds to choose between
 * expendOrOpen and jumpToTaskDetail, so clicks route by the geometry of the last draw.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class TaskMemberChartView extends View {

    //绘制的画笔
    private Paint mPaint;
    //文字的画笔
    private Paint mTextPaint;
    //截止时间文字的画笔
    private Paint mDueTextPaint;
    //截止时间后灰色背景的画笔
    private Paint mGrayBgPaint;
    /**
     * Set only by the constructor taking a boolean; while false the icon is never drawn and
     * mExpendLeft/mExpendRight stay 0, so onClick's icon test can never match.
     */
    private boolean mIsShowExpend;
    private Paint mPaintExpend;
    /**
     * A 20dp square raster of the current expand icon; it reaches the canvas only through the
     * BitmapShader on mPaintExpend, so each replacement needs a new shader, as setTask does.
     */
    private Bitmap mExpendBitmap;
    /**
     * Callbacks fired from onClick: expendOrOpen for a tap in the expand icon's range,
     * jumpToTaskDetail for other accepted taps.
     */
    public interface OnTimeBarClickListener {
        void expendOrOpen();

        void jumpToTaskDetail();
    }
    /**
     * May stay null; onClick checks it before every call, so taps then have no effect.
     */
    private OnTimeBarClickListener mOnTimeBarClickListener;

    public void setOnTimeBarClickListener(OnTimeBarClickListener onTimeBarClickListener) {
        mOnTimeBarClickListener = onTimeBarClickListener;
    }

    //这个view的高
    private int mHeight;

    //这个view的宽
    private int mViewWidth;

    //甘特图的圆角
    private int mRadius;

    /**
     * Corner radius used instead of mRadius when a bar segment is shorter than two full radii.
     */
    private int mMinRadius;

    //根据时间单位算出来的面积
    private int mAreaWidth;

    //展开图标的大小
    private int mExpendWidth;

    //展开图标的大小
    private int mExpendHeight;

    //bar的高度
    private int mBarHeight;

    /**
     * Fallback width used by onMeasure when the width spec carries size 0.
     */
    private int mDefaultWidth;
    /**
     * Derived in setTask from mAreaWidth according to the calendar view type and the weekend flag.
     */
    private int mDeafult24Width;

    //文字的padding，结束时间和结束的红色标签
    private int mTextPadding;

    private int mMaxTextWidth;

    //到时的头部的前半部
    private int mEndFront;

    //截止时间到最右边部分的宽度
    private int mDueEndWidth;

    //箭头三角形的宽度
    private int mRangleWidth;

    // 任务时间列表中赋值给此View的实体
    private GanttTasks mTask;

    /**
     * Read by setTask when deriving mDeafult24Width and by setViewSize; setShowWeekend changes it,
     * but mDeafult24Width picks the new value up only when setTask runs again.
     */
    private boolean mshowWeekend;

    private String mStartTime;
    private String mEndTime;
    /**
     * Press and release timestamps in milliseconds from onTouchEvent; their difference decides
     * whether a release counts as a click.
     */
    private long mCurrentTime;
    private long mLastTime;

    private int mMaxWidth;



    /**
     * Release position of the last accepted click in view coordinates, read by onClick.
     */
    private float mClickX;
    private float mClickY;

    /**
     * Vertical extent of the bar: with the 40dp row and 20dp bar from initView these are 10dp and
     * 30dp, centring the bar; onClick also uses them as the tappable band.
     */
    private int mTop;
    private int mBottom;

    /**
     * When true, the styles that draw the task name (0, 1, 3, 6) leave it off the bar.
     */
    private boolean mTextOut;

    private int mExpendTop;
    private int mExpendBottom;

    /**
     * Horizontal hit range of the expand icon, written while drawing styles 2, 3, 5, 7 and 8 when
     * mIsShowExpend is set; the range spans one and a half icon widths, wider than the 20dp icon
     * itself.
     */
    private int mExpendRight;
    private int mExpendLeft;


    /**
     * Style selector from 0 to 9 read by onDraw and onClick; any other value draws nothing and
     * ignores clicks.
     */
    private int mTimebarType;

    /**
     * Values 0, 1 and 2 select the area width and per-day width in setTask; other values leave
     * mAreaWidth and mDeafult24Width unchanged.
     */
    private int mCalendarViewType;


    public TaskMemberChartView(Context context) {
        this(context, null);
    }

    public TaskMemberChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskMemberChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The only constructor that enables the expand icon; setting the flag after initView is
     * harmless because initView does not read it.
     */
    public TaskMemberChartView(Context context, boolean isShowExpend) {
        this(context);
        mIsShowExpend = isShowExpend;
    }

    /**
     * Fixes row geometry and paints once; all sizes are dp or sp converted to pixels, so the
     * layout scales with density. The icon sizes must be set before drawableToBitmap runs at the
     * end, since it rasterizes at mExpendWidth by mExpendHeight.
     */
    private void initView() {
        mHeight = DisplayUtil.dp2Px(40);

        mMinRadius = DisplayUtil.dp2Px(2);

        mBarHeight = DisplayUtil.dp2Px(20);

        mTextPadding = DisplayUtil.dp2Px(8);
        // The arrow triangle is half as wide as the bar is tall, i.e. 10dp.
        mRangleWidth = mBarHeight / 2;

        mDefaultWidth = DisplayUtil.dp2Px(160);


        mExpendWidth = DisplayUtil.dp2Px(20);
        mExpendHeight = DisplayUtil.dp2Px(20);

        mRadius = DisplayUtil.dp2Px(12);

        mExpendTop = (mHeight - mExpendHeight) / 2;
        mExpendBottom = (mHeight + mExpendHeight) / 2;

        mPaint = new Paint();
        mTextPaint = new Paint();
        mDueTextPaint = new Paint();
        mGrayBgPaint = new Paint();

        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStyle(Paint.Style.FILL);
        mDueTextPaint.setStyle(Paint.Style.FILL);
        mGrayBgPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        mDueTextPaint.setAntiAlias(true);
        mGrayBgPaint.setAntiAlias(true);

        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        mTextPaint.setTextSize(DisplayUtil.sp2Px(14));
        mDueTextPaint.setTextSize(DisplayUtil.sp2Px(14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDueTextPaint.setTextAlign(Paint.Align.CENTER);
        mDueTextPaint.setColor(ResUtil.getColorRes(R.color.red));

        mTop = (mHeight - mBarHeight) / 2;
        mBottom = (mHeight + mBarHeight) / 2;

        // Placeholder icon until setTask swaps in the plus or minus icon.
        mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_arrow_right));
        mPaintExpend = new Paint();
        mPaintExpend.setAntiAlias(true);
        // Shader coordinates follow the canvas transform, so after a translate a rect of exactly
        // the bitmap's size shows the icon once; CLAMP only matters outside that rect.
        mPaintExpend.setShader(new BitmapShader(mExpendBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    /**
     * Passes an mEndFront of 0 to the full overload.
     */
    public void setTask(GanttTasks task, int maxWidth, int calendarViewType, int timebarType, int viewWidth, int dueEndWidth, boolean textOut) {
        setTask(task, maxWidth, calendarViewType, timebarType, viewWidth, dueEndWidth, textOut, 0);
    }

    /**
     * 为进度条设置一个数据源
     *
     * @param task 任务时间列表中赋值给进度条的实体
     */
    public void setTask(GanttTasks task, int maxWidth, int calendarViewType, int timebarType, int viewWidth, int dueEndWidth, boolean textOut, int endFront) {
        // Geometry arrives in pixels from the caller: mDueEndWidth is the x where the left
        // coloured segment ends (or, for styles 5 and 8, where the right-anchored segment ends),
        // and mEndFront is the length of that right-anchored segment.
        mTask = task;
        mMaxWidth = maxWidth;
        mViewWidth = viewWidth;
        mDueEndWidth = dueEndWidth;
        mEndFront = endFront;
        mTextOut = textOut;
        mCalendarViewType = calendarViewType;
        // If dp2Px(1) is 3px: type 0 gives mAreaWidth 168px and 168 / 9.0 * 24 = 448px; type 1
        // gives 288px, then 288 / 7 = 41px with weekends or 288 / 5 = 57px without; type 2 gives
        // 408px and 408 / 30 = 13px.
        if (mCalendarViewType == 0) {
            mAreaWidth = DisplayUtil.dp2Px(56);
            mDeafult24Width = (int) ((mAreaWidth / 9.0) * 24);
        } else if (mCalendarViewType == 1) {
            mAreaWidth = DisplayUtil.dp2Px(96);
            if (mshowWeekend) {
                mDeafult24Width = (int) (mAreaWidth / 7.0);
            } else {
                mDeafult24Width = (int) (mAreaWidth / 5.0);
            }
        } else if (mCalendarViewType == 2) {
            mAreaWidth = DisplayUtil.dp2Px(136);
            mDeafult24Width = (int) (mAreaWidth / 30.0);
        }
        // setViewSize dereferences mTask, so it needs the assignment above; for the same reason
        // setShowWeekend requires an earlier setTask.
        setViewSize();
        mTimebarType = timebarType;
        // Null and empty times are both stored as empty strings.
        mStartTime = TextUtils.isEmpty(task.start_time) ? "" : task.start_time;
        mEndTime = TextUtils.isEmpty(task.dead_line) ? "" : task.dead_line;

        // The raw viewWidth and mHeight serve as measure specs; their mode bits are zero, so
        // MeasureSpec.getSize in onMeasure returns viewWidth itself, and a viewWidth of 0 falls
        // back to mDefaultWidth.
        measure(viewWidth, mHeight);
        // isExpend true shows the plus icon, false the minus icon; the shader is rebuilt below so
        // the new bitmap is what gets drawn.
        if (task.isExpend) {
            mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_plus));
        } else {
            mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_minus));
        }
        mPaintExpend.setShader(new BitmapShader(mExpendBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    private void getRadiusByTask() {
        int timeLenth = 0;
        if (!TextUtils.isEmpty(mTask.start_time) && TextUtils.isEmpty(mTask.dead_line)) {
            if (TextUtils.isEmpty(mTask.completeTime)) {
                if (mCalendarViewType == 0) {
                    double areaKeu = mAreaWidth / 9.0;
                    timeLenth = (int) (24.0 / areaKeu);
                } else if (mCalendarViewType == 1) {
                    double areaKeu;
                    if (mshowWeekend) {
                        areaKeu = mAreaWidth / 7.0;
                    } else {
                        areaKeu = mAreaWidth / 5.0;
                    }
                    timeLenth = (int) areaKeu;
                } else {
                    timeLenth = (int) (mAreaWidth / 30.0);
                }
            }
        } else if (TextUtils.isEmpty(mTask.start_time) && !TextUtils.isEmpty(mTask.dead_line)) {
            if (mCalendarViewType == 0) {
                double areaKeu = mAreaWidth / 9.0;
                timeLenth = (int) (24.0 / areaKeu);
            } else if (mCalendarViewType == 1) {
                double areaKeu;
                if (mshowWeekend) {
                    areaKeu = mAreaWidth / 7.0;
                } else {
                    areaKeu = mAreaWidth / 5.0;
                }
                timeLenth = (int) areaKeu;
            } else {
                timeLenth = (int) (mAreaWidth / 30.0);
            }
        } else if (!TextUtils.isEmpty(mTask.start_time) && !TextUtils.isEmpty(mTask.dead_line)) {
            if (mshowWeekend) {

            } else {

            }
        }

        getRadiusByTimeLength(timeLenth);
    }

    public int getLengthByTwoTime(String startTime, String endTime) {
        int length = 0;
        Date mStartDate = new Date();
        Date mEndDate = new Date();
        Calendar mStartCalendar = Calendar.getInstance();
        Calendar mEndCalendar = Calendar.getInstance();
        mStartDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
        mEndDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        mStartCalendar.setTime(mStartDate);
        mEndCalendar.setTime(mEndDate);
        if (mshowWeekend) {
        }

        return length;
    }

    //根据宽度设置圆角
    public void getRadiusByTimeLength(int timeWidth) {
        // Thresholds are in pixels: a 30dp segment exceeds 20dp but not 40dp and gets a 6dp
        // radius, a 3dp segment gets 2dp. Every style except 3 calls this first with its own
        // segment width, so mRadius is recomputed on each draw.
        if (timeWidth > DisplayUtil.dp2Px(40)) {
            mRadius = DisplayUtil.dp2Px(12);
        } else if (timeWidth > DisplayUtil.dp2Px(20)) {
            mRadius = DisplayUtil.dp2Px(6);
        } else if (timeWidth > DisplayUtil.dp2Px(4)) {
            mRadius = DisplayUtil.dp2Px(4);
        } else {
            mRadius = DisplayUtil.dp2Px(2);
        }
    }

    /**
     * Redraws with the new flag; setViewSize reads mTask, so setTask must have run first.
     */
    public void setShowWeekend(boolean showWeekend) {
        this.mshowWeekend = showWeekend;
        setViewSize();
        invalidate();
    }

    /**
     * 计算view的大小
     */
    private void setViewSize() {
        DateUtil.getTaskGanttBarWidth(mTask.start_time, mTask.dead_line, mTask.completeTime, mshowWeekend, mAreaWidth, mCalendarViewType);
    }


    /**
     * Height is always the fixed 40dp row whatever the spec says; only the width comes from the
     * spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width == 0) {
            width = mDefaultWidth;
        }
        setMeasuredDimension(width, mHeight);
    }

    /**
     * Each style assumes setTask has supplied mTask and the geometry; styles that draw the expand
     * icon translate the canvas without restoring it, so super.onDraw runs on that translated
     * canvas.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 根据任务状态决定绘制哪种甘特图
        switch (mTimebarType) {
            case 0:
                drawNormal(canvas);
                break;
            case 1:
                drawNormalNoEnd(canvas);
                break;
            case 2:
                drawNormalNoStart(canvas);
                break;
            case 3:
                drawNormalNoTime(canvas);
                break;
            case 4:
                drawDueNormal(canvas);
                break;
            case 5:
                drawDueNoStartTime(canvas);
                break;
            case 6:
                drawCompleteNormal(canvas);
                break;
            case 7:
                drawCompleteNoStart(canvas);
                break;
            case 8:
                drawCompleteNoStartTimeDue(canvas);
                break;
            case 9:
                drawCompleteOverTime(canvas);
                break;
        }
        super.onDraw(canvas);
    }

    private void drawNormal(Canvas canvas) {
        // 设置绘制一个蓝色的圆角矩形框
        getRadiusByTimeLength(getWidth());
        // Full-width bar: radius from the whole width, a blue rounded rect, and the white name
        // centred horizontally at getBaseLine.
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        RectF rectf = new RectF(0, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(rectf, mRadius, mRadius, mPaint);

        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.white));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
        }
    }

    /**
     * Baseline that centres mTextPaint's glyph box vertically: top is negative, so h/2 - (top +
     * bottom)/2 puts the baseline below the centre. Example: height 120px, top -40, bottom 10
     * gives 60 + 20 - 5 = 75.
     */
    public int getBaseLine() {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        int baseLineY = (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        return baseLineY;
    }

    /**
     * Same centring as getBaseLine with the due-text paint; both paints are 14sp, so the results
     * match unless one size changes.
     */
    public int getDueTextBaseLine() {
        Paint.FontMetrics fontMetrics = mDueTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        int baseLineY = (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        return baseLineY;
    }

    /**
     * Style 2: grey track, a blue segment of length mEndFront anchored at the right edge, a
     * left-pointing arrow at its start, and the expand icon left of the arrow.
     */
    private void drawNormalNoStart(Canvas canvas) {
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        // 先绘制灰色背景矩形框
        RectF rectfBg = new RectF(0, mTop, getWidth() - mRadius, mBottom);
        // The grey track stops mRadius short of the right edge, leaving the rounded right end to
        // the blue segment.
        canvas.drawRect(rectfBg, mGrayBgPaint);

        // Triangle with its base on the segment's left edge at width - mEndFront and its tip
        // mRangleWidth further left at mid-height.
        Path path = new Path();
        path.moveTo(getWidth() - mEndFront, mTop);
        path.lineTo(getWidth() - mEndFront - mRangleWidth, mHeight / 2);
        path.lineTo(getWidth() - mEndFront, mBottom);
        canvas.drawPath(path, mPaint);

        // A segment shorter than two radii cannot hold a full rounded end, so mMinRadius rounds it
        // while the square rect over its left half keeps the join with the arrow square; the other
        // branch does the same with a full-radius cap 2 * mRadius wide.
        if (mEndFront < 2 * mRadius) {
            Rect rectBar = new Rect(getWidth() - mEndFront, mTop, (getWidth() - mEndFront + getWidth()) / 2, mBottom);
            canvas.drawRect(rectBar, mPaint);
            RectF rectF = new RectF(getWidth() - mEndFront, mTop, getWidth(), mBottom);
            canvas.drawRoundRect(rectF, mMinRadius, mMinRadius, mPaint);
        } else {
            Rect rect = new Rect(getWidth() - mEndFront, mTop, getWidth() - mRadius, mBottom);
            canvas.drawRect(rect, mPaint);
            RectF rectF = new RectF(getWidth() - 2 * mRadius, mTop, getWidth(), mBottom);
            canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
        }


        if (mIsShowExpend) {
            // The icon starts one and a half icon widths before the arrow tip, leaving half an
            // icon of gap, and the y offset of mExpendHeight/2 aligns it with the 10dp to 30dp bar
            // band. Example: width 300dp, mEndFront 50dp: tip at 240dp, icon drawn 210 to 230dp,
            // hit range 210 to 240dp.
            canvas.translate(getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = getWidth() - mEndFront - mRangleWidth;
        }
    }

    /**
     * 绘制有开始时间 无结束时间
     *
     * @param canvas
     */
    private void drawNormalNoEnd(Canvas canvas) {
        // Style 1: blue segment from 0 to mDueEndWidth, a right-pointing arrow at its end, grey
        // track for the rest, and the name centred over the grey part.
        getRadiusByTimeLength(mDueEndWidth);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        // 先绘制灰色背景矩形框
        RectF rectfBg = new RectF(mDueEndWidth, mTop, getWidth(), mBottom);
        canvas.drawRect(rectfBg, mGrayBgPaint);

        // Mirrors the right-cap logic of drawNormalNoStart: only the left end is rounded. Example:
        // mDueEndWidth 30dp gets radius 6dp; 30 is not below 12, so a 12dp rounded cap is drawn
        // plus a square rect from 6dp to 30dp.
        if (mDueEndWidth < 2 * mRadius) {
            RectF rectOval = new RectF(0, mTop, mDueEndWidth, mBottom);
            canvas.drawRoundRect(rectOval, mMinRadius, mMinRadius, mPaint);
            RectF rectf = new RectF(mDueEndWidth / 2, mTop, mDueEndWidth, mBottom);
            canvas.drawRect(rectf, mPaint);
        } else {
            RectF rectOval = new RectF(0, mTop, 2 * mRadius, mBottom);
            canvas.drawRoundRect(rectOval, mRadius, mRadius, mPaint);
            RectF rectf = new RectF(mRadius, mTop, mDueEndWidth, mBottom);
            canvas.drawRect(rectf, mPaint);
        }

        Path mPath = new Path();
        mPath.moveTo(mDueEndWidth, mTop);
        mPath.lineTo(mDueEndWidth + mRangleWidth, mHeight / 2);
        mPath.lineTo(mDueEndWidth, mBottom);
        canvas.drawPath(mPath, mPaint);

        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
            // x is the midpoint of the grey part, mDueEndWidth + (width - mDueEndWidth)/2.
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), mDueEndWidth + (getMeasuredWidth() - mDueEndWidth) / 2, getBaseLine(), mTextPaint);
        }

    }

    /**
     * Style 3: no bar segment, only a full-width grey track, the centred name and, if enabled, the
     * icon ending where the trimmed name begins.
     */
    private void drawNormalNoTime(Canvas canvas) {
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        // 先绘制灰色背景矩形框
        Rect rect = new Rect(0, mTop, getWidth(), (mHeight + mBarHeight) / 2);
        canvas.drawRect(rect, mGrayBgPaint);

        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
        }

        if (mIsShowExpend) {
            // Because the text is drawn centre-aligned, (measured width - trimmed text width)/2 is
            // its left edge, and the icon's range ends there; this position comes from the text
            // width even when mTextOut keeps the text off the bar.
            canvas.translate((getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2 - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = (getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2 - mExpendWidth - mExpendWidth / 2;
            mExpendRight = (getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2;
        }
    }

    /**
     * Style 4: light red full-width background, a solid red rounded segment from 0 to
     * mDueEndWidth, and the due text to its right when it fits.
     */
    private void drawDueNormal(Canvas canvas) {
        getRadiusByTimeLength(mDueEndWidth);
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        // 先绘制红色背景圆角矩形框
        RectF rectBg = new RectF(0, mTop, getWidth(), (mHeight + mBarHeight) / 2);
        canvas.drawRoundRect(rectBg, mRadius, mRadius, mGrayBgPaint);

        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_red));
        RectF rectf = new RectF(0, mTop, mDueEndWidth, (mHeight + mBarHeight) / 2);
        canvas.drawRoundRect(rectf, mRadius, mRadius, mPaint);
        // The due text is recomputed from the current clock on every redraw.
        String dueText = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // Available width runs from mDueEndWidth to mRadius before the right edge, minus
        // mTextPadding. Example: width 300px, mDueEndWidth 100, radius 12, padding 8: limit 180px,
        // text centred at (300 - 100 - 12)/2 + 100 = 194px.
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, dueText)) {
            canvas.drawText(dueText, (getWidth() - mDueEndWidth - mRadius) / 2 + mDueEndWidth, getDueTextBaseLine(), mDueTextPaint);
        }


    }

    /**
     * 绘制 有截止时间 无开始时间
     *
     * @param canvas
     */
    private void drawDueNoStartTime(Canvas canvas) {
        // Style 5: style 2's shapes in red on a light red background, except that the
        // right-anchored segment ends at mDueEndWidth instead of the view edge, leaving room for
        // the due text after it.
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_red));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        // 先绘制红色背景矩形框
        Rect rectBg = new Rect(0, mTop, getWidth() - mRadius, mBottom);
        // A square rect up to width - radius plus a rounded cap 2 * mRadius wide yields a
        // background rounded only at the right end.
        canvas.drawRect(rectBg, mGrayBgPaint);
        // 再绘制红色背景圆角矩形框
        RectF rectfBgOval = new RectF(getWidth() - 2 * mRadius, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(rectfBgOval, mRadius, mRadius, mGrayBgPaint);


        Path mPath = new Path();
        mPath.moveTo(mDueEndWidth - mEndFront, mTop);
        mPath.lineTo(mDueEndWidth - mEndFront - mRangleWidth, mHeight / 2);
        mPath.lineTo(mDueEndWidth - mEndFront, mBottom);
        canvas.drawPath(mPath, mPaint);

        if (mEndFront < 2 * mRadius) {
            Rect rectBar = new Rect(mDueEndWidth - mEndFront, mTop, (mDueEndWidth - mEndFront + mDueEndWidth) / 2, mBottom);
            canvas.drawRect(rectBar, mPaint);
            RectF rectF = new RectF(mDueEndWidth - mEndFront, mTop, mDueEndWidth, mBottom);
            canvas.drawRoundRect(rectF, mMinRadius, mMinRadius, mPaint);
        } else {
            Rect rectBar = new Rect(mDueEndWidth - mEndFront, mTop, mDueEndWidth - mRadius, mBottom);
            canvas.drawRect(rectBar, mPaint);
            RectF rectF = new RectF(mDueEndWidth - 2 * mRadius, mTop, mDueEndWidth, mBottom);
            canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
        }


        String dueText = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, dueText)) {
            canvas.drawText(dueText, (getWidth() - mDueEndWidth - mRadius) / 2 + mDueEndWidth, getDueTextBaseLine(), mDueTextPaint);
        }

        // Same icon placement as style 2, measured from the segment start mDueEndWidth -
        // mEndFront.
        if (mIsShowExpend) {
            canvas.translate(mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = mDueEndWidth - mEndFront - mRangleWidth;
        }
    }

    /**
     * Returns false when the task has no deadline or the measured text is not strictly narrower
     * than maxWidth; a negative maxWidth, as when mDueEndWidth nears the right edge, always gives
     * false.
     */
    public boolean canShowDueTime(int maxWidth, String text) {
        boolean canShowDueTime = false;
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            int textSize = getTextWidth(mDueTextPaint, text);
            if (textSize < maxWidth) {
                canShowDueTime = true;
            }
        }
        return canShowDueTime;
    }

    /**
     * Style 6: full-width green rounded bar with the name struck through.
     */
    private void drawCompleteNormal(Canvas canvas) {
        getRadiusByTimeLength(getWidth());
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        // 如果任务已完成，则绘制绿色的圆角矩形框
        RectF rectf = new RectF(0, (mHeight - mBarHeight) / 2, getWidth(), (mHeight + mBarHeight) / 2);
        canvas.drawRoundRect(rectf, mRadius, mRadius, mPaint);

        if (!mTextOut) {
            // mTextPaint is shared by all draw routines, so the strike-through set here is
            // cleared again after drawing.
            mTextPaint.setStrikeThruText(true);
            mTextPaint.setColor(ResUtil.getColorRes(R.color.white));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
            mTextPaint.setStrikeThruText(false);
        }
    }

    /**
     * Style 7: style 2's shapes in green on a light green track.
     */
    private void drawCompleteNoStart(Canvas canvas) {
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        // 先绘制绿色背景矩形框
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_green_bg));
        Rect rectBg = new Rect(0, mTop, getWidth() - mRadius, mBottom);
        canvas.drawRect(rectBg, mGrayBgPaint);
        Path mPath = new Path();
        mPath.moveTo(getWidth() - mEndFront, mTop);
        mPath.lineTo(getWidth() - mEndFront - mRangleWidth, mHeight / 2);
        mPath.lineTo(getWidth() - mEndFront, mBottom);
        canvas.drawPath(mPath, mPaint);

        if (mEndFront < 2 * mRadius) {
            Rect rect = new Rect(getWidth() - mEndFront, mTop, (getWidth() - mEndFront + getWidth()) / 2, mBottom);
            canvas.drawRect(rect, mPaint);
            RectF rectF = new RectF(getWidth() - mEndFront, mTop, getWidth(), mBottom);
            canvas.drawRoundRect(rectF, mMinRadius, mMinRadius, mPaint);
        } else {
            Rect rect = new Rect(getWidth() - mEndFront, mTop, getWidth() - mRadius, mBottom);
            canvas.drawRect(rect, mPaint);
            RectF rectF = new RectF(getWidth() - 2 * mRadius, mTop, getWidth(), mBottom);
            canvas.drawRoundRect(rectF, mRadius, mRadius, mPaint);
        }

        if (mIsShowExpend) {
            canvas.translate(getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = getWidth() - mEndFront - mRangleWidth;
        }

    }

    /**
     * 绘制 有实际完成时间 无开始时间 且超过截止时间
     *
     * @param canvas
     */
    private void drawCompleteNoStartTimeDue(Canvas canvas) {
        // Style 8: light green track up to the deadline, light red after it, a green segment
        // ending at mDueEndWidth, and due text measured from the deadline to the completion time.
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_green_bg));
        // 先绘制绿色背景矩形框
        Rect rectBg = new Rect(0, mTop, mDueEndWidth - mRadius, mBottom);
        canvas.drawRect(rectBg, mGrayBgPaint);
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        // 截止时间之后绘制红色背景圆角矩形框
        RectF rectF = new RectF(mDueEndWidth - mRadius, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(rectF, mRadius, mRadius, mGrayBgPaint);

        Path mPath = new Path();
        mPath.moveTo(mDueEndWidth - mEndFront, mTop);
        mPath.lineTo(mDueEndWidth - mEndFront - mRangleWidth, mHeight / 2);
        mPath.lineTo(mDueEndWidth - mEndFront, mBottom);
        canvas.drawPath(mPath, mPaint);

        if (mEndFront < 2 * mRadius) {
            Rect rect = new Rect(mDueEndWidth - mEndFront, mTop, (mDueEndWidth - mEndFront + mDueEndWidth) / 2, mBottom);
            canvas.drawRect(rect, mPaint);
            RectF rectF2 = new RectF(mDueEndWidth - mEndFront, mTop, mDueEndWidth, mBottom);
            canvas.drawRoundRect(rectF2, mMinRadius, mMinRadius, mPaint);
        } else {
            Rect rect = new Rect(mDueEndWidth - mEndFront, mTop, mDueEndWidth - mRadius, mBottom);
            canvas.drawRect(rect, mPaint);
            RectF rectF2 = new RectF(mDueEndWidth - 2 * mRadius, mTop, mDueEndWidth, mBottom);
            canvas.drawRoundRect(rectF2, mRadius, mRadius, mPaint);
        }
        // Unlike styles 4 and 5, the text is computed from completeTime, so it does not depend on
        // the current clock.
        String dueText = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, mTask.completeTime);
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, dueText)) {
            canvas.drawText(dueText, (getWidth() - mDueEndWidth - mRadius) / 2 + mDueEndWidth, getDueTextBaseLine(), mDueTextPaint);
        }

        if (mIsShowExpend) {
            canvas.translate(mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = mDueEndWidth - mEndFront - mRangleWidth;
        }
    }

    /**
     * 有开始时间 不足结束时间（实际完成时间超过截止时间），结束部分用红色显示
     *
     * @param canvas
     */
    private void drawCompleteOverTime(Canvas canvas) {
        // Style 9: light red full-width rounded background with a green rounded segment from 0 to
        // mDueEndWidth, then the due text from deadline and completeTime.
        getRadiusByTimeLength(mDueEndWidth);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        RectF rectBg = new RectF(0, mTop, getWidth(), mBottom);
        canvas.drawRoundRect(rectBg, mRadius, mRadius, mGrayBgPaint);
        RectF rect = new RectF(0, mTop, mDueEndWidth, mBottom);
        canvas.drawRoundRect(rect, mRadius, mRadius, mPaint);
        String dueText = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, mTask.completeTime);
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, dueText)) {
            canvas.drawText(dueText, (getWidth() - mDueEndWidth - mRadius) / 2 + mDueEndWidth, getDueTextBaseLine(), mDueTextPaint);
        }

    }

    /**
     * Rounds each character's width up before summing, so the result is never below the true sum;
     * widths 10.2 and 9.5 give 11 + 10 = 21. Null or empty input gives 0.
     */
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Cuts at a fixed 192dp budget independent of the view's width, returning at most that much
     * text including an ellipsis; null or empty input gives an empty string.
     */
    public static String getTrimText(Paint paint, String oldStr) {
        int iRet = 0;
        StringBuilder newStr = new StringBuilder();
        if (oldStr != null && oldStr.length() > 0) {
            int len = oldStr.length();
            float[] widths = new float[len];
            paint.getTextWidths(oldStr, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
                // The ellipsis width is reserved at every step, so a string that would fit alone
                // is still cut once its width plus the ellipsis passes the budget; character j is
                // the first to overflow, so substring(0, j) keeps only those before it.
                if ((iRet + TaskMemberChartView.getTextWidth(paint, "...")) > DisplayUtil.dp2Px(192)) {
                    newStr.append(oldStr.substring(0, j)).append("...");
                    return newStr.toString();
                }
                // Reached only when no character overflowed, so the whole string comes back
                // unchanged.
                if (j == len - 1) {
                    newStr.append(oldStr);
                    return newStr.toString();
                }

            }
        }
        return newStr.toString();
    }

    /**
     * Rasterizes at the fixed icon size whatever the drawable's intrinsic size; a null drawable
     * gives null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        bitmap = Bitmap.createBitmap(mExpendWidth, mExpendHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, mExpendWidth, mExpendHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A press and release under 1000ms apart counts as a click with no movement limit; the release
     * position is what onClick tests.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                mCurrentTime = System.currentTimeMillis();
                if (mCurrentTime - mLastTime < 1000) {
                    mClickX = event.getX();
                    mClickY = event.getY();
                    onClick();
                }
                break;
        }
        // Returning true for every event keeps this view the gesture's target, which it needs to
        // receive ACTION_UP after ACTION_DOWN.
        return true;
    }

    /**
     * Styles that draw no expand icon (0, 1, 4, 6, 9) open the task only for taps inside the bar's
     * rectangle; styles that may draw one (2, 3, 5, 7, 8) check only the vertical band, then the
     * icon range from the last draw decides between toggling and opening.
     */
    private void onClick() {
        switch (mTimebarType) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 9:
                if (mClickX > 0 && mClickX < getWidth() && mClickY > mTop && mClickY < mBottom) {
                    if (null != mOnTimeBarClickListener) {
                        mOnTimeBarClickListener.jumpToTaskDetail();
                    }
                }
                break;
            case 2:
            case 3:
            case 7:
            case 5:
            case 8:
                if (mClickY > mTop && mClickY < mBottom) {
                    // Both bounds are exclusive; while mIsShowExpend is false they stay 0, so
                    // every tap in the band goes to jumpToTaskDetail.
                    if (mClickX > mExpendLeft && mClickX < mExpendRight) {
                        if (null != mOnTimeBarClickListener) {
                            mOnTimeBarClickListener.expendOrOpen();
                        }
                    } else {
                        if (null != mOnTimeBarClickListener) {
                            mOnTimeBarClickListener.jumpToTaskDetail();
                        }
                    }
                }
                break;
        }
    }
}
