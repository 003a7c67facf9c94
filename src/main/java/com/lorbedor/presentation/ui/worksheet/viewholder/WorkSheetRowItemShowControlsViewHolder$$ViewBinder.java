/*
 * Looks up each of the seven views the row-item holder needs by resource id, casts it to the
 * field's declared type and stores it on the holder. It returns an Unbinder that later sets those
 * same seven fields back to null. The holder's fields can be used only after bind has run, and
 * each Unbinder may be unbound once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;

public class WorkSheetRowItemShowControlsViewHolder$$ViewBinder<T extends WorkSheetRowItemShowControlsViewHolder>
    implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source view tree, and castView checks the
   * view's type. A layout change that drops or retypes any of these ids therefore breaks binding
   * here, and the description string names the affected field in the failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is filled, and it holds the same target that the
    // lines below populate.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.ll_top_bottom, "field 'mLlTopBottom'");
    target.mLlTopBottom = finder.castView(view, R.id.ll_top_bottom, "field 'mLlTopBottom'");
    view = finder.findRequiredView(source, R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'");
    target.mTvControlNameOneOne = finder.castView(view, R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'");
    view = finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'");
    target.mRecordView = finder.castView(view, R.id.record_view, "field 'mRecordView'");
    view = finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    target.mRlOneLineOne = finder.castView(view, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return their own unbinder; the default one clears only
   * the fields bound here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowItemShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each bind pairs with exactly one
      // successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns, so the holder keeps no reference to the released
     * view tree.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvValue = null;
      target.mLlTopBottom = null;
      target.mTvControlNameOneOne = null;
      target.mRecordView = null;
      target.mRlOneLineOne = null;
      target.mRlRootView = null;
    }
  }
}
