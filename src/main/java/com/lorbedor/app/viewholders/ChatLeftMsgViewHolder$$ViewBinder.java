/*
 * Binds the views of a left-side text message row: it first lets the parent binder fill the shared
 * row fields, then looks up the message text view and stores it in the holder's `tvMsg`. Its
 * `InnerUnbinder` reverses the binding in the same order, parent fields first.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

// Generated code from Butterknife. Do not modify!
public class ChatLeftMsgViewHolder$$ViewBinder<T extends ChatLeftMsgViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds `rlMessage`, `tvName` and `ivAvatar` before this method adds its own field,
    // and the unbinder it returns is reused here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required lookup fails when the layout has no `tv_msg` view or when that view is not a
    // `MyTextViewEx`.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.<MyTextViewEx>castView(view, R.id.tv_msg, "field 'tvMsg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftMsgViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The parent unbinder clears the shared row fields before this line clears the text field.
      target.tvMsg = null;
    }
  }
}
