/*
 * Binds the control-name text, the selected-tag tip text and the tag container of a
 * ProjectOptionViewHolder row by id into its fields. It returns an unbinder that nulls the same
 * three fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOptionViewHolder$$ViewBinder<T extends ProjectOptionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps this target. createUnbinder is the hook a
    // subclass overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    // mLlTag is cast to LinearLayout, so the layout's ll_tag must be that type or castView fails
    // naming mLlTag.
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final, so a subclass can extend the field clearing through unbind(T) but cannot
     * skip the single-use check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
    }
  }
}
