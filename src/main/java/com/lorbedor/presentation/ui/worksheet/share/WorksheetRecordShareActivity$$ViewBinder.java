/*
 * Looks up the share switch and the share row in the given source by id and stores them in the
 * activity's two fields. bind returns an unbinder that later sets those same fields back to null.
 * The fields hold views only between bind and unbind.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorksheetRecordShareActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView takes a description of the field, which Butter Knife uses in its error
    // message when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
    target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after clearing, so a second unbind on the same unbinder throws here
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSbShareStatus = null;
      target.mLlShare = null;
    }
  }
}
