/*
 * Connects the three view fields of ProjectCustomConfigActivity to views found by resource id, and
 * returns an unbinder that later sets those fields back to null. bind looks up each required view
 * and casts it to the field's type. The InnerUnbinder from createUnbinder may be used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectCustomConfigActivity$$ViewBinder<T extends ProjectCustomConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so it refers to the same target these
    // assignments fill; a subclass may override createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this field description when the id is absent, and castView fails
    // when the view's type does not match the field's type.
    view = finder.findRequiredView(source, R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'");
    target.mRbOnlyNextLevelShow = finder.castView(view, R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'");
    view = finder.findRequiredView(source, R.id.rb_all_show, "field 'mRbAllShow'");
    target.mRbAllShow = finder.castView(view, R.id.rb_all_show, "field 'mRbAllShow'");
    view = finder.findRequiredView(source, R.id.rg_project_config, "field 'mRgProjectConfig'");
    target.mRgProjectConfig = finder.castView(view, R.id.rg_project_config, "field 'mRgProjectConfig'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectCustomConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes any later unbind throw rather than clear
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbOnlyNextLevelShow = null;
      target.mRbAllShow = null;
      target.mRgProjectConfig = null;
    }
  }
}
