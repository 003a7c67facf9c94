/*
 * Shows a vertical list of item views built from a controller's data, and sets up drag handling
 * through DragUtils and per-item click callbacks. setController links both sides and triggers the
 * first build. Each later rebuild through notifyDataSetChanged discards all children, inflates one
 * view per data entry from the controller's layout, lets the controller bind it, and then
 * reapplies drag and click setup through initEvent. The drag listener is handed to DragUtils when
 * views are set up, so set it before setController. The click listener field is read at click
 * time.
 */
package com.lorbedor.app.views.draggedlinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class MDA_DraggedLinearLayout extends LinearLayout {
    private MDA_DraggedLinearLayoutController controller;
    private MDA_DraggedLinearLayoutListener draggedLinearLayoutListener;
    private OnDragItemClickListener onDragItemClickListener;
    private boolean isDragEnabled = true;

    public MDA_DraggedLinearLayout(Context context) {
        this(context, null);
    }

    public MDA_DraggedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDA_DraggedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setController(MDA_DraggedLinearLayoutController controller) {
        this.controller = controller;
        // The back-reference must be in place before the rebuild, because every controller
        // mutation calls back into this layout.
        controller.setDraggedLinearLayout(this);
        notifyDataSetChanged();
    }

    public void setDraggedLinearLayoutListener(MDA_DraggedLinearLayoutListener listener) {
        this.draggedLinearLayoutListener = listener;
    }

    public void setOnDragItemClickListener(OnDragItemClickListener listener) {
        this.onDragItemClickListener = listener;
    }

    /**
     * Takes effect at once on existing children by rerunning initEvent, and on later rebuilds too,
     * since every rebuild ends with initEvent.
     */
    public void setIsDragEnabled(boolean isEnable) {
        this.isDragEnabled = isEnable;
        initEvent();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void notifyDataSetChanged() {
        // The rebuild is total: any change, even to one item, removes and reinflates every item
        // view. A null data list leaves the layout empty.
        removeAllViews();
        if (controller.getData() != null) {
            for (int i = 0; i < controller.getData().size(); i++) {
                // bindData runs after addView, so the child index always equals the data index
                // passed to the controller.
                View itemView = LayoutInflater.from(getContext()).inflate(controller.getLayoutRes(), this, false);
                DragUtils.setupDragEvent(itemView, draggedLinearLayoutListener);
                addView(itemView);
                controller.bindData(itemView, i);
            }
        }
        initEvent();
    }

    public void initEvent() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (isDragEnabled) {
                DragUtils.setupDragEvent(childView, draggedLinearLayoutListener);
            } else {
                DragUtils.removeDragEvent(childView);
            }

            // The index is captured when setup runs, so clicks report the position as of the last
            // rebuild or initEvent call.
            final int finalI = i;
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks with no listener set are ignored, so the click listener may be
                    // assigned at any time.
                    if (onDragItemClickListener != null) {
                        onDragItemClickListener.onItemClick(v, finalI);
                    }
                }
            });
        }
    }
}
