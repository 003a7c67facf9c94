/*
 * Attaches the activity's view fields to the views with matching ids in the layout, and later
 * detaches them. bind looks up each id with findRequiredView, whose description string names the
 * field when the view is absent, casts it to the field's type and stores it on the target. The
 * returned InnerUnbinder holds the activity until unbind sets every one of those fields back to
 * null.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CreateTemplateProjectActivity$$ViewBinder<T extends CreateTemplateProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the caller gets a handle that clears exactly the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    target.mIvTemplateIcon = finder.castView(view, R.id.iv_template_icon, "field 'mIvTemplateIcon'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTemplateToolbar'");
    target.mTemplateToolbar = finder.castView(view, R.id.toolbar, "field 'mTemplateToolbar'");
    view = finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateTitle = finder.castView(view, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_project_public, "field 'mTvProjectPublic'");
    target.mTvProjectPublic = finder.castView(view, R.id.tv_project_public, "field 'mTvProjectPublic'");
    view = finder.findRequiredView(source, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    target.mIvTemplateShadow = finder.castView(view, R.id.iv_template_shadow, "field 'mIvTemplateShadow'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_project_public, "field 'mRlProjectPublic'");
    target.mRlProjectPublic = finder.castView(view, R.id.rl_project_public, "field 'mRlProjectPublic'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateTemplateProjectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound field back to null, dropping the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mIvTemplateIcon = null;
      target.mTemplateToolbar = null;
      target.mTvTemplateTitle = null;
      target.mTvTemplateName = null;
      target.mTvNetBelong = null;
      target.mIvChargeUser = null;
      target.mTvProjectPublic = null;
      target.mIvTemplateShadow = null;
      target.mRlNetBelong = null;
      target.mRlChargeUser = null;
      target.mRlProjectPublic = null;
    }
  }
}
