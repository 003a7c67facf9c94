/*
 * Binds the seven views of the contact list fragment from a layout root into its fields, and
 * returns an unbinder that clears them. bind looks up each view by id and casts it to the field's
 * type. The InnerUnbinder keeps the fragment until unbind nulls every bound field and drops its
 * reference, so a second unbind is an error.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class MyContactFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call throws, naming the field, when its id is absent from the layout;
    // fields bound before that point stay set.
    view = finder.findRequiredView(source, R.id.rv_my_contact, "field 'mRvMyContact'");
    target.mRvMyContact = (RecyclerView) finder.castView(view, R.id.rv_my_contact, "field 'mRvMyContact'");
    view = finder.findRequiredView(source, R.id.rfl_my_contact, "field 'mRflMyContact'");
    target.mRflMyContact = (RefreshLayout) finder.castView(view, R.id.rfl_my_contact, "field 'mRflMyContact'");
    view = finder.findRequiredView(source, R.id.btn_add_contact, "field 'mBtnAddContact'");
    target.mBtnAddContact = (Button) finder.castView(view, R.id.btn_add_contact, "field 'mBtnAddContact'");
    view = finder.findRequiredView(source, R.id.view_empty_contact, "field 'mViewEmptyContact'");
    target.mViewEmptyContact = (LinearLayout) finder.castView(view, R.id.view_empty_contact, "field 'mViewEmptyContact'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.cep_no_friend, "field 'mViewEmptyFriends'");
    // No cast is needed here because the field is declared as a plain View.
    target.mViewEmptyFriends = view;
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    target.mTvEmptySearchResult = (TextView) finder.castView(view, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.MyContactFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list every field that bind assigns; a field added to bind but left out here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRvMyContact = null;
      target.mRflMyContact = null;
      target.mBtnAddContact = null;
      target.mViewEmptyContact = null;
      target.mFastScroller = null;
      target.mViewEmptyFriends = null;
      target.mTvEmptySearchResult = null;
    }
  }
}
