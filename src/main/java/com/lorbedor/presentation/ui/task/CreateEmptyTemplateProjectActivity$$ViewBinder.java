/*
 * Connects the seven @BindView fields of CreateEmptyTemplateProjectActivity to views found in the
 * given source, and returns an Unbinder that clears them. bind looks up each id with
 * findRequiredView, casts the view to the field's type and assigns it. unbind sets every field
 * back to null, and a second unbind call is rejected.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class CreateEmptyTemplateProjectActivity$$ViewBinder<T extends CreateEmptyTemplateProjectActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field name in its message when an id is missing, so a layout
    // lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateEmptyTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind and nothing else on the activity.
     */
    protected void unbind(T target) {
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mTvProjectPublic = null;
      target.mRlProjectPublic = null;
      target.mEtProjectName = null;
    }
  }
}
