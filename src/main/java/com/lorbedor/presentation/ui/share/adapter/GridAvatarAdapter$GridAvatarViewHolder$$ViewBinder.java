/*
 * Binds a grid avatar row holder to its layout: bind finds the required avatar view in the given
 * source, casts it into the holder's mRivAvatar field and returns an unbinder for that holder. The
 * first unbind clears the field and drops the held target, so a second call throws.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GridAvatarAdapter$GridAvatarViewHolder$$ViewBinder<T extends GridAvatarAdapter.GridAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only describes the view in the error raised when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GridAvatarAdapter.GridAvatarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
