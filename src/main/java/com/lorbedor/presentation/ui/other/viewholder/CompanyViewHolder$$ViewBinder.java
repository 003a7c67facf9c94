package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Copies the company name, avatar and due-tips views from an inflated company row into the
 * holder's fields. It returns an unbinder that nulls all three fields again.
 */
public class CompanyViewHolder$$ViewBinder<T extends CompanyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description string is used in the error if the id is missing from the layout or
    // has the wrong view type.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    target.mIvCompanyAvatar = finder.castView(view, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvCompanyAvatar = null;
      target.mTvDueTips = null;
    }
  }
}
