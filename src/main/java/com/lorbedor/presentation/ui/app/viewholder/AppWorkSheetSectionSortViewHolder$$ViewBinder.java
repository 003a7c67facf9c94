/*
 * Attaches the two views of a section-sort row to their holder fields and detaches them again.
 * bind looks up each id in the source through the Finder, casts the view to the field's type and
 * stores it on the target. It then returns an unbinder that holds the target until unbind clears
 * those same fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppWorkSheetSectionSortViewHolder$$ViewBinder<T extends AppWorkSheetSectionSortViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout has no view with this id; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_section_name, "field 'mTvSectionName'");
    target.mTvSectionName = finder.castView(view, R.id.tv_section_name, "field 'mTvSectionName'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppWorkSheetSectionSortViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once per bind: after the first call target is null, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSectionName = null;
      target.mIvSort = null;
    }
  }
}
