/*
 * Looks up six views of a NewTableSelectCardCoverActivity by resource id, stores each in the
 * matching field, and returns an unbinder that later sets those same six fields back to null. The
 * fields can be read only after bind has run, and unbind undoes it once.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewTableSelectCardCoverActivity$$ViewBinder<T extends NewTableSelectCardCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout lacking any of these six ids stops binding at that view; castView then gives the
    // view the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_cover_name, "field 'mTvCoverName'");
    target.mTvCoverName = finder.castView(view, R.id.tv_cover_name, "field 'mTvCoverName'");
    view = finder.findRequiredView(source, R.id.ll_cover_control, "field 'mLlCoverControl'");
    target.mLlCoverControl = finder.castView(view, R.id.ll_cover_control, "field 'mLlCoverControl'");
    view = finder.findRequiredView(source, R.id.tv_show_position, "field 'mTvShowPosition'");
    target.mTvShowPosition = finder.castView(view, R.id.tv_show_position, "field 'mTvShowPosition'");
    view = finder.findRequiredView(source, R.id.ll_show_position, "field 'mLlShowPosition'");
    target.mLlShowPosition = finder.castView(view, R.id.ll_show_position, "field 'mLlShowPosition'");
    view = finder.findRequiredView(source, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    target.mTvCoverStyle = finder.castView(view, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    view = finder.findRequiredView(source, R.id.ll_show_style, "field 'mLlShowStyle'");
    target.mLlShowStyle = finder.castView(view, R.id.ll_show_style, "field 'mLlShowStyle'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that also clears extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewTableSelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the reference after the first call makes any second unbind throw instead of
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCoverName = null;
      target.mLlCoverControl = null;
      target.mTvShowPosition = null;
      target.mLlShowPosition = null;
      target.mTvCoverStyle = null;
      target.mLlShowStyle = null;
    }
  }
}
