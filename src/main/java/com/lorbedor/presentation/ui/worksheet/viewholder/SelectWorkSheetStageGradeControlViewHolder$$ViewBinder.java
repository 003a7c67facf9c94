/*
 * Finds the type icon, control name, selection mark and divider in a control row's layout and
 * assigns them to the holder's fields; the returned unbinder later nulls all four. The divider is
 * stored as a plain View, so it skips the cast the other three go through. bind must run before
 * the holder uses its views, and unbind works only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetStageGradeControlViewHolder$$ViewBinder<T extends SelectWorkSheetStageGradeControlViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target until unbind clears it; createUnbinder lets a subclass
        // return its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails at once if the id is missing or the view has the wrong type, and the
        // quoted field name appears in the error.
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.mIvType = (ImageView) finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectWorkSheetStageGradeControlViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind again finds target null and throws instead of clearing the fields a
            // second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvType = null;
            target.mTvControlName = null;
            target.mIvSelected = null;
            target.mDivider = null;
        }
    }
}
