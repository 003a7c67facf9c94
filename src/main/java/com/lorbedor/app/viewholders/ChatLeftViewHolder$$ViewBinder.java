/*
 * Binds the views shared by every left-side chat row: the bubble container, the sender name and
 * the avatar. It sits between the base chat binder and the per-type binders for text, picture,
 * video and voice rows. Each binds here after the base and before adding its own fields, and
 * unbinds in the same order.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

// Generated code from Butterknife. Do not modify!
public class ChatLeftViewHolder$$ViewBinder<T extends ChatLeftViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder runs first, and the unbinder it creates through `createUnbinder` is the one
    // every subclass binder returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The bubble is cast to `LimitedRelativeLayout`, so subclasses can call `setMaxWidth` and
    // `setRound` on it.
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.<LimitedRelativeLayout>castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftViewHolder> extends ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared before the three shared row fields.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.rlMessage = null;
      target.tvName = null;
      target.ivAvatar = null;
    }
  }
}
