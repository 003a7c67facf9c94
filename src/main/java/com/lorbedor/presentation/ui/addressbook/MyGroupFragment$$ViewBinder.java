/*
 * Wires MyGroupFragment's six view fields to its inflated layout and clears them again. bind looks
 * up each view by id through the Finder, casts it to the field's type and assigns it, then returns
 * an InnerUnbinder that holds the fragment. Calling unbind on that object nulls the same six
 * fields, and it can be called only once.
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

public class MyGroupFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.MyGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target being filled in, and a
    // subclass can replace it through createUnbinder.
    com.lorbedor.presentation.ui.addressbook.MyGroupFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name only
    // describes that failure.
    view = finder.findRequiredView(source, R.id.rv_my_group, "field 'mRvMyGroup'");
    target.mRvMyGroup = finder.castView(view, R.id.rv_my_group, "field 'mRvMyGroup'");
    view = finder.findRequiredView(source, R.id.rfl_my_group, "field 'mRflMyGroup'");
    target.mRflMyGroup = finder.castView(view, R.id.rfl_my_group, "field 'mRflMyGroup'");
    view = finder.findRequiredView(source, R.id.btn_create_group, "field 'mBtnCreateGroup'");
    target.mBtnCreateGroup = finder.castView(view, R.id.btn_create_group, "field 'mBtnCreateGroup'");
    view = finder.findRequiredView(source, R.id.view_empty_group, "field 'mViewEmptyGroup'");
    target.mViewEmptyGroup = finder.castView(view, R.id.view_empty_group, "field 'mViewEmptyGroup'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    target.mTvEmptySearchResult = finder.castView(view, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.MyGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list the same fields that bind sets, so the fragment holds no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mRvMyGroup = null;
      target.mRflMyGroup = null;
      target.mBtnCreateGroup = null;
      target.mViewEmptyGroup = null;
      target.mFastScroller = null;
      target.mTvEmptySearchResult = null;
    }
  }
}
