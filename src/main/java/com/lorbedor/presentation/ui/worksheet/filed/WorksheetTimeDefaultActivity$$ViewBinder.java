/*
 * Connects the seven view fields of a WorksheetTimeDefaultActivity to the views in its layout, and
 * later clears them again. bind looks up each view by resource ID from the given source, casts it
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target. Calling unbind on that object sets the same seven fields to null, so the fields are
 * non-null only between bind and unbind.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetTimeDefaultActivity$$ViewBinder<T extends WorksheetTimeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook: a subclass can override it to return an InnerUnbinder
    // subclass whose unbind(T) also clears fields of its own.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // Every lookup is required: if the ID is missing, the finder fails instead of leaving the
    // field null, and the quoted field name describes the field in that failure.
    view = finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'");
    target.mRbNone = finder.castView(view, R.id.rb_none, "field 'mRbNone'");
    view = finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'");
    target.mRbCurrent = finder.castView(view, R.id.rb_current, "field 'mRbCurrent'");
    view = finder.findRequiredView(source, R.id.rb_next_day, "field 'mRbNextDay'");
    target.mRbNextDay = finder.castView(view, R.id.rb_next_day, "field 'mRbNextDay'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.rl_designated_time, "field 'mRlDesignatedTime'");
    target.mRlDesignatedTime = finder.castView(view, R.id.rl_designated_time, "field 'mRlDesignatedTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetTimeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first unbind, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbNextDay = null;
      target.mRadioGroup = null;
      target.mTvValue = null;
      target.mRlDesignatedTime = null;
      target.mTvTitle = null;
    }
  }
}
