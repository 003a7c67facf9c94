/*
 * Wires eight views from the activity's layout into its annotated fields and returns an Unbinder
 * that clears them again. bind looks up each view by id in the source through the Finder, which
 * fails when a required view is absent, and then casts it to the field's type. The description
 * string names the field in those failures. The unbinder holds the activity until unbind runs,
 * then nulls the same eight fields and drops its own reference.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchAuthorityEditActivity$$ViewBinder<T extends FileDispatchAuthorityEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes a lookup followed by a cast; a view of the wrong type under that id makes
    // castView fail for that field.
    view = (View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'");
    target.mIvFileDispatchAuthorityCloseSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_close_selected, "field 'mIvFileDispatchAuthorityCloseSelected'");
    view = (View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'");
    target.mRlFileDispatchAuthorityClose = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_close, "field 'mRlFileDispatchAuthorityClose'");
    view = (View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'");
    target.mIvFileDispatchAuthorityMemberSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_member_selected, "field 'mIvFileDispatchAuthorityMemberSelected'");
    view = (View) finder.findRequiredView(source, R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'");
    target.mTvFileDispatchAuthorityMember = (TextView) finder.castView(view, R.id.tv_file_dispatch_authority_member, "field 'mTvFileDispatchAuthorityMember'");
    view = (View) finder.findRequiredView(source, R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'");
    target.mTvFileDispatchAuthorityStatus = (TextView) finder.castView(view, R.id.tv_file_dispatch_authority_status, "field 'mTvFileDispatchAuthorityStatus'");
    view = (View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'");
    target.mRlFileDispatchAuthorityMember = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_member, "field 'mRlFileDispatchAuthorityMember'");
    view = (View) finder.findRequiredView(source, R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'");
    target.mIvFileDispatchAuthorityAllSelected = (ImageView) finder.castView(view, R.id.iv_file_dispatch_authority_all_selected, "field 'mIvFileDispatchAuthorityAllSelected'");
    view = (View) finder.findRequiredView(source, R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'");
    target.mRlFileDispatchAuthorityAll = (RelativeLayout) finder.castView(view, R.id.rl_file_dispatch_authority_all, "field 'mRlFileDispatchAuthorityAll'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A static nested class, so it reaches the activity only through its target field, which unbind
   * clears.
   */
  protected static class InnerUnbinder<T extends FileDispatchAuthorityEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields lets the views be released while the activity object still exists; this
     * list must match the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mIvFileDispatchAuthorityCloseSelected = null;
      target.mRlFileDispatchAuthorityClose = null;
      target.mIvFileDispatchAuthorityMemberSelected = null;
      target.mTvFileDispatchAuthorityMember = null;
      target.mTvFileDispatchAuthorityStatus = null;
      target.mRlFileDispatchAuthorityMember = null;
      target.mIvFileDispatchAuthorityAllSelected = null;
      target.mRlFileDispatchAuthorityAll = null;
    }
  }
}
