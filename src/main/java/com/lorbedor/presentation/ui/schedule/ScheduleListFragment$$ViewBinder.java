/*
 * Binds the five view fields of ScheduleListFragment from an inflated layout and clears them
 * again. bind finds each id through the Finder, casts the view to the field's type and assigns it,
 * then returns an unbinder that holds the target. unbind nulls the same fields and drops the
 * target, so a second call throws. A view field added to the fragment needs matching lines in both
 * bind and unbind.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ScheduleListFragment$$ViewBinder<T extends ScheduleListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id, using the field description string to name the field
    // in that report.
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.rv_frag_schedule, "field 'rvSchedule'");
    target.rvSchedule = finder.castView(view, R.id.rv_frag_schedule, "field 'rvSchedule'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'");
    target.vNoData = finder.castView(view, R.id.layout_no_data, "field 'vNoData'");
    view = finder.findRequiredView(source, R.id.srl_frag_schedule, "field 'srlSchedule'");
    target.srlSchedule = finder.castView(view, R.id.srl_frag_schedule, "field 'srlSchedule'");
    view = finder.findRequiredView(source, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    target.mTvCreateSchedule = finder.castView(view, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // exception rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvLabel = null;
      target.rvSchedule = null;
      target.vNoData = null;
      target.srlSchedule = null;
      target.mTvCreateSchedule = null;
    }
  }
}
