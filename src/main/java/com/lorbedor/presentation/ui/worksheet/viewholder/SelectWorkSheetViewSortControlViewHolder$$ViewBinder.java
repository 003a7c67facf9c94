/*
 * Finds the type icon, control name, sort label and divider in a sort-field row's layout and
 * assigns them to the holder's fields; the returned unbinder later nulls all four. The divider is
 * kept as a plain View with no cast. bind must run before the holder uses its views, and the
 * unbinder can be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortControlViewHolder$$ViewBinder<T extends SelectWorkSheetViewSortControlViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target until unbind clears it; createUnbinder is the point where
        // a subclass can substitute its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id or a view of the wrong type makes the lookup fail immediately, and the
        // quoted field name identifies the field in the error.
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.mIvType = (ImageView) finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.tv_sort_value, "field 'mTvSortValue'");
        target.mTvSortValue = (TextView) finder.castView(view, R.id.tv_sort_value, "field 'mTvSortValue'");
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkSheetViewSortControlViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind finds target null and throws rather than clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvType = null;
            target.mTvControlName = null;
            target.mTvSortValue = null;
            target.mDivider = null;
        }
    }
}
