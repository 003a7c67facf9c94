/*
 * Links the digit picker's seven view fields to the layout views with matching ids and clears them
 * again. bind looks up each required view in the source, casts it to the field's type, assigns it,
 * and then returns an unbinder that holds the target. That unbinder nulls every field and may be
 * used only once, so views are not held after teardown.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class SelectAutoNumberDigitActivity$$ViewBinder<T extends SelectAutoNumberDigitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rb_two_digit, "field 'mRbTwoDigit'");
    // castView checks that the found view fits the field's type, here DrawableBoundsRadioButton.
    target.mRbTwoDigit = finder.castView(view, R.id.rb_two_digit, "field 'mRbTwoDigit'");
    view = finder.findRequiredView(source, R.id.rb_three_digit, "field 'mRbThreeDigit'");
    target.mRbThreeDigit = finder.castView(view, R.id.rb_three_digit, "field 'mRbThreeDigit'");
    view = finder.findRequiredView(source, R.id.rb_four_digit, "field 'mRbFourDigit'");
    target.mRbFourDigit = finder.castView(view, R.id.rb_four_digit, "field 'mRbFourDigit'");
    view = finder.findRequiredView(source, R.id.rb_five_digit, "field 'mRbFiveDigit'");
    target.mRbFiveDigit = finder.castView(view, R.id.rb_five_digit, "field 'mRbFiveDigit'");
    view = finder.findRequiredView(source, R.id.rb_six_digit, "field 'mRbSixDigit'");
    target.mRbSixDigit = finder.castView(view, R.id.rb_six_digit, "field 'mRbSixDigit'");
    view = finder.findRequiredView(source, R.id.rg_num_digit, "field 'mRgNumDigit'");
    target.mRgNumDigit = finder.castView(view, R.id.rg_num_digit, "field 'mRgNumDigit'");
    view = finder.findRequiredView(source, R.id.tv_digit_tips, "field 'mTvDigitTips'");
    target.mTvDigitTips = finder.castView(view, R.id.tv_digit_tips, "field 'mTvDigitTips'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAutoNumberDigitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind, so the activity no longer references its views.
     */
    protected void unbind(T target) {
      target.mRbTwoDigit = null;
      target.mRbThreeDigit = null;
      target.mRbFourDigit = null;
      target.mRbFiveDigit = null;
      target.mRbSixDigit = null;
      target.mRgNumDigit = null;
      target.mTvDigitTips = null;
    }
  }
}
