/*
 * Outer ViewPager that, on page 1, leaves sideways drags to a nested MDA_DraggedViewPager except
 * where the gesture should move the outer pager instead. It intercepts when the inner pager is on
 * its first page and the finger moves right, or on its last page and the finger moves left. It
 * also intercepts when the touch began inside an edge band and moves away from that edge. The
 * inner pager is found by id on the first move and cached.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;

public class TaskProjectViewPager extends ViewPager {

    private MDA_DraggedViewPager mda_draggedViewPager;
    /**
     * Raw X of the last down event, used to tell drag direction and whether the touch began in an
     * edge band.
     */
    float x;
    private static final int INDEX_DRAGGED_VIEW_PAGER = 1;
    private int vpScrollEdgeWidth;

    public TaskProjectViewPager(Context context) {
        super(context);
    }

    public TaskProjectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Re-read on every measure; before the first measure it is 0, so the edge-band rules
        // cannot match.
        vpScrollEdgeWidth = getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mda_draggedViewPager == null) {
                    // If the view is not found, the lookup is repeated on every later move until
                    // it succeeds.
                    View innerDragged = findViewById(R.id.dvp_frag_task_project_section_view);
                    if (innerDragged != null && innerDragged instanceof MDA_DraggedViewPager) {
                        mda_draggedViewPager = (MDA_DraggedViewPager) innerDragged;
                    }
                }
                // On other pages, or with no inner pager, the default ViewPager decision applies.
                if (mda_draggedViewPager != null && getCurrentItem() == INDEX_DRAGGED_VIEW_PAGER) {
                    // Example: with a band of 16 and width 1080, a down at 10 moving right, or at
                    // 1070 moving left, is intercepted. A move with no change in raw X returns
                    // false.
                    if ((mda_draggedViewPager.getCurrentPage() == 0 && ev.getRawX() > x) || (mda_draggedViewPager.getCurrentPage() == mda_draggedViewPager.getItemCount() - 1 && ev.getRawX() < x) || (x < vpScrollEdgeWidth && ev.getRawX() > x) || (getWidth() - x < vpScrollEdgeWidth && ev.getRawX() < x)) {
                        return true;
                    } else {
                        return false;
                    }
                }
        }
        return super.onInterceptTouchEvent(ev);
    }


}
