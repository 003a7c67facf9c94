/*
 * A fixed-width view that draws one grey curve joining two points, with each end drawn relative to
 * the view's own corners. setStartEndPoint must supply both points before the view is measured or
 * drawn, since onMeasure and onDraw read them with no null check. The height is the vertical gap
 * between the points, or 2 dp when they are level. The curve is a cubic Bezier whose control
 * points sit halfway across, each level with one end, giving an S shape. setStartEndPoint also
 * keeps the first record entity, and setParentView keeps the two item views the line joins.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetGradeLine extends View {
    private Point mStartPoint;
    private Point mEndPoint;
    private Paint mPaint;

    //起点所在位置的item
    public WorkSheetGradeViewItemView mParentView;
    //终点所在位置的item
    public WorkSheetGradeViewItemView mCurrentItemView;

    /**
     * Record entity passed as firstEntity with the points; getEntity returns it as stored.
     */
    private WorksheetRecordListEntity mEntity;

    public WorksheetRecordListEntity getEntity() {
        return mEntity;
    }

    public WorkSheetGradeLine(Context context) {
        this(context, null);
    }

    public WorkSheetGradeLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The points are stored as given and only their differences are used in drawing; no relayout
     * is requested here.
     */
    public void setStartEndPoint(Point startPoint, Point endPoint, WorksheetRecordListEntity firstEntity) {
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mEntity = firstEntity;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#9E9E9E"));
        mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Width is always 70 dp whatever the spec; for example points 60 px apart vertically give a 60
     * px high view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(DisplayUtil.dp2Px(70), Math.abs(mEndPoint.y - mStartPoint.y) == 0 ? DisplayUtil.dp2Px(2) : Math.abs(mEndPoint.y - mStartPoint.y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A level line gets a 2 dp stroke to match the 2 dp height; any slope uses 1 dp.
        if (Math.abs(mEndPoint.y - mStartPoint.y) == 0) {
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(2));
        } else {
            mPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        }
        Path path = new Path();
        // End lower than start: the curve runs from the top-left corner down to the bottom-right.
        if (mEndPoint.y - mStartPoint.y > 0) {
            path.moveTo(0, 0);
            // Start (0,100) and end (70,160) give controls (35,0) and (35,60) and the end (70,60);
            // the halving is integer division, so an odd width such as 71 gives 35.
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, 0
                    , (mEndPoint.x - mStartPoint.x) / 2, (mEndPoint.y - mStartPoint.y)
                    , mEndPoint.x - mStartPoint.x, mEndPoint.y - mStartPoint.y);
        } else {
            // End level with or above start: the curve runs from the bottom-left corner up to the
            // top-right; when level this is a straight line along y = 0.
            path.moveTo(0, Math.abs(mEndPoint.y - mStartPoint.y));
            path.cubicTo((mEndPoint.x - mStartPoint.x) / 2, Math.abs(mEndPoint.y - mStartPoint.y)
                    , (mEndPoint.x - mStartPoint.x) / 2, 0
                    , mEndPoint.x - mStartPoint.x, 0);
        }
        canvas.drawPath(path, mPaint);
    }

    /**
     * Stores the items at the start and the end of the line; drawing here doesn't read them.
     */
    public void setParentView(WorkSheetGradeViewItemView parentView, WorkSheetGradeViewItemView currentItemView) {
        mParentView = parentView;
        mCurrentItemView = currentItemView;
    }
}
