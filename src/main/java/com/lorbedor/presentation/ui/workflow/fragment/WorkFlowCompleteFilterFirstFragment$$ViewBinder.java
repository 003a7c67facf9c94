/*
 * Wires the workflow filter fragment to its layout and tears that wiring down again. bind looks up
 * every required view by id, type-checks it and stores it into the fragment's fields. For each
 * radio button it also records the view on an InnerUnbinder and installs a click listener. The
 * handle-result buttons forward to onClick and the status buttons to onClickStatus. The returned
 * InnerUnbinder must be unbound exactly once: it detaches those listeners and nulls every field
 * the bind filled, so the fragment stops holding views from a destroyed layout.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v4.widget.NestedScrollView;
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
 * Binds a fragment of type T, so subclasses of the fragment can reuse the same lookups, since all
 * field access goes through target.
 */
public class WorkFlowCompleteFilterFirstFragment$$ViewBinder<T extends WorkFlowCompleteFilterFirstFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView checks that the found view matches the field's declared type, here TextView, and
    // fails with the same description if it does not.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // The description names both the field and the onClick handler because this single view feeds
    // both bindings.
    view = finder.findRequiredView(source, R.id.rb_handle_result_all, "field 'mRbHandleResultAll' and method 'onClick'");
    target.mRbHandleResultAll = finder.castView(view, R.id.rb_handle_result_all, "field 'mRbHandleResultAll'");
    // Kept on the unbinder, not read back from target, so unbind can still reach the view to
    // remove its listener while it nulls the target fields.
    unbinder.viewRbHandleResultAll = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs the handler
    // once rather than twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every handle-result button calls the same onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_input, "field 'mRbHandleResultInput' and method 'onClick'");
    target.mRbHandleResultInput = finder.castView(view, R.id.rb_handle_result_input, "field 'mRbHandleResultInput'");
    unbinder.viewRbHandleResultInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval' and method 'onClick'");
    target.mRbHandleResultApproval = finder.castView(view, R.id.rb_handle_result_approval, "field 'mRbHandleResultApproval'");
    unbinder.viewRbHandleResultApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse' and method 'onClick'");
    target.mRbHandleResultRefuse = finder.castView(view, R.id.rb_handle_result_refuse, "field 'mRbHandleResultRefuse'");
    unbinder.viewRbHandleResultRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_handle_result, "field 'mLlHandleResult'");
    target.mLlHandleResult = finder.castView(view, R.id.ll_handle_result, "field 'mLlHandleResult'");
    // The four status buttons route to onClickStatus instead, so the status filter and the
    // handle-result filter are updated separately.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll' and method 'onClickStatus'");
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    unbinder.viewRbStatusAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickStatus(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_passed, "field 'mRbStatusPassed' and method 'onClickStatus'");
    target.mRbStatusPassed = finder.castView(view, R.id.rb_status_passed, "field 'mRbStatusPassed'");
    unbinder.viewRbStatusPassed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickStatus(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_refused, "field 'mRbStatusRefused' and method 'onClickStatus'");
    target.mRbStatusRefused = finder.castView(view, R.id.rb_status_refused, "field 'mRbStatusRefused'");
    unbinder.viewRbStatusRefused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickStatus(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_status_stoped, "field 'mRbStatusStoped' and method 'onClickStatus'");
    target.mRbStatusStoped = finder.castView(view, R.id.rb_status_stoped, "field 'mRbStatusStoped'");
    unbinder.viewRbStatusStoped = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickStatus(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'mLlStatus'");
    target.mLlStatus = finder.castView(view, R.id.ll_status, "field 'mLlStatus'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.rl_select_apk, "field 'mRlSelectApk'");
    target.mRlSelectApk = finder.castView(view, R.id.rl_select_apk, "field 'mRlSelectApk'");
    view = finder.findRequiredView(source, R.id.ll_select_apk, "field 'mLlSelectApk'");
    target.mLlSelectApk = finder.castView(view, R.id.ll_select_apk, "field 'mLlSelectApk'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.mTvAccountName = finder.castView(view, R.id.tv_account_name, "field 'mTvAccountName'");
    view = finder.findRequiredView(source, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    target.mRlSelectCreateAccount = finder.castView(view, R.id.rl_select_create_account, "field 'mRlSelectCreateAccount'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider is stored as a plain View, so no castView type check is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    target.mLlSelectCreateAccount = finder.castView(view, R.id.ll_select_create_account, "field 'mLlSelectCreateAccount'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    // The three "other" handle-result buttons are bound after the scroll view but share the same
    // onClick handler as the first four.
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput' and method 'onClick'");
    target.mRbHandleResultOtherInput = finder.castView(view, R.id.rb_handle_result_other_input, "field 'mRbHandleResultOtherInput'");
    unbinder.viewRbHandleResultOtherInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval' and method 'onClick'");
    target.mRbHandleResultOtherApproval = finder.castView(view, R.id.rb_handle_result_other_approval, "field 'mRbHandleResultOtherApproval'");
    unbinder.viewRbHandleResultOtherApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign' and method 'onClick'");
    target.mRbHandleResultOtherAdSign = finder.castView(view, R.id.rb_handle_result_other_ad_sign, "field 'mRbHandleResultOtherAdSign'");
    unbinder.viewRbHandleResultOtherAdSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_duration, "field 'mTvTimeDuration'");
    target.mTvTimeDuration = finder.castView(view, R.id.tv_time_duration, "field 'mTvTimeDuration'");
    view = finder.findRequiredView(source, R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'");
    target.mRlSelectTimeDuration = finder.castView(view, R.id.rl_select_time_duration, "field 'mRlSelectTimeDuration'");
    view = finder.findRequiredView(source, R.id.ll_time_duration, "field 'mLlTimeDuration'");
    target.mLlTimeDuration = finder.castView(view, R.id.ll_time_duration, "field 'mLlTimeDuration'");
    // The caller keeps this unbinder and must call unbind when the views go away.
    return unbinder;
  }

  /**
   * Overridable hook, letting a subclass binder supply an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, which is exactly the set that
   * needs cleanup beyond nulling fields.
   */
  protected static class InnerUnbinder<T extends WorkFlowCompleteFilterFirstFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind; that null is how a repeated unbind is detected.
     */
    private T target;

    /**
     * One field per radio button with a listener: seven handle-result buttons and four status
     * buttons.
     */
    View viewRbHandleResultAll;

    View viewRbHandleResultInput;

    View viewRbHandleResultApproval;

    View viewRbHandleResultRefuse;

    View viewRbHandleResultOtherInput;

    View viewRbHandleResultOtherApproval;

    View viewRbHandleResultOtherAdSign;

    View viewRbStatusAll;

    View viewRbStatusPassed;

    View viewRbStatusRefused;

    View viewRbStatusStoped;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of running the per-field cleanup again on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) completes, so the overridable step always receives a
      // non-null fragment.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; with no listener left, a click on a
     * still-attached view cannot reach a fragment whose fields are already null.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      viewRbHandleResultAll.setOnClickListener(null);
      target.mRbHandleResultAll = null;
      viewRbHandleResultInput.setOnClickListener(null);
      target.mRbHandleResultInput = null;
      viewRbHandleResultApproval.setOnClickListener(null);
      target.mRbHandleResultApproval = null;
      viewRbHandleResultRefuse.setOnClickListener(null);
      target.mRbHandleResultRefuse = null;
      target.mLlHandleResult = null;
      viewRbStatusAll.setOnClickListener(null);
      target.mRbStatusAll = null;
      viewRbStatusPassed.setOnClickListener(null);
      target.mRbStatusPassed = null;
      viewRbStatusRefused.setOnClickListener(null);
      target.mRbStatusRefused = null;
      viewRbStatusStoped.setOnClickListener(null);
      target.mRbStatusStoped = null;
      target.mLlStatus = null;
      target.mTvApkName = null;
      target.mRlSelectApk = null;
      target.mLlSelectApk = null;
      target.mTvAccountName = null;
      target.mRlSelectCreateAccount = null;
      target.mVDivider = null;
      target.mLlSelectCreateAccount = null;
      target.mScrollView = null;
      target.mTabShadow = null;
      viewRbHandleResultOtherInput.setOnClickListener(null);
      target.mRbHandleResultOtherInput = null;
      viewRbHandleResultOtherApproval.setOnClickListener(null);
      target.mRbHandleResultOtherApproval = null;
      viewRbHandleResultOtherAdSign.setOnClickListener(null);
      target.mRbHandleResultOtherAdSign = null;
      target.mTvTimeDuration = null;
      target.mRlSelectTimeDuration = null;
      target.mLlTimeDuration = null;
    }
  }
}
