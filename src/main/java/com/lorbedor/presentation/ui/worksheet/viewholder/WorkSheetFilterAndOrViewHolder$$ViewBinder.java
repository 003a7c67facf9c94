/*
 * Connects the and/or toggle holder's two TextViews to their layout ids and later clears them.
 * bind creates the unbinder first, then finds, casts and assigns the "and" view followed by the
 * "or" view. The returned unbinder nulls both fields and then drops its target, so a second unbind
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterAndOrViewHolder$$ViewBinder<T extends WorkSheetFilterAndOrViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both views are required; a missing id fails with the quoted field name rather than
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.tv_and, "field 'mTvAnd'");
        target.mTvAnd = finder.castView(view, R.id.tv_and, "field 'mTvAnd'");
        view = finder.findRequiredView(source, R.id.tv_or, "field 'mTvOr'");
        target.mTvOr = finder.castView(view, R.id.tv_or, "field 'mTvOr'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFilterAndOrViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing the target after the call makes unbind one-shot.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear every field that bind assigned, so a new bound view needs a line here too.
         */
        protected void unbind(T target) {
            target.mTvAnd = null;
            target.mTvOr = null;
        }
    }
}
