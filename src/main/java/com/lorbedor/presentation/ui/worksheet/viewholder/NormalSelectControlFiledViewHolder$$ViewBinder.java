/*
 * Binds the four required views of a NormalSelectControlFiledViewHolder. Three are cast to their
 * widget types and the divider is kept as a plain View. It returns an Unbinder that clears the
 * same four fields and can be used once; a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NormalSelectControlFiledViewHolder$$ViewBinder<T extends  NormalSelectControlFiledViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        Finder innerFinder = finder;
        Object innerSource = source;

        // A missing id or a view of the wrong type throws, naming the quoted field, so a layout
        // without one of these views fails at bind time.
        View view = innerFinder.findRequiredView(innerSource, R.id.iv_type, "field 'mIvType'");
        target.mIvType = (ImageView) innerFinder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = innerFinder.findRequiredView(innerSource, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) innerFinder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = innerFinder.findRequiredView(innerSource, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = (ImageView) innerFinder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = innerFinder.findRequiredView(innerSource, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    /**
     * Protected so a subclass can supply a different InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NormalSelectControlFiledViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first call is what lets a repeated unbind be detected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind set.
         */
        protected void unbind(T target) {
            target.mIvType = null;
            target.mTvControlName = null;
            target.mIvSelected = null;
            target.mDivider = null;
        }
    }
}
