/*
 * A ButterKnife ViewBinder for SendWifiActivity. bind looks up each required view id in the
 * source, casts it to its field's type and stores it on the activity. It then returns an
 * InnerUnbinder that keeps the activity. Calling unbind nulls those same eight fields and drops
 * the activity reference, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendWifiActivity$$ViewBinder<T extends SendWifiActivity> implements ViewBinder<T> {
  /** Simple unbinder that holds references to views so the can be set to null on clear. */
  protected static class InnerUnbinder<T extends SendWifiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: after the first call, target is null, and any later call throws instead of
     * touching the activity again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns, so no view reference is left behind after
     * unbinding.
     */
    protected void unbind(T target) {
      target.send_wifi_first = null;
      target.send_wifi_second = null;
      target.wifi_open_relativelayout = null;
      target.wifi_hasselect_relativelayout = null;
      target.wifi_refresh = null;
      target.wifi_list_relativelayout = null;
      target.wifi_none = null;
      target.wifi_recyclerview = null;
    }
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, the lookup fails
    // before the unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.send_wifi_first, "field 'send_wifi_first'");
    target.send_wifi_first = finder.castView(view, R.id.send_wifi_first, "field 'send_wifi_first'");
    view = finder.findRequiredView(source, R.id.send_wifi_second, "field 'send_wifi_second'");
    target.send_wifi_second = finder.castView(view, R.id.send_wifi_second, "field 'send_wifi_second'");
    view = finder.findRequiredView(source, R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'");
    target.wifi_open_relativelayout = finder.castView(view, R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'");
    view = finder.findRequiredView(source, R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'");
    target.wifi_hasselect_relativelayout = finder.castView(view, R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'");
    // The layout id wifi_refresh_textview feeds the field wifi_refresh; the description string
    // uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.wifi_refresh_textview, "field 'wifi_refresh'");
    target.wifi_refresh = finder.castView(view, R.id.wifi_refresh_textview, "field 'wifi_refresh'");
    view = finder.findRequiredView(source, R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'");
    target.wifi_list_relativelayout = finder.castView(view, R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'");
    view = finder.findRequiredView(source, R.id.wifi_none_textview, "field 'wifi_none'");
    target.wifi_none = finder.castView(view, R.id.wifi_none_textview, "field 'wifi_none'");
    view = finder.findRequiredView(source, R.id.wifi_recyclerview, "field 'wifi_recyclerview'");
    target.wifi_recyclerview = finder.castView(view, R.id.wifi_recyclerview, "field 'wifi_recyclerview'");
    return unbinder;
  }

  /**
   * An overridable factory; bind always gets its unbinder through here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
