/*
 * Binds the single label view of the drawable-label holder and returns an unbinder that releases
 * it. bind finds the required view with id tv in the source, casts it to DrawableBoundsTextView
 * and stores it in mTv. The unbinder later sets mTv back to null once; any further unbind throws
 * IllegalStateException because its stored holder is already null.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ExtendAppsAdapter$DrawableLabelViewHolder$$ViewBinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = (DrawableBoundsTextView) finder.castView(view, R.id.tv, "field 'mTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ExtendAppsAdapter.DrawableLabelViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Dropping the holder reference lets it be collected and marks the bindings as
            // cleared.
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTv = null;
        }
    }
}
