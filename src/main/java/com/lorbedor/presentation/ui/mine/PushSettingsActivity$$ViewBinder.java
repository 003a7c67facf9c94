/*
 * Fills the view fields of PushSettingsActivity from its layout and clears them again. bind looks
 * up each id through the Finder, casts the view to the field's type and assigns it. It then
 * returns an InnerUnbinder that holds the target. Calling unbind on that object nulls the same
 * fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

// Generated code from Butter Knife. Do not modify!
public class PushSettingsActivity$$ViewBinder<T extends PushSettingsActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error that names the
   * field through the quoted description. Lookups run in field order, so fields before a missing
   * one are already assigned when it fails.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but only handed back after every field has been assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    target.mRbMiNotify = finder.castView(view, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    view = finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRbMiTouchuan = finder.castView(view, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    target.mRbUmengTouchuan = finder.castView(view, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    target.mRbHwNotify = finder.castView(view, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    view = finder.findRequiredView(source, R.id.rg_push_line, "field 'mRgPushLine'");
    target.mRgPushLine = finder.castView(view, R.id.rg_push_line, "field 'mRgPushLine'");
    view = finder.findRequiredView(source, R.id.rl_own_test, "field 'mRlOwnTest'");
    target.mRlOwnTest = finder.castView(view, R.id.rl_own_test, "field 'mRlOwnTest'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_push_version, "field 'mTvPushVersion'");
    target.mTvPushVersion = finder.castView(view, R.id.tv_push_version, "field 'mTvPushVersion'");
    view = finder.findRequiredView(source, R.id.tv_system_version, "field 'mTvSystemVersion'");
    target.mTvSystemVersion = finder.castView(view, R.id.tv_system_version, "field 'mTvSystemVersion'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.ll_select_push_line, "field 'mLlSelectPushLine'");
    target.mLlSelectPushLine = finder.castView(view, R.id.ll_select_push_line, "field 'mLlSelectPushLine'");
    view = finder.findRequiredView(source, R.id.rl_push_desc, "field 'mRlPushDesc'");
    target.mRlPushDesc = finder.castView(view, R.id.rl_push_desc, "field 'mRlPushDesc'");
    view = finder.findRequiredView(source, R.id.rb_vivo_notify, "field 'mRbVivoNotify'");
    target.mRbVivoNotify = finder.castView(view, R.id.rb_vivo_notify, "field 'mRbVivoNotify'");
    // The divider fields are typed View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.divider_vivo, "field 'mDividerVivo'");
    target.mDividerVivo = view;
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend'");
    target.mLlRecommend = finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    view = finder.findRequiredView(source, R.id.divider_umeng, "field 'mDividerUmeng'");
    target.mDividerUmeng = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind runs, after which the reference is dropped.
   */
  protected static class InnerUnbinder<T extends PushSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a second call finds it null and throws
     * IllegalStateException; each unbinder clears its bindings once.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same sixteen fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mRbMiNotify = null;
      target.mRbMiTouchuan = null;
      target.mRbUmengTouchuan = null;
      target.mRbHwNotify = null;
      target.mRgPushLine = null;
      target.mRlOwnTest = null;
      target.mTvTips = null;
      target.mTvPushVersion = null;
      target.mTvSystemVersion = null;
      target.mTvRecommend = null;
      target.mLlSelectPushLine = null;
      target.mRlPushDesc = null;
      target.mRbVivoNotify = null;
      target.mDividerVivo = null;
      target.mLlRecommend = null;
      target.mDividerUmeng = null;
    }
  }
}
