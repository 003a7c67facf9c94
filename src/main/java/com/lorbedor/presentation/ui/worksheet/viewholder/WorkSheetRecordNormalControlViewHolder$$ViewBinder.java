/*
 * Binds each annotated view field of the row holder by looking up its id in the source and casting
 * the view to the field's type, and returns an unbinder that later sets those same fields back to
 * null. bind must run before the holder reads any of its views. findRequiredView fails with an
 * exception when an id is absent, with the quoted field name in its message, so the layout must
 * contain every listed id. The returned unbinder clears the fields once; a second unbind call
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetRecordNormalControlViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target whose fields are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
    target.mIvEmailOrPhone = finder.castView(view, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
    target.mLinearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
    // mVDivider is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    view = finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'");
    target.mLlCountryCode = finder.castView(view, R.id.ll_country_code, "field 'mLlCountryCode'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind; the null reference afterwards is what marks the bindings
   * as cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call would act on an already cleared target, so it is rejected here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Dropping the reference releases the holder and makes any later unbind call hit the check
      // above.
      this.target = null;
    }

    /**
     * Nulls the same eighteen fields that bind assigned; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mEtControlValue = null;
      target.mIvRightArrow = null;
      target.mIvEmailOrPhone = null;
      target.mRlRight = null;
      target.mLinearLayout2 = null;
      target.mVDivider = null;
      target.mIvDesc = null;
      target.mIvQrCode = null;
      target.mTvLookMore = null;
      target.mLlControlName = null;
      target.mTvCountryCode = null;
      target.mLlCountryCode = null;
      target.mTvNegativeNumber = null;
      target.mRlLeft = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
