/*
 * Binds the privacy screen's two switches and their two row layouts into a PrivacySettingActivity,
 * and clears them again on unbind. bind looks up each required view in the source, casts it to the
 * field's type and returns an InnerUnbinder that holds the target. A later unbind nulls the same
 * four fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted field name is
    // what appears in that error.
    view = finder.findRequiredView(source, R.id.sb_privacy_mobile, "field 'mSbMobile'");
    target.mSbMobile = finder.castView(view, R.id.sb_privacy_mobile, "field 'mSbMobile'");
    view = finder.findRequiredView(source, R.id.ll_privacy_mobile, "field 'mLlMobile'");
    target.mLlMobile = finder.castView(view, R.id.ll_privacy_mobile, "field 'mLlMobile'");
    view = finder.findRequiredView(source, R.id.sb_privacy_email, "field 'mSbEmail'");
    target.mSbEmail = finder.castView(view, R.id.sb_privacy_email, "field 'mSbEmail'");
    view = finder.findRequiredView(source, R.id.ll_privacy_email, "field 'mLlEmail'");
    target.mLlEmail = finder.castView(view, R.id.ll_privacy_email, "field 'mLlEmail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrivacySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSbMobile = null;
      target.mLlMobile = null;
      target.mSbEmail = null;
      target.mLlEmail = null;
    }
  }
}
