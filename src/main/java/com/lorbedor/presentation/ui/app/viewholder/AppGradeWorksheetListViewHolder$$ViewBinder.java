/*
 * Binds the four views of a worksheet tile (icon, name, hidden marker and root layout) from a
 * source object into the holder's fields through a Finder. It returns an Unbinder that sets those
 * fields back to null. A missing id or a wrong view type fails during bind, and the Unbinder works
 * only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppGradeWorksheetListViewHolder$$ViewBinder<T extends AppGradeWorksheetListViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'");
    target.mIvWorksheetIcon = finder.castView(view, R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'");
    view = finder.findRequiredView(source, R.id.tv_worksheet_name, "field 'mTvWorksheetName'");
    target.mTvWorksheetName = finder.castView(view, R.id.tv_worksheet_name, "field 'mTvWorksheetName'");
    view = finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    target.mIvWorksheetHide = finder.castView(view, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    return unbinder;
  }

  /**
   * This is an override point where a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppGradeWorksheetListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against unbinding twice, because target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls exactly the fields that bind set. Any new bound field needs a line here too.
     */
    protected void unbind(T target) {
      target.mIvWorksheetIcon = null;
      target.mTvWorksheetName = null;
      target.mIvWorksheetHide = null;
      target.mRootLayout = null;
    }
  }
}
