/*
 * Looks up the personal row holder's name and selected-group text views by id and assigns them,
 * then returns an unbinder that sets both fields back to null, once only.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostPersonalViewHolder$$ViewBinder<T extends PostSelectableRangeAdapter.PostPersonalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // This binder fills mTvSelectGroupName, while the project holder's binder fills
    // mTvSelectedGroupName from the same view id; each binder writes only the field of its own
    // holder type.
    view = finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectGroupName'");
    target.mTvSelectGroupName = finder.castView(view, R.id.tv_selected_group_name, "field 'mTvSelectGroupName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PostSelectableRangeAdapter.PostPersonalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes a second unbind throw and lets the holder be freed.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvSelectGroupName = null;
    }
  }
}
