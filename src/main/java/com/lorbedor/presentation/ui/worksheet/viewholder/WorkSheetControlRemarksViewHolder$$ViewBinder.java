/*
 * Binds the content text, the look-more text and the root layout of a remarks row into a
 * WorkSheetControlRemarksViewHolder. Each id is looked up as a required view, so a missing one
 * throws. The returned InnerUnbinder nulls those three fields once; its target is then null and
 * another unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetControlRemarksViewHolder$$ViewBinder<T extends WorkSheetControlRemarksViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    // mLlRoot is the container whose height the holder's bind collapses or restores, so the layout
    // must provide it.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlRemarksViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind filled, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvContent = null;
      target.mTvLookMore = null;
      target.mLlRoot = null;
    }
  }
}
