/*
 * Finds three required views by id in the source, casts each to the type of its
 * WorkSheetCalendarViewErrorFragment field and assigns it. The returned InnerUnbinder later sets
 * those same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewErrorFragment$$ViewBinder<T extends WorkSheetCalendarViewErrorFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through the overridable createUnbinder before any view lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'mTvEmptyContent'");
    target.mTvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'mTvEmptyContent'");
    view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarViewErrorFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields stops the fragment from holding views after onDestroyView calls unbind.
     */
    protected void unbind(T target) {
      target.mTvEmptyContent = null;
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
    }
  }
}
