/*
 * Binds the four views a RoleViewHolder uses: name, role text, divider and avatar. It finds each
 * one as a required view in the item layout and casts it to the field's type. The divider is kept
 * as a plain View. The returned unbinder clears all four fields once and throws if called again.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class RoleViewHolder$$ViewBinder<T extends RoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'");
    target.mTvRole = (TextView) finder.castView(view, R.id.tv_role, "field 'mTvRole'");
    // No cast is made here because mDivider is declared as View.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RoleViewHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The one-shot guard: after the first unbind the target is null, so any later call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, so the holder stops referencing the layout's
     * views.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvRole = null;
      target.mDivider = null;
      target.mIvAvatar = null;
    }
  }
}
