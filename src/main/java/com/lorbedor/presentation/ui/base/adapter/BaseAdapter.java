/*
 * RecyclerView adapter whose rows are drawn by BaseAdapterItem objects: onCreateItem supplies an
 * item per view type, the nested holder inflates its layout and lets it bind views, and
 * onBindViewHolder hands it its list entry and wires clicks to the listener. mHeaderViewSize,
 * changed by the add and remove methods, is subtracted from adapter positions when indexing mList,
 * so a subclass can place extra rows before the list.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseAdapter<T extends IListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<T> mList = null;
  public Context mContext;
  private OnItemClickListener<T> mItemClickListener;
  private int mHeaderViewSize;
  private int mFooterViewSize;

  public static class BaseAdapterViewHolder extends RecyclerView.ViewHolder {

    public BaseAdapterItem mItem;

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches rows itself.
     */
    public BaseAdapterViewHolder(Context context, ViewGroup parent, BaseAdapterItem item) {
      super(LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
      mItem = item;
      mItem.bindViews(itemView);
      mItem.setViews();
    }
  }

  public BaseAdapter(Context context, List<T> list) {
    mContext = context;
    mList = list;
  }

  public abstract BaseAdapterItem onCreateItem(int type);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    return new BaseAdapterViewHolder(parent.getContext(), parent, onCreateItem(viewType));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof BaseAdapterViewHolder) {
      RxViewUtil.clicks(holder.itemView)
          .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
              // The position is read at click time, so a row moved since binding reports its
              // current place; NO_POSITION means the row is leaving and the click is dropped.
              if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
              }
            }
          });
      // Example: with one header row, adapter position 3 binds mList.get(2); the passed position
      // only goes into the tag.
      holder.itemView.setTag(position);
      ((BaseAdapterViewHolder) holder).mItem.bind(mList, mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
    }
  }

  /**
   * The count stops at zero, so extra removals do nothing.
   */
  public void removeHeaderViewSize() {
    if (mHeaderViewSize > 0) {
      mHeaderViewSize--;
    }
  }

  public void addHeaderViewSize() {
    mHeaderViewSize++;
  }

  public void removeFooterViewSize() {
    if (mFooterViewSize > 0) {
      mFooterViewSize--;
    }
  }

  public void addFooterViewSize() {
    mFooterViewSize++;
  }

  @Override
  public int getItemCount() {
    // Counts only list entries; a null list gives 0.
    return mList != null ? mList.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return mList.get(position).getType();
  }

  public void setOnItemClickListener(OnItemClickListener<T> clickListener) {
    mItemClickListener = clickListener;
  }
}
