/*
 * Binds the views of the card-field settings screen to the activity's fields, and later clears
 * them. bind looks up five required views by resource id in the given source, casts each one to
 * its field's type and assigns it. It then returns an unbinder that holds the activity, and
 * calling unbind on that object sets the same five fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCardFiledSettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view lookup. createUnbinder is a protected hook, so a
    // subclass can return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in the source, so a layout missing any of
    // these views stops binding at that step.
    view = finder.findRequiredView(source, R.id.sb_auto, "field 'mSbAuto'");
    target.mSbAuto = finder.castView(view, R.id.sb_auto, "field 'mSbAuto'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_stage_tips, "field 'mTvStageTips'");
    target.mTvStageTips = finder.castView(view, R.id.tv_stage_tips, "field 'mTvStageTips'");
    view = finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    target.mSbShowControlName = finder.castView(view, R.id.sb_show_control_name, "field 'mSbShowControlName'");
    view = finder.findRequiredView(source, R.id.rl_show_control_name, "field 'mRlShowControlName'");
    target.mRlShowControlName = finder.castView(view, R.id.rl_show_control_name, "field 'mRlShowControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSbAuto = null;
      target.mRecyclerView = null;
      target.mTvStageTips = null;
      target.mSbShowControlName = null;
      target.mRlShowControlName = null;
    }
  }
}
