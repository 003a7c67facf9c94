/*
 * Finds four required views in the source by resource id and stores them, cast to each field's
 * type, in the target activity's fields. The unbinder it returns later sets those same four fields
 * to null. Each bind gives one unbinder that can be used once; a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartmentActivity$$ViewBinder<T extends NewSelectDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target, so that it
    // can clear the fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that is raised when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    target.mTvBtnConfirm = finder.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewSelectDepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and arms the check above.
      target = null;
    }

    /**
     * This is protected so that a subclass binder can clear extra fields and still keep the
     * once-only guard in unbind().
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRecyclerView = null;
      target.mTvBtnConfirm = null;
      target.mLlBottomBar = null;
    }
  }
}
