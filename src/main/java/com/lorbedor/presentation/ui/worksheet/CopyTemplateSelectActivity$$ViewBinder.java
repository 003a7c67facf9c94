/*
 * Connects CopyTemplateSelectActivity's checkbox and RecyclerView fields to views found in the
 * given source by their ids. bind looks up each required view, casts it into its field and returns
 * an unbinder that holds the target. unbind nulls both fields and then drops the target reference,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectActivity$$ViewBinder<T extends CopyTemplateSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_copy_all, "field 'mCbCopyAll'");
    target.mCbCopyAll = finder.castView(view, R.id.cb_copy_all, "field 'mCbCopyAll'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Creates the unbinder before any lookup, so the one returned by bind clears exactly the fields
   * that bind assigned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CopyTemplateSelectActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.mCbCopyAll = null;
      target.mRecyclerView = null;
    }
  }
}
