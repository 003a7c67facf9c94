/*
 * Fills the four view fields of a ChatBaseViewHolder from its row view, and clears them again
 * later. bind looks up each id, fails if the view is missing, casts it to the field's type and
 * returns an unbinder made by createUnbinder. That unbinder's unbind nulls the same four fields
 * and may run only once.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatBaseViewHolder$$ViewBinder<T extends ChatBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_fault_message, "field 'mTvFault'");
    target.mTvFault = finder.castView(view, R.id.tv_fault_message, "field 'mTvFault'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /** Creates the unbinder for the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The subclass unbinders override this and call super first, so these base fields are cleared
     * in the same pass as theirs.
     */
    protected void unbind(T target) {
      target.mTvTime = null;
      target.mTvFault = null;
      target.mPbLoading = null;
      target.mLlRoot = null;
    }
  }
}
