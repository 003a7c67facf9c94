/*
 * Wires the eight views of a schedule list entry: day and weekday labels, the creator avatar, a
 * colored circle, the time, recurring and private icons, and the title. bind finds each id in the
 * source, casts it to the field's declared type (including RoundedImageView and CircleView) and
 * stores it on the target. The unbinder it returns nulls the same eight fields in one call and
 * rejects any later call.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class ScheduleListItemAdapterItem$$ViewBinder<T extends ScheduleListItemAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the given field text when its id is absent, and castView
    // fails if the view is not of the field's type. Layout ids and field types must therefore stay
    // in step with ScheduleListItemAdapterItem.
    view = finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    target.mTvScheduleDateDay = finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    view = finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    target.mTvScheduleDateWeek = finder.castView(view, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    target.mImgItemScheduleAvatar = finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    view = finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    target.mIvItemScheduleColor = finder.castView(view, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mTvItemScheduleTime = finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    view = finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    target.mItemScheduleRecycle = finder.castView(view, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    view = finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    target.mItemSchedulePrivate = finder.castView(view, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    target.mTvItemScheduleTitle1 = finder.castView(view, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleListItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so only the first unbind does any work and a repeat
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bound above. Any field left out here keeps its view referenced
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvScheduleDateDay = null;
      target.mTvScheduleDateWeek = null;
      target.mImgItemScheduleAvatar = null;
      target.mIvItemScheduleColor = null;
      target.mTvItemScheduleTime = null;
      target.mItemScheduleRecycle = null;
      target.mItemSchedulePrivate = null;
      target.mTvItemScheduleTitle1 = null;
    }
  }
}
