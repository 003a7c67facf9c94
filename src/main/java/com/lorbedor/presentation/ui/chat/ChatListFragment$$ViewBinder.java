/*
 * Binds ChatListFragment's views with Butter Knife. bind looks up the recycler view, the refresh
 * layout and the empty layout in the source through the Finder, casts each one into the target's
 * field, and returns an unbinder that holds the target. Calling unbind on that object later nulls
 * the same three fields.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * Binds the three required views by id; findRequiredView fails at bind time if the layout lacks
 * any of them.
 */
public class ChatListFragment$$ViewBinder<T extends ChatListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through createUnbinder, so a subclass can override it to return an
    // InnerUnbinder subclass that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error that is raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChatListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is single-use; a second call throws, because target has been cleared to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mCel = null;
    }
  }
}
