/*
 * Connects each view field of a WorkSheetLocationFiledViewHolder to its view in the inflated row,
 * and later clears those fields. bind looks up every id in the source, casts the view to the
 * field's declared type and assigns it, then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object sets the same seventeen fields back to null. Binding must come
 * first, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * The type bound of T lets one binder fill this holder or any subclass of it, through the
 * package-visible fields it declares.
 */
public class WorkSheetLocationFiledViewHolder$$ViewBinder<T extends WorkSheetLocationFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target that the
    // assignments below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: findRequiredView throws when the id is absent from source, and the
    // quoted field name goes into that error so the failing binding can be traced. castView
    // likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.iv_start_location, "field 'mIvStartLocation'");
    target.mIvStartLocation = finder.castView(view, R.id.iv_start_location, "field 'mIvStartLocation'");
    view = finder.findRequiredView(source, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    target.mLlNotSetAddress = finder.castView(view, R.id.ll_not_set_address, "field 'mLlNotSetAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
    target.mTvAddressName = finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    target.mTvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'mTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    target.mLayoutAddressResult = finder.castView(view, R.id.layout_address_result, "field 'mLayoutAddressResult'");
    view = finder.findRequiredView(source, R.id.tv_lng, "field 'mTvLng'");
    target.mTvLng = finder.castView(view, R.id.tv_lng, "field 'mTvLng'");
    view = finder.findRequiredView(source, R.id.tv_lat, "field 'mTvLat'");
    target.mTvLat = finder.castView(view, R.id.tv_lat, "field 'mTvLat'");
    view = finder.findRequiredView(source, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    target.mLlLatLongt = finder.castView(view, R.id.ll_lat_longt, "field 'mLlLatLongt'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    // This is the last of seventeen assignments; if a lookup fails part way, the fields bound
    // before it stay assigned and no unbinder is returned.
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind, which makes each instance single-use.
   */
  protected static class InnerUnbinder<T extends WorkSheetLocationFiledViewHolder> implements Unbinder {
    /**
     * Becomes null after unbind and then serves as the "already cleared" marker.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call finds target null and throws, rather than silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from the final unbind() so a subclass can override it to clear more fields, while
     * the null check and the release of target stay fixed.
     */
    protected void unbind(T target) {
      // Clears the fields in the same order bind set them, dropping the holder's references to the
      // row's views.
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mLlControlName = null;
      target.mEtControlValue = null;
      target.mIvStartLocation = null;
      target.mLlNotSetAddress = null;
      target.mTvAddressName = null;
      target.mTvAddressDetail = null;
      target.mIvMap = null;
      target.mIvDelete = null;
      target.mLayoutAddressResult = null;
      target.mTvLng = null;
      target.mTvLat = null;
      target.mLlLatLongt = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
