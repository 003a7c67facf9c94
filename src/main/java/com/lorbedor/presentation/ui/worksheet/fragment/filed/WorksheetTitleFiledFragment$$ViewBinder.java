/*
 * Binds the title fragment's two views, rl_input_must and fengexian, after the base field
 * fragment's bindings, and clears both again on unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetTitleFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast depends on createUnbinder below returning this class's InnerUnbinder.
    WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder unbinder = (WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
    // No cast is needed because mFengexian is declared as a plain View.
    target.mFengexian = view;
    return unbinder;
  }

  @Override protected WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorksheetTitleFiledFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then these two, so the fragment holds no views
     * afterwards.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRlInputMust = null;
      target.mFengexian = null;
    }
  }
}
