/*
 * Binds the two company-choice cards of CreateOrJoinCompanyActivity by view id. It casts them into
 * the target's fields and returns an unbinder that clears those fields.
 */
package com.lorbedor.presentation.ui.login;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CreateOrJoinCompanyActivity$$ViewBinder<T extends CreateOrJoinCompanyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout. The quoted string names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.card_join, "field 'mCardJoin'");
    target.mCardJoin = (CardView) finder.castView(view, R.id.card_join, "field 'mCardJoin'");
    view = (View) finder.findRequiredView(source, R.id.card_create, "field 'mCardCreate'");
    target.mCardCreate = (CardView) finder.castView(view, R.id.card_create, "field 'mCardCreate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateOrJoinCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the target reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both card fields so the unbinder holds no views.
     */
    protected void unbind(T target) {
      target.mCardJoin = null;
      target.mCardCreate = null;
    }
  }
}
