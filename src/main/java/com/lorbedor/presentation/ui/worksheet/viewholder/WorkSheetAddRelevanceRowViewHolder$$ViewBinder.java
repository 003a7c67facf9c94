/*
 * Looks up each view of the relevance-row item layout by resource id through the supplied Finder,
 * casts it to the field's type and stores it in the matching field of the target view holder. It
 * then returns an unbinder that can set the same fields back to null. bind must run before the
 * holder touches any of these fields. The unbinder holds the target until its first unbind call,
 * then drops the reference so that a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;

public class WorkSheetAddRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetAddRelevanceRowViewHolder>
    implements ViewBinder<T> {
  /**
   * The unbinder is created first through the overridable createUnbinder, then fifteen fields are
   * assigned one after another. If a required view is missing or has the wrong type, ButterKnife
   * throws before the method returns, and the fields assigned earlier keep their views.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used to name the field in the error raised when the
    // view is missing or the cast fails.
    view =finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = (TextView)finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view =finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = (TextView)finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view =finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
    target.mRvRelevanceRow = (RecyclerView)finder.castView(view, R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
    view =finder.findRequiredView(source, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
    target.mTvAddRelevanceRow = (TextView)finder.castView(view, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
    view =finder.findRequiredView(source, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
    target.mRlAddRelevanceRow = (FrameLayout)finder.castView(view, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
    view =finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is declared as a plain View, so it is assigned directly without castView.
    target.mVDivider = view;
    view =finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = (ImageView)finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view =finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = (ImageView)finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view =finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar)finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view =finder.findRequiredView(source, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
    target.mIvDropDownArrow = (ImageView)finder.castView(view, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
    view =finder.findRequiredView(source, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
    target.mRvRelevanceRowDrop = (NestedRecyclerView)finder.castView(view, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
    view =finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = (ImageView)finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view =finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = (TextView)finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view =finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = (LinearLayout)finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view =finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = (CustomLayout)finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * A protected hook, so that a subclass binder can return its own unbinder, for example one that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound holder so its fields can be cleared later; the target is nulled after the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends WorkSheetAddRelevanceRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields that are
      // no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors the assignments in bind field by field; a field left out here would keep holding its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvNoPermission = null;
      target.mRvRelevanceRow = null;
      target.mTvAddRelevanceRow = null;
      target.mRlAddRelevanceRow = null;
      target.mVDivider = null;
      target.mIvDesc = null;
      target.mIvQrCode = null;
      target.mProgressBar = null;
      target.mIvDropDownArrow = null;
      target.mRvRelevanceRowDrop = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
