/*
 * Connects six view fields of WorkSheetStageViewRecordListFragment to views found by id in the
 * bound layout, and later clears them. bind looks up each required view through the Finder, casts
 * it to the field's type and assigns it to the target. It then returns an InnerUnbinder that holds
 * the target. Calling unbind nulls the same six fields and drops the target, so a second call
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;

public class WorkSheetStageViewRecordListFragment$$ViewBinder<T extends WorkSheetStageViewRecordListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each required lookup fails with the quoted field description when the id is absent from
        // the layout, and castView reports a wrong view type the same way, so a layout change
        // surfaces here at bind time.
        view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'");
        target.mRlMyRoot = finder.castView(view, R.id.rl_my_root, "field 'mRlMyRoot'");
        view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
        target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
        view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'mTvEmptyContent'");
        target.mTvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'mTvEmptyContent'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own unbinder that also clears its
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetStageViewRecordListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Dropping the target after the first unbind makes a repeated call fail loudly instead
            // of silently nulling fields on a fragment that may have been rebound.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvEditFiled = null;
            target.mLlEmpty = null;
            target.mRecyclerView = null;
            target.mRlMyRoot = null;
            target.mRlFullScreen = null;
            target.mTvEmptyContent = null;
        }
    }
}
