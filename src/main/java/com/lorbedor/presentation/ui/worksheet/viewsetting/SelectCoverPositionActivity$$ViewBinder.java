/*
 * Connects SelectCoverPositionActivity to its layout for ButterKnife. bind looks up each of the
 * nine row, label and check views by id, casts them and assigns them to the matching fields.
 * createUnbinder makes the object that clears those fields again. The InnerUnbinder keeps the
 * activity only until the first unbind, so each binding can be cleared exactly once.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCoverPositionActivity$$ViewBinder<T extends SelectCoverPositionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids fails during bind instead of
    // leaving a field null. The order of lookups has no effect on the result, since each field is
    // set on its own.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    // The unbinder was created before any lookup and is returned only after all nine fields are
    // set.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectCoverPositionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call drops the target reference and there is
      // nothing left to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Sets every field that bind filled back to null, so the activity no longer holds the views
      // once unbound. Any code that reads these fields after unbind must allow for null.
      target.mTvLeft = null;
      target.mIvLeft = null;
      target.mTvRight = null;
      target.mIvRight = null;
      target.mLlLeft = null;
      target.mLlRight = null;
      target.mTvTop = null;
      target.mIvTop = null;
      target.mLlTop = null;
    }
  }
}
