// Stand-in for MultiItem's BaseItemAdapter (com.freelib.multiitem), which no reachable registry serves.
// A list of items of several types, each type shown by the BaseViewHolderManager registered for its
// class, optionally followed by a load-more row. It shows (and, when dragged, changes) the list it
// was given, not a copy.
package com.freelib.multiitem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.item.LoadMoreManager;
import com.freelib.multiitem.listener.OnItemClickListener;
import com.freelib.multiitem.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds each item's row type by walking up its class chain to the first registered class, so an
 * item of a subclass uses its superclass's manager and an item of an unregistered class throws.
 * The view type is the index in the registration lists, so with duplicate registrations the first
 * wins, and Integer.MAX_VALUE marks the load-more row counted after the data. Unlike MultiItem's
 * adapter, this stub has no header or footer rows.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE;

    private final List<Class<?>> mTypes = new ArrayList<>();
    private final List<BaseViewHolderManager<?>> mManagers = new ArrayList<>();
    private List<Object> mDataItems = new ArrayList<>();
    private LoadMoreManager mLoadMoreManager;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public <T> void register(Class<T> cls, BaseViewHolderManager<T> manager) {
        mTypes.add(cls);
        mManagers.add(manager);
    }

    @SuppressWarnings("unchecked")
    public void setDataItems(List<?> dataItems) {
        mDataItems = dataItems == null ? new ArrayList<>() : (List<Object>) dataItems;
        notifyDataSetChanged();
    }

    public List<Object> getDataList() {
        return mDataItems;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void enableLoadMore(LoadMoreManager loadMoreManager) {
        mLoadMoreManager = loadMoreManager;
        notifyDataSetChanged();
    }

    public void setLoadCompleted(boolean isLoadAll) {
        if (mLoadMoreManager != null) {
            mLoadMoreManager.loadCompleted(isLoadAll);
        }
    }

    public void setLoadFailed() {
        if (mLoadMoreManager != null) {
            mLoadMoreManager.loadFailed();
        }
    }

    @Override
    public int getItemCount() {
        return mDataItems.size() + (mLoadMoreManager != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mDataItems.size()) {
            return TYPE_LOAD_MORE;
        }
        Object item = mDataItems.get(position);
        for (Class<?> cls = item.getClass(); cls != null; cls = cls.getSuperclass()) {
            int type = mTypes.indexOf(cls);
            if (type >= 0) {
                return type;
            }
        }
        throw new IllegalStateException("No BaseViewHolderManager registered for " + item.getClass().getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new BaseViewHolder(mLoadMoreManager.createLoadMoreView(parent));
        }
        BaseViewHolderManager<?> manager = mManagers.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(manager.getItemLayoutIdForAdapter(), parent, false);
        final BaseViewHolder holder = manager.createViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onLongClick(holder);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position >= mDataItems.size()) {
            mLoadMoreManager.onBindLoadMore();
            return;
        }
        Object item = mDataItems.get(position);
        holder.setItemData(item);
        ((BaseViewHolderManager<Object>) mManagers.get(getItemViewType(position))).onBindViewHolder(holder, item);
    }
}
