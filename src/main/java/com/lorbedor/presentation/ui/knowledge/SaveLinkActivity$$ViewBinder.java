/*
 * Wires SaveLinkActivity's five view fields by finding each required view by id and casting it to
 * the field type. The returned unbinder nulls the same fields, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SaveLinkActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.SaveLinkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the field description is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_link, "field 'mEtLink'");
    target.mEtLink = finder.castView(view, R.id.et_link, "field 'mEtLink'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.rl_save_path, "field 'mRlSavePath'");
    target.mRlSavePath = finder.castView(view, R.id.rl_save_path, "field 'mRlSavePath'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.SaveLinkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same five fields bind() assigned, dropping the references to the activity's views.
     */
    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mEtLink = null;
      target.mTvFolder = null;
      target.mTvSave = null;
      target.mRlSavePath = null;
    }
  }
}
