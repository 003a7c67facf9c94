/*
 * Connects the request text view in the permission tile's layout to the holder's tv_request field,
 * and returns an Unbinder that clears it again.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectImageAdapter$RequestPermissionViewHolder$$ViewBinder<T extends SelectImageAdapter.RequestPermissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The holder subscribes to clicks on this view right after binding, so the lookup must succeed
    // first.
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request'");
    target.tv_request = finder.castView(view, R.id.tv_request, "field 'tv_request'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.RequestPermissionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_request = null;
    }
  }
}
