/*
 * Generic RecyclerView adapter that keeps its own data list and appends one footer row for paged
 * loading. On attach it installs a LoadMoreOnScrollListener whose onLoadMore calls the listener's
 * loadMore, and registers an observer that clears the scroll listener's loading flag whenever the
 * whole data set changes; detach removes both. Subclasses supply rows through createHolder,
 * bindView and getViewType, while getItemCount and getItemViewType reserve the last position for
 * the footer while showLoadMore is true. The footer holder is kept in mFootViewHolder so callers
 * can switch it between progress, retry and finished text.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater layoutInflater;
    public LoadMoreAdapterItemClickListener itemClickListener;
    /**
     * View type of the footer row; if getViewType returned -100 for a data row, that row would get
     * a footer holder and skip binding.
     */
    public final int TYPE_FOOT_VIEW = -100;
    /**
     * Last footer holder created; it stays null until the footer row is first created, which is
     * why most footer methods check it.
     */
    public BaseLoadMoreFootViewHolder mFootViewHolder;
    /**
     * setData copies into this list, but setDataList replaces it with the caller's own list.
     */
    private ArrayList<T> dataList = new ArrayList<>();
    /**
     * True by default, so the footer row is counted from the start.
     */
    private boolean showLoadMore = true;
    private LoadMoreOnScrollListener onScrollListener;
    private RecyclerView mRecyclerView;
    private NotifyObserver mNotifyObserver;

    public BaseLoadMoreRecyclerViewAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Scroll paging is reported through the same listener used for clicks; nothing happens if
        // none is set.
        onScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onLoadMore(int currentPage) {
                if (itemClickListener != null) {
                    itemClickListener.loadMore();
                }
            }
        };
        mRecyclerView.addOnScrollListener(onScrollListener);
        onScrollListener.setLoading(false);
        // The observer lets each notifyDataSetChanged clear the loading flag set through
        // setIsLoading or setCanLoading.
        mNotifyObserver = new NotifyObserver();
        registerAdapterDataObserver(mNotifyObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes only the scroll listener this adapter added.
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
        if (mNotifyObserver != null) {
            unregisterAdapterDataObserver(mNotifyObserver);
        }
        // Both fields are nulled so setCanLoading and destroy do nothing until the next attach.
        onScrollListener = null;
        mNotifyObserver = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is stored for the footer methods, and its click is wired once here; a
        // click shows progress and calls footViewClick only when a listener is set.
        if (viewType == TYPE_FOOT_VIEW) {
            mFootViewHolder = getFootViewHolder(parent);
            final BaseLoadMoreFootViewHolder footHolder = mFootViewHolder;
            footHolder.getFootViewLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        footHolder.showProgress();
                        itemClickListener.footViewClick();
                    }
                }
            });
            return mFootViewHolder;
        }
        return createHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOT_VIEW) {
            // The footer click listener is set once when the footer holder is created.
            return;
        }
        // Click subscriptions are made again on every bind; the position is read at click time
        // with getAdapterPosition, so it follows later inserts and removals.
        RxViewUtil.clicks(viewHolder.itemView)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
        RxViewUtil.longClicks(viewHolder.itemView)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemLongClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
        // Non-footer rows come from createHolder, so the holder is cast to VH.
        bindView((VH) viewHolder, position);
    }

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    protected abstract void bindView(VH holder, int position);

    public abstract int getViewType(int position);

    /**
     * Empty hook; the scroll listener calls itemClickListener.loadMore, not this method.
     */
    public void loadMore() {
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen.
     */
    public void setData(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The new index is size minus one after adding; with 5 items plus the footer, the sixth item
     * goes in at 5 and the footer moves to 6.
     */
    public void addData(T data) {
        dataList.add(data);
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * Replaces the contents silently; the caller must notify before the list redraws.
     */
    public void setDataWithoutNotify(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    /**
     * Later items shift down by one; a position outside the data throws IndexOutOfBoundsException.
     */
    public void remove(int postiotn) {
        dataList.remove(postiotn);
        notifyItemRemoved(postiotn);
    }

    /**
     * A full refresh, which also clears the scroll loading flag through NotifyObserver.
     */
    public void addData(List<T> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    //排序
    public void addData(List<T> dataList, Comparator<T> comparable) {
        // Sorts the whole list, old items included, after appending, so the comparator decides the
        // final order.
        this.dataList.addAll(dataList);
        Collections.sort(this.dataList, comparable);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList, int position) {
        this.dataList.addAll(position, dataList);
        notifyDataSetChanged();
    }

    public void addData(T data, int position) {
        this.dataList.add(position, data);
        notifyDataSetChanged();
    }

    public void insertData(T data, int position) {
        this.dataList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Removing and re-adding at the same index keeps the size, so a single change notification is
     * enough.
     */
    public void replaceData(T data, int position) {
        dataList.remove(position);
        dataList.add(position, data);
        notifyItemChanged(position);
    }

    /**
     * Removal shifts indices first, so toPosition counts in the shortened list: moving 0 to 2 in
     * [a, b, c] gives [b, c] and then [b, c, a].
     */
    public void moveData(int fromPosition, int toPosition) {
        T data = dataList.remove(fromPosition);
        dataList.add(toPosition, data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LoadMoreAdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * For example, 10 items with showLoadMore true give 11 rows, the last being the footer.
     */
    @Override
    public final int getItemCount() {
        return showLoadMore ? getCount() + 1 : getCount();
    }

    public int getCount() {
        return dataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // With showLoadMore true and 10 items, position 10 returns TYPE_FOOT_VIEW and positions 0
        // to 9 go to getViewType; with it false every position goes to getViewType.
        return showLoadMore ? position == getItemCount() - 1 ? TYPE_FOOT_VIEW : getViewType(position) : getViewType(position);
    }

    /**
     * Removes only the scroll listener; the observer stays registered and the field keeps its
     * value.
     */
    public void destroy() {
        if (onScrollListener != null)
            mRecyclerView.removeOnScrollListener(onScrollListener);
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    /**
     * Uses the caller's list as the backing list without notifying, so edits through either
     * reference change the adapter's data.
     */
    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    public void delete(T data) {
        // idx is -1 when data is absent. Nothing is removed or notified then.
        int idx = dataList.indexOf(data);
        if (idx == -1) {
            return;
        }
        // remove(Object) drops the first equal element, the same one indexOf found, so idx names
        // the removed row.
        dataList.remove(data);
        notifyItemRemoved(idx);
    }

    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new FootViewHolder(layoutInflater.inflate(R.layout.item_footview, parent, false));
    }

    /**
     * Passes the flag straight to the scroll listener, which exists only between attach and
     * detach.
     */
    public void setIsLoading(boolean isLoading) {
        onScrollListener.setLoading(isLoading);
    }

    public void footShowClickText() {
        if (mFootViewHolder != null)
            mFootViewHolder.showClickText();
    }

    /**
     * Makes the footer unclickable and shows a fixed finished message with the progress bar
     * hidden.
     */
    public void showNoData() {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(false);
            mFootViewHolder.showText("已加载全部数据");
        }
    }

    /**
     * The footer stays clickable, so tapping the message shows progress and calls footViewClick
     * again.
     */
    public void showErrorText(String message) {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(true);
            mFootViewHolder.showText(message);
        }
    }

    /**
     * Throws on an empty list, since index -1 is requested.
     */
    public T getLastData() {
        return dataList.get(dataList.size() - 1);
    }

    /**
     * Makes the footer clickable and shows progress; any exception is printed and not rethrown.
     */
    public void showLoading() {
        try {
            if (mFootViewHolder != null) {
                mFootViewHolder.setClickable(true);
                mFootViewHolder.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoading(boolean canload) {
        showLoading();
        setCanLoading(canload);
    }

    /**
     * Loading is set to the opposite of canload, so disabling also marks the listener busy and
     * enabling marks it idle.
     */
    public void setCanLoading(boolean canload) {
        if (onScrollListener != null) {
            onScrollListener.setCanLoading(canload);
            onScrollListener.setLoading(!canload);
        }
    }

    /**
     * Changes whether the footer row is counted but does not notify, so the new item count takes
     * effect at the next notification.
     */
    public void setLoadMoreEnable(boolean canload) {
        showLoadMore = canload;
        setCanLoading(canload);
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public void footShowProgress() {
        mFootViewHolder.showProgress();
    }

    public void setFootClickable(boolean clickable) {
        if (mFootViewHolder != null)
            mFootViewHolder.setClickable(clickable);
    }

    /**
     * onChanged fires only for whole-set notifications; item-level ones from addData(T),
     * insertData, remove, replaceData and delete do not reset the loading flag.
     */
    class NotifyObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            if (onScrollListener != null)
                onScrollListener.setLoading(false);
        }
    }

    /**
     * Default footer built from item_footview; ll_foot is the click target, and the progress bar
     * is shown only in the loading state.
     */
    class FootViewHolder extends BaseLoadMoreFootViewHolder {

        private ProgressBar progressBar;
        private TextView tvLoad;
        private LinearLayout ll_foot;

        public FootViewHolder(View view) {
            super(view);
            ll_foot = (LinearLayout) view.findViewById(R.id.ll_foot);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tvLoad = (TextView) view.findViewById(R.id.tvLoad);
        }

        @Override
        public void setClickable(boolean clickable) {
            ll_foot.setClickable(clickable);
        }

        @Override
        public ViewGroup getFootViewLayout() {
            return ll_foot;
        }

        @Override
        public void setLoadText(String text) {
            tvLoad.setText(text);
        }

        @Override
        public void showProgress() {
            progressBar.setVisibility(View.VISIBLE);
            tvLoad.setText(mContext.getString(R.string.loading));
        }

        /**
         * Shows the reload text with the progress bar hidden; clickability is left as it was.
         */
        @Override
        public void showClickText() {
            progressBar.setVisibility(View.GONE);
            tvLoad.setText(mContext.getString(R.string.reload));
        }

        @Override
        public void showText(String text) {
            progressBar.setVisibility(View.GONE);
            setLoadText(text);
        }
    }
}
