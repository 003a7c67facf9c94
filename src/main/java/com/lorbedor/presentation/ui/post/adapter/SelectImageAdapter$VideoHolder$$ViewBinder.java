/*
 * Connects a video tile's four views (thumbnail, check box, duration text and the surrounding
 * ConstraintLayout) to the holder's fields, and returns an Unbinder that sets all four back to
 * null.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;

public class SelectImageAdapter$VideoHolder$$ViewBinder<T extends SelectImageAdapter.VideoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup is followed by a cast to the field's type, so a view of the wrong class
    // also fails here.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectImageAdapter.VideoHolder> implements Unbinder {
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
     * After this, VideoHolder.bind would meet null fields, so a holder must not be bound again
     * once unbound.
     */
    protected void unbind(T target) {
      target.image = null;
      target.check = null;
      target.tv_duration = null;
      target.layout = null;
    }
  }
}
