/*
 * Looks up the activity's name field and color list by id, stores them in its fields, and returns
 * an unbinder that clears them again. The unbinder works only once: it forgets its target after
 * the first unbind, so a second call throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryEditActivity$$ViewBinder<T extends ScheduleCategoryEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // A view missing from the layout makes this throw, and the quoted field name appears in the
    // message. castView then checks the view's type for the same field.
    view = finder.findRequiredView(source, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    target.lvScheduleCategoryColor = finder.castView(view, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryEditActivity> implements Unbinder {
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
      target.etName = null;
      target.lvScheduleCategoryColor = null;
    }
  }
}
