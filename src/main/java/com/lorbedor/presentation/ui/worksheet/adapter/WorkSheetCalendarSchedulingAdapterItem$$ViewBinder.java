/*
 * Connects a WorkSheetCalendarSchedulingAdapterItem to its layout for ButterKnife: bind finds the
 * title, date-duration, card and header-date views in the source and stores them in the item's
 * fields, and the returned unbinder clears those fields again. bind must run before the item reads
 * its views.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCalendarSchedulingAdapterItem$$ViewBinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, and
    // castView checks the found view against the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_duration, "field 'mTvDateDuration'");
    target.mTvDateDuration = finder.castView(view, R.id.tv_date_duration, "field 'mTvDateDuration'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.tv_header_date, "field 'mTvHeaderDate'");
    target.mTvHeaderDate = finder.castView(view, R.id.tv_header_date, "field 'mTvHeaderDate'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: the target is dropped after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvDateDuration = null;
      target.mCard = null;
      target.mTvHeaderDate = null;
    }
  }
}
