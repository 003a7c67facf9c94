/*
 * Connects SelectFolderFragment's view fields to the views of its layout, and later clears them
 * again. bind looks up each of the seven views by resource id through the Finder and casts it to
 * the field's type. It then stores each one on the target and returns an InnerUnbinder that holds
 * that target. Calling unbind on it nulls the same seven fields and drops the target, so the
 * fragment must call it once per bind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectFolderFragment$$ViewBinder<T extends SelectFolderFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field so that a missing id, or a view of the wrong type
    // passed to castView, can be reported against that field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
    target.mTvFileNodeCancel = finder.castView(view, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
    view = finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
    target.mTvFileNodeConfirm = finder.castView(view, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
    view = finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
    target.mOptionContainer = finder.castView(view, R.id.option_container, "field 'mOptionContainer'");
    view = finder.findRequiredView(source, R.id.ll_change_file_name, "field 'mLlChangeFileName'");
    target.mLlChangeFileName = finder.castView(view, R.id.ll_change_file_name, "field 'mLlChangeFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    return unbinder;
  }

  /**
   * A subclass may override this to return an InnerUnbinder subclass that clears further fields in
   * its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectFolderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
    /**
     * The target reference is nulled after the first call, so a second call throws
     * IllegalStateException instead of touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment holds no views after its view
     * is destroyed.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mTvFileNodeCancel = null;
      target.mTvFileNodeConfirm = null;
      target.mOptionContainer = null;
      target.mLlChangeFileName = null;
      target.mTvFileName = null;
    }
  }
}
