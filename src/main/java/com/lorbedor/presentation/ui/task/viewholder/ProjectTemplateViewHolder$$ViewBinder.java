/*
 * Fills the five view fields of a ProjectTemplateViewHolder from its source and returns an
 * unbinder that nulls them again. Each id is found with findRequiredView and cast to its field
 * type with castView. createUnbinder lets a subclass substitute its own InnerUnbinder, whose
 * unbind works once and throws if called again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectTemplateViewHolder$$ViewBinder<T extends ProjectTemplateViewHolder> implements ViewBinder<T> {
  /**
   * card_view is cast to the support CardView. A layout with a different class under that id fails
   * at castView, just as a missing id fails at findRequiredView.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'");
    target.mIvAddProject = finder.castView(view, R.id.iv_add_project, "field 'mIvAddProject'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
    target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectTemplateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled only after the fields are reset, so a repeat call throws instead of running
     * the reset twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the five fields bind assigned.
     */
    protected void unbind(T target) {
      target.mTvTemplateName = null;
      target.mCardView = null;
      target.mIvIcon = null;
      target.mIvAddProject = null;
      target.mIvShadow = null;
    }
  }
}
