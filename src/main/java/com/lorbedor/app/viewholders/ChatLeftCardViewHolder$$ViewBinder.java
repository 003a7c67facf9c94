/*
 * Extends the ChatLeftViewHolder binder to fill the thirteen card-specific view fields of a
 * ChatLeftCardViewHolder. bind first lets the parent binder fill the inherited fields and build
 * the unbinder, then looks up and casts each card view by id. The matching InnerUnbinder clears
 * the parent's fields first and then its own. createUnbinder is overridden so that the unbinder
 * the parent builds is of this nested type.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ChatLeftCardViewHolder$$ViewBinder<T extends ChatLeftCardViewHolder> extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The downcast expects super.bind to have created its unbinder through createUnbinder, which
    // the override below points to this file's InnerUnbinder; without that override the cast would
    // not match.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    // The type and vote views are cast to DrawableBoundsTextView, so the layout must use that
    // class for these ids or castView fails.
    view = finder.findRequiredView(source, R.id.dbtv_type, "field 'mDbtvType'");
    target.mDbtvType = finder.castView(view, R.id.dbtv_type, "field 'mDbtvType'");
    view = finder.findRequiredView(source, R.id.iv_attachment_flag, "field 'mIvAttachmentFlag'");
    target.mIvAttachmentFlag = finder.castView(view, R.id.iv_attachment_flag, "field 'mIvAttachmentFlag'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
    target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'");
    target.mLlVote = finder.castView(view, R.id.ll_vote, "field 'mLlVote'");
    // The three vote views are bound one by one; the holder gathers them into a list only after
    // binding.
    view = finder.findRequiredView(source, R.id.dbtv_vote1, "field 'mDbtvVote1'");
    target.mDbtvVote1 = finder.castView(view, R.id.dbtv_vote1, "field 'mDbtvVote1'");
    view = finder.findRequiredView(source, R.id.dbtv_vote2, "field 'mDbtvVote2'");
    target.mDbtvVote2 = finder.castView(view, R.id.dbtv_vote2, "field 'mDbtvVote2'");
    view = finder.findRequiredView(source, R.id.dbtv_vote3, "field 'mDbtvVote3'");
    target.mDbtvVote3 = finder.castView(view, R.id.dbtv_vote3, "field 'mDbtvVote3'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Narrows the parent unbinder's target type so that unbind can reach the card fields.
   */
  protected static class InnerUnbinder<T extends ChatLeftCardViewHolder> extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared before the card fields, and unbind() drops the target
      // afterward, so this runs once per binding.
      super.unbind(target);
      target.mTvContent = null;
      target.mTvTitle = null;
      target.mIvType = null;
      target.mDbtvType = null;
      target.mIvAttachmentFlag = null;
      target.mLlContent = null;
      target.mTvUser = null;
      target.mTvTime1 = null;
      target.mTvTime2 = null;
      target.mLlVote = null;
      target.mDbtvVote1 = null;
      target.mDbtvVote2 = null;
      target.mDbtvVote3 = null;
    }
  }
}
