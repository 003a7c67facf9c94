/*
 * Binds each view field of SearchActivity to the view with the matching layout id, and clears
 * those fields again later. bind looks up every id with findRequiredView and casts the result to
 * the field's type with castView. The two fields declared as plain View, mShadowView and
 * mTabShadow, are assigned without a cast. bind returns an InnerUnbinder that holds the target
 * activity, and calling unbind on it sets the same fields back to null. The quoted field names
 * passed to the finder are used only in its error messages.
 */
package com.lorbedor.presentation.ui.search;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SearchActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.search.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target when bind returns
    // it; createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes every id mandatory: if the source has no view with this id, the
    // finder reports an error naming the field instead of leaving it null. The castView call on
    // the next line likewise reports an error when the view is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
    target.mRvFilter = (RecyclerView) finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    // Although the field name is short, its type is DrawerLayout, and SearchActivity uses it as
    // the right-hand company filter drawer.
    target.mDl = (DrawerLayout) finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_address_book, "field 'mIvAddressBook'");
    target.mIvAddressBook = (ImageView) finder.castView(view, R.id.iv_address_book, "field 'mIvAddressBook'");
    view = finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost'");
    target.mIvPost = (ImageView) finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'mIvTask'");
    target.mIvTask = (ImageView) finder.castView(view, R.id.iv_task, "field 'mIvTask'");
    view = finder.findRequiredView(source, R.id.iv_knowledge, "field 'mIvKnowledge'");
    target.mIvKnowledge = (ImageView) finder.castView(view, R.id.iv_knowledge, "field 'mIvKnowledge'");
    view = finder.findRequiredView(source, R.id.ll_init, "field 'mLlInit'");
    target.mLlInit = (LinearLayout) finder.castView(view, R.id.ll_init, "field 'mLlInit'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.rl_task_star, "field 'mRlTaskStar'");
    target.mRlTaskStar = (RelativeLayout) finder.castView(view, R.id.rl_task_star, "field 'mRlTaskStar'");
    view = finder.findRequiredView(source, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    target.mRlTaskColleague = (RelativeLayout) finder.castView(view, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    view = finder.findRequiredView(source, R.id.ll_init_task, "field 'mLlInitTask'");
    target.mLlInitTask = (LinearLayout) finder.castView(view, R.id.ll_init_task, "field 'mLlInitTask'");
    view = finder.findRequiredView(source, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    target.mLlInitPicFile = (LinearLayout) finder.castView(view, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    view = finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'");
    target.mIvFile = (ImageView) finder.castView(view, R.id.iv_file, "field 'mIvFile'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.iv_chat_histroy, "field 'mIvChatHistroy'");
    target.mIvChatHistroy = (ImageView) finder.castView(view, R.id.iv_chat_histroy, "field 'mIvChatHistroy'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = (ImageView) finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.iv_task_star, "field 'mIvTaskStar'");
    target.mIvTaskStar = (ImageView) finder.castView(view, R.id.iv_task_star, "field 'mIvTaskStar'");
    view = finder.findRequiredView(source, R.id.iv_task_colleague, "field 'mIvTaskColleague'");
    target.mIvTaskColleague = (ImageView) finder.castView(view, R.id.iv_task_colleague, "field 'mIvTaskColleague'");
    // mShadowView is declared as a plain View, so the found view is assigned directly with no
    // castView step; the same applies to mTabShadow below.
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = (ImageView) finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    // The caller keeps this Unbinder and calls unbind on it when the views should no longer be
    // referenced.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity between bind and unbind; target going null is the only state that
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.search.SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so clearing twice is reported
      // instead of silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer keeps the activity
      // reachable, and later calls are caught by the check above.
      target = null;
    }

    /**
     * Protected hook that nulls every field assigned in bind, in the same order; a field added to
     * bind needs a matching line here or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRvFilter = null;
      target.mDl = null;
      target.mIvFilter = null;
      target.mIvAddressBook = null;
      target.mIvPost = null;
      target.mIvTask = null;
      target.mIvKnowledge = null;
      target.mLlInit = null;
      target.mLlNoData = null;
      target.mLlData = null;
      target.mRlTaskStar = null;
      target.mRlTaskColleague = null;
      target.mLlInitTask = null;
      target.mLlInitPicFile = null;
      target.mIvFile = null;
      target.mIvPic = null;
      target.mIvChatHistroy = null;
      target.mIvApp = null;
      target.mIvTaskStar = null;
      target.mIvTaskColleague = null;
      target.mShadowView = null;
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mTabShadow = null;
      target.mIvBack = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
    }
  }
}
