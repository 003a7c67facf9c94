/*
 * Draws the connector lines in front of a task tree row. The view's width grows with the task's
 * level, and the lines link the task to its parent's column, to its own children and to ancestor
 * columns that continue below. setTask stores the task and requests a new layout and a redraw.
 * onMeasure derives the width from the level, and onDraw chooses lines by whether the task is a
 * root, whether it is the last of its siblings and whether it is expanded with sub-tasks.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;

public class TreeExpandView extends View {
    /**
     * Indent per level in pixels, read from a dimension resource. Level n's column is at left
     * padding plus n times this value.
     */
    private int rootWidth;
    private int width;
    private int height;
    private Paint paint;
    private Task task;

    public TreeExpandView(Context context) {
        this(context, null);
    }

    public TreeExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreeExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rootWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        paint = new Paint();
        paint.setColor(ResUtil.getColorRes(R.color.project_name_ddd));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (task != null) {
            // Example: level 2 with rootWidth 16 gives 16 + 2*16 = 48 pixels before padding is
            // added.
            width = rootWidth + task.getLevel() * rootWidth;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, heightMeasureSpec);
    }

    public void setTask(Task task) {
        this.task = task;
        // The width depends on the task's level, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (task == null) {
            return;
        }
        int left = getPaddingLeft();
        if (task.isRoot()) {
            // A root draws only a vertical line from its own column's middle to the bottom, and
            // only when it has sub-tasks and is expanded.
            if (task.sub_count != 0 && task.isExpand()) {
                canvas.drawLine(rootWidth * task.getLevel() + left, height / 2, rootWidth * task.getLevel() + left, height, paint);
            }
        } else {
            // Horizontal line at mid-height from the parent's column (level-1) to this task's
            // column.
            canvas.drawLine(rootWidth * (task.getLevel() - 1) + left, height / 2, rootWidth * task.getLevel() + left, height / 2, paint);
            // The last child's parent-column line stops at mid-height. Other children run it the
            // full height so it reaches the next sibling.
            if (task.isLastOfSubTasks()) {
                canvas.drawLine(rootWidth * (task.getLevel() - 1) + left, 0, rootWidth * (task.getLevel() - 1) + left, height / 2, paint);
            } else {
                canvas.drawLine(rootWidth * task.getLevel() + left - rootWidth, 0, rootWidth * (task.getLevel() - 1) + left, height, paint);
            }
            if (task.sub_count != 0 && task.isExpand()) {
                canvas.drawLine(rootWidth * task.getLevel() + left, height / 2, rootWidth * task.getLevel() + left, height, paint);
            }
            drawParentVerticalLine(canvas, task.parent_task);
        }
    }

    /**
     * Walks up the parent chain. For each ancestor that is not last among its siblings, it draws a
     * full-height line in that ancestor's parent column (level-1), so lines of branches still open
     * below pass through this row. The recursion ends at a null parent_task.
     */
    private void drawParentVerticalLine(Canvas canvas, Task parentTask) {
        if (parentTask == null) {
            return;
        }
        if (!parentTask.isLastOfSubTasks()) {
            canvas.drawLine(getPaddingLeft() + rootWidth * (parentTask.getLevel() - 1), 0
                    , getPaddingLeft() + rootWidth * (parentTask.getLevel() - 1), height, paint);
        }
        drawParentVerticalLine(canvas, parentTask.parent_task);
    }
}
