/*
 * Binds the DateTimeSoltViewHolder fields by finding each annotated id in the source view and
 * casting it to the field's type. It returns an unbinder that later sets every one of those fields
 * back to null. ButterKnife's finder fails with a message naming the field when a required view is
 * missing. Binding must come before bind() and the click wiring run, since both read these fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * Each lookup passes a description string that the finder uses in its error message if the view is
 * missing or of the wrong type.
 */
public class DateTimeSoltViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target that the lookups
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup and the cast are separate steps, so a missing view and a wrong view type give
    // different errors.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = (TextView) finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind is called, then drops it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, so the holder no longer keeps the row's views alive.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvStartDate = null;
      target.mTvStartTime = null;
      target.mLlStartTime = null;
      target.mTvEndDate = null;
      target.mTvEndTime = null;
      target.mLlEndTime = null;
      target.mVDivider = null;
      target.mTvDuration = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
