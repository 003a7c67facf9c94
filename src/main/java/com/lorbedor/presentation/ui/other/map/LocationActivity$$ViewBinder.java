/*
 * Binds the three views that LocationActivity needs: the map, the address text and the list. Each
 * is looked up by id in the source and assigned to the activity's field. The returned unbinder
 * keeps the activity and, on its first unbind, sets those fields to null again.
 */
package com.lorbedor.presentation.ui.other.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

public class LocationActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.other.map.LocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a missing id fails and the description text names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    // The found view is cast to the type of the field it is assigned to.
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'mTvLocationAddress'");
    target.mTvLocationAddress = finder.castView(view, R.id.tv_location_address, "field 'mTvLocationAddress'");
    view = finder.findRequiredView(source, R.id.rv_location, "field 'mRvLocation'");
    target.mRvLocation = finder.castView(view, R.id.rv_location, "field 'mRvLocation'");
    return unbinder;
  }

  /**
   * Kept separate so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.other.map.LocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvLocationAddress = null;
      target.mRvLocation = null;
    }
  }
}
