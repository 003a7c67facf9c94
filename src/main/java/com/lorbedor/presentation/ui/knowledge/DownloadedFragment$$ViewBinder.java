/*
 * Binds the three views of DownloadedFragment by id through a ButterKnife Finder and returns an
 * unbinder that clears them again.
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

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated view, and the quoted field
    // name is used to describe that failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadedListView'");
    target.mLoadedListView = finder.castView(view, R.id.recycler_view, "field 'mLoadedListView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = finder.castView(view, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DownloadedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice is refused: the first call nulls target, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields so the fragment holds no views after unbinding; updateEmptyView's null
     * check on mEmptyView covers this state.
     */
    protected void unbind(T target) {
      target.mLoadedListView = null;
      target.mEmptyTextView = null;
      target.mEmptyView = null;
    }
  }
}
