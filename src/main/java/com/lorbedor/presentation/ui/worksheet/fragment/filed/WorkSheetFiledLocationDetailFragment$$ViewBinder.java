/*
 * Connects the location-field fragment's view fields to the views in its layout, and clears them
 * again later. bind first lets the BaseFiledFragment binder set up its own fields and unbinder. It
 * then looks up thirteen views by resource id, casts each one to the field's declared type and
 * assigns it. The InnerUnbinder that bind returns undoes this: it runs the parent's unbind and
 * then nulls the same thirteen fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

public class WorkSheetFiledLocationDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the unbinder built by the createUnbinder override
    // below, which makes this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each pair finds a required view by id and casts it to the field's type. The quoted string
    // names the field, so a missing view or a wrong type is reported against that field. Ids and
    // field names don't always match: tv_location_around_area_value fills mTvRangeValue and
    // tv_select_around_area_value fills mTvSelectRangeValue.
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mTvFiledNameTip = (TextView) finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = (SwitchButton) finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = (RelativeLayout) finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.sb_show_map, "field 'mSbShowMap'");
    target.mSbShowMap = (SwitchButton) finder.castView(view, R.id.sb_show_map, "field 'mSbShowMap'");
    view = finder.findRequiredView(source, R.id.l_show_map, "field 'mLShowMap'");
    target.mLShowMap = (RelativeLayout) finder.castView(view, R.id.l_show_map, "field 'mLShowMap'");
    view = finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mTvFiledDesc = (EditTextWithScrollView) finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = (LinearLayout) finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    view = finder.findRequiredView(source, R.id.rl_around_area, "field 'mRlAroundArea'");
    target.mRlAroundArea = (RelativeLayout) finder.castView(view, R.id.rl_around_area, "field 'mRlAroundArea'");
    view = finder.findRequiredView(source, R.id.tv_location_around_area_value, "field 'mTvRangeValue'");
    target.mTvRangeValue = (TextView) finder.castView(view, R.id.tv_location_around_area_value, "field 'mTvRangeValue'");
    view = finder.findRequiredView(source, R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'");
    target.mRlSelectAroundAreaValue = (RelativeLayout) finder.castView(view, R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'");
    view = finder.findRequiredView(source, R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'");
    target.mTvSelectRangeValue = (TextView) finder.castView(view, R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'");
    // The same unbinder is returned, so one later unbind call releases both the parent's fields
    // and these.
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder, so the object the parent's bind creates has the type that bind
   * above casts to.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target so that unbind can clear the fields that bind assigned.
   */
  protected static class InnerUnbinder<T extends WorkSheetFiledLocationDetailFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are released first. Then every view field bound here is set to null, so the
      // fragment no longer holds views from a layout that has been torn down.
      super.unbind(target);
      target.mTvFiledNameTip = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbShowMap = null;
      target.mLShowMap = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
      target.mRlAroundArea = null;
      target.mTvRangeValue = null;
      target.mRlSelectAroundAreaValue = null;
      target.mTvSelectRangeValue = null;
    }
  }
}
