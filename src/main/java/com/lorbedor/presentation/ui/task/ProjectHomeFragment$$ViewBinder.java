/*
 * Binds ProjectHomeFragment's RecyclerView and RefreshLayout fields from the inflated view by id.
 * It returns an unbinder that clears those fields again.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectHomeFragment$$ViewBinder<T extends ProjectHomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.rv_project_home, "field 'mRvProjectHome'");
        target.mRvProjectHome = finder.castView(view, R.id.rv_project_home, "field 'mRvProjectHome'");
        view = finder.findRequiredView(source, R.id.rfl_project_home, "field 'mRflProjectHome'");
        target.mRflProjectHome = finder.castView(view, R.id.rfl_project_home, "field 'mRflProjectHome'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectHomeFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once; a second call throws because target was cleared after the
            // first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulling the fields is what lets ProjectHomeFragment's null checks detect a view that is
         * gone.
         */
        protected void unbind(T target) {
            target.mRvProjectHome = null;
            target.mRflProjectHome = null;
        }
    }
}
