/*
 * Butter Knife binder for InviteOtherViewHolder. It finds the required text_view by id, stores it
 * in the holder's public field, and returns an unbinder that nulls the field. The unbinder can be
 * used only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InviteOtherViewHolder$$ViewBinder<T extends InviteOtherViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with the quoted field name if text_view is missing from the inflated item_text
    // layout.
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InviteOtherViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null after the first unbind, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
    }
  }
}
