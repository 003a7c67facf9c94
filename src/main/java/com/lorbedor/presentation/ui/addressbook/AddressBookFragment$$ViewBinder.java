/*
 * Binds the three views of the address book layout into AddressBookFragment's fields and returns
 * an unbinder that clears them again. bind looks up each id with findRequiredView and casts it to
 * the field's type with castView. The unbinder nulls the same three fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AddressBookFragment$$ViewBinder<T extends AddressBookFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    AddressBookFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressBookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
      target.mLlRoot = null;
    }
  }
}
