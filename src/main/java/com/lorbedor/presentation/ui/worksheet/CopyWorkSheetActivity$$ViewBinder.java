/*
 * Binds the activity's twelve @BindView fields to views of its layout and clears them again. bind
 * looks up each id with findRequiredView, which fails when the view is absent and uses the quoted
 * field description in its message. It then casts the view to the field type and assigns it. The
 * returned unbinder holds the target until unbind nulls every field, so the views cannot be
 * reached after that.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * Typed on T so a subclass of the activity can reuse these same bindings.
 */
public class CopyWorkSheetActivity$$ViewBinder<T extends CopyWorkSheetActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One local is reused for each lookup; the order only decides which missing view is reported
    // first.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    target.mRlProjectBelong = finder.castView(view, R.id.rl_project_belong, "field 'mRlProjectBelong'");
    view = finder.findRequiredView(source, R.id.cb_data_name, "field 'mCbDataName'");
    target.mCbDataName = finder.castView(view, R.id.cb_data_name, "field 'mCbDataName'");
    view = finder.findRequiredView(source, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    target.mCbSheetDesc = finder.castView(view, R.id.cb_sheet_desc, "field 'mCbSheetDesc'");
    view = finder.findRequiredView(source, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    target.mIvChargerAvatar = finder.castView(view, R.id.iv_charger_avatar, "field 'mIvChargerAvatar'");
    view = finder.findRequiredView(source, R.id.cb_admin, "field 'mCbAdmin'");
    target.mCbAdmin = finder.castView(view, R.id.cb_admin, "field 'mCbAdmin'");
    view = finder.findRequiredView(source, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    target.mCbSheetMember = finder.castView(view, R.id.cb_sheet_member, "field 'mCbSheetMember'");
    view = finder.findRequiredView(source, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    target.mCbSheetDatas = finder.castView(view, R.id.cb_sheet_datas, "field 'mCbSheetDatas'");
    view = finder.findRequiredView(source, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    target.mTvSelectTemplate = finder.castView(view, R.id.tv_select_template, "field 'mTvSelectTemplate'");
    view = finder.findRequiredView(source, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    target.mRlCopyTemplate = finder.castView(view, R.id.rl_copy_template, "field 'mRlCopyTemplate'");
    view = finder.findRequiredView(source, R.id.rl_charger, "field 'mRlCharger'");
    target.mRlCharger = finder.castView(view, R.id.rl_charger, "field 'mRlCharger'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CopyWorkSheetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set; a subclass overriding this should call super to keep
     * that set complete.
     */
    protected void unbind(T target) {
      target.mEtName = null;
      target.mTvProjectName = null;
      target.mRlProjectBelong = null;
      target.mCbDataName = null;
      target.mCbSheetDesc = null;
      target.mIvChargerAvatar = null;
      target.mCbAdmin = null;
      target.mCbSheetMember = null;
      target.mCbSheetDatas = null;
      target.mTvSelectTemplate = null;
      target.mRlCopyTemplate = null;
      target.mRlCharger = null;
    }
  }
}
