/*
 * Binds the eight views of a SearchScheduleListAdapter.ViewHolder row to the holder's fields and
 * returns an Unbinder that clears them again. bind looks up each id in the source with
 * findRequiredView, checks its type with castView, and stores it on the target; createUnbinder
 * supplies the InnerUnbinder that keeps the target until it is unbound. Unbinding a second time
 * throws, because the target reference is dropped after the first call.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

/**
 * Typed on the holder class so the field assignments below reach its package-private fields.
 */
public class SearchScheduleListAdapter$ViewHolder$$ViewBinder<T extends SearchScheduleListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so it holds the same target whose fields are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field in the error raised when the id is missing from
        // the source view.
        view = (View) finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
        // castView checks the found view against the field's type, using the same description if
        // the cast fails.
        target.mTvScheduleDateDay = (TextView) finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
        view = (View) finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
        target.mTvScheduleDateWeek = (TextView) finder.castView(view, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
        view = (View) finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
        target.mImgItemScheduleAvatar = (RoundedImageView) finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
        // The colour dot is a CircleView, the schedule package's own widget.
        target.mIvItemScheduleColor = (CircleView) finder.castView(view, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
        target.mTvItemScheduleTime = (TextView) finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
        view = (View) finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
        target.mItemScheduleRecycle = (ImageView) finder.castView(view, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
        view = (View) finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
        target.mItemSchedulePrivate = (ImageView) finder.castView(view, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
        target.mTvItemScheduleTitle1 = (TextView) finder.castView(view, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder for the same target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target between bind and unbind; a null target marks bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends SearchScheduleListAdapter.ViewHolder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here instead of silently nulling fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared first, then the reference is dropped so the holder is no longer
            // retained.
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the eight fields assigned in bind, in the same order.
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
