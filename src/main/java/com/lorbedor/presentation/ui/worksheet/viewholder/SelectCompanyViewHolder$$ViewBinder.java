/*
 * Finds the avatar, company name, due-tips text and divider of a company row by id and stores them
 * in the target holder. It returns an unbinder that sets all four fields to null. A missing id
 * stops binding at findRequiredView, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCompanyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before the lookups so that it holds the same target whose fields are
    // set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // View and its binding for field 'mIvCompanyAvatar'.
    View view;
    view = finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    target.mIvCompanyAvatar = finder.castView(view, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    // View and its binding for field 'mTvCompanyName'.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    // View and its binding for field 'mTvDueTips'.
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    // View and its binding for field 'mVDivider'.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These four fields match the four set in bind, so a field added on one side needs the same
     * change on the other.
     */
    protected void unbind(T target) {
      target.mIvCompanyAvatar = null;
      target.mTvCompanyName = null;
      target.mTvDueTips = null;
      target.mVDivider = null;
    }
  }
}
