/*
 * Binds the four views of the user-kind selection screen into the target activity's fields by
 * resource id, and returns an unbinder that later clears those fields. bind looks up each view
 * with findRequiredView and then casts it to the field's type with castView. createUnbinder is the
 * hook that decides which unbinder bind hands back. The unbinder holds the target only until its
 * first unbind call.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToSelectUserKindActivity$$ViewBinder<T extends GuideToSelectUserKindActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along with the id so that a lookup or cast failure
    // can name the field involved.
    view = finder.findRequiredView(source, R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'");
    target.mBtnGuideToSelectUserKindNext = finder.<Button>castView(view, R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'");
    target.mLlGuideSelectUserTypePersonal = finder.<LinearLayout>castView(view, R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'");
    target.mLlGuideSelectUserTypeDepartment = finder.<LinearLayout>castView(view, R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'");
    view = finder.findRequiredView(source, R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'");
    target.mLlGuideSelectUserTypeCompany = finder.<LinearLayout>castView(view, R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideToSelectUserKindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled at the end of the first call, so a second unbind call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind one-shot and stops the unbinder from keeping the
      // activity reachable.
      target = null;
    }

    /**
     * Overridable per target type; it nulls exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mBtnGuideToSelectUserKindNext = null;
      target.mLlGuideSelectUserTypePersonal = null;
      target.mLlGuideSelectUserTypeDepartment = null;
      target.mLlGuideSelectUserTypeCompany = null;
    }
  }
}
