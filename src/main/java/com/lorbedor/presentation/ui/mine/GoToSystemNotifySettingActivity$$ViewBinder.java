/*
 * Binds and unbinds the two annotated views of GoToSystemNotifySettingActivity. bind looks up each
 * required view by id in source, casts it and assigns it to the target field, then returns an
 * unbinder that nulls both fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GoToSystemNotifySettingActivity$$ViewBinder<T extends GoToSystemNotifySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field description is passed so that a missing id fails with a message naming
    // mRlGotoSystemSetting.
    view = finder.findRequiredView(source, R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'");
    target.mRlGotoSystemSetting = finder.castView(view, R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoToSystemNotifySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRlGotoSystemSetting = null;
      target.mRecyclerView = null;
    }
  }
}
