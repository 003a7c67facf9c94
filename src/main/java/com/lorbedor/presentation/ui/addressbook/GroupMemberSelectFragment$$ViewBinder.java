/*
 * Wires the fragment's three view fields to views in the inflated layout and clears them again on
 * unbind. bind looks up each id as a required view, casts it to the field's type and assigns it,
 * then returns an unbinder that holds the fragment until unbind is called once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class GroupMemberSelectFragment$$ViewBinder<T extends GroupMemberSelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so it can be cleared later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_member, "field 'mRvGroupMember'");
    target.mRvGroupMember = finder.castView(view, R.id.rv_group_member, "field 'mRvGroupMember'");
    view = finder.findRequiredView(source, R.id.rfl_group_member, "field 'mRflGroupMember'");
    target.mRflGroupMember = finder.castView(view, R.id.rfl_group_member, "field 'mRflGroupMember'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the three view fields and leaves the rest of the fragment's state untouched;
     * subclasses can override it to clear more.
     */
    protected void unbind(T target) {
      target.mRvGroupMember = null;
      target.mRflGroupMember = null;
      target.mFastScroller = null;
    }
  }
}
