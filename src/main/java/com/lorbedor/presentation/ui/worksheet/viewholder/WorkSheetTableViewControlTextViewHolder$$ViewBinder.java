/*
 * Fills the text cell holder's root layout and value text view from views found by id, and returns
 * an unbinder that clears them. bind creates the unbinder, then finds and casts each required view
 * into its field. unbind nulls both fields once; a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableViewControlTextViewHolder$$ViewBinder<T extends WorkSheetTableViewControlTextViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before the lookups. A failing findRequiredView leaves mRootView set
        // if only tv_value is missing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewControlTextViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Only the two bound view fields are nulled here. The holder's other fields keep their
         * values.
         */
        protected void unbind(T target) {
            target.mRootView = null;
            target.mTvValue = null;
        }
    }
}
