/*
 * Connects the three @BindView fields of WorkSheetMembersActivity to the views found by their ids.
 * It clears them again on unbind.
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

public class WorkSheetMembersActivity$$ViewBinder<T extends WorkSheetMembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field when the layout lacks the id, so a
    // missing view surfaces at bind time.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTvPermission'");
    target.mTvPermission = finder.castView(view, R.id.tv, "field 'mTvPermission'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    target.mLayoutFileNodeEmpty = finder.castView(view, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetMembersActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind may run once: target is nulled after clearing, so a second call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvPermission = null;
      target.mLayoutFileNodeEmpty = null;
    }
  }
}
