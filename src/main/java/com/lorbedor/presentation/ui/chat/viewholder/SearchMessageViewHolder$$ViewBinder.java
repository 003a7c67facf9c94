/*
 * Binds each view-holder field to the view with its layout id and clears those fields again on
 * unbind. bind looks up every id in the source view, casts the found view to the field's declared
 * type and assigns it, then returns an unbinder that keeps the target. Calling unbind on that
 * object nulls the same nine fields and drops the target, so it works once per bind.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchMessageViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // inflated layout, so the layout and this field list must stay in step; the description string
    // is only used for that message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    target.mMbtvUnreadCount = finder.castView(view, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.iv_not_push, "field 'mIvNotPush'");
    target.mIvNotPush = finder.castView(view, R.id.iv_not_push, "field 'mIvNotPush'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Lists the same fields that bind assigned; a field added to bind must be nulled here too, or
     * the holder keeps a reference to its old view.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mMbtvUnreadCount = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvMessage = null;
      target.mIvNotPush = null;
      target.mRlContent = null;
      target.mRlContainer = null;
      target.mLlRoot = null;
    }
  }
}
