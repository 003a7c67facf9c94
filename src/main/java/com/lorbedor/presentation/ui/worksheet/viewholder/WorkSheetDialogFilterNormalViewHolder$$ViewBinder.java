/*
 * Connects the filter row holder's selected icon, name text and edit text to their layout ids, and
 * later clears them. bind creates the unbinder, then resolves each required view in turn from the
 * source and casts it to the field's type before assigning it. Calling unbind on the returned
 * object nulls all three fields and drops the target, so it can only be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDialogFilterNormalViewHolder$$ViewBinder<T extends WorkSheetDialogFilterNormalViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup passes a field description, so a failure names the field whose id could not
        // be resolved.
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'");
        target.mTvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'mTvFilterName'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetDialogFilterNormalViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guarding on a null target makes repeated unbind calls fail loudly instead of
            // silently clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The fields are cleared in the same set that bind assigned; a field added to the holder
         * must be added both here and in bind.
         */
        protected void unbind(T target) {
            target.mIvSelected = null;
            target.mTvFilterName = null;
            target.mTvEdit = null;
        }
    }
}
