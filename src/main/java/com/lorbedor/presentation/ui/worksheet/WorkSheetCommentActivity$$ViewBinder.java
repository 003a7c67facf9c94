/*
 * Fills a WorkSheetCommentActivity's view fields by looking up four required views by id and
 * casting each to its field type, then loads the tab-title string array from the source's
 * resources into mTitles. The returned unbinder keeps the target and, on its one allowed unbind,
 * nulls the four view fields, leaving mTitles as loaded.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCommentActivity$$ViewBinder<T extends WorkSheetCommentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so an overriding binder can return an unbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error raised when the required view is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTitles = res.getStringArray(R.array.normal_detail_tabs);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTablayout = null;
      target.mViewPager = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
    }
  }
}
