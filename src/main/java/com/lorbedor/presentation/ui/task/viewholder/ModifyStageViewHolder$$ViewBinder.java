/*
 * Assigns the stage name text and selection icon of a ModifyStageViewHolder from a source view. It
 * returns an Unbinder that clears both fields; a second unbind call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ModifyStageViewHolder$$ViewBinder<T extends ModifyStageViewHolder>
    implements ViewBinder<T> {
  /**
   * If either id is missing, or holds a view of the wrong type, the lookup fails and names the
   * field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_stage_name, "field 'mTvStageName'");
    target.mTvStageName = finder.castView(view, R.id.tv_stage_name, "field 'mTvStageName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyStageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, and this check detects that.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept apart from the final unbind() so that a subclass can clear extra fields too.
     */
    protected void unbind(T target) {
      target.mTvStageName = null;
      target.mIvSelected = null;
    }
  }
}
