/*
 * Binds the three views of a NineGridLayout grid cell holder and returns an unbinder that clears
 * them again. bind looks each view up by id in the source with findRequiredView, casts it to the
 * field's type with castView, and stores it on the target. The returned InnerUnbinder holds the
 * target until unbind is called. unbind nulls the same three fields and then drops the target.
 */
package com.lorbedor.app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NineGridLayout$ViewHolder$$ViewBinder<T extends NineGridLayout<?>.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.tv_duration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'moreCount'");
    target.moreCount = finder.castView(view, R.id.tv_count, "field 'moreCount'");
    return inner;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass whose unbind(T) also clears
   * fields it adds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NineGridLayout<?>.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here with
      // IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.videoDuration = null;
      target.moreCount = null;
    }
  }
}
