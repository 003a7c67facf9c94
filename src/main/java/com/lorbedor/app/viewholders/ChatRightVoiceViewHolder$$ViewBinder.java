/*
 * Binds the voice bubble's icon, length bar and length label onto a ChatRightVoiceViewHolder, on
 * top of the shared right-side bubble views, and clears them again on unbind. The length bar is
 * kept as a plain View, so it is the only one of the three that needs no type check.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightVoiceViewHolder$$ViewBinder<T extends ChatRightVoiceViewHolder> extends ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    target.ivVoiceIcon = finder.castView(view, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    view = finder.findRequiredView(source, R.id.v_voice_length, "field 'vVoiceLength'");
    // There is no castView call, because the field's type is View and any found view fits it.
    target.vVoiceLength = view;
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightVoiceViewHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // super.unbind runs first, so the inherited fields are already null by the time these three
      // are cleared.
      target.ivVoiceIcon = null;
      target.vVoiceLength = null;
      target.tvVoiceLength = null;
    }
  }
}
