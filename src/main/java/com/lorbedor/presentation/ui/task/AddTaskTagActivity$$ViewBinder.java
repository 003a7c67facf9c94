/*
 * Connects AddTaskTagActivity to its layout. bind finds the three required views by id, casts each
 * one to its field type and stores it in the activity, then returns an unbinder that later sets
 * those same fields back to null.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagGroup;

public class AddTaskTagActivity$$ViewBinder<T extends AddTaskTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and its error message names the
    // field.
    view = finder.findRequiredView(source, R.id.tg_edit_tags, "field 'mTgEditTags'");
    target.mTgEditTags = (TagGroup) finder.castView(view, R.id.tg_edit_tags, "field 'mTgEditTags'");
    view = finder.findRequiredView(source, R.id.rv_task_tag, "field 'mRvTaskTag'");
    target.mRvTaskTag = (RecyclerView) finder.castView(view, R.id.rv_task_tag, "field 'mRvTaskTag'");
    view = finder.findRequiredView(source, R.id.tv_tag_label, "field 'mTvTagLabel'");
    target.mTvTagLabel = (TextView) finder.castView(view, R.id.tv_tag_label, "field 'mTvTagLabel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTgEditTags = null;
      target.mRvTaskTag = null;
      target.mTvTagLabel = null;
    }
  }
}
