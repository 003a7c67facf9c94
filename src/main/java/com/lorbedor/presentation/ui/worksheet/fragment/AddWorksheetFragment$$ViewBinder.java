/*
 * Wires three layout views of an AddWorksheetFragment into its fields by id and returns an
 * unbinder that clears them again. bind looks up each view in the source, casts it to the field's
 * type and assigns it. The returned InnerUnbinder holds the target until unbind nulls those
 * fields, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class AddWorksheetFragment$$ViewBinder<T extends AddWorksheetFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // view is never silently left null.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddWorksheetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeat unbind is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the three view fields are cleared; injected and argument fields on the fragment keep
     * their values.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLayoutEmpty = null;
      target.mRflCommonLayout = null;
    }
  }
}
