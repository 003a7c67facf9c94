package com.lorbedor.presentation.util.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Lets the rows of a list be dragged up and down to sort them: the backing list is reordered in
 * place as a row moves, and the end listener hears when the user lets go.
 */
public class DragToSortCallback<T> extends ItemTouchHelper.Callback {

    /**
     * Called once a drag ended, with the list already in its new order.
     */
    public interface OnDragOrSwipeEndListener {
        void onDragSwipeEnd();
    }

    private final RecyclerView.Adapter mAdapter;
    private final List<T> mDataList;
    private OnDragOrSwipeEndListener mOnDragOrSwipeEndListener;
    private boolean mMoved;

    public DragToSortCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        mAdapter = adapter;
        mDataList = dataList;
    }

    public void setOnDragOrSwipeEndListener(OnDragOrSwipeEndListener listener) {
        mOnDragOrSwipeEndListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (mDataList == null || from < 0 || to < 0 || from >= mDataList.size() || to >= mDataList.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mDataList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mDataList, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(from, to);
        mMoved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // rows are only dragged, never swiped away
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (mMoved && mOnDragOrSwipeEndListener != null) {
            mOnDragOrSwipeEndListener.onDragSwipeEnd();
        }
        mMoved = false;
    }
}
