/*
 * Connects five views of the inflated layout to the fragment's fields, each looked up by resource
 * id and cast to the field's type. bind() fills the fields and returns an InnerUnbinder. Calling
 * unbind() on that object sets the same five fields back to null, and it can be called only once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class SearchScheduleDataListFragment$$ViewBinder<T extends SearchScheduleDataListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target from the start and is returned only after all five lookups
        // succeed.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // A required lookup fails when the id is absent from the layout; the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
        target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
        view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
        target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
        view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchScheduleDataListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null right after the first unbind, so a second call lands here and
            // throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind() sets; a view added to bind() must also be cleared
         * here.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mLayoutEmpty = null;
            target.mTvFileNodeEmpty = null;
            target.mNoPermission = null;
            target.mRflCommonLayout = null;
        }
    }
}
