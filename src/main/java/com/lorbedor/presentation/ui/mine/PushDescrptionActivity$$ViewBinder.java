/*
 * Binds the twelve views of the push description screen into a PushDescrptionActivity and releases
 * them again. bind repeats one pattern per field: it looks up the required view by id in the
 * source and casts it to the field's declared type. It then returns an InnerUnbinder that keeps
 * the target until unbind nulls every one of those fields.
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

public class PushDescrptionActivity$$ViewBinder<T extends PushDescrptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through the overridable createUnbinder, so a subclass can supply an
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so every one of
    // these ids must be present in the view hierarchy passed as source.
    view = finder.findRequiredView(source, R.id.tv_push_version, "field 'mTvPushVersion'");
    // castView casts to the field type, so an id that points at a view of another class fails here
    // and names the same field.
    target.mTvPushVersion = finder.castView(view, R.id.tv_push_version, "field 'mTvPushVersion'");
    view = finder.findRequiredView(source, R.id.tv_system_version, "field 'mTvSystemVersion'");
    target.mTvSystemVersion = finder.castView(view, R.id.tv_system_version, "field 'mTvSystemVersion'");
    view = finder.findRequiredView(source, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    target.mTvRecommendVersion = finder.castView(view, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    target.mTvDownloadRecommendVersion = finder.castView(view, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    target.mTvDownloadOtherVersion = finder.castView(view, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    view = finder.findRequiredView(source, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    target.mRlGotoOppoSetting = finder.castView(view, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    target.mRlGotoHuaweiSetting = finder.castView(view, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.tv_other_version, "field 'mTvOtherVersion'");
    target.mTvOtherVersion = finder.castView(view, R.id.tv_other_version, "field 'mTvOtherVersion'");
    view = finder.findRequiredView(source, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    target.mLlGotoOppoSetting = finder.castView(view, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    target.mLlGotoHuaweiSetting = finder.castView(view, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    target.mLlRecommendVersion = finder.castView(view, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    view = finder.findRequiredView(source, R.id.ll_other_version, "field 'mLlOtherVersion'");
    target.mLlOtherVersion = finder.castView(view, R.id.ll_other_version, "field 'mLlOtherVersion'");
    // The unbinder is returned while the views are still bound, and the caller keeps it to release
    // them later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PushDescrptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice is treated as an error, not ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping target after the fields are reset stops the unbinder from holding the activity
      // and marks this unbinder as used.
      target = null;
    }

    /**
     * This list must stay in step with bind: each field set there is nulled here, so a field added
     * to bind must be added here as well.
     */
    protected void unbind(T target) {
      target.mTvPushVersion = null;
      target.mTvSystemVersion = null;
      target.mTvRecommendVersion = null;
      target.mTvDownloadRecommendVersion = null;
      target.mTvDownloadOtherVersion = null;
      target.mRlGotoOppoSetting = null;
      target.mRlGotoHuaweiSetting = null;
      target.mTvOtherVersion = null;
      target.mLlGotoOppoSetting = null;
      target.mLlGotoHuaweiSetting = null;
      target.mLlRecommendVersion = null;
      target.mLlOtherVersion = null;
    }
  }
}
