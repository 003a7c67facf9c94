/*
 * Connects the edit-title header's name field and rule tab text to their layout ids and later
 * clears them. bind creates the unbinder, then finds each required view in the source and casts it
 * to its field type, EditText and TextView. Calling unbind on the returned object nulls both
 * fields and releases the target; any further call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterHeaderEditTitleViewHolder$$ViewBinder<T extends WorkSheetFilterHeaderEditTitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The cast follows the field's declared type, so the layout view must be an EditText.
        view = finder.findRequiredView(source, R.id.et_filter_name, "field 'mEtFilterName'");
        target.mEtFilterName = finder.castView(view, R.id.et_filter_name, "field 'mEtFilterName'");
        view = finder.findRequiredView(source, R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'");
        target.mTvFilterRuleTab = finder.castView(view, R.id.tv_filter_rule_tab, "field 'mTvFilterRuleTab'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFilterHeaderEditTitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice is treated as an error, not ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mEtFilterName = null;
            target.mTvFilterRuleTab = null;
        }
    }
}
