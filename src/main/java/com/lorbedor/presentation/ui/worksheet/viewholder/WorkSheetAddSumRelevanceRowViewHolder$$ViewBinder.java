/*
 * Looks up each required child view of the related-rows row layout by resource id, casts it to the
 * type of its field and stores it in the matching field of the view holder. The unbinder it
 * returns later sets those same fields back to null. bind must run before the holder uses any of
 * these views. The unbinder works once: after the first unbind it drops its target, so a second
 * call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetAddSumRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetAddSumRelevanceRowViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target, so that unbind later clears the same
        // object whose fields are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field, so an error raised by Finder for a missing or wrongly
        // typed view points at that field.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
        view = finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        target.mRvRelevanceRow = finder.castView(view, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
        target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
        view = finder.findRequiredView(source, R.id.rl_add_sun_row, "field 'mRlAddSunRow'");
        target.mRlAddSunRow = finder.castView(view, R.id.rl_add_sun_row, "field 'mRlAddSunRow'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
        view = finder.findRequiredView(source, R.id.line_bot1, "field 'mLineBot1'");
        // Divider lines are stored as plain View fields, so they need no cast.
        target.mLineBot1 = view;
        view = finder.findRequiredView(source, R.id.line_bot2, "field 'mLineBot2'");
        target.mLineBot2 = view;
        return (Unbinder) unbinder;
    }

    /**
     * Protected factory, so a subclass can return its own InnerUnbinder that also clears fields it
     * adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetAddSumRelevanceRowViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the holder be released and arms the check above.
            target = null;
        }

        /**
         * This list must match every field assigned in bind. A field left out here keeps its view
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mIvDesc = null;
            target.mLlControlName = null;
            target.mTvNoPermission = null;
            target.mRvRelevanceRow = null;
            target.mProgressBar = null;
            target.mTvAddRecord = null;
            target.mRlAddSunRow = null;
            target.mLlRoot = null;
            target.mLineBot1 = null;
            target.mLineBot2 = null;
        }
    }
}
