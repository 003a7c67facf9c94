/*
 * Binds six extra widgets of the level-field layout onto a WorksheetLevelFiledFragment, after the
 * base binder has bound its own shared views. It releases them again when unbound. bind fills the
 * fields and returns the unbinder. The nested InnerUnbinder first lets the base unbinder clear its
 * fields, then nulls these six, so the fragment keeps no view references.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetLevelFiledFragment$$ViewBinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the shared views first and returns the unbinder. The cast assumes that
    // unbinder is this class's InnerUnbinder, such as the one createUnbinder builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each pair looks up a view by id, naming the quoted field in the error if the view is
    // missing. It then casts the view to the field's declared type, such as StarBar or
    // DrawableBoundsRadioButton.
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.ll_level, "field 'mLlLevel'");
    target.mLlLevel = finder.castView(view, R.id.ll_level, "field 'mLlLevel'");
    view = finder.findRequiredView(source, R.id.rb_type1, "field 'mRbType1'");
    target.mRbType1 = finder.castView(view, R.id.rb_type1, "field 'mRbType1'");
    view = finder.findRequiredView(source, R.id.rb_type2, "field 'mRbType2'");
    target.mRbType2 = finder.castView(view, R.id.rb_type2, "field 'mRbType2'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  /**
   * This override makes unbinding use the subclass unbinder, which clears the fields below as well
   * as the base ones.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      // The base fields are cleared first, then this class's six fields.
      super.unbind(target);
            target.mStarBar = null;
      target.mLlLevel = null;
      target.mRbType1 = null;
      target.mRbType2 = null;
      target.mRadioGroup = null;
      target.mLlNotAllowSame = null;

    }
  }
}
