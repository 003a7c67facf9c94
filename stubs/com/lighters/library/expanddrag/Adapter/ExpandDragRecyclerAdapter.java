// Stand-in for ExpandDrag's ExpandDragRecyclerAdapter (com.lighters.library.expanddrag), which no reachable registry serves.
// An expandable list: each group is a header row followed, while open, by its children and, for
// groups that load more, a load-more row. Rows are kept as a flat list rebuilt on every change.
package com.lighters.library.expanddrag.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandDragRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder, LVH extends LoadMoreViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ParentListItemExpandCollapseListener {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_LOAD_MORE = 2;

    protected List<? extends ParentListItem> mParentItemList;
    private final List<Boolean> mExpanded = new ArrayList<>();
    /** One row per flat position: {type, parent index, child index}. */
    private final List<int[]> mRows = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;
    private LoadMoreListener mLoadMoreListener;

    public ExpandDragRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        for (ParentListItem item : parentItemList) {
            mExpanded.add(item.isInitiallyExpanded());
        }
        buildRows();
        // A plain notifyDataSetChanged() after the groups changed rebuilds the rows too.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract LVH onCreateLoadMoreViewHolder(ViewGroup loadMoreViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public abstract void onBindLoadMoreViewHolder(LVH loadMoreViewHolder, int parentPosition, int position, Object parentListItem);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private void buildRows() {
        while (mExpanded.size() < mParentItemList.size()) {
            mExpanded.add(mParentItemList.get(mExpanded.size()).isInitiallyExpanded());
        }
        while (mExpanded.size() > mParentItemList.size()) {
            mExpanded.remove(mExpanded.size() - 1);
        }
        mRows.clear();
        for (int p = 0; p < mParentItemList.size(); p++) {
            ParentListItem parent = mParentItemList.get(p);
            mRows.add(new int[]{TYPE_PARENT, p, -1});
            if (!mExpanded.get(p)) {
                continue;
            }
            List<?> children = parent.getChildItemList();
            int count = children == null ? 0 : children.size();
            for (int c = 0; c < count; c++) {
                mRows.add(new int[]{TYPE_CHILD, p, c});
            }
            if (parent.isLoadMore()) {
                mRows.add(new int[]{TYPE_LOAD_MORE, p, count});
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position)[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        } else if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        return onCreateLoadMoreViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = mRows.get(position);
        ParentListItem parent = mParentItemList.get(row[1]);
        if (row[0] == TYPE_PARENT) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(mExpanded.get(row[1]));
            onBindParentViewHolder(parentHolder, row[1], parent);
        } else if (row[0] == TYPE_CHILD) {
            onBindChildViewHolder((CVH) holder, position, parent.getChildItemList().get(row[2]));
        } else {
            final LVH loadMoreHolder = (LVH) holder;
            final int parentIndex = row[1];
            loadMoreHolder.update(parent.getLoadMoreStatus());
            loadMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ParentListItem item = mParentItemList.get(parentIndex);
                    if (mLoadMoreListener != null && item.getLoadMoreStatus() == LoadMoreStatus.INIT) {
                        item.setLoadMoreStatus(LoadMoreStatus.LOADING);
                        loadMoreHolder.update(LoadMoreStatus.LOADING);
                        mLoadMoreListener.loadMore(parentIndex);
                    }
                }
            });
            onBindLoadMoreViewHolder(loadMoreHolder, parentIndex, position, parent);
        }
    }

    @Override
    public void onParentListItemToggled(int adapterPosition) {
        int parentIndex = getParentIndex(adapterPosition);
        if (parentIndex >= 0) {
            expandOrCollapse(parentIndex, !mExpanded.get(parentIndex));
        }
    }

    /**
     * Opening or closing a group calls notifyDataSetChanged, so the whole list is rebound and the
     * group's children appear or vanish without animation, whereas the public library notifies
     * only the range of the group's child rows.
     */
    private void expandOrCollapse(int parentIndex, boolean expand) {
        mExpanded.set(parentIndex, expand);
        notifyDataSetChanged();
        if (mExpandCollapseListener != null) {
            if (expand) {
                mExpandCollapseListener.onListItemExpanded(parentIndex);
            } else {
                mExpandCollapseListener.onListItemCollapsed(parentIndex);
            }
        }
    }

    /** The index of the group that the row at this adapter position belongs to, or -1. */
    public int getParentIndex(int position) {
        return position >= 0 && position < mRows.size() ? mRows.get(position)[1] : -1;
    }

    /** The adapter position of the group's header row, or -1. */
    public int getParentPositionByIndex(int parentIndex) {
        for (int i = 0; i < mRows.size(); i++) {
            int[] row = mRows.get(i);
            if (row[0] == TYPE_PARENT && row[1] == parentIndex) {
                return i;
            }
        }
        return -1;
    }

    private void changed() {
        notifyDataSetChanged();
    }

    /**
     * Each of these notify methods ignores its indexes and calls notifyDataSetChanged, which
     * rebuilds every row through the observer registered in the constructor; the public library
     * instead maps the group and child indexes to adapter positions and notifies only those rows.
     */
    public void notifyParentItemChanged(int parentIndex) {
        changed();
    }

    public void notifyChildItemChanged(int parentIndex, int childIndex) {
        changed();
    }

    public void notifyChildItemInserted(int parentIndex, int childIndex) {
        changed();
    }

    public void notifyChildItemRemoved(int parentIndex, int childIndex) {
        changed();
    }

    public void notifyChildItemRangeInserted(int parentIndex, int childIndexStart, int itemCount) {
        changed();
    }

    public void notifyChildItemRangeRemoved(int parentIndex, int childIndexStart, int itemCount) {
        changed();
    }
}
