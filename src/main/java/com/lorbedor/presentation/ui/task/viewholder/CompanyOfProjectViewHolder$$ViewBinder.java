/*
 * Finds the icon and title views for a CompanyOfProjectViewHolder and stores them in its public
 * fields. It returns an Unbinder that nulls both fields; calling that unbinder a second time
 * throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyOfProjectViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder>
    implements ViewBinder<T> {
  /**
   * The title view id is stored in companyName. Each lookup throws with the quoted field
   * description if the view is missing or of another type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_company_icon, "field 'companyIcon'");
    target.companyIcon = finder.castView(view, R.id.img_company_icon, "field 'companyIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_project_title, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.tv_item_project_title, "field 'companyName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target becomes null after the first unbind, and this guard rejects any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from the final unbind() so that a subclass can widen what gets cleared.
     */
    protected void unbind(T target) {
      target.companyIcon = null;
      target.companyName = null;
    }
  }
}
