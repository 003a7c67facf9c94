/*
 * Binds the filter fragment's company list view from a layout root into its field, and returns an
 * unbinder that clears that field again. bind looks the view up by id, casts it to RecyclerView
 * and hands back an InnerUnbinder that holds the fragment; unbind releases the field and then
 * drops that reference.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyContactFilterFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView fails with an error that names the
    // field, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = (RecyclerView) finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment> implements Unbinder {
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
      target.mRvCompany = null;
    }
  }
}
