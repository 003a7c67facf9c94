/*
 * Binds the sixteen @BindView fields of WorkSheetSettingActivity and clears them again. bind looks
 * up each id through the Finder, casts the view to the field's type and assigns it. It returns an
 * InnerUnbinder that holds the activity. unbind sets every field to null and drops the activity,
 * and calling it a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The generic bound lets subclasses of the activity use the same binder.
 */
public class WorkSheetSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned once every field is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field
    // description names the field in the error.
    view = finder.findRequiredView(source, R.id.et_work_sheet_name, "field 'mEtName'");
    // castView converts the found view to the field's declared type, so a view of the wrong kind
    // fails here rather than later.
    target.mEtName = finder.castView(view, R.id.et_work_sheet_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    target.mViewPagerIcon = finder.castView(view, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    target.mViewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    target.mTvDescEmpty = finder.castView(view, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'");
    target.mTvWorksheetDesc = finder.castView(view, R.id.tv_worksheet_desc, "field 'mTvWorksheetDesc'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'");
    target.mRlDesc = finder.castView(view, R.id.rl_desc, "field 'mRlDesc'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'");
    target.mLlDesc = finder.castView(view, R.id.ll_desc, "field 'mLlDesc'");
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'");
    target.mTvCopyWorksheet = finder.castView(view, R.id.tv_copy_worksheet, "field 'mTvCopyWorksheet'");
    view = finder.findRequiredView(source, R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'");
    target.mLlDeleteWorksheet = finder.castView(view, R.id.ll_delete_worksheet, "field 'mLlDeleteWorksheet'");
    view = finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'");
    target.mRlSystemBg = finder.castView(view, R.id.rl_system_bg, "field 'mRlSystemBg'");
    view = finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    target.mRlCustomBg = finder.castView(view, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    view = finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    target.mLlSelectIconPage = finder.castView(view, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    view = finder.findRequiredView(source, R.id.tv_icon_type, "field 'mTvIconType'");
    target.mTvIconType = finder.castView(view, R.id.tv_icon_type, "field 'mTvIconType'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind clears it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One use only: the target is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Every bound field is set to null so the activity no longer keeps its views after
      // unbinding.
      target.mEtName = null;
      target.mLlName = null;
      target.mViewPagerIcon = null;
      target.mViewPagerIndicator = null;
      target.mTvDescEmpty = null;
      target.mTvWorksheetDesc = null;
      target.mIvArrow = null;
      target.mRlDesc = null;
      target.mLlDesc = null;
      target.mTvEditFiled = null;
      target.mTvCopyWorksheet = null;
      target.mLlDeleteWorksheet = null;
      target.mRlSystemBg = null;
      target.mRlCustomBg = null;
      target.mLlSelectIconPage = null;
      target.mTvIconType = null;
    }
  }
}
