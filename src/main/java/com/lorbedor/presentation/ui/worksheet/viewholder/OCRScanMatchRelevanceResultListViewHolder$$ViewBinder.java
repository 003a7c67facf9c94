/*
 * Binds the seven required views of an OCRScanMatchRelevanceResultListViewHolder, including the
 * nested RecyclerView and two LinearLayout containers. It returns an Unbinder that clears them.
 * Each lookup is checked for presence and type before the field is set, so the holder's
 * constructor can configure mRecyclerView right after binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchRelevanceResultListViewHolder$$ViewBinder<T extends  OCRScanMatchRelevanceResultListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        Finder innerFinder = finder;
        Object innerSource = source;

        // If the id is absent or the view is not a TextView, the Finder throws naming
        // mTvControlName. Each lookup-and-cast pair below behaves the same way.
        View view = innerFinder.findRequiredView(innerSource, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) innerFinder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = innerFinder.findRequiredView(innerSource, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) innerFinder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        view = innerFinder.findRequiredView(innerSource, R.id.recycler_view, "field 'mRecyclerView'");
        // Cast to the support RecyclerView type, which matches the field and the
        // LinearLayoutManager the holder later sets on it.
        target.mRecyclerView = (RecyclerView) innerFinder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = innerFinder.findRequiredView(innerSource, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = (ImageView) innerFinder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = innerFinder.findRequiredView(innerSource, R.id.ll_selected_row, "field 'mLlSelectedRow'");
        target.mLlSelectedRow = (LinearLayout) innerFinder.castView(view, R.id.ll_selected_row, "field 'mLlSelectedRow'");
        view = innerFinder.findRequiredView(innerSource, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = (TextView) innerFinder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = innerFinder.findRequiredView(innerSource, R.id.ll_bg, "field 'mLlBg'");
        target.mLlBg = (LinearLayout) innerFinder.castView(view, R.id.ll_bg, "field 'mLlBg'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OCRScanMatchRelevanceResultListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the seven fields set in bind. The adapter given to the nested list is
         * held in a separate final field on the holder and is not touched here.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mProgressBar = null;
            target.mRecyclerView = null;
            target.mIvSelected = null;
            target.mLlSelectedRow = null;
            target.mTvTips = null;
            target.mLlBg = null;
        }
    }
}
