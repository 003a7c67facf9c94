/*
 * Binds each view field of WorkSheetRelevanceRowViewHolder to its view in the row layout with
 * ButterKnife, and clears those fields again on unbind. bind looks up each id in source as a
 * required view, casts it to the field's type, stores it on the target, and returns an
 * InnerUnbinder that holds the target. Calling unbind on that unbinder sets every bound field back
 * to null and drops its own reference, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetRelevanceRowViewHolder>
        implements ViewBinder<T> {
    /**
     * The quoted field name is the text ButterKnife puts into its error when a required id is
     * missing from source or its view has the wrong type. A row layout that lacks any of these ids
     * therefore fails here rather than leaving a null field.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (DrawableBoundsTextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
        target.mTvSubTitle = (TextView) finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
        target.mTvSubValue = (RecordListItemView) finder.castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
        view = (View) finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
        target.mLlSubControl = (LinearLayout) finder.castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
        view = (View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
        target.mTvThirdTitle = (TextView) finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
        target.mTvThirdValue = (RecordListItemView) finder.castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
        view = (View) finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
        target.mLlThirdControl = (LinearLayout) finder.castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
        view = (View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
        target.mTvFourTitle = (TextView) finder.castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
        target.mTvFourValue = (RecordListItemView) finder.castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
        view = (View) finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
        target.mLlFourControl = (LinearLayout) finder.castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
        view = (View) finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
        target.mLlValue = (LinearLayout) finder.castView(view, R.id.ll_value, "field 'mLlValue'");
        view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
        target.mIvCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
        view = (View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
        target.mClRoot = (LinearLayout) finder.castView(view, R.id.cl_root, "field 'mClRoot'");
        view = (View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view = (View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
        target.mLlImage = (LinearLayout) finder.castView(view, R.id.ll_image, "field 'mLlImage'");
        // The id recycler_view feeds the field mRlShowControls, so the id and the field name do
        // not match. Renaming either one means changing both lines and the matching clear in
        // unbind.
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'");
        target.mRlShowControls = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRlShowControls'");
        return unbinder;
    }

    /**
     * Kept as an overridable method, so a subclass of this binder can return its own InnerUnbinder
     * that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Owns the target between bind and unbind. A null target is the marker that the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends WorkSheetRelevanceRowViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing lets the holder be collected, and it arms the
            // guard above for any later call.
            target = null;
        }

        /**
         * Clears the same 17 fields that bind sets, so the views are not held after unbind. Any
         * field added to bind must also be nulled here.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            target.mTvSubValue = null;
            target.mLlSubControl = null;
            target.mTvThirdTitle = null;
            target.mTvThirdValue = null;
            target.mLlThirdControl = null;
            target.mTvFourTitle = null;
            target.mTvFourValue = null;
            target.mLlFourControl = null;
            target.mLlValue = null;
            target.mIvCover = null;
            target.mClRoot = null;
            target.mIvSelected = null;
            target.mIvDelete = null;
            target.mLlImage = null;
            target.mRlShowControls = null;
        }
    }
}
