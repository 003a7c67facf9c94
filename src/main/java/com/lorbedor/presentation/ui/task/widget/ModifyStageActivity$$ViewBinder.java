/*
 * Binds the folder-name text view and the recycler view of the modify-stage screen to the
 * activity's fields, and provides the unbinder that nulls them. bind finds each view by id in the
 * source, casts it and assigns it. The returned unbinder holds the activity until its one allowed
 * unbind call.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ModifyStageActivity$$ViewBinder<T extends ModifyStageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvFolderName = (TextView) finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyStageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after the fields are cleared makes a repeated unbind throw rather than
      // run twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvFolderName = null;
      target.mRecyclerView = null;
    }
  }
}
