package com.lorbedor.app.views.draggedlinearlayout;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drag handling of the rows of an MDA_DraggedLinearLayout: a long press picks a row up (it fades
 * while it is carried) and dropping it on another row reports the move from the picked row's
 * position to the target row's. The rows themselves are not reordered here; the listener's owner
 * changes its data and rebuilds the layout.
 */
public class DragUtils {

    private static final float DRAGGING_ALPHA = 0.3f;

    public static void setupDragEvent(final View itemView, final MDA_DraggedLinearLayoutListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return v.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
            }
        });
        itemView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                Object dragged = event.getLocalState();
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (dragged == v) {
                            v.setAlpha(DRAGGING_ALPHA);
                        }
                        return dragged instanceof View && ((View) dragged).getParent() == v.getParent();
                    case DragEvent.ACTION_DROP:
                        ViewGroup parent = (ViewGroup) v.getParent();
                        int from = parent.indexOfChild((View) dragged);
                        int to = parent.indexOfChild(v);
                        if (from >= 0 && to >= 0 && from != to && listener != null) {
                            listener.onItemMoved(from, to);
                        }
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        v.setAlpha(1f);
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    public static void removeDragEvent(View itemView) {
        itemView.setOnLongClickListener(null);
        itemView.setLongClickable(false);
        itemView.setOnDragListener(null);
        itemView.setAlpha(1f);
    }
}
