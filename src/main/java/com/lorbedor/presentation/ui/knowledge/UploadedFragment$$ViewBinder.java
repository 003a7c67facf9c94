/*
 * Binds the three annotated views of UploadedFragment by id and clears them again on unbind. bind
 * finds each required view, casts it to the field's type and stores it on the fragment. The
 * returned unbinder keeps a reference to the fragment until unbind is called.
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

public class UploadedFragment$$ViewBinder<T extends UploadedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the field description is
    // used in that error message.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadedListView'");
    target.mLoadedListView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mLoadedListView'");
    view = (View) finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) finder.castView(view, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    view = (View) finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UploadedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields so the fragment no longer holds the views once they are torn down.
     */
    protected void unbind(T target) {
      target.mLoadedListView = null;
      target.mEmptyTextView = null;
      target.mEmptyView = null;
    }
  }
}
