/*
 * Looks up the four views of the address detail screen by id in the given source and casts each
 * into the matching activity field. It returns an unbinder that holds the activity and sets those
 * same four fields back to null.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.lorbedor.R;

public class AddressDetailinfoActivity$$ViewBinder<T extends AddressDetailinfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, and it is returned
    // only after all four fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
    target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    target.mIvOpenOutMap = finder.castView(view, R.id.iv_open_out_map, "field 'mIvOpenOutMap'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressDetailinfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the fields are nulled, a second unbind call throws here
      // rather than touching an activity already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMapView = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
      target.mIvOpenOutMap = null;
    }
  }
}
