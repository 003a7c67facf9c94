/*
 * Binds the activity's RecyclerView field from the inflated views and returns an unbinder that
 * clears it again. The Finder looks the view up in the given source by id and casts it to the
 * field type. Unbinding works once per bind, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewTypeActivity$$ViewBinder<T extends SelectWorkSheetViewTypeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups, so a subclass that overrides createUnbinder can extend what
        // unbind clears.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkSheetViewTypeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                // A second unbind ends up here because the first one set target to null.
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }
    }
}
