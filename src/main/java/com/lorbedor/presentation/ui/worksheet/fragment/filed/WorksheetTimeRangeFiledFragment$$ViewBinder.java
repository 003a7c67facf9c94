/*
 * Binds the time-range fragment's eight views from its layout into the fragment's fields and
 * clears them again on unbind, on top of the base field fragment's binder. bind calls the
 * superclass first, so the base fields are bound before these. The unbinder it gets back comes
 * from createUnbinder, which this class overrides to return its own InnerUnbinder. Every lookup
 * uses findRequiredView, so a layout that lacks any of these ids fails during binding rather than
 * leaving a field null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetTimeRangeFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only because super.bind obtains its unbinder through createUnbinder, which is
    // overridden below to return this InnerUnbinder.
    WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder unbinder = (WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type; the quoted
    // field text names the field in the error raised when the view is absent or the wrong type.
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.rb_date, "field 'mRbDate'");
    target.mRbDate = finder.castView(view, R.id.rb_date, "field 'mRbDate'");
    view = finder.findRequiredView(source, R.id.rb_datetime, "field 'mRbDatetime'");
    target.mRbDatetime = finder.castView(view, R.id.rb_datetime, "field 'mRbDatetime'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'");
    target.mTvSelected = finder.castView(view, R.id.tv_selected, "field 'mTvSelected'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'mLlDefault'");
    target.mLlDefault = finder.castView(view, R.id.ll_default, "field 'mLlDefault'");
    view = finder.findRequiredView(source, R.id.sb_show_duration, "field 'mSbShowDuration'");
    target.mSbShowDuration = finder.castView(view, R.id.sb_show_duration, "field 'mSbShowDuration'");
    return unbinder;
  }

  /**
   * Returning this subclass lets the unbind below clear these fields as well as the base ones.
   */
  @Override protected WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are released first, then the eight fields bound above, so the fragment keeps
     * no view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvTime1 = null;
      target.mTvTime2 = null;
      target.mRbDate = null;
      target.mRbDatetime = null;
      target.mRadioGroup = null;
      target.mTvSelected = null;
      target.mLlDefault = null;
      target.mSbShowDuration = null;
    }
  }
}
