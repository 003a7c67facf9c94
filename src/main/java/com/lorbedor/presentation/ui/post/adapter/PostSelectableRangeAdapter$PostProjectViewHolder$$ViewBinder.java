/*
 * Finds the project row's name, selected-group and due-tip text views by id, casts each to its
 * field type and stores it, then returns an unbinder that clears all three fields.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostProjectViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.PostProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout inflated for project rows must hold all three ids, or
    // binding stops with an exception naming the field.
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'");
    target.mTvSelectedGroupName = finder.castView(view, R.id.tv_selected_group_name, "field 'mTvSelectedGroupName'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.PostProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice throws here instead
      // of clearing fields on a holder already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvProjectName = null;
      target.mTvSelectedGroupName = null;
      target.mTvDueTips = null;
    }
  }
}
