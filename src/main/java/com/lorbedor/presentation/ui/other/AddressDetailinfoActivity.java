/*
 * Shows one place, passed in as launch arguments (title, address and coordinates), as a marker on
 * a 2D map. A button hands the same place to MapUtils so it can be opened in another map app. The
 * map view receives the activity's lifecycle callbacks. The map is configured only once the
 * fine-location permission comes back granted. From then on this activity serves as the map's
 * location source, starting a location client in activate and tearing it down in deactivate.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lorbedor.R;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class AddressDetailinfoActivity extends BaseActivityV2 implements LocationSource, AMapLocationListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tv_address)
    TextView mTvTvAddress;
    @BindView(R.id.iv_open_out_map)
    ImageView mIvOpenOutMap;

    /**
     * Launch arguments injected through Bundler.inject; they define the place that is both marked
     * on the map and passed to the external map sheet.
     */
    @Arg
    double mLat;
    @Arg
    double mLng;
    @Arg
    String mTitle;
    @Arg
    String mAddress;

    private boolean mIsFirst = true;
    AMap mAMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient mlocationClient;
    /**
     * Set by the map in activate and cleared in deactivate, so it is null outside that span.
     */
    private OnLocationChangedListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the screen only displays its launch arguments.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.address_info);
        mTvTitle.setText(mTitle);
        mTvTvAddress.setText(mAddress);
        // Each click builds a fresh UpLoadLocation from the launch arguments, so the sheet gets
        // the shown place, not the device position.
        RxViewUtil.clicks(mIvOpenOutMap).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UpLoadLocation uploadLocation = new UpLoadLocation();
                uploadLocation.name = mTitle;
                uploadLocation.address = mAddress;
                uploadLocation.latitude = mLat;
                uploadLocation.longitude = mLng;
                MapUtils.selectOpenMapTypeSheet(AddressDetailinfoActivity.this, uploadLocation);
            }
        });
    }

    @Override
    protected void initData() {
        // Each emitted Permission is checked on its own. A granted fine-location result sets up
        // the map, any denied result shows the message, and a granted storage result does nothing.
        Observable<Permission> permissionObservable = requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionObservable.subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted && Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.name)) {
                    // Reuses the map if an earlier grant already fetched it.
                    if (mAMap == null) {
                        mAMap = mMapView.getMap();
                    }
                    mUiSettings = mAMap.getUiSettings();
                    setMap();
                } else if (!permission.granted) {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    private void setMap() {
        // Together these hide the accuracy circle completely, leaving only the location dot and
        // the place marker visible.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆圈的边框宽度的方法。
        mAMap.setMyLocationStyle(myLocationStyle);

        mUiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        // With this activity as the source, enabling my-location below leads the map to call
        // activate, which starts the client.
        mAMap.setLocationSource(this);//设置定位监听
        mAMap.setMyLocationEnabled(true);//可触发定位并显示当前位置

        LatLng mLastPosition = new LatLng(mLat, mLng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(mLastPosition);
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_message_location_marker)));
        //将位置标记添加到地图上
        mAMap.addMarker(markerOption);
        // Centers on the place at once. The loaded callback below repeats this and then zooms to
        // one step under the maximum, e.g. 18 when the maximum is 19.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLastPosition));

        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng mLastPosition = new LatLng(mLat, mLng);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLastPosition));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(mAMap.getMaxZoomLevel() - 1));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before mMapView is dereferenced, and the map view needs onCreate
        // with the saved state before getMap is used.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs each lifecycle call and the saved state forwarded to it to manage its
        // rendering and resources.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created only when none exists, so a repeated activate keeps the one client
        // and just replaces the listener.
        if (mlocationClient == null) {
            mlocationClient = MapUtils.createLocationClient(this);
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        // The client is stopped and destroyed before the reference is dropped, so the next
        // activate starts a new one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }
}
