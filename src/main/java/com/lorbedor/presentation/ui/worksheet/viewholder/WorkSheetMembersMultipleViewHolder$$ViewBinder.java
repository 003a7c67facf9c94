/*
 * Connects the views of a WorkSheetMembersMultipleViewHolder row to its fields, and clears those
 * fields again on request. bind finds each required view in source by resource id, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target, and calling unbind on that object nulls every field bind set. The fields can only be
 * used after bind has run. unbind works once per bind: the holder drops its target the first time,
 * so a second call fails.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorkSheetMembersMultipleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleViewHolder> implements ViewBinder<T> {

  /**
   * The quoted field description passed with each id is what ButterKnife puts in its error when
   * the view is absent from source or has the wrong type. Because every lookup is required, a
   * layout missing any one of these ids stops the bind.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned at the end. It holds the same target
    // that receives the views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
    target.mTvUserNum = finder.castView(view, R.id.tv_user_num, "field 'mTvUserNum'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_has_member, "field 'mRlHasMember'");
    target.mRlHasMember = finder.castView(view, R.id.rl_has_member, "field 'mRlHasMember'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so the found view is stored without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * A protected factory: a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the fields are cleared, so the check above makes a second unbind
     * throw IllegalStateException instead of clearing twice.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each of the thirteen fields that bind assigned, so the holder no longer refers to the
     * inflated views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvAdd = null;
      target.mGmlMembers = null;
      target.mTvUserNum = null;
      target.mIvRightArrow = null;
      target.mRlHasMember = null;
      target.mVDivider = null;
      target.mIvDesc = null;
      target.mTvNoPermission = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
