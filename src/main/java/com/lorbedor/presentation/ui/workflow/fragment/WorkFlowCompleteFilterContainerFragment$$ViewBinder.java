/*
 * Binds the fragment's container FrameLayout from a view source and returns an unbinder that
 * clears it again. Binding must happen before unbinding, and unbinding works once per bind.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowCompleteFilterContainerFragment$$ViewBinder<T extends WorkFlowCompleteFilterContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error ButterKnife reports when no view
        // with this id exists in the source.
        view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
        target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkFlowCompleteFilterContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled at the end of unbind, so a second call fails here rather than
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the bound view so the fragment does not keep its destroyed view hierarchy alive.
         */
        protected void unbind(T target) {
            target.mFlContainer = null;
        }
    }
}
