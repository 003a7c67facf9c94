/*
 * Extends BaseAdapter with at most one header row before the list and one footer row after it.
 * Both Views sit in SparseArrays at key 0, and their sizes drive getItemCount and position
 * mapping: getItemViewType returns the fixed header or footer type for outer rows,
 * onCreateViewHolder wraps the stored View in a plain holder, and list rows go to BaseAdapter
 * shifted by the header count. The notifyHF methods take list positions and add the header offset
 * before notifying.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

public abstract class BaseHeaderAndFooterAdapter<T extends IListItem> extends BaseAdapter<T> {

  /**
   * A list item whose getType() equals either value would be routed to the header or footer
   * holder, so item types must avoid them.
   */
  private final static int HEADER_VIEW_TYPE = 0x1101;
  private final static int FOOTER_VIEW_TYPE = 0x1102;

  private SparseArray<View> mHeaderViews = null;
  private SparseArray<View> mFooterViews = null;

  private static final class BaseHeaderAndFooterViewHolder extends RecyclerView.ViewHolder {

    private CommonEmptyLayout mEmptyLayout;

    public BaseHeaderAndFooterViewHolder(View itemView) {
      super(itemView);
      if (itemView instanceof CommonEmptyLayout) {
        mEmptyLayout = (CommonEmptyLayout)itemView;
      }
    }

    /**
     * Copies the empty option from the current header view into the layout this holder was built
     * with.
     */
    public void refreshView(CommonEmptyLayout newView) {
      if (mEmptyLayout != null) {
        mEmptyLayout.setEmptyOption(newView.getEmptyOption());
      }
    }
  }

  public BaseHeaderAndFooterAdapter(Context context, List<T> list) {
    super(context, list);
    mFooterViews = new SparseArray<>();
    mHeaderViews = new SparseArray<>();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == HEADER_VIEW_TYPE) {
      return new BaseHeaderAndFooterViewHolder(mHeaderViews.get(0));
    } else if (viewType == FOOTER_VIEW_TYPE) {
      return new BaseHeaderAndFooterViewHolder(mFooterViews.get(0));
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Header rows only refresh their empty layout; the footer row, past the list, binds nothing.
    if (position < mHeaderViews.size()) {
      if (holder instanceof BaseHeaderAndFooterViewHolder && mHeaderViews.get(0) instanceof CommonEmptyLayout) {
        ((BaseHeaderAndFooterViewHolder)holder).refreshView((CommonEmptyLayout)mHeaderViews.get(0));
      }
    } else if (position >= mHeaderViews.size() && position < mList.size() + mHeaderViews.size()) {
      // BaseAdapter indexes mList by adapter position minus its own header count, which
      // addHeaderView keeps equal to mHeaderViews.size().
      super.onBindViewHolder(holder, position - mHeaderViews.size());
    }
  }

  public void addHeaderView(View view) {
    if (mHeaderViews.size() != 0) {
      throw new RuntimeException("The header view is added, must remove it.");
    } else {
      addHeaderViewSize();
      mHeaderViews.put(0, view);
      // A count of 1 means the header is now the only row, so the whole set is refreshed instead
      // of a single insert.
      if (getItemCount() == 1) {
        notifyDataSetChanged();
      } else {
        notifyItemInserted(0);
      }
    }
  }

  public void removeHeaderView(View view) {
    if (mHeaderViews.size() > 0) {
      removeHeaderViewSize();
      mHeaderViews.remove(0);
      notifyItemRemoved(0);
    }
  }

  public void removeHeaderView() {
    if (mHeaderViews.size() > 0) {
      removeHeaderViewSize();
      mHeaderViews.remove(0);
      notifyDataSetChanged();
    }
  }

  public View getHeaderView() {
    return mHeaderViews.size() > 0 ? mHeaderViews.get(0) : null;
  }

  public void addFooterView(View view) {
    if (mFooterViews.size() != 0) {
      throw new RuntimeException("The footer view is added, must remove it.");
    } else {
      addFooterViewSize();
      // Read before the footer is stored, so count is the footer's index: with 5 list rows and a
      // header it is 6.
      int count = getItemCount();
      mFooterViews.put(0, view);
      notifyItemInserted(count);
    }
  }

  public void removeFooterView(View view) {
    if (mFooterViews.size() > 0) {
      removeFooterViewSize();
      // Taken while the footer is still stored, so itemCount - 1 is the footer's own position.
      int itemCount = getItemCount();
      notifyItemRemoved(itemCount - 1);
      mFooterViews.remove(0);
    }
  }

  public View getFooterView() {
    return mFooterViews.size() > 0 ? mFooterViews.get(0) : null;
  }

  @Override
  public int getItemCount() {
    return mList.size() + mHeaderViews.size() + mFooterViews.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (position < mHeaderViews.size()) {
      return HEADER_VIEW_TYPE;
    } else if (position < mHeaderViews.size() + mList.size()) {
      return mList.get(position - mHeaderViews.size()).getType();
    } else {
      return FOOTER_VIEW_TYPE;
    }
  }

  public void notifyHFItemChanged(int position) {
    if(mHeaderViews.size() > 0){
      // Only one header can exist, so list position p sits at adapter position p + 1 when it is
      // shown; with none, p is used as is.
      notifyItemChanged(position + 1);
    }else{
      notifyItemChanged(position);
    }
  }

  public void notifyHFItemChanged(int position, Object payload) {
    if(mHeaderViews.size() > 0){
      notifyItemChanged(position + 1,payload);
    }else{
      notifyItemChanged(position,payload);
    }
  }

  public void notifyHFItemRangeChanged(int positionStart, int itemCount) {
    if(mHeaderViews.size() > 0){
      notifyItemRangeChanged(positionStart + 1,itemCount);
    }else{
      notifyItemRangeChanged(positionStart,itemCount);
    }
  }

  public void notifyHFItemRangeChanged(int positionStart, int itemCount, Object payload) {
    if(mHeaderViews.size() > 0){
      notifyItemRangeChanged(positionStart + 1,itemCount,payload);
    }else{
      notifyItemRangeChanged(positionStart,itemCount,payload);
    }
  }

  public void notifyHFItemInserted(int position) {
    if(mHeaderViews.size() > 0){
      notifyItemInserted(position + 1);
    }else{
      notifyItemInserted(position);
    }
  }

  public void notifyHFItemMoved(int fromPosition, int toPosition) {
    if(mHeaderViews.size() > 0){
      notifyItemMoved(fromPosition + 1,toPosition + 1);
    }else{
      notifyItemMoved(fromPosition,toPosition);
    }
  }

  public void notifyHFItemRangeInserted(int positionStart, int itemCount) {
    if(mHeaderViews.size() > 0){
      notifyItemRangeInserted(positionStart + 1,itemCount);
    }else{
      notifyItemRangeInserted(positionStart,itemCount);
    }
  }

  public void notifyHFItemRemoved(int position) {
    if(mHeaderViews.size() > 0){
      notifyItemRemoved(position + 1);
    }else{
      notifyItemRemoved(position);
    }
  }

  public void notifyHFItemRangeRemoved(int positionStart, int itemCount) {
    if(mHeaderViews.size() > 0){
      notifyItemRangeRemoved(positionStart + 1,itemCount);
    }else{
      notifyItemRangeRemoved(positionStart,itemCount);
    }
  }
}
