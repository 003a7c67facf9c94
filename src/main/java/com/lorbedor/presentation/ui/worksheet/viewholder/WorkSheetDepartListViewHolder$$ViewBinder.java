/*
 * Connects the department row holder's name TextView to its layout and later releases it. bind
 * creates the unbinder first, then finds the required view by id in the source, casts it and
 * stores it on the target. The returned unbinder nulls that field the first time unbind is called.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDepartListViewHolder$$ViewBinder<T extends WorkSheetDepartListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
        // gets its own unbinder paired with this target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetDepartListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, so unbind works once and a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvDepartName = null;
        }
    }
}
