/*
 * Looks up the two views of AddressBookSearchFragment in a layout source and stores them on the
 * fragment's fields. bind returns an Unbinder that later clears those same fields. bind must
 * finish before the fragment touches mRvSearchedResult or mEmptySearchResultView, and the Unbinder
 * may be used once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSearchFragment$$ViewBinder<T extends AddressBookSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted field description
    // is used in that error message.
    view = finder.findRequiredView(source, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    // castView converts to the field's RecyclerView type; the empty-result view needs no cast
    // because its field is a plain View.
    target.mRvSearchedResult = finder.castView(view, R.id.rv_searched_contact, "field 'mRvSearchedResult'");
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mEmptySearchResultView'");
    target.mEmptySearchResultView = view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is nulled after the first call, a second unbind throws instead of clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvSearchedResult = null;
      target.mEmptySearchResultView = null;
    }
  }
}
