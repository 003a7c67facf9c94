/*
 * Attaches three views from a KnowledgeCenterFragment layout to that fragment's fields, and later
 * clears them. bind looks up each id as a required view, casts it to the field's type and stores
 * it. It then returns an unbinder that holds the fragment until unbind is called, and a second
 * unbind call throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;

public class KnowledgeCenterFragment$$ViewBinder<T extends KnowledgeCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from source, findRequiredView fails and bind stops there; the quoted
    // field name is used only in that error message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_container, "field 'mListContainer'");
    target.mListContainer = finder.castView(view, R.id.list_container, "field 'mListContainer'");
    return unbinder;
  }

  /**
   * Subclass hook: an overriding binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeCenterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigns, so adding a binding means adding its
     * reset here.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mRefreshLayout = null;
      target.mListContainer = null;
    }
  }
}
