/*
 * Looks up the four views of DepartmentContactListActivity's layout and stores them in its fields,
 * then returns an Unbinder that sets those fields back to null. Each lookup goes through the
 * Finder as a required view, and the quoted field description is the text that names the field if
 * that lookup or its cast fails. Each unbinder can be used once: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class DepartmentContactListActivity$$ViewBinder<T extends DepartmentContactListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the protected createUnbinder, so a subclass can return its
    // own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    target.mRvDepartmentContact = finder.castView(view, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mRflDepartmentContact = finder.castView(view, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple class that provide the basic implementation of the {@link Unbinder} of the target.
   */
  protected static class InnerUnbinder<T extends DepartmentContactListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the fields are cleared, so a repeated call ends here and
      // throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook a subclass can extend to clear more fields; the public unbind sets target to null only
     * after this returns.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mFastScroller = null;
      target.mRflDepartmentContact = null;
      target.mLayoutEmpty = null;
    }
  }
}
