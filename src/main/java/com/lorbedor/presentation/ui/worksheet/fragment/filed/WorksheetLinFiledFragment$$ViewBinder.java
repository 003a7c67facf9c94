/*
 * Binds the name-tip TextView of WorksheetLinFiledFragment after the base binder has bound its
 * shared views. Its InnerUnbinder nulls that field once the base unbinder has cleared its own
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetLinFiledFragment$$ViewBinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast assumes the base binder returned this class's InnerUnbinder, such as the one
    // createUnbinder builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mTvFiledNameTip = finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    return unbinder;
  }

  /**
   * This override makes unbinding also clear mTvFiledNameTip, not only the base fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);
            target.mTvFiledNameTip = null;

    }
  }
}
