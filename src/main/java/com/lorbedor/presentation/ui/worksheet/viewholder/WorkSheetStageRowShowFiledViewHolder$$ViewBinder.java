/*
 * Connects WorkSheetStageRowShowFiledViewHolder's record view, root layout and control-name label
 * to its item layout, and releases them afterwards. bind finds each required id in the source
 * view, casts it to the field's type, assigns it and returns an InnerUnbinder. That unbinder nulls
 * the three fields on its single permitted unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;

public class WorkSheetStageRowShowFiledViewHolder$$ViewBinder<T extends WorkSheetStageRowShowFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding stops with the quoted field description if an id is missing, or if the view is not a
    // RecordListItemView, RelativeLayout or TextView respectively.
    view = finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'");
    target.mRecordView = finder.castView(view, R.id.record_view, "field 'mRecordView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageRowShowFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws rather than clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecordView = null;
      target.mLlRoot = null;
      target.mTvControlName = null;
    }
  }
}
