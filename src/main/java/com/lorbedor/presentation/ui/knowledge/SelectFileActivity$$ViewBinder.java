/*
 * Finds the cancel and confirm text views and the option container in a SelectFileActivity layout,
 * assigns them to the activity's fields, and returns an unbinder that later clears those fields.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.SelectFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name is passed along so that a lookup problem can be reported against that field;
    // each found view is then cast to its field's type.
    view = finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_file_node_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_file_node_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
    target.mOptionContainer = finder.castView(view, R.id.option_container, "field 'mOptionContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.SelectFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the three view references; a subclass can override it to clear more.
     */
    protected void unbind(T target) {
      target.mTvCancel = null;
      target.mTvConfirm = null;
      target.mOptionContainer = null;
    }
  }
}
