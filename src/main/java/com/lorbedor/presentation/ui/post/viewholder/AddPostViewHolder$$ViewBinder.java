/*
 * Attaches the three views of AddPostViewHolder by resource id and detaches them again. bind looks
 * up each required view in source, casts it into the holder's field, and returns the unbinder
 * built by createUnbinder. Because createUnbinder is a protected hook, a subclass can supply an
 * unbinder that also clears its own fields.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddPostViewHolder$$ViewBinder<T extends AddPostViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in the message, when the layout lacks this id. A
    // mismatched layout therefore fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    target.mTvAddNewPostTips = finder.castView(view, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    view = finder.findRequiredView(source, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    target.mIvAddPhotoPost = finder.castView(view, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddPostViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called once by the final unbind(); it nulls every bound field so the holder stops
     * referencing its views.
     */
    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvAddNewPostTips = null;
      target.mIvAddPhotoPost = null;
    }
  }
}
