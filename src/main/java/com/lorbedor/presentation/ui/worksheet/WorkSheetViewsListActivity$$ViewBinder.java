/*
 * Binds the activity's eight annotated view fields to the views found by id in the given source,
 * and returns an unbinder that clears them again. Each required lookup names its field, so a
 * missing view fails with a message that says which field it was.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetViewsListActivity$$ViewBinder<T extends WorkSheetViewsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target until unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_view, "field 'mTvAddView'");
    target.mTvAddView = finder.castView(view, R.id.tv_add_view, "field 'mTvAddView'");
    view = finder.findRequiredView(source, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    target.mRlWorksheetSetting = finder.castView(view, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    target.mRlRecycleBin = finder.castView(view, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    view = finder.findRequiredView(source, R.id.ll_more_container, "field 'mLlMoreContainer'");
    target.mLlMoreContainer = finder.castView(view, R.id.ll_more_container, "field 'mLlMoreContainer'");
    view = finder.findRequiredView(source, R.id.line_recyclerview, "field 'mLineRecyclerview'");
    // The field type is plain View, so the found view is assigned without a cast.
    target.mLineRecyclerview = view;
    view = finder.findRequiredView(source, R.id.tv_commecnt, "field 'mTvCommecnt'");
    target.mTvCommecnt = finder.castView(view, R.id.tv_commecnt, "field 'mTvCommecnt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails, because the target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing fields ensures the fields are cleared only once and
      // the activity is no longer held.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvAddView = null;
      target.mRlWorksheetSetting = null;
      target.mRlComment = null;
      target.mRlRecycleBin = null;
      target.mLlMoreContainer = null;
      target.mLineRecyclerview = null;
      target.mTvCommecnt = null;
    }
  }
}
