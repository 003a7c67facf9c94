/*
 * Binds each annotated view field of the notification settings activity to its view, looked up by
 * resource id in a source object, and clears them again on unbind. bind asks the Finder for each
 * required view and casts it to the field's type. It then returns an InnerUnbinder that holds the
 * target. That unbinder nulls the same thirteen fields exactly once, and a second unbind throws.
 * createUnbinder is the hook a subclass can override to supply its own unbinder.
 */
package com.lorbedor.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class NewMessageNotificationSettingActivity$$ViewBinder<T extends NewMessageNotificationSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned after every field has
    // been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so an error for a missing or mistyped view points at
    // the field that could not be bound.
    view = finder.findRequiredView(source, R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'");
    target.mRbLorbedorSocket = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'");
    view = finder.findRequiredView(source, R.id.rb_fcm_notify, "field 'mRbFcmNotify'");
    target.mRbFcmNotify = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_fcm_notify, "field 'mRbFcmNotify'");
    view = finder.findRequiredView(source, R.id.rb_china_notify, "field 'mRbChinaNotify'");
    target.mRbChinaNotify = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_china_notify, "field 'mRbChinaNotify'");
    view = finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRbMiTouchuan = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    view = finder.findRequiredView(source, R.id.rg_notify_type, "field 'mRgNotifyType'");
    target.mRgNotifyType = (RadioGroup) finder.castView(view, R.id.rg_notify_type, "field 'mRgNotifyType'");
    view = finder.findRequiredView(source, R.id.divider_fcm, "field 'mDividerFcm'");
    // The dividers are declared as plain View, so no castView step is needed for them.
    target.mDividerFcm = view;
    view = finder.findRequiredView(source, R.id.divider_china_notify, "field 'mDividerChinaNotify'");
    target.mDividerChinaNotify = view;
    view = finder.findRequiredView(source, R.id.notify_sound_set_8, "field 'mNotifySoundSet8'");
    target.mNotifySoundSet8 = (LinearLayout) finder.castView(view, R.id.notify_sound_set_8, "field 'mNotifySoundSet8'");
    view = finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'");
    target.mSwSound = (SwitchButton) finder.castView(view, R.id.sw_sound, "field 'mSwSound'");
    view = finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'");
    target.mSwShake = (SwitchButton) finder.castView(view, R.id.sw_shake, "field 'mSwShake'");
    view = finder.findRequiredView(source, R.id.ll_sound_setting, "field 'mLlSoundSetting'");
    target.mLlSoundSetting = (LinearLayout) finder.castView(view, R.id.ll_sound_setting, "field 'mLlSoundSetting'");
    view = finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'");
    target.mSwShowSocket = (SwitchButton) finder.castView(view, R.id.sw_show_socket, "field 'mSwShowSocket'");
    view = finder.findRequiredView(source, R.id.ll_own_test, "field 'mLlOwnTest'");
    target.mLlOwnTest = (LinearLayout) finder.castView(view, R.id.ll_own_test, "field 'mLlOwnTest'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewMessageNotificationSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as the "still bound" flag, so a second unbind call fails here instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable once its
      // views are released.
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind. A subclass overriding this should call it so
     * these views are still released.
     */
    protected void unbind(T target) {
      target.mRbLorbedorSocket = null;
      target.mRbFcmNotify = null;
      target.mRbChinaNotify = null;
      target.mRbMiTouchuan = null;
      target.mRgNotifyType = null;
      target.mDividerFcm = null;
      target.mDividerChinaNotify = null;
      target.mNotifySoundSet8 = null;
      target.mSwSound = null;
      target.mSwShake = null;
      target.mLlSoundSetting = null;
      target.mSwShowSocket = null;
      target.mLlOwnTest = null;
    }
  }
}
