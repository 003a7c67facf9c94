/*
 * Binds the seven view fields of the workflow progress fragment, including the app icon, from a
 * root view and hands back an unbinder that clears them. bind finds each id as a required view and
 * casts it into the matching target field. The InnerUnbinder holds the target until unbind, then
 * drops it so that repeating the call throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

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

public class WorkflowProgressFragment$$ViewBinder<T extends WorkflowProgressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first but returned only once all seven fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // mIvApp is the one field this binder has beyond the filed-log binder; setView loads the app
    // icon into it.
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
    target.mRlBgApp = finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
    return unbinder;
  }

  /**
   * bind returns whatever this overridable method creates, so a subclass can substitute its own
   * unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkflowProgressFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes this guard throw IllegalStateException on any
      // repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields nulled here must match the seven assigned in bind, including mIvApp.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mLlTitle = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvApp = null;
      target.mRlBgApp = null;
    }
  }
}
