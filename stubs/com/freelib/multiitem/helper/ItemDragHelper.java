// Stand-in for MultiItem's ItemDragHelper (com.freelib.multiitem), which no reachable registry serves.
// Drags an item of a BaseItemAdapter list with the finger: within its list, and into another
// BaseItemAdapter list inside the same outer RecyclerView. The item moves in the lists' data as the
// finger moves, and the listener is told where it ends up.
package com.freelib.multiitem.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.item.ItemDrag;
import com.freelib.multiitem.listener.OnItemDragListener;

import java.util.List;

/**
 * Each finger move finds the innermost visible BaseItemAdapter list under the raw touch point. It
 * then either reorders the item within its current list or, when the item and the listener allow
 * it, removes the item from one list and inserts it into the other. Fields keep the current list
 * and position until ACTION_UP or ACTION_CANCEL ends the drag. Unlike MultiItem's helper, which
 * floats a copy of the dragged row under the finger, this stub draws nothing while dragging and
 * never reads the listener's getScale.
 */
public class ItemDragHelper {

    private final RecyclerView mOuterRecyclerView;
    private OnItemDragListener mListener;
    private boolean mDragging;
    private RecyclerView mCurrentRecyclerView;
    private int mCurrentPosition;

    public ItemDragHelper(RecyclerView outerRecyclerView) {
        mOuterRecyclerView = outerRecyclerView;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mListener = listener;
    }

    public boolean isDragging() {
        return mDragging;
    }

    public void startDrag(BaseViewHolder holder) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
        int position = holder.getAdapterPosition();
        if (!(recyclerView.getAdapter() instanceof BaseItemAdapter) || position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = data(recyclerView).get(position);
        if (item instanceof ItemDrag && !((ItemDrag) item).isCanDrag()) {
            return;
        }
        mDragging = true;
        mCurrentRecyclerView = recyclerView;
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onDragStart(recyclerIndex(recyclerView), position);
        }
    }

    /** Feed every touch event here while a drag may run; returns whether the drag used it. */
    public boolean onTouch(MotionEvent event) {
        if (!mDragging) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo((int) event.getRawX(), (int) event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mListener != null) {
                    mListener.onDragFinish(mCurrentRecyclerView, recyclerIndex(mCurrentRecyclerView), mCurrentPosition);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int rawX, int rawY) {
        RecyclerView target = findListAt(mOuterRecyclerView, rawX, rawY);
        if (target == null) {
            return;
        }
        int[] origin = new int[2];
        target.getLocationOnScreen(origin);
        View under = target.findChildViewUnder(rawX - origin[0], rawY - origin[1]);
        List<Object> targetData = data(target);
        int toPosition = under != null ? target.getChildAdapterPosition(under) : targetData.size();
        if (toPosition == RecyclerView.NO_POSITION || toPosition > targetData.size()) {
            toPosition = targetData.size();
        }
        List<Object> fromData = data(mCurrentRecyclerView);
        Object item = fromData.get(mCurrentPosition);
        ItemDrag drag = item instanceof ItemDrag ? (ItemDrag) item : null;
        if (target == mCurrentRecyclerView) {
            if (toPosition >= fromData.size() || toPosition == mCurrentPosition || (drag != null && !drag.isCanMove())) {
                return;
            }
            fromData.remove(mCurrentPosition);
            fromData.add(toPosition, item);
            target.getAdapter().notifyItemMoved(mCurrentPosition, toPosition);
            mCurrentPosition = toPosition;
        } else {
            if (drag != null && !drag.isCanChangeRecycler()) {
                return;
            }
            if (mListener != null && !mListener.onRecyclerChanged(mCurrentRecyclerView, target, mCurrentPosition, toPosition,
                    recyclerIndex(mCurrentRecyclerView), recyclerIndex(target))) {
                return;
            }
            fromData.remove(mCurrentPosition);
            mCurrentRecyclerView.getAdapter().notifyItemRemoved(mCurrentPosition);
            toPosition = Math.min(toPosition, targetData.size());
            targetData.add(toPosition, item);
            target.getAdapter().notifyItemInserted(toPosition);
            mCurrentRecyclerView = target;
            mCurrentPosition = toPosition;
        }
    }

    /** The innermost BaseItemAdapter list under the screen point, searching from view. */
    private static RecyclerView findListAt(View view, int rawX, int rawY) {
        if (view.getVisibility() != View.VISIBLE || !contains(view, rawX, rawY)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                RecyclerView found = findListAt(group.getChildAt(i), rawX, rawY);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseItemAdapter) {
            return (RecyclerView) view;
        }
        return null;
    }

    private static boolean contains(View view, int rawX, int rawY) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.contains(rawX, rawY);
    }

    /** Position, in the outer list, of the row holding this list; for the outer list itself, 0. */
    private int recyclerIndex(RecyclerView recyclerView) {
        if (recyclerView == mOuterRecyclerView) {
            return 0;
        }
        View child = recyclerView;
        while (child.getParent() instanceof View && child.getParent() != mOuterRecyclerView) {
            child = (View) child.getParent();
        }
        return child.getParent() == mOuterRecyclerView ? mOuterRecyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
    }

    private static List<Object> data(RecyclerView recyclerView) {
        return ((BaseItemAdapter) recyclerView.getAdapter()).getDataList();
    }
}
