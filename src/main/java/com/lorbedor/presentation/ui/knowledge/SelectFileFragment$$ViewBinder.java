/*
 * Binds the fragment's recycler view, refresh layout and empty-state image from the inflated
 * source into the matching target fields, casting each one. It returns an unbinder that later
 * nulls those same three fields, and it can only do that once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectFileFragment$$ViewBinder<T extends SelectFileFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the target, so the returned object
        // clears the very fragment bound here.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only names the field in Butter Knife's error message when a
        // required view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectFileFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This clears exactly the fields assigned in bind, so any new binding added there needs a
         * matching null here.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mEmpty = null;
        }
    }
}
