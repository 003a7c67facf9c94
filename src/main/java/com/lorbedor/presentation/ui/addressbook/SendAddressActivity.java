/*
 * Builds a single-choice place list and sends the chosen place on. setView fills the list with any
 * passed-in place. initData asks for location permission, startLocation waits for one fix, and
 * searchNearby queries the places around it, which onPoiSearched merges behind the selection. Row
 * taps and bus events change the selection through selectLocation. The send menu item ends in
 * sendLocation. mLocationList and mSelectedList are the state shared by all of these, and each
 * change to them is followed by notifyDataSetChanged on the adapter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import rx.functions.Action1;

/**
 * Lets the user pick a place, from the places around the device or from a keyword search, and
 * hands it on. Type 1 uploads it as the QR code attendance address identified by uniqueId; any
 * other type posts it as an EventSendChatAddress tagged with mClass and mId, for a chat or an
 * input page to use.
 */
@RequireBundler
public class SendAddressActivity extends BaseActivityV2 implements ISendAddressView, PoiSearch.OnPoiSearchListener {

    /**
     * Type that uploads the chosen place as an attendance address instead of posting it.
     */
    public static final int TYPE_ATTENDANCE = 1;

    /**
     * Radius of the search bound around the device fix.
     */
    private static final int NEARBY_RADIUS = 300;
    /**
     * Only page 1 is asked for, so the search adds at most this many places, besides the selected
     * one.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * The map service needs a keyword or a type, so the nearby search asks for these place types,
     * as the location page does.
     */
    private static final String POI_TYPES = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务"
            + "|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务"
            + "|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Set by the Dagger component in initInjector; bindPresenter hands this same instance to the
     * base activity.
     */
    @Inject
    ISendAddressPresenter mPresenter;

    /**
     * Names the attendance address that the upload targets when mType is TYPE_ATTENDANCE; it is
     * also passed on to the search page.
     */
    @Arg
    @Required(false)
    String uniqueId;

    /**
     * A place chosen before; it is shown selected at the top of the list.
     */
    @Arg
    @Required(false)
    Location addressModel;

    /**
     * Picks what sending does: only TYPE_ATTENDANCE uploads, any other value posts an
     * EventSendChatAddress.
     */
    @Arg
    int mType;

    /**
     * mClass and mId tag the posted EventSendChatAddress, so receivers can tell with check whether
     * it is meant for them; both are also passed on to the search page.
     */
    @Arg
    @Required(false)
    Class mClass;

    @Arg
    @Required(false)
    String mId;

    /**
     * The worksheet location field this page fills, if any; its name becomes the title.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mLocationControl;

    private TextView mTvSearchAddress;
    private TextView mTvNoData;
    private RecyclerView mRvAddress;

    private AddressLocationAdapter mAdapter;
    /**
     * Handed to the adapter in setView; every change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<Location> mLocationList = new ArrayList<>();
    /**
     * Single selection: holds at most the one chosen place.
     */
    private List<Location> mSelectedList = new ArrayList<>();

