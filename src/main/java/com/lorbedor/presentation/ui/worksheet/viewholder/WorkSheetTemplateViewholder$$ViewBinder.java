/*
 * Looks up the template card's five views under source, casts each to the type of its holder field
 * and stores it, then returns an unbinder tied to that holder. The unbinder's final unbind rejects
 * a second call and hands the field clearing to the protected unbind(T), which subclasses may
 * extend together with createUnbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTemplateViewholder$$ViewBinder<T extends WorkSheetTemplateViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all five views have
    // been found and cast. A lookup that throws ends bind before the unbinder is handed out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'mIvShadow'");
    target.mIvShadow = finder.castView(view, R.id.iv_shadow, "field 'mIvShadow'");
    view = finder.findRequiredView(source, R.id.iv_add_project, "field 'mIvAddProject'");
    target.mIvAddProject = finder.castView(view, R.id.iv_add_project, "field 'mIvAddProject'");
    view = finder.findRequiredView(source, R.id.tv_template_name, "field 'mTvTemplateName'");
    target.mTvTemplateName = finder.castView(view, R.id.tv_template_name, "field 'mTvTemplateName'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTemplateViewholder> implements Unbinder {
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

    /**
     * Clears every field that bind set, so the holder no longer refers to the inflated views.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mIvShadow = null;
      target.mIvAddProject = null;
      target.mTvTemplateName = null;
      target.mCardView = null;
    }
  }
}
