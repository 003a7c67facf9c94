/*
 * Looks up each of the four views NewContactActivity uses in the given source, casts each one to
 * its field type and stores it on the activity. It then returns an unbinder that nulls those same
 * fields. bind has to run before the activity reads the fields, and the returned InnerUnbinder can
 * be unbound once only.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class NewContactActivity$$ViewBinder<T extends NewContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and holds the target; a subclass can override createUnbinder to
    // clear extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field text when the id is absent, so a layout missing
    // any of these ids makes binding fail.
    view = finder.findRequiredView(source, R.id.rv_new_contact, "field 'mRvNewContact'");
    target.mRvNewContact = (RecyclerView) finder.castView(view, R.id.rv_new_contact, "field 'mRvNewContact'");
    view = finder.findRequiredView(source, R.id.rfl_new_contact, "field 'mRflNewContact'");
    target.mRflNewContact = (RefreshLayout) finder.castView(view, R.id.rfl_new_contact, "field 'mRflNewContact'");
    view = finder.findRequiredView(source, R.id.fab_add_contact, "field 'mFabAddContact'");
    target.mFabAddContact = (FloatingActionButton) finder.castView(view, R.id.fab_add_contact, "field 'mFabAddContact'");
    view = finder.findRequiredView(source, R.id.view_empty_new_friend, "field 'mViewEmpty'");
    // The empty-state view is stored as a plain View, so it skips the castView step.
    target.mViewEmpty = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvNewContact = null;
      target.mRflNewContact = null;
      target.mFabAddContact = null;
      target.mViewEmpty = null;
    }
  }
}
