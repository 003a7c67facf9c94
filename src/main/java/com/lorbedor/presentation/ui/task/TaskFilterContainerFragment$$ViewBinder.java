/*
 * Binds and releases the container view of TaskFilterContainerFragment. bind looks up the view
 * with id fl_container through the Finder, casts it to FrameLayout and stores it in mFlContainer,
 * then returns an unbinder that holds the target. unbind clears that field and drops the target.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskFilterContainerFragment$$ViewBinder<T extends TaskFilterContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
        target.mFlContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TaskFilterContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Field cleanup runs before the target is dropped, so a second unbind hits the null
            // check and throws.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mFlContainer = null;
        }
    }
}
