/*
 * Looks up the three mode radio buttons and their three enclosing rows in the given source and
 * assigns them to CustomAppGuideConfigActivity's fields. The returned unbinder sets all six fields
 * back to null.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomAppGuideConfigActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when its id is missing from the layout, naming the field in the
    // message. Binding therefore stops at the first missing view, leaving later fields unassigned.
    view = finder.findRequiredView(source, R.id.rb_list, "field 'mRbList'");
    // castView converts the found View to the field's declared type. Its description string labels
    // a failed conversion.
    target.mRbList = finder.castView(view, R.id.rb_list, "field 'mRbList'");
    view = finder.findRequiredView(source, R.id.rb_grade, "field 'mRbGrade'");
    target.mRbGrade = finder.castView(view, R.id.rb_grade, "field 'mRbGrade'");
    view = finder.findRequiredView(source, R.id.rb_bottom_guide, "field 'mRbBottomGuide'");
    target.mRbBottomGuide = finder.castView(view, R.id.rb_bottom_guide, "field 'mRbBottomGuide'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
    target.mLlList = finder.castView(view, R.id.ll_list, "field 'mLlList'");
    view = finder.findRequiredView(source, R.id.ll_grad, "field 'mLlGrad'");
    target.mLlGrad = finder.castView(view, R.id.ll_grad, "field 'mLlGrad'");
    view = finder.findRequiredView(source, R.id.ll_bottom_guide, "field 'mLlBottomGuide'");
    target.mLlBottomGuide = finder.castView(view, R.id.ll_bottom_guide, "field 'mLlBottomGuide'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: after the first call, target is null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // All six references are dropped, including the rows, so none keeps the activity's views
      // reachable.
      target.mRbList = null;
      target.mRbGrade = null;
      target.mRbBottomGuide = null;
      target.mLlList = null;
      target.mLlGrad = null;
      target.mLlBottomGuide = null;
    }
  }
}
