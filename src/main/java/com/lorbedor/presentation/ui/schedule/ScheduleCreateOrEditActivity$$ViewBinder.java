/*
 * Butter Knife binder for the activity's nine @BindView fields. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target. It returns an unbinder
 * that later sets the same fields back to null. A missing view or a wrong type fails inside Finder
 * at bind time with the field name in the message.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class ScheduleCreateOrEditActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_schedule_private, "field 'mSwSchedulePrivate'");
    target.mSwSchedulePrivate = finder.castView(view, R.id.sw_schedule_private, "field 'mSwSchedulePrivate'");
    view = finder.findRequiredView(source, R.id.tv_schedule_detail_private_public, "field 'mTvSchedulePrivatePublic'");
    target.mTvSchedulePrivatePublic = finder.castView(view, R.id.tv_schedule_detail_private_public, "field 'mTvSchedulePrivatePublic'");
    view = finder.findRequiredView(source, R.id.tv_mobile_remind_info, "field 'mTvMobileRemindInfo'");
    target.mTvMobileRemindInfo = finder.castView(view, R.id.tv_mobile_remind_info, "field 'mTvMobileRemindInfo'");
    view = finder.findRequiredView(source, R.id.ll_schedule_detail_private, "field 'mLlScheduleDetailPrivate'");
    target.mLlScheduleDetailPrivate = finder.castView(view, R.id.ll_schedule_detail_private, "field 'mLlScheduleDetailPrivate'");
    view = finder.findRequiredView(source, R.id.ll_schedule_remind_container, "field 'mLlScheduleRemindContainer'");
    target.mLlScheduleRemindContainer = finder.castView(view, R.id.ll_schedule_remind_container, "field 'mLlScheduleRemindContainer'");
    view = finder.findRequiredView(source, R.id.sw_mobile_remind, "field 'mSwMobileRemind'");
    target.mSwMobileRemind = finder.castView(view, R.id.sw_mobile_remind, "field 'mSwMobileRemind'");
    view = finder.findRequiredView(source, R.id.rl_mobile_remind, "field 'mRlMobileRemind'");
    target.mRlMobileRemind = finder.castView(view, R.id.rl_mobile_remind, "field 'mRlMobileRemind'");
    view = finder.findRequiredView(source, R.id.rl_timezone, "field 'mRlTimezone'");
    target.mRlTimezone = finder.castView(view, R.id.rl_timezone, "field 'mRlTimezone'");
    view = finder.findRequiredView(source, R.id.tv_timezone, "field 'mTvTimezone'");
    target.mTvTimezone = finder.castView(view, R.id.tv_timezone, "field 'mTvTimezone'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. The first unbind clears the fields and drops the
   * reference, and a second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity no longer references those views.
     */
    protected void unbind(T target) {
      target.mSwSchedulePrivate = null;
      target.mTvSchedulePrivatePublic = null;
      target.mTvMobileRemindInfo = null;
      target.mLlScheduleDetailPrivate = null;
      target.mLlScheduleRemindContainer = null;
      target.mSwMobileRemind = null;
      target.mRlMobileRemind = null;
      target.mRlTimezone = null;
      target.mTvTimezone = null;
    }
  }
}
