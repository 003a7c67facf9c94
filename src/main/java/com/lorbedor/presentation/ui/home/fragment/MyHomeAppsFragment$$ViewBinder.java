/*
 * Connects nine view fields of MyHomeAppsFragment to the views of an inflated layout, and clears
 * them again later. bind finds each view by resource id in source through the Finder, casts it to
 * the field's declared type and assigns it to the target. It then returns an InnerUnbinder that
 * holds the target. Calling unbind on that object nulls the same fields, so the fragment must not
 * use them afterwards.
 */
package com.lorbedor.presentation.ui.home.fragment;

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
import com.lorbedor.app.views.RefreshLayout;

public class MyHomeAppsFragment$$ViewBinder<T extends MyHomeAppsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned only after every field is set. If a required view
    // is missing, findRequiredView throws, so no unbinder is returned and no fields after that
    // point are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_workflow_count, "field 'mTvWorkflowCount'");
    target.mTvWorkflowCount = finder.castView(view, R.id.tv_workflow_count, "field 'mTvWorkflowCount'");
    view = finder.findRequiredView(source, R.id.ll_workflow_count, "field 'mLlWorkflowCount'");
    target.mLlWorkflowCount = finder.castView(view, R.id.ll_workflow_count, "field 'mLlWorkflowCount'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    // The divider field is declared as a plain View, so the found view is stored as is, with no
    // castView call.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can override it to return an unbinder that
   * also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyHomeAppsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag. After the first unbind it is null, so a second
      // call throws instead of running the clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind sets. Any field added to bind must also be cleared
     * here, or the fragment keeps a reference to a destroyed view.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvWorkflowCount = null;
      target.mLlWorkflowCount = null;
      target.mIvSearch = null;
      target.mIvQrCode = null;
      target.mRlSearch = null;
      target.mLlSearch = null;
      target.mVDivider = null;
    }
  }
}
