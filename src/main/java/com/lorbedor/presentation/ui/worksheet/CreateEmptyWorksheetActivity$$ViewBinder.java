/*
 * Connects the activity's view fields to the views in its layout and later clears them. bind looks
 * up each id in the source, casts it to the field's type and stores it on the target. It returns
 * an unbinder that holds the target until unbind sets every field back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateEmptyWorksheetActivity$$ViewBinder<T extends CreateEmptyWorksheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field name when the id is missing, so a layout without
    // one of these views fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.et_project_name, "field 'mEtProjectName'");
    target.mEtProjectName = finder.castView(view, R.id.et_project_name, "field 'mEtProjectName'");
    view = finder.findRequiredView(source, R.id.tv_net_belong, "field 'mTvNetBelong'");
    target.mTvNetBelong = finder.castView(view, R.id.tv_net_belong, "field 'mTvNetBelong'");
    view = finder.findRequiredView(source, R.id.rl_net_belong, "field 'mRlNetBelong'");
    target.mRlNetBelong = finder.castView(view, R.id.rl_net_belong, "field 'mRlNetBelong'");
    view = finder.findRequiredView(source, R.id.iv_template_bg, "field 'mIvTemplateBg'");
    target.mIvTemplateBg = finder.castView(view, R.id.iv_template_bg, "field 'mIvTemplateBg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mCurrentToolbar'");
    target.mCurrentToolbar = finder.castView(view, R.id.toolbar, "field 'mCurrentToolbar'");
    view = finder.findRequiredView(source, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    target.mTvTemplateTitle = finder.castView(view, R.id.tv_template_title, "field 'mTvTemplateTitle'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
    target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreateEmptyWorksheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtProjectName = null;
      target.mTvNetBelong = null;
      target.mRlNetBelong = null;
      target.mIvTemplateBg = null;
      target.mCurrentToolbar = null;
      target.mTvTemplateTitle = null;
      target.mIvShadow = null;
    }
  }
}
