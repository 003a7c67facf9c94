/*
 * Binds the four views a WifiViewHolder uses: a checkbox, the network name, the BSSID text and the
 * current-connection label. It finds each one as a required view in the item layout and casts it
 * to the field's declared type. The returned unbinder nulls the same four fields. It can be used
 * once only, because it forgets the holder after clearing and throws on any later call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WifiViewHolder$$ViewBinder<T extends WifiViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder through createUnbinder lets a subclass binder return an unbinder that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'");
    target.item_wifi_checkbox = (CheckBox) finder.castView(view, R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'");
    view = finder.findRequiredView(source, R.id.item_wifi_name, "field 'item_wifi_name'");
    target.item_wifi_name = (TextView) finder.castView(view, R.id.item_wifi_name, "field 'item_wifi_name'");
    view = finder.findRequiredView(source, R.id.item_wifi_ssid, "field 'item_wifi_ssid'");
    target.item_wifi_ssid = (TextView) finder.castView(view, R.id.item_wifi_ssid, "field 'item_wifi_ssid'");
    // Each lookup's description names the field, so a finder error identifies which of the four
    // views failed.
    view = finder.findRequiredView(source, R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'");
    target.item_wifi_current_connect = (TextView) finder.castView(view, R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WifiViewHolder> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind after the target has been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind one for one, so adding a bound field means adding it in both places.
     */
    protected void unbind(T target) {
      target.item_wifi_checkbox = null;
      target.item_wifi_name = null;
      target.item_wifi_ssid = null;
      target.item_wifi_current_connect = null;
    }
  }
}
