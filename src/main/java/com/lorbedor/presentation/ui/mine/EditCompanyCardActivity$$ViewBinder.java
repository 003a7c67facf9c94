/*
 * Links the activity's view fields to the views in a layout. bind looks up each view by id in the
 * source, casts it and assigns the matching field on the target, then returns an InnerUnbinder
 * that holds the target. A later call to unbind sets every one of those fields back to null, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Generic over subclasses of the activity, so a subclass reuses these bindings.
 */
public class EditCompanyCardActivity$$ViewBinder<T extends EditCompanyCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target for a later unbind.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail; the quoted field text names the field in that
    // error. castView gives the view the field's type.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
    target.mEtCompany = finder.castView(view, R.id.et_company, "field 'mEtCompany'");
    view = finder.findRequiredView(source, R.id.ll_company_layout, "field 'mLlCompanyLayout'");
    target.mLlCompanyLayout = finder.castView(view, R.id.ll_company_layout, "field 'mLlCompanyLayout'");
    view = finder.findRequiredView(source, R.id.et_department, "field 'mEtDepartment'");
    target.mEtDepartment = finder.castView(view, R.id.et_department, "field 'mEtDepartment'");
    view = finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'");
    target.mEtJob = finder.castView(view, R.id.et_job, "field 'mEtJob'");
    view = finder.findRequiredView(source, R.id.et_job_number, "field 'mEtJobNumber'");
    target.mEtJobNumber = finder.castView(view, R.id.et_job_number, "field 'mEtJobNumber'");
    view = finder.findRequiredView(source, R.id.et_work_location, "field 'mEtWorkLocation'");
    target.mEtWorkLocation = finder.castView(view, R.id.et_work_location, "field 'mEtWorkLocation'");
    view = finder.findRequiredView(source, R.id.et_work_phone, "field 'mEtWorkPhone'");
    target.mEtWorkPhone = finder.castView(view, R.id.et_work_phone, "field 'mEtWorkPhone'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'mSvRoot'");
    target.mSvRoot = finder.castView(view, R.id.sv_root, "field 'mSvRoot'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    target.mIvVerifyCodeImg = finder.castView(view, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    view = finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'");
    target.mTvAnother = finder.castView(view, R.id.tv_another, "field 'mTvAnother'");
    view = finder.findRequiredView(source, R.id.ll_verify_code, "field 'mLlVerifyCode'");
    target.mLlVerifyCode = finder.castView(view, R.id.ll_verify_code, "field 'mLlVerifyCode'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind runs, after which it holds nothing.
   */
  protected static class InnerUnbinder<T extends EditCompanyCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected because the target was already dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the reference keeps this object from holding the activity alive.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a view added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mTvRefuse = null;
      target.mTvAgree = null;
      target.mLlBottomAction = null;
      target.mEtName = null;
      target.mEtEmail = null;
      target.mEtPhone = null;
      target.mEtCompany = null;
      target.mLlCompanyLayout = null;
      target.mEtDepartment = null;
      target.mEtJob = null;
      target.mEtJobNumber = null;
      target.mEtWorkLocation = null;
      target.mEtWorkPhone = null;
      target.mSvRoot = null;
      target.mEtVerifyCode = null;
      target.mIvVerifyCodeImg = null;
      target.mTvAnother = null;
      target.mLlVerifyCode = null;
    }
  }
}
