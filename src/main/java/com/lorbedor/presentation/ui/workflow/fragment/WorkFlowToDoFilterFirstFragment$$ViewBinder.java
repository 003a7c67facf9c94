/*
 * Connects the fragment's fields to views in its layout and removes those links again. bind looks
 * up each required view by id through the Finder, casts it to the field's type and stores it on
 * the target. The three status radio buttons also get debouncing click listeners that all forward
 * to target.onClick, and their views are kept in the returned InnerUnbinder. InnerUnbinder.unbind
 * later detaches those listeners and nulls every bound field, and it may run only once per bind.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binding fills fourteen view fields on the target. The three status radio buttons share one click
 * handler.
 */
public class WorkFlowToDoFilterFirstFragment$$ViewBinder<T extends WorkFlowToDoFilterFirstFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-carrying view can be recorded on it
    // while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is only used in the error that findRequiredView or castView raise
    // when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // The description names both the field and the method because this view also drives onClick.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClick'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    // The view is kept apart from the target's field so that unbind can still reach it to remove
    // the listener.
    unbinder.rbStatusAllView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval' and method 'onClick'");
    target.mRbStatusWaitApproval = finder.castView(view, R.id.rb_status_wait_approval, "field 'mRbStatusWaitApproval'");
    unbinder.rbStatusWaitApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput' and method 'onClick'");
    target.mRbStatusWaitInput = finder.castView(view, R.id.rb_status_wait_input, "field 'mRbStatusWaitInput'");
    unbinder.rbStatusWaitInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.mTvAccountName = finder.castView(view, R.id.tv_account_name, "field 'mTvAccountName'");
    view = finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    target.mRlSelectCreateAccount = finder.castView(view, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    view = finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mLlSelectCreateAccount = finder.castView(view, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    view = finder.findRequiredView(source, R.id.recycler_view_app, "field 'mRecyclerViewApp'");
    target.mRecyclerViewApp = finder.castView(view, R.id.recycler_view_app, "field 'mRecyclerViewApp'");
    view = finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'");
    target.mLlSelectApk = finder.castView(view, R.id.ll_select_apk, "field 'mLlSelectApk'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // No cast is needed here because mTabShadow is declared as a plain View.
    target.mTabShadow = view;
    // The caller must keep this unbinder and call unbind when the view goes away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the three views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends WorkFlowToDoFilterFirstFragment> implements Unbinder {
    /**
     * A null target marks these bindings as already cleared.
     */
    private T target;

    View rbStatusAllView;

    View rbStatusWaitApprovalView;

    View rbStatusWaitInputView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching fields of a fragment that may have been
      // bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before its field is nulled, which drops the
     * anonymous listeners that hold a reference to the target.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      rbStatusAllView.setOnClickListener(null);
      target.mRbStatusAll = null;
      rbStatusWaitApprovalView.setOnClickListener(null);
      target.mRbStatusWaitApproval = null;
      rbStatusWaitInputView.setOnClickListener(null);
      target.mRbStatusWaitInput = null;
      target.mLlStatus = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mLlSelectCreateAccount = null;
      target.mRecyclerViewApp = null;
      target.mLlSelectApk = null;
      target.mScrollView = null;
      target.mTabShadow = null;
    }
  }
}
