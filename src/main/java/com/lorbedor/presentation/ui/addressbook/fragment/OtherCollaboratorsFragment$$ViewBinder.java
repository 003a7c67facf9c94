/*
 * Binds OtherCollaboratorsFragment's four @BindView fields. bind looks each id up in the given
 * source view, casts it to the field's type and assigns it to the fragment's package-private
 * field. It returns an Unbinder that nulls those fields again. findRequiredView fails when an id
 * is missing from the layout, and castView fails when the view has a different type, so the layout
 * and the field types must stay in agreement.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class OtherCollaboratorsFragment$$ViewBinder<T extends OtherCollaboratorsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so that a binder for a subclass can return an unbinder that also clears the
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OtherCollaboratorsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently repeating. target is set to null after the fields
      // are cleared, so the unbinder keeps no reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns. A field added to bind but not here would keep its
     * view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mEmptyLayout = null;
      target.mRefreshLayout = null;
    }
  }
}
