/*
 * Binds CustomPageFragment's views: bind looks up three required views in the source by id, casts
 * each one and stores it in the fragment's fields. It then returns an InnerUnbinder that later
 * sets the same three fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class CustomPageFragment$$ViewBinder<T extends CustomPageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing. The quoted field name is used only in
        // the error messages from this call and from castView.
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.cel, "field 'mEmptyLayout'");
        target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.cel, "field 'mEmptyLayout'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomPageFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first unbind, so a second call fails here instead of
            // touching the fragment again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mEmptyLayout = null;
        }
    }
}
