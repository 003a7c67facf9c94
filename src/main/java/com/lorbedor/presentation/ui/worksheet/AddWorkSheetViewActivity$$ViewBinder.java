/*
 * Binds each view field of AddWorkSheetViewActivity to its layout id. bind looks up every view
 * with findRequiredView, casts it to the field's type and assigns it to the target. The returned
 * InnerUnbinder keeps the target and, when unbind is called, nulls all of the same fields. The two
 * objects must be used in order: bind first, then unbind once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * T is bounded to the activity so the package-visible view fields can be written directly.
 */
public class AddWorkSheetViewActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows the same two steps: find the required view by id, then cast it to the
    // field's declared type. The quoted field name is passed with each call to label that field.
    view = finder.findRequiredView(source, R.id.et_view_name, "field 'mEtViewName'");
    target.mEtViewName = (EditText) finder.castView(view, R.id.et_view_name, "field 'mEtViewName'");
    view = finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'");
    target.mIvViewType = (ImageView) finder.castView(view, R.id.iv_view_type, "field 'mIvViewType'");
    view = finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    target.mTvViewTypeName = (TextView) finder.castView(view, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    view = finder.findRequiredView(source, R.id.ll_view_type, "field 'mLlViewType'");
    target.mLlViewType = (LinearLayout) finder.castView(view, R.id.ll_view_type, "field 'mLlViewType'");
    view = finder.findRequiredView(source, R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'");
    target.mTvStageGroupFiled = (TextView) finder.castView(view, R.id.tv_stage_group_filed, "field 'mTvStageGroupFiled'");
    view = finder.findRequiredView(source, R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'");
    target.mLlStageViewGroupFiled = (LinearLayout) finder.castView(view, R.id.ll_stage_view_group_filed, "field 'mLlStageViewGroupFiled'");
    view = finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mTvCardShowFiledValue = (TextView) finder.castView(view, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    view = finder.findRequiredView(source, R.id.ll_card_show_filed, "field 'mLlCardShowFiled'");
    target.mLlCardShowFiled = (LinearLayout) finder.castView(view, R.id.ll_card_show_filed, "field 'mLlCardShowFiled'");
    view = finder.findRequiredView(source, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    target.mTvShowCoverControlName = (TextView) finder.castView(view, R.id.tv_show_cover_control_name, "field 'mTvShowCoverControlName'");
    view = finder.findRequiredView(source, R.id.ll_show_cover, "field 'mLlShowCover'");
    target.mLlShowCover = (LinearLayout) finder.castView(view, R.id.ll_show_cover, "field 'mLlShowCover'");
    view = finder.findRequiredView(source, R.id.ll_card_view_setting, "field 'mLlCardViewSetting'");
    target.mLlCardViewSetting = (LinearLayout) finder.castView(view, R.id.ll_card_view_setting, "field 'mLlCardViewSetting'");
    view = finder.findRequiredView(source, R.id.tv_data_set, "field 'mTvDataSet'");
    target.mTvDataSet = (TextView) finder.castView(view, R.id.tv_data_set, "field 'mTvDataSet'");
    view = finder.findRequiredView(source, R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'");
    target.mTvGroupFiledTitle = (TextView) finder.castView(view, R.id.tv_group_filed_title, "field 'mTvGroupFiledTitle'");
    view = finder.findRequiredView(source, R.id.ll_bottom_setting, "field 'mLlBottomSetting'");
    target.mLlBottomSetting = (LinearLayout) finder.castView(view, R.id.ll_bottom_setting, "field 'mLlBottomSetting'");
    view = finder.findRequiredView(source, R.id.sw_hide_empty, "field 'mSwHideEmpty'");
    target.mSwHideEmpty = (Switch) finder.castView(view, R.id.sw_hide_empty, "field 'mSwHideEmpty'");
    view = finder.findRequiredView(source, R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'");
    target.mLlStageViewHideEmpty = (LinearLayout) finder.castView(view, R.id.ll_stage_view_hide_empty, "field 'mLlStageViewHideEmpty'");
    view = finder.findRequiredView(source, R.id.tv_card_view_setting, "field 'mTvCardViewSetting'");
    target.mTvCardViewSetting = (TextView) finder.castView(view, R.id.tv_card_view_setting, "field 'mTvCardViewSetting'");
    view = finder.findRequiredView(source, R.id.tv_time_tips, "field 'mTvTimeTips'");
    target.mTvTimeTips = (TextView) finder.castView(view, R.id.tv_time_tips, "field 'mTvTimeTips'");
    view = finder.findRequiredView(source, R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'");
    target.mLlCalendarViewContainer = (LinearLayout) finder.castView(view, R.id.ll_calendar_view_container, "field 'mLlCalendarViewContainer'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_select_start_time, "field 'mLlSelectStartTime'");
    target.mLlSelectStartTime = (LinearLayout) finder.castView(view, R.id.ll_select_start_time, "field 'mLlSelectStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_select_end_time, "field 'mLlSelectEndTime'");
    target.mLlSelectEndTime = (LinearLayout) finder.castView(view, R.id.ll_select_end_time, "field 'mLlSelectEndTime'");
    view = finder.findRequiredView(source, R.id.tv_calendar_color, "field 'mTvCalendarColor'");
    target.mTvCalendarColor = (TextView) finder.castView(view, R.id.tv_calendar_color, "field 'mTvCalendarColor'");
    view = finder.findRequiredView(source, R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'");
    target.mTvOnlyShowWorkday = (TextView) finder.castView(view, R.id.tv_only_show_workday, "field 'mTvOnlyShowWorkday'");
    // mSbShowLunar is cast to the SwitchButton widget class from the imported switch library, not
    // to the platform Switch used for mSwHideEmpty.
    view = finder.findRequiredView(source, R.id.sb_show_lunar, "field 'mSbShowLunar'");
    target.mSbShowLunar = (SwitchButton) finder.castView(view, R.id.sb_show_lunar, "field 'mSbShowLunar'");
    view = finder.findRequiredView(source, R.id.ll_select_color, "field 'mLlSelectColor'");
    target.mLlSelectColor = (LinearLayout) finder.castView(view, R.id.ll_select_color, "field 'mLlSelectColor'");
    view = finder.findRequiredView(source, R.id.ll_only_show_work, "field 'mLlOnlyShowWork'");
    target.mLlOnlyShowWork = (LinearLayout) finder.castView(view, R.id.ll_only_show_work, "field 'mLlOnlyShowWork'");
    // The two circle fields are declared as plain View, so the found view is assigned without a
    // castView call.
    view = finder.findRequiredView(source, R.id.view_start_time_circle, "field 'mViewStartTimeCircle'");
    target.mViewStartTimeCircle = view;
    view = finder.findRequiredView(source, R.id.view_end_time_circle, "field 'mViewEndTimeCircle'");
    target.mViewEndTimeCircle = view;
    view = finder.findRequiredView(source, R.id.ll_type_error, "field 'mLlTypeError'");
    target.mLlTypeError = (LinearLayout) finder.castView(view, R.id.ll_type_error, "field 'mLlTypeError'");
    view = finder.findRequiredView(source, R.id.tv_error_type, "field 'mTvErrorType'");
    target.mTvErrorType = (TextView) finder.castView(view, R.id.tv_error_type, "field 'mTvErrorType'");
    // The unbinder is returned only after every field has been assigned.
    return unbinder;
  }

  /**
   * Creating the unbinder through this protected method lets a subclass of this binder return its
   * own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, which clears the field references it was given.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The final public entry: it checks the target, clears the fields through the protected
     * unbind, then drops the target.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws, so bindings can only be cleared once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes a second call fail the check above.
      target = null;
    }

    /**
     * Nulls the same fields, in the same order, that bind assigned. It is overridable, so a
     * subclass can clear extra fields.
     */
    protected void unbind(T target) {
      target.mEtViewName = null;
      target.mIvViewType = null;
      target.mTvViewTypeName = null;
      target.mLlViewType = null;
      target.mTvStageGroupFiled = null;
      target.mLlStageViewGroupFiled = null;
      target.mTvCardShowFiledValue = null;
      target.mLlCardShowFiled = null;
      target.mTvShowCoverControlName = null;
      target.mLlShowCover = null;
      target.mLlCardViewSetting = null;
      target.mTvDataSet = null;
      target.mTvGroupFiledTitle = null;
      target.mLlBottomSetting = null;
      target.mSwHideEmpty = null;
      target.mLlStageViewHideEmpty = null;
      target.mTvCardViewSetting = null;
      target.mTvTimeTips = null;
      target.mLlCalendarViewContainer = null;
      target.mTvStartTime = null;
      target.mLlSelectStartTime = null;
      target.mTvEndTime = null;
      target.mLlSelectEndTime = null;
      target.mTvCalendarColor = null;
      target.mTvOnlyShowWorkday = null;
      target.mSbShowLunar = null;
      target.mLlSelectColor = null;
      target.mLlOnlyShowWork = null;
      target.mViewStartTimeCircle = null;
      target.mViewEndTimeCircle = null;
      target.mLlTypeError = null;
      target.mTvErrorType = null;
    }
  }
}
