/*
 * Looks up the nine views that a ChatActivity keeps in fields, from the list and input area to the
 * unread counter and the latest-image preview. Each view is assigned after a checked cast, and the
 * returned unbinder sets them all back to null. Fields are filled in the order listed, so the
 * first missing id stops the rest from being assigned.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.input.InputLayout;

@SuppressWarnings("ALL")
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Because the unbinder is created first, the instance that createUnbinder returns is the one
    // the caller receives, even for a subclass. A later lookup can still throw before it is
    // returned.
    ChatActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.rl_input, "field 'mRlInput'");
    target.mRlInput = finder.castView(view, R.id.rl_input, "field 'mRlInput'");
    view = finder.findRequiredView(source, R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'");
    target.mLlFileTransferEmpty = finder.castView(view, R.id.ll_file_transfer_empty, "field 'mLlFileTransferEmpty'");
    // castView turns a wrong view type into an exception that names the field, so the view with id
    // dbtv_float_label must match the type declared for mTvFloatLabel.
    view = finder.findRequiredView(source, R.id.dbtv_float_label, "field 'mTvFloatLabel'");
    target.mTvFloatLabel = finder.castView(view, R.id.dbtv_float_label, "field 'mTvFloatLabel'");
    view = finder.findRequiredView(source, R.id.iv_push, "field 'mIvPush'");
    target.mIvPush = finder.castView(view, R.id.iv_push, "field 'mIvPush'");
    // The id fl_unread_count fills mFlUnreadLayout while tv_unread_count fills mTvUnread, so
    // renaming either id means updating both the lookup and the cast here.
    view = finder.findRequiredView(source, R.id.fl_unread_count, "field 'mFlUnreadLayout'");
    target.mFlUnreadLayout = finder.castView(view, R.id.fl_unread_count, "field 'mFlUnreadLayout'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnread'");
    target.mTvUnread = finder.castView(view, R.id.tv_unread_count, "field 'mTvUnread'");
    view = finder.findRequiredView(source, R.id.ll_latest_image, "field 'mLlLatestImage'");
    target.mLlLatestImage = finder.castView(view, R.id.ll_latest_image, "field 'mLlLatestImage'");
    view = finder.findRequiredView(source, R.id.iv_latest_image, "field 'mIvLatestImage'");
    target.mIvLatestImage = finder.castView(view, R.id.iv_latest_image, "field 'mIvLatestImage'");
    return unbinder;
  }

  protected ChatActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChatActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws instead of passing silently, because target is cleared after the
      // first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected so a subclass unbinder can clear extra fields. An override that
     * skips this call leaves these nine views referenced by the activity.
     */
    protected void unbind(T target) {
      target.mRv = null;
      target.mRlInput = null;
      target.mLlFileTransferEmpty = null;
      target.mTvFloatLabel = null;
      target.mIvPush = null;
      target.mFlUnreadLayout = null;
      target.mTvUnread = null;
      target.mLlLatestImage = null;
      target.mIvLatestImage = null;
    }
  }
}
