/*
 * Map screen for picking a place. Once GPS is on and location permission is granted, it shows the
 * device's position on an AMap map. Each time the camera stops moving, it reverse-geocodes the
 * centre into the address line and searches nearby points of interest into the list. Tapping a
 * list entry posts a LocationSelectEvent on the event bus and closes the screen. The activity acts
 * as its own location source: it starts an AMapLocationClient when the map activates it and
 * destroys the client on pause. It also forwards lifecycle calls to the MapView.
 */
package com.lorbedor.presentation.ui.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class LocationActivity extends BaseActivityV2 implements LocationSource, AMapLocationListener
        , GeocodeSearch.OnGeocodeSearchListener {

    public static final int REQUEST_CODE_LOCATION = 102;
    public static final String EXTRA_LOCATION_INFO = "extra_location_info";
    public static final String EXTRA_INITIAL_LOCATION = "extra_location";

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;


    private AMap aMap;
    private UiSettings uiSettings;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClientOption aMapLocationClientOption;
    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;

    private LinearLayoutManager layoutManager;

    /**
     * Request code used for the GPS settings dialog; onActivityResult runs initData again when
     * that dialog returns.
     */
    private final int RESULT_LOCATION = 0;

    private LocationAdapter locationAdapter;

    private List<Location> locationList = new ArrayList<>();

    /**
     * Optional start point for the camera. Bundler injects it, but initData replaces it with the
     * EXTRA_INITIAL_LOCATION intent extra when one is present.
     */
    @Arg
    @Required(false)
    Location initialLocation;

    /**
     * Copied unchanged into each LocationSelectEvent, together with clazz and the chosen Location.
     */
    @Arg
    String id;

    @Arg
    Class clazz;

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // MapView needs the activity's lifecycle forwarded to it; this create call is paired with
        // the resume, pause, save and destroy forwards below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_address);
        setListener();
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION) != null) {
            initialLocation = (Location) getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION);
        }
        // If GPS is off, the settings dialog is shown instead. Permission is requested only when
        // GPS is on, and a refusal shows the no-permission dialog without loading the map.
        if (GPSUtil.isOPen(this)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
                @Override
                public void onNext(Permission permission) {
                    if (permission.granted) {
                        // The null check keeps setMap from running twice when initData is entered
                        // again after the GPS dialog.
                        if (aMap == null) {
                            aMap = mapView.getMap();
                            uiSettings = aMap.getUiSettings();
                            setMap();
                        }
                    } else {
                        DeviceUtil.showNoPermissionDialog(LocationActivity.this, getString(R.string.need_location_permission));
                    }
                }
            });
        } else {
            GPSUtil.showRequestGPSDialog(this, RESULT_LOCATION);
        }
    }

    private void setMap() {
        // Hides the accuracy circle by making its stroke and fill fully transparent with zero
        // width. Registering this activity as the location source and enabling my-location is what
        // makes the map call activate.
        final MyLocationStyle myLocationStyle;//初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(null);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        // Once the map has loaded, the camera centres on initialLocation if one was given, then
        // zooms to one level below the map's maximum.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (initialLocation != null){
                    LatLng latlng = new LatLng(initialLocation.getLatitude(),initialLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1.0f));
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // The map centre after each pan or zoom becomes the point for the address search and
            // the nearby-place search.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                updateLocationInfo(point);
            }
        });
    }

    /**
     * Starts two asynchronous lookups around point: a reverse geocode whose result arrives in
     * onRegeocodeSearched, and a POI search whose listener replaces locationList. geocodeSearch is
     * created in setListener, which must have run before the first camera change.
     */
    private void updateLocationInfo(LatLonPoint point) {
        // 200 is the search radius in metres around point, with coordinates in AMap's own system.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        // 按 POI 类型筛选周边地点
        query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修" +
                "|摩托车服务" +
                "|餐饮服务" +
                "|购物服务" +
                "|生活服务" +
                "|体育休闲服务" +
                "|医疗保健服务" +
                "|住宿服务" +
                "|风景名胜" +
                "|商务住宅" +
                "|政府机构及社会团体" +
                "|科教文化服务" +
                "|交通设施服务|" +
                "金融保险服务|公司企业|道路附属设施" +
                "|地名地址信息|公共设施", "");


        // Asks for the first page of up to 50 results, limited to the city, inside a 300-metre
        // circle around point, without sorting by distance.
        query.setPageSize(50);
        query.setPageNum(0);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);// 构造PoiSearch对象
        poiSearch.setBound(new PoiSearch.SearchBound(point
                , 300, false));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On failure the error code is logged and the previous list stays on screen.
                if (poiResult == null || poiResult.getPois() == null) {
                    Log.e("AmapErr", "poi search failed: " + i);
                    return;
                }
                // The list is replaced rather than appended to, and scrolled back to the top so
                // the new results are shown from their first entry.
                locationList.clear();
                layoutManager.scrollToPosition(0);
                locationList.addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
                locationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing also stops and destroys the location client through deactivate, so no fixes
        // arrive while the screen is hidden.
        deactivate();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the GPS dialog request is handled, and the result code is ignored: initData checks
        // GPS again and either goes on or reopens the dialog.
        switch (requestCode) {
            case RESULT_LOCATION:
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    public void setListener() {
        layoutManager = new LinearLayoutManager(this);
        rvLocation.setLayoutManager(layoutManager);
        // The adapter shares locationList, so the POI callback changes that list in place and then
        // only needs notifyDataSetChanged.
        locationAdapter = new LocationAdapter(this, locationList);
        rvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationSelectEvent locationSelectEvent = new LocationSelectEvent();
                locationSelectEvent.id = id;
                locationSelectEvent.mClass = clazz;
                locationSelectEvent.mLocation = locationList.get(position);
                MDEventBus.getBus().post(locationSelectEvent);
                finish();
            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means a valid fix, which is passed to the map to draw the my-location
        // marker; any other code is logged and its message shown as a toast. Nothing happens once
        // deactivate has cleared the listener.
        if (onLocationChangedListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                Toastor.showToast(this, amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // One client is created per activation; calling activate again while a client exists only
        // replaces the listener.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any late onLocationChanged call do nothing, and
        // setting locationClient to null lets the next activate build a fresh client.
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed reverse geocode is only logged, and the previous address text stays as it was.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            Log.e("AmapErr", "regeocode failed: " + i);
            return;
        }
        tvLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
