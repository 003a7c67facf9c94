/*
 * Fills and clears the four view fields of a worksheet row. bind finds each id in the source
 * through the Finder. Three of the views are cast to their declared widget types, and the bottom
 * line is stored as a plain View. The returned unbinder keeps the target until its first unbind,
 * which nulls all four fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppWorkSheetViewHolder$$ViewBinder<T extends AppWorkSheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when the id is missing from the layout, and the message names the field.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    target.mIvWorksheetHide = finder.castView(view, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    // No cast is needed here because the field's type is View, which any found view already is.
    target.mLineBottom = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppWorkSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind one-shot, so a repeat call throws instead of touching a holder
      // that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
      target.mIvWorksheetHide = null;
      target.mLineBottom = null;
    }
  }
}
