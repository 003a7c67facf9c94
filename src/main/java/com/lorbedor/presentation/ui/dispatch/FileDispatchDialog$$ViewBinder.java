/*
 * Wires the views of a FileDispatchDialog to its fields and clears them again. bind looks up each
 * required view by resource id in the given source, casts it to the field's type and stores it on
 * the target, then returns an InnerUnbinder that holds that target. Calling unbind on that object
 * nulls the same twelve fields once; a second call throws, so each bind pairs with at most one
 * unbind.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

@SuppressWarnings("ConstantConditions")
public class FileDispatchDialog$$ViewBinder<T extends FileDispatchDialog> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
   * supply its own type. If a required view is missing, findRequiredView fails with the quoted
   * field description and no unbinder is returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every pair of calls follows the same pattern: find the view by id, then cast it to the
    // declared field type, reusing the same id and description for the error text.
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    target.mTvFileDispatchDialogTitle = finder.castView(view, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    view = finder.findRequiredView(source, R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'");
    target.mRivFileDispatchMemberAvatar = finder.castView(view, R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'");
    target.mTvFileDispatchDialogMemberName = finder.castView(view, R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'");
    target.mRlFileDispatchDialogMember = finder.castView(view, R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'");
    target.mIvFileDispatchDialogImage = finder.castView(view, R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'");
    view = finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'");
    target.mIvFileDispatchDialogFile = finder.castView(view, R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'");
    target.mTvFileDispatchDialogFileName = finder.castView(view, R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'");
    view = finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'");
    target.mRlFileDispatchDialogFile = finder.castView(view, R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'");
    view = finder.findRequiredView(source, R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'");
    target.mEtFileDispatchDialogMessage = finder.castView(view, R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'");
    target.mTvFileDispatchDialogSend = finder.castView(view, R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'");
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'");
    target.mTvFileDispatchDialogCancel = finder.castView(view, R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'");
    view = finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'");
    target.mRvAvatars = finder.castView(view, R.id.rv_avatars, "field 'mRvAvatars'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default keeps a reference to target so that unbind can reach its
   * fields later.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; the field being null doubles as the already-unbound
   * flag.
   */
  protected static class InnerUnbinder<T extends FileDispatchDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the clearing of target always run, while subclasses customise only
     * the protected unbind(T). Dropping target afterwards both marks this unbinder as used and
     * releases the dialog.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field that bind set, in the same order, so the dialog no longer holds its
     * views; an override that skips super leaves these fields set.
     */
    protected void unbind(T target) {
      target.mTvFileDispatchDialogTitle = null;
      target.mRivFileDispatchMemberAvatar = null;
      target.mTvFileDispatchDialogMemberName = null;
      target.mRlFileDispatchDialogMember = null;
      target.mIvFileDispatchDialogImage = null;
      target.mIvFileDispatchDialogFile = null;
      target.mTvFileDispatchDialogFileName = null;
      target.mRlFileDispatchDialogFile = null;
      target.mEtFileDispatchDialogMessage = null;
      target.mTvFileDispatchDialogSend = null;
      target.mTvFileDispatchDialogCancel = null;
      target.mRvAvatars = null;
    }
  }
}
