/*
 * Binds three views from the fragment's layout to its fields: the frame container, the
 * calendar-type toggle and the icon. It also returns an unbinder that later clears those same
 * fields. bind looks up each view by id as a required view and casts it into the matching field.
 * The unbinder holds the target until unbind, which nulls the three fields and then drops the
 * target.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewContainerFragment$$ViewBinder<T extends WorkSheetCalendarViewContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
    target.mRlChangeClendarType = finder.castView(view, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarViewContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call fails here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRlChangeClendarType = null;
      target.mIvIcon = null;
    }
  }
}
