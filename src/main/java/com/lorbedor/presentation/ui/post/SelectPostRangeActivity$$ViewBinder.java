/*
 * Connects the activity's four view fields to views found by id in the inflated layout, and
 * returns an unbinder that clears them again.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostRangeActivity$$ViewBinder<T extends SelectPostRangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target so unbind can clear the same fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a missing id fails here instead of leaving a null field;
    // castView then checks the view type.
    view = finder.findRequiredView(source, R.id.rv_send_range, "field 'mRvSendRange'");
    target.mRvSendRange = finder.castView(view, R.id.rv_send_range, "field 'mRvSendRange'");
    view = finder.findRequiredView(source, R.id.tv_selected_title, "field 'mTvSelectedTitle'");
    target.mTvSelectedTitle = finder.castView(view, R.id.tv_selected_title, "field 'mTvSelectedTitle'");
    view = finder.findRequiredView(source, R.id.tv_selected_count, "field 'mTvSelectedCount'");
    target.mTvSelectedCount = finder.castView(view, R.id.tv_selected_count, "field 'mTvSelectedCount'");
    view = finder.findRequiredView(source, R.id.ll_bottom_selected, "field 'mLlBottomSelected'");
    target.mLlBottomSelected = finder.castView(view, R.id.ll_bottom_selected, "field 'mLlBottomSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostRangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields drops the activity's references to its views.
      target.mRvSendRange = null;
      target.mTvSelectedTitle = null;
      target.mTvSelectedCount = null;
      target.mLlBottomSelected = null;
    }
  }
}
