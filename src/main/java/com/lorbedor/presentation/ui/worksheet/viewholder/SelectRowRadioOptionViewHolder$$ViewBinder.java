/*
 * Binds the four views of a SelectRowRadioOptionViewHolder row: the radio button, the value text,
 * the background layout and the checkbox. bind fetches each id in a fixed order through the
 * Finder, casts it to the field's type and stores it on the target, then returns the unbinder from
 * createUnbinder. That unbinder nulls all four fields the first time it is used and throws if it
 * is used again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowRadioOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The lookup order is rb_checked, tv_value, rl_bg, cb_checked, and the first missing id aborts
    // binding with that field's description.
    view = finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'");
    target.mRbChecked = finder.castView(view, R.id.rb_checked, "field 'mRbChecked'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'");
    target.mCbChecked = finder.castView(view, R.id.cb_checked, "field 'mCbChecked'");
    return innerUnbinder;
  }

  /**
   * Kept separate from bind so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowRadioOptionViewHolder> implements Unbinder {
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
     * All four fields are released together, so nothing in the holder keeps a view reference once
     * unbound.
     */
    protected void unbind(T target) {
      target.mRbChecked = null;
      target.mTvValue = null;
      target.mRlBg = null;
      target.mCbChecked = null;
    }
  }
}
