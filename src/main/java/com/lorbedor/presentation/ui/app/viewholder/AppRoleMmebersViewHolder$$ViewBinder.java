/*
 * Binds the four views of an AppRoleMmebersViewHolder by resource id and lets them be cleared
 * later. bind looks up each required view in the source, casts it into the holder's field, and
 * returns an unbinder that keeps the holder. Calling unbind on that unbinder nulls the same four
 * fields, and a second call throws because the stored holder has been dropped.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleMmebersViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it captures the target, and createUnbinder is
    // the point where a subclass can supply its own.
    AppRoleMmebersViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with the quoted field description if the id is absent, so the
    // row layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
    target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after clearing, which makes unbind single-use: a repeated call hits
      // this check instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
      target.mTvOwner = null;
    }
  }
}
