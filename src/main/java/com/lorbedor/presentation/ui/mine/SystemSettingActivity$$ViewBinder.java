/*
 * Fills each view field of a SystemSettingActivity with the view found under its layout id, and
 * returns an unbinder that clears those same fields. bind looks up each id through the Finder,
 * which fails with the quoted field description if the view is absent, then casts the view to the
 * field's declared type. The unbinder is created first through an overridable hook. It holds the
 * target until unbind runs once, then drops the reference, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type bound T may be SystemSettingActivity or any subclass, so the same field assignments
 * serve both.
 */
public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; if a later lookup throws, fields assigned above it
    // stay set and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument only names the field in the error message thrown when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage'");
    target.mTvLanguage = finder.castView(view, R.id.tv_language, "field 'mTvLanguage'");
    view = finder.findRequiredView(source, R.id.rl_set_language, "field 'mRlSetLanguage'");
    target.mRlSetLanguage = finder.castView(view, R.id.rl_set_language, "field 'mRlSetLanguage'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'");
    target.mTvSystemSettingClearCache = finder.castView(view, R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'");
    view = finder.findRequiredView(source, R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'");
    target.mRlSystemSettingClearCache = finder.castView(view, R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'");
    target.mTvSystemSettingUpdate = finder.castView(view, R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'");
    target.mTvSystemSettingUpdateVersion = finder.castView(view, R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'");
    view = finder.findRequiredView(source, R.id.ll_system_setting_update, "field 'mllSystemSettingUpdate'");
    // The field is a plain View, so the found view is stored without a cast.
    target.mllSystemSettingUpdate = view;
    view = finder.findRequiredView(source, R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'");
    target.mTvSystemSettingUpdateLabel = finder.castView(view, R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'");
    target.mTvSystemSettingResetAddressbook = finder.castView(view, R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.rl_message_notify, "field 'mRlMessageNotify'");
    target.mRlMessageNotify = finder.castView(view, R.id.rl_message_notify, "field 'mRlMessageNotify'");
    view = finder.findRequiredView(source, R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'");
    target.mTvSystemSettingOtherLabel = finder.castView(view, R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'");
    view = finder.findRequiredView(source, R.id.tv_push_setting, "field 'mTvPushSetting'");
    target.mTvPushSetting = finder.castView(view, R.id.tv_push_setting, "field 'mTvPushSetting'");
    view = finder.findRequiredView(source, R.id.rl_push_setting, "field 'mRlPushSetting'");
    target.mRlPushSetting = finder.castView(view, R.id.rl_push_setting, "field 'mRlPushSetting'");
    view = finder.findRequiredView(source, R.id.ll_check_update, "field 'mLlCheckUpdate'");
    target.mLlCheckUpdate = finder.castView(view, R.id.ll_check_update, "field 'mLlCheckUpdate'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; null afterwards marks the bindings
     * as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null the fields of a target no
      // longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so the activity is not kept reachable through this unbinder.
      target = null;
    }

    /**
     * Nulls every field that bind assigns; a field added to bind needs a matching line here or it
     * keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvLanguage = null;
      target.mRlSetLanguage = null;
      target.mTvSystemSettingClearCache = null;
      target.mRlSystemSettingClearCache = null;
      target.mTvSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateVersion = null;
      target.mllSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateLabel = null;
      target.mTvSystemSettingResetAddressbook = null;
      target.mTextView = null;
      target.mTvMessageNotify = null;
      target.mRlMessageNotify = null;
      target.mTvSystemSettingOtherLabel = null;
      target.mTvPushSetting = null;
      target.mRlPushSetting = null;
      target.mLlCheckUpdate = null;
    }
  }
}
