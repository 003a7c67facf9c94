/*
 * Fills the three view fields of a schedule-card holder with views looked up by id in the given
 * source, and returns an unbinder that clears them. The tag colour view is stored without a cast,
 * and the two text views are cast to their declared types. The unbinder allows a single unbind
 * call.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardScheduleDataViewHolder$$ViewBinder<T extends CardScheduleDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so it refers to the same target as the lookups below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_tag_color, "field 'mVTagColor'");
    target.mVTagColor = view;
    view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    target.mTvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardScheduleDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls the target, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVTagColor = null;
      target.mTvScheduleName = null;
      target.mTvTime = null;
    }
  }
}
