/*
 * ButterKnife's ViewBinder for the filter activity: bind finds each required view by id in the
 * source, casts it to the field's type and assigns it to the activity. The returned unbinder keeps
 * the activity until unbind clears every one of those fields, and a second unbind throws.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCustomFilterActivity$$ViewBinder<T extends WorkSheetCustomFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the field description is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'");
    target.mRlEmptyLayout = (LinearLayout) finder.castView(view, R.id.rl_empty_layout, "field 'mRlEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mLlAddFilterCondition = (LinearLayout) finder.castView(view, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    view = finder.findRequiredView(source, R.id.ll_save_filter, "field 'mLlSaveFilter'");
    target.mLlSaveFilter = (RelativeLayout) finder.castView(view, R.id.ll_save_filter, "field 'mLlSaveFilter'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'");
    target.mTvSaveOrChangePublic = (TextView) finder.castView(view, R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'");
    view = finder.findRequiredView(source, R.id.sb_change_public, "field 'mSbChangePublic'");
    target.mSbChangePublic = (SwitchButton) finder.castView(view, R.id.sb_change_public, "field 'mSbChangePublic'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only until unbind runs.
   */
  protected static class InnerUnbinder<T extends WorkSheetCustomFilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound view field so the activity no longer holds references to its views.
     */
    protected void unbind(T target) {
      target.mRlEmptyLayout = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mLlSaveFilter = null;
      target.mLlContainer = null;
      target.mTvSaveOrChangePublic = null;
      target.mSbChangePublic = null;
      target.mBtnDelete = null;
      target.mLlDelete = null;
    }
  }
}
