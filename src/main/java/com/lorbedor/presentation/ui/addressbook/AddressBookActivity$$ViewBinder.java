/*
 * Binds the activity's fragment container view to mFlFragment and returns an Unbinder that later
 * clears that field. bind looks up the view by id from the given source and casts it to the
 * field's type; the unbinder keeps the target until unbind is called.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookActivity$$ViewBinder<T extends AddressBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the view lookup and holds the target, so the caller can
    // release the binding later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along for use in the lookup's error message.
    view = finder.findRequiredView(source, R.id.fl_fragment, "field 'mFlFragment'");
    target.mFlFragment = finder.castView(view, R.id.fl_fragment, "field 'mFlFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one clears the field
      // and releases the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlFragment = null;
    }
  }
}
