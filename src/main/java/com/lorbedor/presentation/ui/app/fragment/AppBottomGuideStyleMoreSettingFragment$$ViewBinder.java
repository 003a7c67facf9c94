/*
 * Wires the fragment's four view fields to views found by id in the inflated layout, and returns
 * an unbinder that later clears them. bind looks up each required view through the Finder, casts
 * it to the field's type and assigns it; unbind nulls the same fields once and refuses a second
 * call.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AppBottomGuideStyleMoreSettingFragment$$ViewBinder<T extends AppBottomGuideStyleMoreSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is passed along so that a missing or mistyped view can be reported by
    // field name; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    target.mSwShowWorksheetHided = finder.castView(view, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    view = finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mLlShowHideConfig = finder.castView(view, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppBottomGuideStyleMoreSettingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: after the first unbind it is null, so a
      // second call throws instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears the same four fields bind assigned, so the fragment keeps no
     * view references after its view is torn down.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mRefreshLayout = null;
    }
  }
}
