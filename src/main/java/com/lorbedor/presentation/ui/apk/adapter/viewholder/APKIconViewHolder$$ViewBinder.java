/*
 * Binds the background and icon ImageView fields of an APKIconViewHolder to views found by id in a
 * source, and returns an Unbinder that nulls them again. Both lookups are required and both
 * results are cast to ImageView. The InnerUnbinder keeps the holder until its one permitted unbind
 * call.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class APKIconViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order, so if the background id is missing the failure comes before the
    // icon field is assigned.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, because target becomes null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same two fields bind assigned, in the same order.
      target.mIvBackground = null;
      target.mIvAppIcon = null;
    }
  }
}
