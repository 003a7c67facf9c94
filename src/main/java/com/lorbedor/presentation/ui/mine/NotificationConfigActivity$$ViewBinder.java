/*
 * Binds the two switch views of the notification settings screen onto an activity's fields and
 * returns an unbinder that clears them again. bind looks each view up by its layout id in the
 * source, casts it to the switch type and stores it on the target. The unbinder from
 * createUnbinder holds the target until unbind is first called.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NotificationConfigActivity$$ViewBinder<T extends NotificationConfigActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    NotificationConfigActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'");
    target.mSwSound = (SwitchButton) finder.castView(view, R.id.sw_sound, "field 'mSwSound'");
    view = finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'");
    target.mSwShake = (SwitchButton) finder.castView(view, R.id.sw_shake, "field 'mSwShake'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotificationConfigActivity>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both fields set in bind so the activity stops referencing its views.
     */
    protected void unbind(T target) {
      target.mSwSound = null;
      target.mSwShake = null;
    }
  }
}
