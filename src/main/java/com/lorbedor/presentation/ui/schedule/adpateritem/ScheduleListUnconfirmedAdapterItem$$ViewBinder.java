/*
 * Looks up the five views of a schedule list row by resource id, casts each to the type of its
 * field and stores it on the target item. The returned unbinder holds the target and later nulls
 * those same five fields. bind has to run before the item touches its fields. unbind may run only
 * once, because a second call finds the target cleared and throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ScheduleListUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleListUnconfirmedAdapterItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so it can hold the target whose fields the lookups below
        // assign.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is passed along so a lookup or cast error can name the field that
        // failed.
        view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
        target.mImgItemScheduleAvatar = (RoundedImageView) finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
        view = finder.findRequiredView(source, R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'");
        target.mTvItemScheduleTitle = (TextView) finder.castView(view, R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
        target.mTvItemScheduleTime = (TextView) finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
        view = finder.findRequiredView(source, R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'");
        target.mTvItemScheduleTimeEnd = (TextView) finder.castView(view, R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'");
        view = finder.findRequiredView(source, R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'");
        target.mRlItemScheduleContainer = (RelativeLayout) finder.castView(view, R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleListUnconfirmedAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind sets target to null after clearing, so this check turns a repeat call into an
            // exception instead of a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the five fields that bind assigned, so the item stops holding the row's
         * views.
         */
        protected void unbind(T target) {
            target.mImgItemScheduleAvatar = null;
            target.mTvItemScheduleTitle = null;
            target.mTvItemScheduleTime = null;
            target.mTvItemScheduleTimeEnd = null;
            target.mRlItemScheduleContainer = null;
        }
    }
}
