/*
 * Binds the three view fields of PushPermissionViewHolder: the checklist text, the loading spinner
 * and the result icon. Each is looked up by id in source and then cast to the field's type. The
 * returned unbinder nulls all three fields exactly once.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PushPermissionViewHolder$$ViewBinder<T extends PushPermissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id, and the field name in its message shows which view
    // the layout lacks.
    view = finder.findRequiredView(source, R.id.tv_check_list, "field 'mTvCheckList'");
    target.mTvCheckList = finder.castView(view, R.id.tv_check_list, "field 'mTvCheckList'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'mIvResult'");
    target.mIvResult = finder.castView(view, R.id.iv_result, "field 'mIvResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PushPermissionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass can clear extra fields; the guard in unbind() still runs first.
     */
    protected void unbind(T target) {
      target.mTvCheckList = null;
      target.mPbLoading = null;
      target.mIvResult = null;
    }
  }
}
