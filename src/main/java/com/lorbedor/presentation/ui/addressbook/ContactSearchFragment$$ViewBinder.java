/*
 * Assigns ContactSearchFragment's six view fields from a layout and clears them again. bind looks
 * up each view by resource id and fails with a message naming the field when a view is missing. It
 * casts each view to the field's declared type and returns an InnerUnbinder holding the fragment.
 * Calling unbind nulls all six fields and drops the fragment reference, so any second call fails.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactSearchFragment$$ViewBinder<T extends ContactSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // mSearchLabel is declared as a plain View, so unlike the other fields it is assigned without
    // a cast.
    view = finder.findRequiredView(source, R.id.rl_search_label, "field 'mSearchLabel'");
    target.mSearchLabel = view;
    view = finder.findRequiredView(source, R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'");
    target.mTvContactSearchLabel = finder.castView(view, R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'");
    view = finder.findRequiredView(source, R.id.tv_invite_link, "field 'mTvInviteLink'");
    target.mTvInviteLink = finder.castView(view, R.id.tv_invite_link, "field 'mTvInviteLink'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'");
    target.mLlInviteAccountContainer = finder.castView(view, R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'");
    view = finder.findRequiredView(source, R.id.tv_invite_des, "field 'mTvInviteDes'");
    target.mTvInviteDes = finder.castView(view, R.id.tv_invite_des, "field 'mTvInviteDes'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target doubles as the bound flag: null means the bindings were already cleared, so a
      // repeated unbind throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The public unbind() is final and calls this at most once per bind, so an override can clear
     * extra fields without guarding against repeats.
     */
    protected void unbind(T target) {
      target.mSearchLabel = null;
      target.mTvContactSearchLabel = null;
      target.mTvInviteLink = null;
      target.mTvAccount = null;
      target.mLlInviteAccountContainer = null;
      target.mTvInviteDes = null;
    }
  }
}
