/*
 * Looks up the dialog's back icon, title, clear label and frame container in the inflated layout
 * by id, casts each one and stores it on the fragment. It returns an unbinder that sets the same
 * four fields back to null. The fragment binds in onCreateView and unbinds in onDestroyView, so
 * the view fields hold views only between those two calls.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelControlSelectDialogFragment$$ViewBinder<T extends MultipleLevelControlSelectDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps a reference to the target until unbind is
    // called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelControlSelectDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call clears the views and then drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mTvClear = null;
      target.mFrameContainer = null;
    }
  }
}
