/*
 * Connects the activity's view fields to its layout. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. The returned unbinder later sets the same fields
 * back to null. findRequiredView fails when an id is missing and names the field in its message,
 * so a layout that drops one of these ids breaks binding.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

public class CreateShareFolderActivity$$ViewBinder<T extends CreateShareFolderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after all six fields are set; createUnbinder
    // is a hook that a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    target.mTvFolderCreateNameLabel = finder.castView(view1, R.id.tv_folder_create_name_label, "field 'mTvFolderCreateNameLabel'");
    view1 = finder.findRequiredView(source, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    target.mEtFolderCreateName = finder.castView(view1, R.id.et_folder_create_name, "field 'mEtFolderCreateName'");
    view1 = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view1, R.id.company_name, "field 'mCompanyName'");
    view1 = finder.findRequiredView(source, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    target.mRlFolderCreateMember = finder.castView(view1, R.id.rl_folder_create_member, "field 'mRlFolderCreateMember'");
    view1 = finder.findRequiredView(source, R.id.rl_select_company, "field 'mRlSelectCompany'");
    target.mRlSelectCompany = finder.castView(view1, R.id.rl_select_company, "field 'mRlSelectCompany'");
    view1 = finder.findRequiredView(source, R.id.cml_members, "field 'mCommonMemberLayout'");
    target.mCommonMemberLayout = finder.castView(view1, R.id.cml_members, "field 'mCommonMemberLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateShareFolderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: a second call throws because target was already cleared, and clearing it
     * also drops this object's reference to the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so a newly bound field needs a line in both places.
     */
    protected void unbind(T target) {
      target.mTvFolderCreateNameLabel = null;
      target.mEtFolderCreateName = null;
      target.mCompanyName = null;
      target.mRlFolderCreateMember = null;
      target.mRlSelectCompany = null;
      target.mCommonMemberLayout = null;
    }
  }
}
