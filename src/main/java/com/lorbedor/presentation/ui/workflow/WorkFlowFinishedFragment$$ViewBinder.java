/*
 * Finds the tab layout, view pager, fl_filter2 frame and drawer by id in a given source and
 * assigns them to the fragment's four fields; the returned unbinder sets all four back to null.
 * Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class WorkFlowFinishedFragment$$ViewBinder<T extends WorkFlowFinishedFragment> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view1;
        // Lookups run in field order and stop at the first missing id with an exception naming
        // that field, and fields already assigned keep their views.
        view1 = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view1, R.id.tab_layout, "field 'mTabLayout'");
        view1 = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view1, R.id.view_pager, "field 'mViewPager'");
        view1 = finder.findRequiredView(source, R.id.fl_filter2, "field 'mFlFilter2'");
        target.mFlFilter2 = finder.castView(view1, R.id.fl_filter2, "field 'mFlFilter2'");
        view1 = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
        target.mDrawer = finder.castView(view1, R.id.drawer, "field 'mDrawer'");
        return unbinder;
    }

    /**
     * A separate protected factory, so a subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkFlowFinishedFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null after the first unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Dropping the four references means the fragment no longer holds the views after
            // unbinding.
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mFlFilter2 = null;
            target.mDrawer = null;
        }
    }
}
