/*
 * Binds the activity's @BindView fields to views found by id and releases them again. bind looks
 * up each required view, casts it to the field's type, and returns an InnerUnbinder that holds the
 * target until unbind nulls every field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBtnListActivity$$ViewBinder<T extends WorkSheetBtnListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable hook, so a subclass binder can supply its
    // own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    // Fields declared as plain View, like this one, the other empty area and both dividers, are
    // assigned without a cast.
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    // castView throws if the found view is not of the field's declared type.
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    view = finder.findRequiredView(source, R.id.ll_log, "field 'mLlLog'");
    target.mLlLog = finder.castView(view, R.id.ll_log, "field 'mLlLog'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'mProgressBar2'");
    target.mProgressBar2 = finder.castView(view, R.id.progressBar2, "field 'mProgressBar2'");
    view = finder.findRequiredView(source, R.id.top_empty, "field 'mTopEmpty'");
    target.mTopEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_share_container, "field 'mLlShareContainer'");
    target.mLlShareContainer = finder.castView(view, R.id.ll_share_container, "field 'mLlShareContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    target.mRecyclerViewRelevance = finder.castView(view, R.id.recycler_view_relevance, "field 'mRecyclerViewRelevance'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mIvDivider = view;
    view = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvDivider2 = view;
    view = finder.findRequiredView(source, R.id.ll_piliang, "field 'mLlPiLiang'");
    target.mLlPiLiang = finder.castView(view, R.id.ll_piliang, "field 'mLlPiLiang'");
    view = finder.findRequiredView(source, R.id.ll_print_output, "field 'mLlPrintOutput'");
    target.mLlPrintOutput = finder.castView(view, R.id.ll_print_output, "field 'mLlPrintOutput'");
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'mLlCopy'");
    target.mLlCopy = finder.castView(view, R.id.ll_copy, "field 'mLlCopy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBtnListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the activity's references are cleared; the views themselves are left untouched.
      target.mFileShareEmpty = null;
      target.mTvRowName = null;
      target.mRecyclerView = null;
      target.mLlShare = null;
      target.mLlLog = null;
      target.mLlDelete = null;
      target.mLlBottomAction = null;
      target.mLlContainer = null;
      target.mProgressBar2 = null;
      target.mTopEmpty = null;
      target.mLlShareContainer = null;
      target.mRecyclerViewRelevance = null;
      target.mIvDivider = null;
      target.mIvDivider2 = null;
      target.mLlPiLiang = null;
      target.mLlPrintOutput = null;
      target.mLlCopy = null;
    }
  }
}
