/*
 * Looks up each of the seven views PostFilterTimeFragment needs in the bound source, casts each
 * one to its field type and stores it on the target. It then returns an unbinder that later clears
 * those same fields. bind must finish before the fragment touches any of these fields. unbind may
 * be called once per binding, and a second call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTimeFragment$$ViewBinder<T extends PostFilterTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so unbind can null exactly the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source; the quoted field name is used only
    // to describe that failure.
    view = finder.findRequiredView(source, R.id.fl_header, "field 'mFlHeader'");
    target.mFlHeader = finder.castView(view, R.id.fl_header, "field 'mFlHeader'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.fl_start_date, "field 'mFlStartDate'");
    target.mFlStartDate = finder.castView(view, R.id.fl_start_date, "field 'mFlStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.fl_end_date, "field 'mFlEndDate'");
    target.mFlEndDate = finder.castView(view, R.id.fl_end_date, "field 'mFlEndDate'");
    view = finder.findRequiredView(source, R.id.tv_clear_date, "field 'mTvClearDate'");
    target.mTvClearDate = finder.castView(view, R.id.tv_clear_date, "field 'mTvClearDate'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTimeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call is what makes a repeated unbind throw instead
      // of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same seven fields that bind assigns, so the fragment holds no view references
     * once unbound.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mTvStartDate = null;
      target.mFlStartDate = null;
      target.mTvEndDate = null;
      target.mFlEndDate = null;
      target.mTvClearDate = null;
      target.mIvBack = null;
    }
  }
}
