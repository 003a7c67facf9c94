/*
 * Connects the eleven views of WorksheetTimeRangeDefaultActivity to its fields and later clears
 * them. bind finds each view in source by its resource id through the Finder, casts it to the
 * field's declared type and assigns it to the target. The string passed with each lookup names the
 * field, so a failed lookup or cast reports which field was affected. bind returns an
 * InnerUnbinder that keeps the target. Calling unbind on it nulls every field that bind set, and a
 * second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetTimeRangeDefaultActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // controls what bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each of the six radio buttons is cast to DrawableBoundsRadioButton, so a layout that gives
    // these ids a different view type makes castView fail during binding.
    view = finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'");
    target.mRbNone = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_none, "field 'mRbNone'");
    view = finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'");
    target.mRbCurrent = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_current, "field 'mRbCurrent'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    target.mRbLastSevenWeek = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_designated, "field 'mRbDesignated'");
    target.mRbDesignated = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_designated, "field 'mRbDesignated'");
    // The RadioGroup is bound on its own, apart from the buttons, because the activity installs
    // its check-change listener on this group.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime'");
    target.mRlStartTime = (RelativeLayout) finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime'");
    target.mRlEndTime = (RelativeLayout) finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    return unbinder;
  }

  /**
   * This is the one place where the returned unbinder is built, so a subclass can supply an
   * InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only until unbind runs, then drops the reference.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of silently
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must match the assignments in bind; a field that is bound above but not nulled
     * here stays set on the activity after unbinding.
     */
    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbThisWeek = null;
      target.mRbLastSevenWeek = null;
      target.mRbThisMonth = null;
      target.mRbDesignated = null;
      target.mRadioGroup = null;
      target.mTvStartTime = null;
      target.mRlStartTime = null;
      target.mTvEndTime = null;
      target.mRlEndTime = null;
    }
  }
}
