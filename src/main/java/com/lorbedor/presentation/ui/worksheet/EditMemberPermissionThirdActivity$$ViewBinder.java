/*
 * Connects the five views of the member-permission scope screen to the activity's fields and
 * clears them again. bind looks up each id in the source, casts the view to the field's type and
 * assigns it, then returns an InnerUnbinder that holds the activity. Calling that unbinder's
 * unbind once nulls the same five fields, and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class EditMemberPermissionThirdActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so a layout
    // missing any of these five views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.rb_permission_all, "field 'mRbPermissionAll'");
    target.mRbPermissionAll = finder.castView(view, R.id.rb_permission_all, "field 'mRbPermissionAll'");
    view = finder.findRequiredView(source, R.id.rb_permission_visible, "field 'mRbPermissionVisible'");
    target.mRbPermissionVisible = finder.castView(view, R.id.rb_permission_visible, "field 'mRbPermissionVisible'");
    view = finder.findRequiredView(source, R.id.rb_permission_mine, "field 'mRbPermissionMine'");
    target.mRbPermissionMine = finder.castView(view, R.id.rb_permission_mine, "field 'mRbPermissionMine'");
    view = finder.findRequiredView(source, R.id.rb_permission_not, "field 'mRbPermissionNot'");
    target.mRbPermissionNot = finder.castView(view, R.id.rb_permission_not, "field 'mRbPermissionNot'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * This is a separate protected hook so a subclass binder can return its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is set to null after the first call, so a
      // repeated unbind throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbPermissionAll = null;
      target.mRbPermissionVisible = null;
      target.mRbPermissionMine = null;
      target.mRbPermissionNot = null;
      target.mRadioGroup = null;

    }
  }
}
