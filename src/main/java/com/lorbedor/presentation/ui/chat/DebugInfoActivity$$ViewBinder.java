/*
 * Binds the twelve views of DebugInfoActivity's layout onto its package-private fields and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. It then returns the InnerUnbinder made by createUnbinder,
 * whose unbind nulls the same twelve fields. An unbinder can be used only once, because a second
 * unbind call throws.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class DebugInfoActivity$$ViewBinder<T extends DebugInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind runs. A subclass
    // that overrides createUnbinder can therefore add its own clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and then casts it. The quoted field name only labels the
    // error raised when a required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_local_token, "field 'mTvLocalToken'");
    target.mTvLocalToken = finder.castView(view, R.id.tv_local_token, "field 'mTvLocalToken'");
    view = finder.findRequiredView(source, R.id.tv_net_token, "field 'mTvNetToken'");
    target.mTvNetToken = finder.castView(view, R.id.tv_net_token, "field 'mTvNetToken'");
    view = finder.findRequiredView(source, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    target.mTvLocalAccountId = finder.castView(view, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    view = finder.findRequiredView(source, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    target.mTvNetAccountId = finder.castView(view, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    view = finder.findRequiredView(source, R.id.tv_local_name, "field 'mTvLocalName'");
    target.mTvLocalName = finder.castView(view, R.id.tv_local_name, "field 'mTvLocalName'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'mTvNetName'");
    target.mTvNetName = finder.castView(view, R.id.tv_net_name, "field 'mTvNetName'");
    view = finder.findRequiredView(source, R.id.tv_local_device, "field 'mTvLocalDevice'");
    target.mTvLocalDevice = finder.castView(view, R.id.tv_local_device, "field 'mTvLocalDevice'");
    view = finder.findRequiredView(source, R.id.tv_net_device, "field 'mTvNetDevice'");
    target.mTvNetDevice = finder.castView(view, R.id.tv_net_device, "field 'mTvNetDevice'");
    view = finder.findRequiredView(source, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    target.mLlNotificationTest = finder.castView(view, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    view = finder.findRequiredView(source, R.id.ll_register_push, "field 'mLlRegisterPush'");
    target.mLlRegisterPush = finder.castView(view, R.id.ll_register_push, "field 'mLlRegisterPush'");
    view = finder.findRequiredView(source, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    target.mBtnRegisterUmengPush = finder.castView(view, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    view = finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'");
    target.mSwShowSocket = finder.castView(view, R.id.sw_show_socket, "field 'mSwShowSocket'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DebugInfoActivity> implements Unbinder {
    /**
     * This becomes null once unbind has run, and that null is the only record that the bindings
     * are cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against unbinding twice. The first call nulls target, so a second call fails
      // here instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This drops every view reference that bind set, so the activity no longer holds its views.
     * Its field list must match bind's whenever views are added or removed.
     */
    protected void unbind(T target) {
      target.mTvLocalToken = null;
      target.mTvNetToken = null;
      target.mTvLocalAccountId = null;
      target.mTvNetAccountId = null;
      target.mTvLocalName = null;
      target.mTvNetName = null;
      target.mTvLocalDevice = null;
      target.mTvNetDevice = null;
      target.mLlNotificationTest = null;
      target.mLlRegisterPush = null;
      target.mBtnRegisterUmengPush = null;
      target.mSwShowSocket = null;
    }
  }
}
