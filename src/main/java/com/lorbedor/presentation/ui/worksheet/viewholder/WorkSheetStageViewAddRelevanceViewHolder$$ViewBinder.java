/*
 * Connects WorkSheetStageViewAddRelevanceViewHolder's add row, control-name label and
 * tv_card_show_num_max notice to its item layout, and clears them later. bind resolves each
 * required id in the source view, casts it to the field's type and assigns it, then returns an
 * InnerUnbinder. That unbinder nulls all three fields and allows exactly one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetStageViewAddRelevanceViewHolder$$ViewBinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_relevance, "field 'mLlAddRelevance'");
    target.mLlAddRelevance = finder.castView(view, R.id.ll_add_relevance, "field 'mLlAddRelevance'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    // Every id must exist in the inflated item; a missing one stops binding with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'");
    target.mTvCardShowNumMax = finder.castView(view, R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields bind assigned, so the views can be released while the holder remains. The
     * public unbind wraps this call with the one-time check.
     */
    protected void unbind(T target) {
      target.mLlAddRelevance = null;
      target.mTvControlName = null;
      target.mTvCardShowNumMax = null;
    }
  }
}
