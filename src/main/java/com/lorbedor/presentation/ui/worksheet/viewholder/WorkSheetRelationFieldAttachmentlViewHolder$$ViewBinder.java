/*
 * Looks up each view of the attachment field row by resource id, casts it and stores it on the
 * holder's fields, then returns an unbinder that later nulls those same fields. bind has to run
 * before the holder touches any of these fields. The returned InnerUnbinder can be used only once:
 * a second unbind finds its target cleared and throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetRelationFieldAttachmentlViewHolder$$ViewBinder<T extends WorkSheetRelationFieldAttachmentlViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of the seven ids fails here with the quoted
   * field name in the message rather than leaving a null field on the holder. The divider is
   * stored as a plain View, so it needs no cast step.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
    target.mRvAttachment = finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    return innerUnbinder;
  }

  /**
   * Because it is protected and not final, a subclass binder can override it to return its own
   * InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelationFieldAttachmentlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after the fields are nulled, so the holder is no longer referenced and a
     * repeat call throws IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigned, which drops the holder's references to
     * the inflated views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvNoPermission = null;
      target.mRvAttachment = null;
      target.mVDivider = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
    }
  }
}
