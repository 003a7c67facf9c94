/*
 * Binds the text, rating and container views of a custom-control row by resource id, and returns
 * an unbinder that later nulls the same fields. Every lookup is required, so a layout that lacks
 * any of these ids fails during bind. The failure message carries that field's description.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class ProjectBoardShowControlViewHolder$$ViewBinder<T extends ProjectBoardShowControlViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is fetched and cast into its field before the next lookup. The first missing id
    // stops binding, and the fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_grade_title, "field 'mTvGradeTitle'");
    target.mTvGradeTitle = finder.castView(view, R.id.tv_grade_title, "field 'mTvGradeTitle'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_grade_control, "field 'mLlGradeControl'");
    target.mLlGradeControl = finder.castView(view, R.id.ll_grade_control, "field 'mLlGradeControl'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectBoardShowControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target was dropped after the first call cleared
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mTvGradeTitle = null;
      target.mStarBar = null;
      target.mSeekBar = null;
      target.mLlGradeControl = null;
      target.mTvValue = null;
    }
  }
}
