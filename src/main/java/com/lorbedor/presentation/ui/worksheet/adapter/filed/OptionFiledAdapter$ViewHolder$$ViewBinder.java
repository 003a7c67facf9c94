/*
 * Connects the option row holder of OptionFiledAdapter to its layout views and later releases
 * them. bind looks up each of the eight views by id on the source, casts it to the holder field's
 * type and stores it, then returns an unbinder that keeps the same target. Calling unbind once
 * clears every field, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class OptionFiledAdapter$ViewHolder$$ViewBinder<T extends OptionFiledAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so a row layout missing any of these ids stops binding at that view; the description string
    // only feeds such messages.
    view = finder.findRequiredView(source, R.id.image_delete, "field 'mImageDelete'");
    // castView fails the same way if the found view is not the field's declared type, for example
    // when a RelativeLayout field's id points at a TextView.
    target.mImageDelete = finder.castView(view, R.id.image_delete, "field 'mImageDelete'");
    view = finder.findRequiredView(source, R.id.iv_bg_color, "field 'mIvBgColor'");
    target.mIvBgColor = finder.castView(view, R.id.iv_bg_color, "field 'mIvBgColor'");
    view = finder.findRequiredView(source, R.id.iv_control_type, "field 'mIvControlType'");
    target.mIvControlType = finder.castView(view, R.id.iv_control_type, "field 'mIvControlType'");
    view = finder.findRequiredView(source, R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'");
    target.mRlSingleChoiceColor = finder.castView(view, R.id.rl_single_choice_color, "field 'mRlSingleChoiceColor'");
    view = finder.findRequiredView(source, R.id.iv_multiple_choice, "field 'mIvMultipleChoice'");
    target.mIvMultipleChoice = finder.castView(view, R.id.iv_multiple_choice, "field 'mIvMultipleChoice'");
    view = finder.findRequiredView(source, R.id.rl_color, "field 'mRlColor'");
    target.mRlColor = finder.castView(view, R.id.rl_color, "field 'mRlColor'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
    target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can hand back its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OptionFiledAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind is an error
      // rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping every view reference lets the holder outlive its layout without keeping those views
     * reachable through it.
     */
    protected void unbind(T target) {
      target.mImageDelete = null;
      target.mIvBgColor = null;
      target.mIvControlType = null;
      target.mRlSingleChoiceColor = null;
      target.mIvMultipleChoice = null;
      target.mRlColor = null;
      target.mTvValue = null;
      target.mTvCheck = null;
    }
  }
}
