/*
 * Connects the title, the two direction buttons, their radio group, the top bar and the back
 * button of the direction layout to the fields of WorksheetRecordSortFragment2. bind looks up each
 * view by id through the Finder, casts it and stores it, and it returns an InnerUnbinder that
 * later nulls those fields. The unbinder keeps the fragment only until its first unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment2$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all six views have
    // been found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the field description, so the layout must
    // contain all six views.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rb_value1, "field 'mRbValue1'");
    target.mRbValue1 = finder.castView(view, R.id.rb_value1, "field 'mRbValue1'");
    view = finder.findRequiredView(source, R.id.rb_value2, "field 'mRbValue2'");
    target.mRbValue2 = finder.castView(view, R.id.rb_value2, "field 'mRbValue2'");
    view = finder.findRequiredView(source, R.id.radio, "field 'mRadio'");
    target.mRadio = finder.castView(view, R.id.radio, "field 'mRadio'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, and any further call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind sets, including mFlTop and mIvBack, or the fragment
     * keeps stale views.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mRbValue1 = null;
      target.mRbValue2 = null;
      target.mRadio = null;
      target.mFlTop = null;
      target.mIvBack = null;
    }
  }
}
