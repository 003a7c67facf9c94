/*
 * Attaches CompanyListFragment's recycler view and refresh layout fields to the views with ids
 * rv_company and rfl_choose_company in the given source, with the finder reporting either one as
 * missing, and returns an unbinder that clears both fields. The ids differ from the activity
 * binder because the fragment inflates another layout.
 */
package com.lorbedor.presentation.ui.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public class CompanyListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.other.CompanyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_company, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rfl_choose_company, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rfl_choose_company, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.CompanyListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a repeated unbind throw IllegalStateException instead of
      // touching the fragment again.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
