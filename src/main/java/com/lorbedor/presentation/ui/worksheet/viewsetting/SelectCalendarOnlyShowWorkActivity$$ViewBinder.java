/*
 * Finds the switch and the list view of a SelectCalendarOnlyShowWorkActivity by id, assigns them
 * to its two fields, and returns an unbinder that sets both back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCalendarOnlyShowWorkActivity$$ViewBinder<T extends SelectCalendarOnlyShowWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so both views must
    // exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.sb_show_work_day, "field 'mSbShowWorkDay'");
    target.mSbShowWorkDay = finder.castView(view, R.id.sb_show_work_day, "field 'mSbShowWorkDay'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectCalendarOnlyShowWorkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the fields and forgets the target; any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSbShowWorkDay = null;
      target.mRecyclerView = null;
    }
  }
}
