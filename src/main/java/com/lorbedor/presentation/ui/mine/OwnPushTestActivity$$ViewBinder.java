/*
 * Attaches the four views of the push self-test screen, the status list, the re-test row and two
 * text views, to an activity's fields, and returns an unbinder that clears them. Each view is
 * found by its layout id in the source and cast to the field's declared type before being stored.
 * The unbinder from createUnbinder keeps the target until its first unbind call.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OwnPushTestActivity$$ViewBinder<T extends OwnPushTestActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OwnPushTestActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_status, "field 'mRecyclerViewStatus'");
    target.mRecyclerViewStatus = (RecyclerView) finder.castView(view, R.id.recycler_view_status, "field 'mRecyclerViewStatus'");
    view = finder.findRequiredView(source, R.id.rl_re_test, "field 'mRlReTest'");
    target.mRlReTest = (RelativeLayout) finder.castView(view, R.id.rl_re_test, "field 'mRlReTest'");
    view = finder.findRequiredView(source, R.id.tv_current_push_line, "field 'mTvCurrentPushLine'");
    target.mTvCurrentPushLine = (TextView) finder.castView(view, R.id.tv_current_push_line, "field 'mTvCurrentPushLine'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OwnPushTestActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the target is set to null after the first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all four fields set in bind so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mRecyclerViewStatus = null;
      target.mRlReTest = null;
      target.mTvCurrentPushLine = null;
      target.mTvResult = null;
    }
  }
}
