/*
 * Binds WorkSheetAdminsActivity's three views by resource id into mTv, mRecyclerView and
 * mLayoutFileNodeEmpty. findRequiredView fails if any of them is missing from the layout. It
 * returns an unbinder that later sets those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetAdminsActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    target.mLayoutFileNodeEmpty = finder.castView(view, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind. A second unbind call throws IllegalStateException because the
   * target has already been cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Separate from unbind() so a subclass can clear further fields and still get the
     * cleared-target check.
     */
    protected void unbind(T target) {
      target.mTv = null;
      target.mRecyclerView = null;
      target.mLayoutFileNodeEmpty = null;
    }
  }
}
