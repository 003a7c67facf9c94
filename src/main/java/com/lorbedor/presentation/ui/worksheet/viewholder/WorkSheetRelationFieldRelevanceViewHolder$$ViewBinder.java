/*
 * Looks up the name text, placeholder text and relevance list views by id, casts them, stores them
 * on the holder and returns an unbinder that nulls all three. A missing id fails the bind with the
 * field name in the message. Unbind works once and throws if it is called again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRelationFieldRelevanceViewHolder$$ViewBinder<T extends WorkSheetRelationFieldRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.rv_relevance, "field 'mRvRelevance'");
    target.mRvRelevance = finder.castView(view, R.id.rv_relevance, "field 'mRvRelevance'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelationFieldRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared last, so the null check turns any second call into an
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvNoPermission = null;
      target.mRvRelevance = null;
    }
  }
}
