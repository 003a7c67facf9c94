/*
 * Binds MyFragment's view fields and click handlers for ButterKnife, and undoes that binding
 * later. bind() finds each required view by id under the source, casts it to the field's type and
 * stores it on the fragment. Eleven clickable views also get a debouncing listener that forwards
 * to the fragment's single onClick, and each of these views is recorded in an InnerUnbinder. That
 * unbinder is returned to the caller and must be used exactly once, to remove those listeners and
 * null every bound field.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * The bound type T may be MyFragment or any subclass, because each field and onClick is reached
 * through the target reference.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops the bind at that view, and fields set earlier stay set.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // castView reports a wrong widget type using the same description, for example a plain View
    // where a RoundedImageView is expected.
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = (View) finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = (View) finder.findRequiredView(source, R.id.iv_company, "field 'mIvCompany'");
    target.mIvCompany = (ImageView) finder.castView(view, R.id.iv_company, "field 'mIvCompany'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
    target.mTvCompanyExpireTime = (TextView) finder.castView(view, R.id.tv_company_expire_time, "field 'mTvCompanyExpireTime'");
    // The description names both the field and onClick because this view is bound as a field and
    // also wired as a click source.
    view = (View) finder.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onClick'");
    target.mRlCompany = (RelativeLayout) finder.castView(view, R.id.rl_company, "field 'mRlCompany'");
    // The view is kept here as well as in the fragment field so that unbind can still reach it to
    // remove the listener.
    unbinder.rlCompanyView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled.
    // Every wired view forwards to the same onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_safty_setting, "field 'mLlSaftySetting' and method 'onClick'");
    target.mLlSaftySetting = (LinearLayout) finder.castView(view, R.id.ll_safty_setting, "field 'mLlSaftySetting'");
    unbinder.llSaftySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_privacy_setting, "field 'mLlPrivacySetting' and method 'onClick'");
    target.mLlPrivacySetting = (LinearLayout) finder.castView(view, R.id.ll_privacy_setting, "field 'mLlPrivacySetting'");
    unbinder.llPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_system_setting, "field 'mLlSystemSetting' and method 'onClick'");
    target.mLlSystemSetting = (LinearLayout) finder.castView(view, R.id.ll_system_setting, "field 'mLlSystemSetting'");
    unbinder.llSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_help_center, "field 'mLlHelpCenter' and method 'onClick'");
    target.mLlHelpCenter = (LinearLayout) finder.castView(view, R.id.ll_help_center, "field 'mLlHelpCenter'");
    unbinder.llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onClick'");
    target.mLlFeedback = (LinearLayout) finder.castView(view, R.id.ll_feedback, "field 'mLlFeedback'");
    unbinder.llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onClick'");
    target.mLlRecommend = (LinearLayout) finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    unbinder.llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_join_us, "field 'mLlJoinUs' and method 'onClick'");
    target.mLlJoinUs = (LinearLayout) finder.castView(view, R.id.ll_join_us, "field 'mLlJoinUs'");
    unbinder.llJoinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_third_extend, "field 'mLlThirdExtend' and method 'onClick'");
    target.mLlThirdExtend = (LinearLayout) finder.castView(view, R.id.ll_third_extend, "field 'mLlThirdExtend'");
    unbinder.llThirdExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = (TextView) finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
    unbinder.btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The badge image is bound as a field only, with no listener, so the unbinder does not record
    // it.
    view = (View) finder.findRequiredView(source, R.id.iv_safty, "field 'mIvSafty'");
    target.mIvSafty = (ImageView) finder.castView(view, R.id.iv_safty, "field 'mIvSafty'");
    // This is the last view to get a listener, which makes eleven in all, matching the eleven View
    // fields in InnerUnbinder.
    view = (View) finder.findRequiredView(source, R.id.rl_my_info, "field 'mRlMyInfo' and method 'onClick'");
    target.mRlMyInfo = (RelativeLayout) finder.castView(view, R.id.rl_my_info, "field 'mRlMyInfo'");
    unbinder.rlMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'");
    target.mLlContainer2 = (LinearLayout) finder.castView(view, R.id.ll_container_2, "field 'mLlContainer2'");
    view = (View) finder.findRequiredView(source, R.id.ll_container_3, "field 'mLlContainer3'");
    target.mLlContainer3 = (LinearLayout) finder.castView(view, R.id.ll_container_3, "field 'mLlContainer3'");
    // The dividers are declared as plain View, so the found view is assigned without a castView
    // step.
    view = (View) finder.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mDivider1 = view;
    view = (View) finder.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mDivider2 = view;
    view = (View) finder.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    target.mDivider3 = view;
    // The returned unbinder is the only handle that can remove these listeners, so the caller has
    // to keep it.
    return unbinder;
  }

  /**
   * This is an overridable hook. A subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields, while bind() still fills in the view references.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the eleven views that carry listeners, so that every binding can
   * be reversed in one call.
   */
  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    View rlCompanyView;

    View llSaftySettingView;

    View llPrivacySettingView;

    View llSystemSettingView;

    View llHelpCenterView;

    View llFeedbackView;

    View llJoinUsView;

    View llThirdExtendView;

    View btnLogoutView;

    View llRecommendView;

    View rlMyInfoView;

    /**
     * target is non-null until the first unbind, and that state is what marks the bindings as
     * still live.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after the protected unbind(T) has finished, so a subclass override
      // still receives the fragment.
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled. The anonymous listeners capture
     * target, so a view that outlives the fragment would otherwise keep the fragment reachable
     * through its click listener.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mIvCompany = null;
      target.mTvCompanyExpireTime = null;
      rlCompanyView.setOnClickListener(null);
      target.mRlCompany = null;
      llSaftySettingView.setOnClickListener(null);
      target.mLlSaftySetting = null;
      llPrivacySettingView.setOnClickListener(null);
      target.mLlPrivacySetting = null;
      llSystemSettingView.setOnClickListener(null);
      target.mLlSystemSetting = null;
      llHelpCenterView.setOnClickListener(null);
      target.mLlHelpCenter = null;
      llFeedbackView.setOnClickListener(null);
      target.mLlFeedback = null;
      llRecommendView.setOnClickListener(null);
      target.mLlRecommend = null;
      llJoinUsView.setOnClickListener(null);
      target.mLlJoinUs = null;
      llThirdExtendView.setOnClickListener(null);
      target.mLlThirdExtend = null;
      btnLogoutView.setOnClickListener(null);
      target.mBtnLogout = null;
      target.mIvSafty = null;
      rlMyInfoView.setOnClickListener(null);
      target.mRlMyInfo = null;
      target.mLlContainer2 = null;
      target.mLlContainer3 = null;
      target.mDivider1 = null;
      target.mDivider2 = null;
      target.mDivider3 = null;
    }
  }
}
