/*
 * Binds the views of a left-side picture message row: the picture and the progress overlay with
 * its text. The parent binder first fills the shared bubble, name and avatar fields. Its
 * `InnerUnbinder` clears the parent fields first and then these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

// Generated code from Butterknife. Do not modify!
public class ChatLeftPicViewHolder$$ViewBinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The call to the parent comes first so that the shared fields are set before the picture
    // fields, and the returned unbinder comes from `createUnbinder` below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required and typed. A missing view, or a view of another class, fails the
    // whole bind.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.<ImageView>castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    target.mLayoutPicProgress = finder.<FrameLayout>castView(view, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    view = finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    target.mTvPicProgress = finder.<TextView>castView(view, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // These three fields are nulled after `super.unbind` has cleared the shared row fields.
      target.sdvPic = null;
      target.mLayoutPicProgress = null;
      target.mTvPicProgress = null;
    }
  }
}
