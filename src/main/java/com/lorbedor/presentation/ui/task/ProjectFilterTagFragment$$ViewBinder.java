/*
 * Binds the four view fields of ProjectFilterTagFragment to views found by id in the given source,
 * and returns an unbinder that nulls the same fields again. Each view is fetched with a required
 * lookup and then cast to its field's type. The quoted field name is passed along so that a
 * missing view or a wrong type can be reported against that field. createUnbinder and
 * InnerUnbinder.unbind(T) are protected and non-final, so a subclass binder can add its own fields
 * to both binding and cleanup.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectFilterTagFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterTagFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps the target until unbind is called.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
        target.mNoPermission = finder.<LinearLayout>castView(view, R.id.no_permission, "field 'mNoPermission'");
        return unbinder;
    }

    /**
     * Hook for a subclass binder to return an InnerUnbinder subtype that also clears the fields it
     * binds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterTagFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once only: the first call nulls target, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields assigned in bind; a field added there has to be nulled
         * here too.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mIvBack = null;
            target.mNoPermission = null;
        }
    }
}
