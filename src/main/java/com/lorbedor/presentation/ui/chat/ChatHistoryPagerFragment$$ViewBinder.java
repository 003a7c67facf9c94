/*
 * Binds the pager fragment's view fields to views found by id in its inflated layout and clears
 * them again on unbind. bind looks up each id, casts the view to the field's type and assigns it.
 * The returned InnerUnbinder holds the fragment and nulls the same seven fields once.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatHistoryPagerFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with a message naming the field when the id is missing, so binding
    // fails if the layout lacks any of these ids.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_first_page, "field 'mIvFirstPage'");
    target.mIvFirstPage = finder.castView(view, R.id.iv_first_page, "field 'mIvFirstPage'");
    view = finder.findRequiredView(source, R.id.iv_previous_page, "field 'mIvPreviousPage'");
    target.mIvPreviousPage = finder.castView(view, R.id.iv_previous_page, "field 'mIvPreviousPage'");
    view = finder.findRequiredView(source, R.id.iv_next_page, "field 'mIvNextPage'");
    target.mIvNextPage = finder.castView(view, R.id.iv_next_page, "field 'mIvNextPage'");
    view = finder.findRequiredView(source, R.id.iv_last_page, "field 'mIvLastPage'");
    target.mIvLastPage = finder.castView(view, R.id.iv_last_page, "field 'mIvLastPage'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  /**
   * Kept as a separate factory so a binder for a subclass can return an unbinder that also clears
   * that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the target reference.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Nulling the fields stops the fragment from holding on to its views after they are torn down.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvFirstPage = null;
      target.mIvPreviousPage = null;
      target.mIvNextPage = null;
      target.mIvLastPage = null;
      target.mCel = null;

    }
  }
}
