/*
 * Connects the view fields of a PhoneContactItem to the views in its inflated layout, and later
 * clears them. bind looks up eleven ids in source through the Finder, casts each found view to its
 * field's type and stores it on the target. It then returns an InnerUnbinder holding the same
 * target. Calling unbind on that object nulls every field again, so the fields are only usable
 * between bind and the single unbind call.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class PhoneContactItem$$ViewBinder<T extends PhoneContactItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures only the target. If a lookup below throws, the unbinder is simply
    // never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the id
    // is absent from source.
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.img_btn, "field 'mImgBtn'");
    target.mImgBtn = finder.castView(view, R.id.img_btn, "field 'mImgBtn'");
    view = finder.findRequiredView(source, R.id.tv_not_optional, "field 'mTvNotOptional'");
    target.mTvNotOptional = finder.castView(view, R.id.tv_not_optional, "field 'mTvNotOptional'");
    view = finder.findRequiredView(source, R.id.layout_option, "field 'mLayoutOption'");
    target.mLayoutOption = finder.castView(view, R.id.layout_option, "field 'mLayoutOption'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.admin_tv, "field 'mAdminTv'");
    target.mAdminTv = finder.castView(view, R.id.admin_tv, "field 'mAdminTv'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mNameLayout = finder.castView(view, R.id.name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.tv_name_center, "field 'mTvNameCenter'");
    target.mTvNameCenter = finder.castView(view, R.id.tv_name_center, "field 'mTvNameCenter'");
    view = finder.findRequiredView(source, R.id.job_et, "field 'mJobEt'");
    target.mJobEt = finder.castView(view, R.id.job_et, "field 'mJobEt'");
    // No cast is needed because divider is declared as a plain View, so the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    return unbinder;
  }

  /**
   * A subclass of this binder can override this hook to return an InnerUnbinder subclass that also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhoneContactItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first call, so a second unbind fails here
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the item and marks this unbinder as spent.
      target = null;
    }

    /**
     * Nulls exactly the eleven fields set in bind, so the item no longer holds views of a layout
     * that has been discarded.
     */
    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mAvatar = null;
      target.mImgBtn = null;
      target.mTvNotOptional = null;
      target.mLayoutOption = null;
      target.mNameTv = null;
      target.mAdminTv = null;
      target.mNameLayout = null;
      target.mTvNameCenter = null;
      target.mJobEt = null;
      target.divider = null;
    }
  }
}
