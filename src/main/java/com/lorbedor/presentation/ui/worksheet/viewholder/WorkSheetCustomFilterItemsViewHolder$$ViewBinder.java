/*
 * Binds the sixteen views of the filter-rule row layout onto the matching fields of a
 * WorkSheetCustomFilterItemsViewHolder, and returns an unbinder that later clears them. bind looks
 * up each id in the source view through the Finder, casts the view to the field's type and assigns
 * it. The InnerUnbinder it returns keeps the target until unbind is called. unbind then sets every
 * bound field back to null and drops the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

public class WorkSheetCustomFilterItemsViewHolder$$ViewBinder<T extends WorkSheetCustomFilterItemsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target the fields are
    // written to. It is returned only after all sixteen fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds and then casts a view. The quoted description goes into Finder's error
    // message when the id is absent from the source or the view does not fit the field's type,
    // which makes a layout mismatch fail here during binding.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_filter_rule, "field 'mTvFilterRule'");
    target.mTvFilterRule = finder.castView(view, R.id.tv_filter_rule, "field 'mTvFilterRule'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRecyclerViewTextFlow = finder.castView(view, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    view = finder.findRequiredView(source, R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'");
    target.mRlTextFlowLayout = finder.castView(view, R.id.rl_text_flow_layout, "field 'mRlTextFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'");
    target.mTvNumberValue = finder.castView(view, R.id.tv_number_value, "field 'mTvNumberValue'");
    view = finder.findRequiredView(source, R.id.ll_number_layout, "field 'mLlNumberLayout'");
    target.mLlNumberLayout = finder.castView(view, R.id.ll_number_layout, "field 'mLlNumberLayout'");
    view = finder.findRequiredView(source, R.id.tv_one_line, "field 'mTvOneLine'");
    target.mTvOneLine = finder.castView(view, R.id.tv_one_line, "field 'mTvOneLine'");
    view = finder.findRequiredView(source, R.id.tv_before_after_type, "field 'mTvBeforeAfterType'");
    target.mTvBeforeAfterType = finder.castView(view, R.id.tv_before_after_type, "field 'mTvBeforeAfterType'");
    view = finder.findRequiredView(source, R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'");
    target.mTvBeforeAfterValue = finder.castView(view, R.id.tv_before_after_value, "field 'mTvBeforeAfterValue'");
    view = finder.findRequiredView(source, R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'");
    target.mLlBefroeAfterLayout = finder.castView(view, R.id.ll_befroe_after_layout, "field 'mLlBefroeAfterLayout'");
    view = finder.findRequiredView(source, R.id.ll_date_layout, "field 'mLlDateLayout'");
    target.mLlDateLayout = finder.castView(view, R.id.ll_date_layout, "field 'mLlDateLayout'");
    view = finder.findRequiredView(source, R.id.ll_one_line, "field 'mLlOneLine'");
    target.mLlOneLine = finder.castView(view, R.id.ll_one_line, "field 'mLlOneLine'");
    view = finder.findRequiredView(source, R.id.ll_filter_rule, "field 'mLlFilterRule'");
    target.mLlFilterRule = finder.castView(view, R.id.ll_filter_rule, "field 'mLlFilterRule'");
    view = finder.findRequiredView(source, R.id.ll_before_after_type, "field 'mLlBeforeAfterType'");
    target.mLlBeforeAfterType = finder.castView(view, R.id.ll_before_after_type, "field 'mLlBeforeAfterType'");
    view = finder.findRequiredView(source, R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'");
    target.mLlBeforeAfterValue = finder.castView(view, R.id.ll_before_after_value, "field 'mLlBeforeAfterValue'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass with extra
   * clean-up while reusing bind unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the single target that bind filled. It does nothing but null that target's view fields
   * once.
   */
  protected static class InnerUnbinder<T extends WorkSheetCustomFilterItemsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a repeated unbind into
      // an exception instead of a silent second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear the same fields that bind assigns. A field added to bind needs a matching
     * null here, or the holder keeps a reference to the old view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvFilterRule = null;
      target.mIvDelete = null;
      target.mRecyclerViewTextFlow = null;
      target.mRlTextFlowLayout = null;
      target.mTvNumberValue = null;
      target.mLlNumberLayout = null;
      target.mTvOneLine = null;
      target.mTvBeforeAfterType = null;
      target.mTvBeforeAfterValue = null;
      target.mLlBefroeAfterLayout = null;
      target.mLlDateLayout = null;
      target.mLlOneLine = null;
      target.mLlFilterRule = null;
      target.mLlBeforeAfterType = null;
      target.mLlBeforeAfterValue = null;
    }
  }
}
