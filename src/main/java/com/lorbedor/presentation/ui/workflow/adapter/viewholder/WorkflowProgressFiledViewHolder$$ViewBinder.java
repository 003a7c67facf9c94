/*
 * Binds the single value TextView of a WorkflowProgressFiledViewHolder from the given source into
 * its mTvValue field, and returns an unbinder that sets it back to null. The unbinder, made by the
 * overridable createUnbinder, works only once: after clearing the field it drops its target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowProgressFiledViewHolder$$ViewBinder<T extends WorkflowProgressFiledViewHolder> implements ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView followed by castView makes tv_value mandatory in the layout and
        // requires it to be a TextView.
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.castView(view,R.id.tv_value,"field 'mTvValue'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new WorkflowProgressFiledViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkflowProgressFiledViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(target == null) {
                throw new IllegalStateException(
                        "Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvValue = null;
        }
    }
}
