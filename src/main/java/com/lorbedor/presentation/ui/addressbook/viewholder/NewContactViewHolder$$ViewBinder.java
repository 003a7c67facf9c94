/*
 * Looks up each view that a NewContactViewHolder needs in its item layout, casts it to the field's
 * declared type and stores it on the holder. It then returns an unbinder that later clears those
 * same fields. Each lookup passes a description naming the target field, so an error from the
 * finder can say which field it was for. Unbinding works once: the unbinder drops its reference to
 * the holder after clearing, and a second call throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class NewContactViewHolder$$ViewBinder<T extends NewContactViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass binder
    // can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate'");
    target.mTvOperate = (TextView) finder.castView(view, R.id.tv_operate, "field 'mTvOperate'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.job_info, "field 'mJobInfo'");
    target.mJobInfo = (LinearLayout) finder.castView(view, R.id.job_info, "field 'mJobInfo'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_apply_info, "field 'mTvApplyInfo'");
    target.mTvApplyInfo = (TextView) finder.castView(view, R.id.tv_apply_info, "field 'mTvApplyInfo'");
    // The divider field is declared as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    target.mDivider = view;
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewContactViewHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The method is final, so this one-shot guard always runs. The target is nulled after
      // clearing, so a second call throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind set, so the holder no longer references the layout's
     * views.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvOperate = null;
      target.mTvRefuse = null;
      target.mTvName = null;
      target.mJobInfo = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mTvApplyInfo = null;
      target.mDivider = null;
    }
  }
}
