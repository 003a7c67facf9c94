/*
 * Finds the fragment's recycler list, search box and clear-search icon in a source view and
 * assigns them to the fragment's fields. bind returns an unbinder that holds the fragment. That
 * unbinder's unbind clears the same three fields and then drops the fragment, so a second unbind
 * throws IllegalStateException. createUnbinder and the protected unbind(T) can be overridden by a
 * subclass to bind or clear more fields.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectDatasFragment$$ViewBinder<T extends MultipleLevelSelectDatasFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelSelectDatasFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what makes a repeated unbind reach the exception above instead of
      // clearing fields twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
    }
  }
}
