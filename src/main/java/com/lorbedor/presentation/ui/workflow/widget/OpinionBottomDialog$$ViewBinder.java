/*
 * Fills the five view fields of an OpinionBottomDialog from its inflated content view and returns
 * an unbinder that clears them again. The dialog calls bind once on its content view, and each
 * lookup checks that the id exists and has the field's type. The unbinder can be used once; a
 * second unbind fails.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OpinionBottomDialog$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target whose fields it will
    // later clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    // castView converts the found view to the field's declared type and fails with the same
    // description if the types do not match.
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    target.mLlApprovalBackTo = finder.castView(view, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    view = finder.findRequiredView(source, R.id.tv_back_name, "field 'mTvBackName'");
    target.mTvBackName = finder.castView(view, R.id.tv_back_name, "field 'mTvBackName'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook that clears the same five fields bound above, so the views can be released with the
     * dialog.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mTvCancel = null;
      target.mTvSubmit = null;
      target.mLlApprovalBackTo = null;
      target.mTvBackName = null;
    }
  }
}
