/*
 * Connects a WorkSheetGradeViewItemView to its child views. bind looks up each required id under
 * the source, casts the view to the field's type and stores it on the target. It then returns an
 * InnerUnbinder, which later nulls the same ten fields. bind must run after the layout holding
 * those ids has been inflated, and each unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetGradeViewItemView$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the target, so unbind can later
        // clear exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field text only describes the failure when the id is missing or the view has
        // the wrong type; a missing id stops binding partway through.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        // mViewLine is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewLine = view;
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
        target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
        view = finder.findRequiredView(source, R.id.ll_image_view, "field 'mLlImageView'");
        target.mLlImageView = finder.castView(view, R.id.ll_image_view, "field 'mLlImageView'");
        view = finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'");
        target.mLlItemRoot = finder.castView(view, R.id.ll_item_root, "field 'mLlItemRoot'");
        view = finder.findRequiredView(source, R.id.card_content, "field 'mCardContent'");
        target.mCardContent = finder.castView(view, R.id.card_content, "field 'mCardContent'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
        target.mLlCount = finder.castView(view, R.id.ll_count, "field 'mLlCount'");
        return unbinder;
    }

    /**
     * Subclasses can override this factory to return an unbinder that also clears their own
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same unbinder throws here, because the first call already
            // dropped the target reference.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the target and marks this unbinder as used.
            target = null;
        }

        /**
         * Clears the same set of fields that bind assigns, so both lists must change together when
         * a binding is added.
         */
        protected void unbind(T target) {
            target.mTvName = null;
            target.mRecyclerView = null;
            target.mLlContainer = null;
            target.mViewLine = null;
            target.mIvCover = null;
            target.mLlImageView = null;
            target.mLlItemRoot = null;
            target.mCardContent = null;
            target.mTvCount = null;
            target.mLlCount = null;
        }
    }
}
