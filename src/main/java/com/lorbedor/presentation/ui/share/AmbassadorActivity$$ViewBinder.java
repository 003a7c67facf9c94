/*
 * Binds each view field of an AmbassadorActivity from its layout and later clears those fields
 * again. bind looks up every id in source with findRequiredView, casts the view to the field's
 * type and stores it on the target, then returns an InnerUnbinder that holds that target. Calling
 * unbind on that object sets each bound field back to null. The activity's fields are only usable
 * between these two calls, and each unbinder can be used to clear them once.
 */
package com.lorbedor.presentation.ui.share;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AmbassadorActivity$$ViewBinder<T extends AmbassadorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the same target whose fields
    // are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats a missing id as an error instead of returning null, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.img_qr, "field 'mImgQr'");
    // castView returns the type of the field it is assigned to, so a view of another class fails
    // here instead of later in the activity.
    target.mImgQr = finder.castView(view, R.id.img_qr, "field 'mImgQr'");
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'mTvUseRule'");
    target.mTvUseRule = finder.castView(view, R.id.tv_use_rule, "field 'mTvUseRule'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.tv_qr_title, "field 'mTvQrTitle'");
    target.mTvQrTitle = finder.castView(view, R.id.tv_qr_title, "field 'mTvQrTitle'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'mLayoutCard'");
    target.mLayoutCard = finder.castView(view, R.id.layout_card, "field 'mLayoutCard'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind runs, and a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends AmbassadorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, so the fields are cleared exactly once for each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The activity reference is dropped after clearing, so an unbinder that is still held does
      // not keep the activity reachable.
      target = null;
    }

    /**
     * This list must match the fields assigned in bind: a field added there and not nulled here
     * stays bound after unbind.
     */
    protected void unbind(T target) {
      target.mImgQr = null;
      target.mTvUseRule = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mLayout = null;
      target.mLayoutEmpty = null;
      target.mTvReload = null;
      target.mTvQrTitle = null;
      target.mLayoutCard = null;
    }
  }
}
