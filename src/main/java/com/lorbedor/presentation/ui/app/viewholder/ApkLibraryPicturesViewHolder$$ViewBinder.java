/*
 * Binds the three views of a picture item, iv_picture, root_layout and card_view, into the fields
 * of ApkLibraryPicturesViewHolder in that order. It returns an unbinder that clears all three. If
 * an id is absent from the source, the lookup fails at that step and the later fields stay unset.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkLibraryPicturesViewHolder$$ViewBinder<T extends ApkLibraryPicturesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    // mCardView must be set here because the holder's constructor subscribes to its clicks right
    // after binding.
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApkLibraryPicturesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target makes the unbinder single use, since the check above then throws on any
      // later call.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPicture = null;
      target.mRootLayout = null;
      target.mCardView = null;
    }
  }
}
