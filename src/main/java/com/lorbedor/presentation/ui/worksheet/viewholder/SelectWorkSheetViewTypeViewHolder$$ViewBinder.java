/*
 * Finds the view-type icon and name text in a worksheet-view row's layout and assigns them to the
 * holder's two fields, and the returned unbinder later nulls both. bind has to run before the
 * holder uses the views, and unbind works only once per unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewTypeViewHolder$$ViewBinder<T extends SelectWorkSheetViewTypeViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target until unbind clears it, and a subclass can replace it by
        // overriding createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails at once if the id is absent or the view has the wrong type, and the
        // quoted field name is named in the error.
        view = finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'");
        target.mIvViewType = (ImageView) finder.castView(view, R.id.iv_view_type, "field 'mIvViewType'");
        view = finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
        target.mTvViewTypeName = (TextView) finder.castView(view, R.id.tv_view_type_name, "field 'mTvViewTypeName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkSheetViewTypeViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvViewType = null;
            target.mTvViewTypeName = null;
        }
    }
}
