/*
 * Lets the user pick a place on an AMap map and returns it to the caller as an activity result.
 * Once location permission is granted, the map is set up with this activity as its location
 * source, and the map then calls activate, which starts a location client. Each time the camera
 * stops moving, the point at the centre drives two asynchronous searches: a reverse geocode whose
 * address fills the text view, and a POI search whose results replace the shared list that the
 * adapter shows. Tapping a row sends that Location back and finishes the activity.
 */
package com.lorbedor.presentation.ui.other.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivityV2 implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener  {

    /**
     * Both actionStart overloads start the activity for a result under this request code, so the
     * caller checks it in onActivityResult.
     */
    public static final int REQUEST_CODE_LOCATION = 102;
    public static final String EXTRA_INITIAL_LOCATION = "extra_location";
    /**
     * The result intent carries the chosen Location under this key.
     */
    public static final String EXTRA_LOCATION_INFO = "extra_location_info";

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    /**
     * The Location passed here is stored as an extra and is read back in setView, and the map
     * centres on it once loaded.
     */
    public static void actionStart(Activity context, Location initialLocation) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra(EXTRA_INITIAL_LOCATION, initialLocation);
        context.startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    private AMap aMap;
    private UiSettings uiSettings;
    private Location initialLocation;

    /**
     * Supplied by the map in activate and cleared in deactivate; while it is null,
     * onLocationChanged drops any fixes.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private PoiSearch poiSearch;
    private GeocodeSearch geocodeSearch;

    /**
     * The adapter is given this same list object, so clearing it and adding to it, followed by
     * notifyDataSetChanged, is what refreshes the rows.
     */
    private List<Location> locationList = new ArrayList<>();
    private LocationAdapter locationAdapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.rv_location)
    RecyclerView mRvLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // The map view receives the saved state here, before initData asks it for the map.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        // When the extra is absent, initialLocation stays null and the map keeps its own starting
        // camera.
        if (getIntent().getParcelableExtra(EXTRA_INITIAL_LOCATION) != null) {
            initialLocation = (Location) getIntent().getParcelableExtra(EXTRA_INITIAL_LOCATION);
        }
        setTitle(R.string.select_address);
        layoutManager = new LinearLayoutManager(this);
        mRvLocation.setLayoutManager(layoutManager);
        locationAdapter = new LocationAdapter(this, locationList);
        mRvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The row position indexes the same list the adapter draws from, so the Location
                // under the tapped row is the one returned.
                intent.putExtra(EXTRA_LOCATION_INFO, (Parcelable) locationList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // No city code is given, and the area is limited later by a search bound set around each
        // camera centre.
        poiSearch = MapUtils.createPoiSearch(LocationActivity.this, null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                locationList.clear();
                // Each new result set is shown from its first row.
                layoutManager.scrollToPosition(0);
                // A failed search may return no result, which leaves the list empty.
                if (poiResult != null && poiResult.getPois() != null) {
                    locationList.addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
                }
                locationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        geocodeSearch = new GeocodeSearch(this);
        // Reverse geocode results come back to onRegeocodeSearched on this activity.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void initData() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // The null check keeps the map from being set up a second time if the
                            // grant is reported again.
                            if (aMap == null) {
                                aMap = mMapView.getMap();
                                uiSettings = aMap.getUiSettings();
                                setMap();
                            }
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void setMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The icon, stroke and fill are cleared here, and this style is passed to the map below.
        myLocationStyle.myLocationIcon(null);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0f);

        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as the location source, enabling my-location leads the map to call
        // activate, which starts locating.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (initialLocation != null) {
                    LatLng latLng = new LatLng(initialLocation.getLatitude(), initialLocation.getLongitude());
                    //地图移动到初始点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                // The zoom is set one step below the map's maximum, so a maximum of 19 gives a
                // zoom of 18, whether or not an initial point was given.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The centre of the map after a move is the point whose address and nearby POIs
                // are searched.
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                updateLocationInfo(latLonPoint);
            }
        });
    }


    /**
     * Starts two searches around the point that return separately. The reverse geocode uses a 200
     * m radius and fills the address text, and the POI search covers a 1000 m circle and replaces
     * the list. A later camera move can start new searches before earlier ones have returned.
     */
    private void updateLocationInfo(LatLonPoint latLonPoint) {

        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);

        // The bound is replaced on each call, so every POI search is centred on the latest point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));
        poiSearch.searchPOIAsyn();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle calls are forwarded from the matching activity callbacks.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops locating while the screen is paused and drops the map's listener.
        deactivate();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (onLocationChangedListener != null && aMapLocation != null) {
            // An error code of 0 is a successful fix; any other code is logged with its text and
            // shown to the user as a toast.
            if (aMapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(aMapLocation);//显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                L.e("AmapErr", errText);
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // A client is built only when none exists, so repeated activate calls do not start a
        // second client. Its options come from MapUtils, which asks for a single fix.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            //设置定位监听
            locationClient.setLocationListener(this);
            //开始定位
            locationClient.startLocation();
            L.d("activate: 开始定位");
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            // The client is stopped and released, then set to null, so the next activate builds a
            // new one.
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The result and its address are checked for null before use.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mTvLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
