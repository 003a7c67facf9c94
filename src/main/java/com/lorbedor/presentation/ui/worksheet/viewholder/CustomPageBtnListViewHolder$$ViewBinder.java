/*
 * Binds the four views of a button-list row holder by resource id and clears them again. bind
 * finds each required view in the source, casts it to the field's type, stores it on the target
 * and returns an unbinder that holds the target. That unbinder nulls the same four fields. It can
 * be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnListViewHolder$$ViewBinder<T extends CustomPageBtnListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view = finder.findRequiredView(source, R.id.view_mengban, "field 'mViewMengban'");
    // mViewMengban is declared as a plain View, so the found view is stored without a cast.
    target.mViewMengban = view;
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
    target.mRlBtn = finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageBtnListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a second unbind call throw instead of silently doing nothing.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvBtn = null;
      target.mViewMengban = null;
      target.mRlBtn = null;
      target.mIvIcon = null;
    }
  }
}