    /**
     * Non-null only while a fix is awaited; stopLocation releases it and sets it back to null.
     */
    private AMapLocationClient mLocationClient;
    /**
     * The last nearby query sent; onPoiSearched drops any result whose query is not equal to it.
     */
    private PoiSearch.Query mQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler fills the @Arg fields from the arguments the
        // page was started with.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // A location control with a non-empty name gives the title; otherwise the default location
        // title is used.
        if (mLocationControl != null && !TextUtils.isEmpty(mLocationControl.mControlName)) {
            setTitle(mLocationControl.mControlName);
        } else {
            setTitle(R.string.location_filed);
        }
        mTvSearchAddress = (TextView) findViewById(R.id.tv_search_address);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mRvAddress = (RecyclerView) findViewById(R.id.rv_address);

        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressLocationAdapter(mLocationList, mSelectedList, this);
        // A row tap makes that place the only selection.
        mAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location location) {
                selectLocation(location);
            }
        });
        mRvAddress.setAdapter(mAdapter);

        // Opens the search page with an empty keyword and this page's mClass, mId and uniqueId;
        // onSearchClick below handles EventSearchLocationClick events. bindToDestroyEvent ends the
        // click subscription when the page is destroyed.
        RxViewUtil.clicks(mTvSearchAddress)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.searAddressActivity("")
                                .mClass(mClass)
                                .mId(mId)
                                .uniqueId(uniqueId)
                                .start(SendAddressActivity.this);
                    }
                });

        // A passed-in place is listed and selected before any search runs, so it can be sent even
        // without a location fix.
        if (addressModel != null) {
            mLocationList.add(addressModel);
            mSelectedList.add(addressModel);
            mAdapter.notifyDataSetChanged();
        }
        // Registers updataLocation and onSearchClick on the bus; onDestroy unregisters them.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        // Without the permission no fix is requested, and the empty-list text shows unless a place
        // was passed in.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    startLocation();
                } else {
                    showMsg(R.string.please_grant_permission);
                    showNoData();
                }
            }
        });
    }

    private void startLocation() {
        // The client is built on the application context rather than on the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // One fix is enough to list the places around it.
                stopLocation();
                // AMap reports error code 0 for a usable fix; a null location or any other code
                // leaves only the empty-list check.
                if (location != null && location.getErrorCode() == 0) {
                    searchNearby(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                } else {
                    showNoData();
                }
            }
        });
        mLocationClient.startLocation();
    }

    private void searchNearby(LatLonPoint point) {
        // Empty keyword and city with the type list; the bound set below limits the search to the
        // area around the fix.
        mQuery = new PoiSearch.Query("", POI_TYPES, "");
        mQuery.setPageSize(PAGE_SIZE);
        mQuery.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, mQuery);
        // The true flag of SearchBound asks for results sorted by distance from the point.
        poiSearch.setBound(new PoiSearch.SearchBound(point, NEARBY_RADIUS, true));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A result for a query other than mQuery is out of date and is dropped; a null result also
        // returns here and leaves the list as it was.
        if (poiResult == null || poiResult.getQuery() == null || !poiResult.getQuery().equals(mQuery)) {
            return;
        }
        // A result without a POI list counts as no nearby places.
        List<Location> nearby = poiResult.getPois() == null
                ? new ArrayList<Location>() : Location.transformPoiItemList2LocationList(poiResult.getPois());
        // Rebuilds the rows with the selection first, then each nearby place not already present.
        // For example, a selected A with results A, B, C gives A, B, C, with A listed once, as far
        // as Location.equals counts them equal.
        mLocationList.clear();
        // A place passed in or chosen from a search stays at the top.
        mLocationList.addAll(mSelectedList);
        for (Location location : nearby) {
            if (!mLocationList.contains(location)) {
                mLocationList.add(location);
            }
        }
        mAdapter.notifyDataSetChanged();
        // When the search found nothing, only a selected place keeps the list non-empty.
        if (mLocationList.isEmpty()) {
            showNoData();
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Shows the empty text only when nothing is listed, so a passed-in or selected place stays
     * visible.
     */
    private void showNoData() {
        if (mLocationList.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The new place replaces any earlier selection and goes to the top if it is not listed yet. An
     * earlier place stays in the list, only no longer selected.
     */
    private void selectLocation(Location location) {
        mSelectedList.clear();
        mSelectedList.add(location);
        if (!mLocationList.contains(location)) {
            mLocationList.add(0, location);
        }
        mTvNoData.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A place handed over on the bus becomes the chosen one.
     */
    @Subscribe
    @Override
    public void updataLocation(Location location) {
        // A null place keeps the current selection.
        if (location != null) {
            selectLocation(location);
        }
    }

    /**
     * A search result replaces the list with the search's results and selects the tapped one.
     */
    @Subscribe
    public void onSearchClick(EventSearchLocationClick event) {
        // A null list keeps the current rows.
        if (event.mLocations != null) {
            mLocationList.clear();
            mLocationList.addAll(event.mLocations);
        }
        // A tapped place becomes the selection, and selectLocation notifies the adapter itself;
        // otherwise the adapter is told about the new list directly.
        if (event.mLocation != null) {
            selectLocation(event.mLocation);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_send) {
            sendLocation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendLocation() {
        // With nothing selected, the location title is shown as a hint and nothing is sent.
        if (mSelectedList.isEmpty()) {
            showMsg(R.string.location_filed);
            return;
        }
        // The selection holds at most one place, so the first entry is the chosen one.
        Location location = mSelectedList.get(0);
        // Attendance uploads the place as a string; showSuccess closes the page, while ShowFailed
        // only shows the message and leaves the page open.
        if (mType == TYPE_ATTENDANCE) {
            mPresenter.uploadAddress(QuickInputIntentUtils.getStringByLocation(location), uniqueId);
        } else {
            // Other types close the page right after posting; receivers match the event with
            // check(mClass, mId).
            MDEventBus.getBus().post(new EventSendChatAddress(mClass, mId, location));
            finish();
        }
    }

    @Override
    public void showSuccess() {
        showMsg(R.string.attance_config_upload_success);
        finish();
    }

    @Override
    public void ShowFailed(String msg) {
        showMsg(msg);
    }

    /**
     * Has no effect when no client is active. It runs after the first fix and again in onDestroy,
     * so a page closed before any fix still releases its client.
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps bus events from reaching the page while it is torn down.
        MDEventBus.getBus().unregister(this);
        stopLocation();
        super.onDestroy();
    }
}
