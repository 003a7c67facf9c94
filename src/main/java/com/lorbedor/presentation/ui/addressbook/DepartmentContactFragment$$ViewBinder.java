/*
 * Assigns DepartmentContactFragment's four view fields from a layout and releases them again. bind
 * finds each required view by resource id and fails with the field name in the message when one is
 * missing. It casts each view to the field's declared type and returns an InnerUnbinder holding
 * the fragment. That unbinder nulls the fields once and throws on any repeat call.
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

public class DepartmentContactFragment$$ViewBinder<T extends DepartmentContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups; if a required view is missing the lookup fails and this unbinder
    // is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    target.mRvDepartmentContact = finder.castView(view, R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    view = finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mRflDepartmentContact = finder.castView(view, R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DepartmentContactFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran; the fragment's onDestroyView relies on one
      // unbind for each bind made in onCreateView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the view fields; the fragment's adapter, contact list and presenter are left
     * untouched.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mRflDepartmentContact = null;
      target.mFastScroller = null;
      target.mLayoutEmpty = null;
    }
  }
}
