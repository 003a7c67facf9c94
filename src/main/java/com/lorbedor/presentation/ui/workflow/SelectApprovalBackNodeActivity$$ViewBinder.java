/*
 * Links the activity's mRecyclerView field to the R.id.recycler_view view found in a given source
 * and returns an unbinder that later sets that field back to null.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApprovalBackNodeActivity$$ViewBinder<T extends SelectApprovalBackNodeActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view1;
        // findRequiredView throws when the id is absent, and the field description goes into its
        // message, so a layout without recycler_view fails at bind time.
        view1 = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view1, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * A separate protected factory, so a subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectApprovalBackNodeActivity> implements
        Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null after the first unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }
    }
}
