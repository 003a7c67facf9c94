/*
 * Binds the tab strip and view pager of a ContactMoreInfoActivity to views found by id in the
 * given source. It returns an Unbinder that later sets those two fields back to null.
 * findRequiredView fails when an id is missing, and its message names the quoted field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class ContactMoreInfoActivity$$ViewBinder<T extends ContactMoreInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_more_info, "field 'mTabMoreInfo'");
    target.mTabMoreInfo = finder.castView(view, R.id.tab_more_info, "field 'mTabMoreInfo'");
    view = finder.findRequiredView(source, R.id.vp_more_info, "field 'mVpMoreInfo'");
    target.mVpMoreInfo = finder.castView(view, R.id.vp_more_info, "field 'mVpMoreInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactMoreInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target reference is cleared after the first call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * A subclass may override this to clear more fields; the final unbind() guards against repeat
     * calls before it delegates here.
     */
    protected void unbind(T target) {
      target.mTabMoreInfo = null;
      target.mVpMoreInfo = null;
    }
  }
}
