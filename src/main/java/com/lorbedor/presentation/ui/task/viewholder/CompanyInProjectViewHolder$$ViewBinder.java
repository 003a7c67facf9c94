/*
 * Looks up the three views of a CompanyInProjectViewHolder inside a source view and assigns them
 * to its fields, then returns an Unbinder that later nulls them. bind must run before the holder
 * reads those fields. The returned unbinder may be used once, because a second unbind call finds
 * no target and throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyInProjectViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder>
    implements ViewBinder<T> {
  /**
   * Each lookup is paired with a cast. findRequiredView fails with the quoted field description
   * when the id is absent, and castView fails the same way when the view is not the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mIvExpandFlag = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so a repeated unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected and kept apart from the final unbind() so that a subclass unbinder can
     * clear extra fields and still call this for the three fields here.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvExpandFlag = null;
      target.mPbLoading = null;
    }
  }
}
