/*
 * Connects WorkSheetReportDetailViewPagerActivity to its ControllableScrollViewPager through
 * ButterKnife. bind() finds R.id.view_pager, which must exist, casts it and stores it in
 * mViewPager. The returned InnerUnbinder later clears that field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class WorkSheetReportDetailViewPagerActivity$$ViewBinder<T extends WorkSheetReportDetailViewPagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks R.id.view_pager. The string names the field
        // in that failure message.
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ControllableScrollViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetReportDetailViewPagerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once. It nulls the field, then drops its target reference, so a second call
         * throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mViewPager = null;
        }
    }
}
