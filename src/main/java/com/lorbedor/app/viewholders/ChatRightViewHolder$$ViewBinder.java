/*
 * Adds the three views that right-side bubbles share to the base chat binder: the message
 * container, the error icon and the sending progress bar. bind lets the parent fill its fields
 * first and then looks up each view by id. It fails if a view is missing or has the wrong type.
 * unbind clears the parent's fields first and then these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatRightViewHolder$$ViewBinder<T extends ChatRightViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Subclass binders override createUnbinder, so the object the parent returns is expected to be
    // an InnerUnbinder of this level or lower, which is what makes this cast hold.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if source has no view with this id; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.iv_msg_error, "field 'ivError'");
    target.ivError = finder.castView(view, R.id.iv_msg_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.pb_msg_sending, "field 'pbSending'");
    target.pbSending = finder.castView(view, R.id.pb_msg_sending, "field 'pbSending'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightViewHolder> extends ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.rlMessage = null;
      target.ivError = null;
      target.pbSending = null;
    }
  }
}
