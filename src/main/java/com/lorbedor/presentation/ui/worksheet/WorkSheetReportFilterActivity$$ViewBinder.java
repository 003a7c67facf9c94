/*
 * Finds the activity's nine views by id and casts each onto its field, then returns an unbinder
 * that later clears those same fields. bind must run once the content view exists, since every
 * view is looked up as required. The unbinder keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetReportFilterActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and returned after all fields are set, so the caller can clear
    // them later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up as required, so Butter Knife throws if the layout lacks the id, and
    // is then cast to the field's type.
    view = finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'");
    target.mRbMonth = finder.castView(view, R.id.rb_month, "field 'mRbMonth'");
    view = finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'");
    target.mRbWeek = finder.castView(view, R.id.rb_week, "field 'mRbWeek'");
    view = finder.findRequiredView(source, R.id.rb_day, "field 'mRbDay'");
    target.mRbDay = finder.castView(view, R.id.rb_day, "field 'mRbDay'");
    view = finder.findRequiredView(source, R.id.rg_partsize, "field 'mRgPartsize'");
    target.mRgPartsize = finder.castView(view, R.id.rg_partsize, "field 'mRgPartsize'");
    view = finder.findRequiredView(source, R.id.ll_partsize, "field 'mLlPartsize'");
    target.mLlPartsize = finder.castView(view, R.id.ll_partsize, "field 'mLlPartsize'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mLlAddFilterCondition = finder.castView(view, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    view = finder.findRequiredView(source, R.id.tv_date_range_value, "field 'mTvDateRangeValue'");
    target.mTvDateRangeValue = finder.castView(view, R.id.tv_date_range_value, "field 'mTvDateRangeValue'");
    view = finder.findRequiredView(source, R.id.ll_date_range, "field 'mLlDateRange'");
    target.mLlDateRange = finder.castView(view, R.id.ll_date_range, "field 'mLlDateRange'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity so unbind can clear its view fields.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes any later call to unbind fail the check above.
      target = null;
    }

    protected void unbind(T target) {
      // Clearing every bound field stops the activity from holding its views after unbinding.
      target.mRbMonth = null;
      target.mRbWeek = null;
      target.mRbDay = null;
      target.mRgPartsize = null;
      target.mLlPartsize = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mTvDateRangeValue = null;
      target.mLlDateRange = null;
    }
  }
}
