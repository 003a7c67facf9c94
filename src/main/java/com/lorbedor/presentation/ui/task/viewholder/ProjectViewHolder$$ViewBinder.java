/*
 * Assigns the three annotated views of a ProjectViewHolder (charger avatar, title and public
 * marker) from its source, and returns an unbinder that nulls them again. mTvCompany carries no
 * annotation, so it is neither set here nor cleared on unbind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ProjectViewHolder$$ViewBinder<T extends ProjectViewHolder> implements ViewBinder<T> {
  /**
   * Each id must exist, and img_item_project must really be a RoundedImageView. Otherwise castView
   * fails and the bind stops there.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_item_project, "field 'mAvatarOfCharger'");
    target.mAvatarOfCharger = finder.castView(view, R.id.img_item_project, "field 'mAvatarOfCharger'");
    view = finder.findRequiredView(source, R.id.tv_item_project_title, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.tv_item_project_title, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.iv_item_project_public, "field 'mIvPublic'");
    target.mIvPublic = finder.castView(view, R.id.iv_item_project_public, "field 'mIvPublic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is nulled after the fields are cleared, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAvatarOfCharger = null;
      target.mProjectName = null;
      target.mIvPublic = null;
    }
  }
}
