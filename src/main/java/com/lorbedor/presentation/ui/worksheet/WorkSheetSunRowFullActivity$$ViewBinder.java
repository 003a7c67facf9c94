/*
 * Binds the eleven view fields of WorkSheetSunRowFullActivity by resource id and clears them again
 * on unbind. bind fails on the first id that is absent from the source, naming the field in the
 * error.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetSunRowFullActivity$$ViewBinder<T extends WorkSheetSunRowFullActivity> implements ViewBinder<T> {
    /**
     * Looks up each view in source with findRequiredView, then casts it to the field's type with
     * castView. mIvDivider is declared as a plain View, so it is assigned without a cast. The
     * returned unbinder is what later nulls the fields.
     */
    @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
            View view;
            view = finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
        target.mRecyclerViewTableTitleTitle = finder.castView(view, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
            view = finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
        target.mRecyclerViewAllTitleControls = finder.castView(view, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
            view = finder.findRequiredView(source, R.id.ll_container_title, "field 'mLlContainerTitle'");
        target.mLlContainerTitle = finder.castView(view, R.id.ll_container_title, "field 'mLlContainerTitle'");
            view = finder.findRequiredView(source, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
        target.mRecyclerViewTableTitle = finder.castView(view, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
            view = finder.findRequiredView(source, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
        target.mRecyclerViewAllControls = finder.castView(view, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
            view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
            view = finder.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
        target.mViewContainer = finder.castView(view, R.id.view_container, "field 'mViewContainer'");
            view = finder.findRequiredView(source, R.id.ll_all_container, "field 'mLlAllContainer'");
        target.mLlAllContainer = finder.castView(view, R.id.ll_all_container, "field 'mLlAllContainer'");
            view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
        target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
            view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
            view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
        target.mIvDivider = view;
        return unbinder;
    }

    /**
     * Kept as a separate protected step so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the activity only until unbind; once the fields are cleared, the reference is dropped
     * as well.
     */
    protected static class InnerUnbinder<T extends WorkSheetSunRowFullActivity> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    /**
     * Nulls every field bind set, in the same order, so no view is held after unbinding.
     */
    protected void unbind(T target) {
            target.mRecyclerViewTableTitleTitle = null;
            target.mRecyclerViewAllTitleControls = null;
            target.mLlContainerTitle = null;
            target.mRecyclerViewTableTitle = null;
            target.mRecyclerViewAllControls = null;
            target.mLlContainer = null;
            target.mViewContainer = null;
            target.mLlAllContainer = null;
            target.mTvAddRecord = null;
            target.mTvDelete = null;
            target.mIvDivider = null;
    }
  }
}
