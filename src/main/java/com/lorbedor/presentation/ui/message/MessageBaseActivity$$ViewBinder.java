/*
 * Connects MessageBaseActivity's view fields to its layout. bind looks up each id in source, casts
 * the view to the field's type and stores it on the target. It returns an unbinder that later sets
 * all five fields back to null. A missing view makes findRequiredView fail, and the quoted
 * description names the field concerned.
 */
package com.lorbedor.presentation.ui.message;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

// @formatter:off
public class MessageBaseActivity$$ViewBinder<T extends MessageBaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created through an overridable method so a subclass binder can supply an InnerUnbinder
        // that also clears its own fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
        target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
        target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
        view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
        target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageBaseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Runs once only: the target reference is dropped after its fields are cleared, and a
         * second call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable so that a subclass unbinder can clear further fields alongside these five.
         */
        protected void unbind(T target) {
            target.mToolbarBase = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mDl = null;
            target.mCel = null;
        }
    }
}
// @formatter:on
