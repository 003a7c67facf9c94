/*
 * Binds the activity's fragment container view into its field and clears it again on unbind, using
 * ButterKnife. bind looks up the view by id in the source, casts it and stores it on the target.
 * It returns an InnerUnbinder that holds the target until the first unbind nulls the field; a
 * second unbind then throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOfCompanyActivity$$ViewBinder<T extends ProjectOfCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOfCompanyActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.mFragmentContainer = null;
    }
  }
}
