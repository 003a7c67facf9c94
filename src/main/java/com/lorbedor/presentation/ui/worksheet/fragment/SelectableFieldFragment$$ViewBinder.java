/*
 * Binds SelectableFieldFragment's five view fields with ButterKnife and clears them again on
 * unbind. bind looks up each id in the given source through the Finder, casts the view to the
 * field's type and assigns it. It creates the unbinder before any field is set and returns it
 * afterwards. The returned InnerUnbinder holds the fragment until its single unbind call, which
 * nulls the same five fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class SelectableFieldFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null, so if the layout lacks any of these ids,
    // binding stops at that field. Each lookup also passes a text naming the field to the Finder.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind may run once per binding: it clears target after releasing the fields, so a second
     * call finds null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the fragment drops its references to views of the
     * torn-down layout. A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mLayoutEmpty = null;
      target.mTvFileNodeEmpty = null;
      target.mNoPermission = null;
      target.mRflCommonLayout = null;
    }
  }
}
