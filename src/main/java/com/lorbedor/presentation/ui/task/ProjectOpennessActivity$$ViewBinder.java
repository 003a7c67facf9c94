/*
 * Attaches the six views ProjectOpennessActivity uses and later releases them. bind looks up each
 * view by id in source, casts it to the field's type and assigns it to the target. It returns an
 * unbinder that nulls the same fields when unbind is called. findRequiredView fails for a missing
 * id, and the quoted field name identifies which binding failed.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOpennessActivity$$ViewBinder<T extends ProjectOpennessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    target.rbPrivate = finder.castView(view, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    target.rlPrivate = finder.castView(view, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    target.mTvFragTaskProjectVisibilityPublic = finder.castView(view, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    view = finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    target.rbPublic = finder.castView(view, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    view = finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    target.tvPublicGroup = finder.castView(view, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    view = finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    target.rlPublic = finder.castView(view, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind; a second call finds it null and throws.
   */
  protected static class InnerUnbinder<T extends ProjectOpennessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from the final unbind() so an override can clear extra fields; the target's field
     * list here must match the one in bind.
     */
    protected void unbind(T target) {
      target.rbPrivate = null;
      target.rlPrivate = null;
      target.mTvFragTaskProjectVisibilityPublic = null;
      target.rbPublic = null;
      target.tvPublicGroup = null;
      target.rlPublic = null;
    }
  }
}
