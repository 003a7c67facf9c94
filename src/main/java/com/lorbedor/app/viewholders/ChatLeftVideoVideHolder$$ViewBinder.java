/*
 * Binds the views of a left-side video message row: the preview image and the duration label. The
 * parent binder first fills the shared bubble, name and avatar fields. Its `InnerUnbinder` clears
 * the parent fields first and then these two.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

// Generated code from Butterknife. Do not modify!
public class ChatLeftVideoVideHolder$$ViewBinder<T extends ChatLeftVideoVideHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Calling the parent first keeps the shared fields bound before the video fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The preview uses the same `sdv_pic` view id as the picture row.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.<ImageView>castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.<TextView>castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftVideoVideHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // These fields are cleared only after the parent unbind has run.
      target.sdvPic = null;
      target.mTvVideoDuration = null;
    }
  }
}
