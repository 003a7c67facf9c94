/*
 * Binds the four views ClipBoardStringSplitActivity uses to its fields by resource id and returns
 * an Unbinder that clears them again. bind() must run before the activity touches those fields,
 * and unbind() may be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ClipBoardStringSplitActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'");
    target.mTvClipBoardEmpty = finder.castView(view, R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'");
    view = finder.findRequiredView(source, R.id.tv_clip_board_content, "field 'mTvClipBoardContent'");
    target.mTvClipBoardContent = finder.castView(view, R.id.tv_clip_board_content, "field 'mTvClipBoardContent'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is needed because mVDivider is declared as a plain View.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a second call throw instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field so the Unbinder no longer points the activity at its views.
     */
    protected void unbind(T target) {
      target.mTvClipBoardEmpty = null;
      target.mTvClipBoardContent = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
    }
  }
}
