/*
 * Binds WorkSheetCheckboxFieldFragment's title TextView and SwitchButton from the inflated layout
 * and clears them again on unbind. It extends the base field fragment's binder, so the base views
 * are handled first.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCheckboxFieldFragment$$ViewBinder<T extends WorkSheetCheckboxFieldFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binding runs first and its unbinder is reused, cast to InnerUnbinder, so one unbind
    // call clears both base and subclass fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View    view;
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCheckboxFieldFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then the two views bound here, so the fragment holds no view
     * references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mTvFiledTextValueTitle = null;
      target.mSbInputMust = null;
    }
  }
}
