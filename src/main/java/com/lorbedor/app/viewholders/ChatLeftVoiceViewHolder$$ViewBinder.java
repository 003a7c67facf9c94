/*
 * Binds the views of a left-side voice message row: the voice icon, the length bar and the length
 * text. The parent binder first fills the shared bubble, name and avatar fields, and
 * `InnerUnbinder` clears those before the three voice fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

// Generated code from Butterknife. Do not modify!
public class ChatLeftVoiceViewHolder$$ViewBinder<T extends ChatLeftVoiceViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Calling the parent first keeps the binding order shared with the other row binders.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    target.ivVoiceIcon = finder.<ImageView>castView(view, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    view = finder.findRequiredView(source, R.id.v_voice_length, "field 'vVoiceLength'");
    // No cast is needed here because the field is declared as a plain `View`. Only the required
    // lookup can fail.
    target.vVoiceLength = view;
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.<TextView>castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftVoiceViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The three voice fields are cleared only after the parent unbind has run.
      target.ivVoiceIcon = null;
      target.vVoiceLength = null;
      target.tvVoiceLength = null;
    }
  }
}
