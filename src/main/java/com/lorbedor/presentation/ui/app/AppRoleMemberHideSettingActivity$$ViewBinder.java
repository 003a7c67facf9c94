/*
 * Finds the switch, the hidden-member row and the exit text in the source and stores them in
 * AppRoleMemberHideSettingActivity's fields. bind returns an unbinder that nulls the same three
 * fields. The unbinder works once; a second unbind throws IllegalStateException because its target
 * reference has already been cleared.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/** @noinspection ALL */
public class AppRoleMemberHideSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but returned only after all three views are found
    // and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sw_btn, "field 'mSwBtn'");
    target.mSwBtn = (SwitchButton) finder.castView(view, R.id.sw_btn, "field 'mSwBtn'");
    view = (View) finder.findRequiredView(source, R.id.ll_hide_user, "field 'mLlHideUser'");
    target.mLlHideUser = (LinearLayout) finder.castView(view, R.id.ll_hide_user, "field 'mLlHideUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_exit_app, "field 'mTvExitApp'");
    target.mTvExitApp = (TextView) finder.castView(view, R.id.tv_exit_app, "field 'mTvExitApp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity> implements Unbinder {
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
     * This must list every field that bind assigns; any field left out would keep its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mSwBtn = null;
      target.mLlHideUser = null;
      target.mTvExitApp = null;
    }
  }
}
