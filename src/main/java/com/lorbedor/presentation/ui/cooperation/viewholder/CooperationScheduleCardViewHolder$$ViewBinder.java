/*
 * Binds each view of the schedule card holder's layout to the matching holder field, and returns
 * an unbinder that later sets those fields back to null. bind looks up each id under the source
 * through the Finder, casts the view to the field's type and assigns it. The returned
 * InnerUnbinder keeps the holder until unbind runs. So bind must come before any field is used,
 * and after unbind every bound field is null again.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationScheduleCardViewHolder$$ViewBinder<T extends CooperationScheduleCardViewHolder> implements ViewBinder<T> {
    /**
     * Fifteen ids are resolved in a fixed pattern: findRequiredView, then castView on the same id.
     * Each step carries a text naming the field, and the Finder uses that text when it reports a
     * missing view or a view of the wrong type.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built through the protected factory, so a subclass can return its own
        // InnerUnbinder subtype that also clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup, because each view is needed only until its cast
        // result is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
        target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
        view = finder.findRequiredView(source, R.id.iv_previous_day, "field 'mIvPreviousDay'");
        target.mIvPreviousDay = finder.castView(view, R.id.iv_previous_day, "field 'mIvPreviousDay'");
        view = finder.findRequiredView(source, R.id.tv_current_day, "field 'mTvCurrentDay'");
        target.mTvCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'mTvCurrentDay'");
        view = finder.findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay'");
        target.mIvNextDay = finder.castView(view, R.id.iv_next_day, "field 'mIvNextDay'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'");
        target.mTvAllDaySchedule = finder.castView(view, R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'");
        view = finder.findRequiredView(source, R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'");
        target.mTvMoreAllDaySchedule = finder.castView(view, R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'");
        view = finder.findRequiredView(source, R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'");
        target.mLlScheduleDataContainer = finder.castView(view, R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'");
        view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
        target.mLlRootContainer = finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
        view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
        target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
        view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
        target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
        view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
        target.mLlLoadError = finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
        view = finder.findRequiredView(source, R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'");
        target.mRlTopViewpagerInd = finder.castView(view, R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'");
        view = finder.findRequiredView(source, R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'");
        target.mRlBottomSchdule = finder.castView(view, R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'");
        return unbinder;
    }

    /**
     * This is an override point for subclasses. It returns an unbinder that holds the same target
     * that was just bound.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * It clears the holder's view fields exactly once. It keeps a reference to the holder only
     * until unbind has run.
     */
    protected static class InnerUnbinder<T extends CooperationScheduleCardViewHolder> implements Unbinder {
        /**
         * It is non-null from construction until the first unbind, and null after that. The null
         * value is what marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of clearing again, so unbind can succeed only
            // once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops this unbinder from keeping the holder alive after its
            // views are released.
            target = null;
        }

        /**
         * It nulls the same fifteen fields that bind assigns. A subclass overriding this can clear
         * its own fields as well.
         */
        protected void unbind(T target) {
            target.mIvAdd = null;
            target.mIvMoreAction = null;
            target.mIvPreviousDay = null;
            target.mTvCurrentDay = null;
            target.mIvNextDay = null;
            target.mViewPager = null;
            target.mTvAllDaySchedule = null;
            target.mTvMoreAllDaySchedule = null;
            target.mLlScheduleDataContainer = null;
            target.mLlRootContainer = null;
            target.mTvLoading = null;
            target.mTvReload = null;
            target.mLlLoadError = null;
            target.mRlTopViewpagerInd = null;
            target.mRlBottomSchdule = null;
        }
    }
}
