/*
 * Attaches the two action layouts of the app edit footer to their holder fields and clears them
 * later. bind looks up and casts each view by id through the Finder and returns an unbinder that
 * keeps the target until unbind nulls both fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailFooterViewHolder$$ViewBinder<T extends EditAppDetailFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This throws when the layout lacks the id, and the message names the field.
    view = finder.findRequiredView(source, R.id.ll_delete_app, "field 'mLlDeleteApp'");
    target.mLlDeleteApp = finder.castView(view, R.id.ll_delete_app, "field 'mLlDeleteApp'");
    view = finder.findRequiredView(source, R.id.ll_add_section, "field 'mLlAddSection'");
    target.mLlAddSection = finder.castView(view, R.id.ll_add_section, "field 'mLlAddSection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditAppDetailFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlDeleteApp = null;
      target.mLlAddSection = null;
    }
  }
}
