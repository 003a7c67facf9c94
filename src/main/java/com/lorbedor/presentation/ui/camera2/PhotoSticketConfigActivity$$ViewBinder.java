/*
 * Binds the five annotated view fields of the sticker config activity by finding each id in the
 * source through the Finder and casting it to the field's type. It returns an unbinder that holds
 * the activity and clears those same fields, so bind must run before the activity reads its views,
 * and unbind can succeed only once.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PhotoSticketConfigActivity$$ViewBinder<T extends PhotoSticketConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the description string names the field in the error Butter Knife raises
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.sw_user, "field 'mSwUser'");
    target.mSwUser = finder.castView(view, R.id.sw_user, "field 'mSwUser'");
    view = finder.findRequiredView(source, R.id.sw_time, "field 'mSwTime'");
    target.mSwTime = finder.castView(view, R.id.sw_time, "field 'mSwTime'");
    view = finder.findRequiredView(source, R.id.sw_location, "field 'mSwLocation'");
    target.mSwLocation = finder.castView(view, R.id.sw_location, "field 'mSwLocation'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    // The empty area is stored as a plain View, so no cast step is needed.
    target.mEmptySpace = view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhotoSticketConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and lets the activity be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.mSwUser = null;
      target.mSwTime = null;
      target.mSwLocation = null;
      target.mEmptySpace = null;
      target.mIvClose = null;
    }
  }
}
