/*
 * Binds the dialog's count text, exit icon and record list from a view source, and returns an
 * unbinder that nulls all three. Each lookup is required, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. unbind works once after each bind.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowDoDetailsDialogFragment$$ViewBinder<T extends WorkFlowDoDetailsDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The field name in the description string appears in the error ButterKnife raises when
        // the view is missing.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
        target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkFlowDoDetailsDialogFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the first unbind, a repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Releases every bound view so the dialog fragment no longer references its destroyed
         * views.
         */
        protected void unbind(T target) {
            target.mTvNum = null;
            target.mIvExit = null;
            target.mRecyclerView = null;
        }
    }
}
