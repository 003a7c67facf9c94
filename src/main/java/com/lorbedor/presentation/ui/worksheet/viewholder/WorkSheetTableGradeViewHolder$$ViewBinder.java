/*
 * Looks up the seek_bar, starBar and root_view children of the source, casts them to
 * CustomSeekBar, StarBar and LinearLayout, and assigns them to a WorkSheetTableGradeViewHolder;
 * the returned InnerUnbinder sets those fields back to null. createUnbinder is the one place that
 * builds the unbinder, so a subclass can override it to clear more fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    // castView converts the view to the field's type, so a view with this id but of another type
    // fails here.
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field, so the holder stops referencing its views.
     */
    protected void unbind(T target) {
      target.mSeekBar = null;
      target.mStarBar = null;
      target.mRootView = null;
    }
  }
}
