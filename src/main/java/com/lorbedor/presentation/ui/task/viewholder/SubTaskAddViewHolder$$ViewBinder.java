/*
 * Connects the divider view and the title EditText of SubTaskAddViewHolder and clears them again;
 * bind returns an InnerUnbinder that nulls both fields on its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SubTaskAddViewHolder$$ViewBinder<T extends SubTaskAddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so it is assigned directly without castView; the title
    // goes through castView to check it is an EditText.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubTaskAddViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mVDivider = null;
      target.mTvTitle = null;
    }
  }
}
