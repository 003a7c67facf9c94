/*
 * Binds the one TextView of a week header row to its field and returns an unbinder that nulls it
 * again. The unbinder may be used only once. A second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListWeekAdapterItem$$ViewBinder<T extends ScheduleListWeekAdapterItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookup so it holds the target that the lookup assigns.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is passed along so a missing view or a wrong type is reported by
        // field name.
        view = finder.findRequiredView(source, R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'");
        target.mTvScheduleListWeek = (TextView) finder.castView(view, R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleListWeekAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing sets target to null, so a repeat call ends up here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the only field that bind assigned.
         */
        protected void unbind(T target) {
            target.mTvScheduleListWeek = null;
        }
    }
}
