/*
 * Looks up the type icon, control name, selection icon and divider of a show-controls row and
 * stores each one in the target holder. It returns an unbinder that sets all four fields to null.
 * A missing id stops binding at findRequiredView, and the unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardShowControlsViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardShowControlsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it references the target filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // View and its binding for field 'mIvType'.
    View view;
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    // View and its binding for field 'mTvControlName'.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    // View and its binding for field 'mIvSelected'.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    // View and its binding for field 'mDivider'.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is declared as a plain View, so the found view is stored without a
    // castView call.
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields cleared here must stay in step with the four set in bind, or one of them would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mIvSelected = null;
      target.mDivider = null;
    }
  }
}
