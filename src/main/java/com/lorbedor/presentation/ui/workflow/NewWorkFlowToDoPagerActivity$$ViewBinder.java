/*
 * Ties the activity's sixteen view fields to views in its layout and clears them again. bind looks
 * up each id through the Finder, casts the view to the field's type and assigns it, then returns
 * an unbinder holding the activity. Its unbind nulls the same fields and works once only; a second
 * call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewWorkFlowToDoPagerActivity$$ViewBinder<T extends NewWorkFlowToDoPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first but returned only after every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent; the description string names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_to_do, "field 'mIvToDo'");
    target.mIvToDo = finder.castView(view, R.id.iv_to_do, "field 'mIvToDo'");
    view = finder.findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'");
    target.mTvTodo = finder.castView(view, R.id.tv_todo, "field 'mTvTodo'");
    view = finder.findRequiredView(source, R.id.ll_todo, "field 'mLlTodo'");
    target.mLlTodo = finder.castView(view, R.id.ll_todo, "field 'mLlTodo'");
    view = finder.findRequiredView(source, R.id.iv_finished, "field 'mIvFinished'");
    target.mIvFinished = finder.castView(view, R.id.iv_finished, "field 'mIvFinished'");
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'");
    target.mTvFinished = finder.castView(view, R.id.tv_finished, "field 'mTvFinished'");
    view = finder.findRequiredView(source, R.id.ll_finished, "field 'mLlFinished'");
    target.mLlFinished = finder.castView(view, R.id.ll_finished, "field 'mLlFinished'");
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.drawer, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The field is a plain View, so no cast is needed.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_close_search, "field 'mIvCloseSearch'");
    target.mIvCloseSearch = finder.castView(view, R.id.iv_close_search, "field 'mIvCloseSearch'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewWorkFlowToDoPagerActivity> implements Unbinder {
    /**
     * Set to null after unbinding, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, when target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the activity keeps no references to its
     * views.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mIvToDo = null;
      target.mTvTodo = null;
      target.mLlTodo = null;
      target.mIvFinished = null;
      target.mTvFinished = null;
      target.mLlFinished = null;
      target.mFlFilter = null;
      target.mDrawer = null;
      target.mMyToolbar = null;
      target.mShadowView = null;
      target.mRlToolbar = null;
      target.mIvSearch = null;
      target.mLlSearch = null;
      target.mEtSearch = null;
      target.mIvCloseSearch = null;
    }
  }
}
