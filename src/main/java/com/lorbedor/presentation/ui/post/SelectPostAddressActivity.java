/*
 * Lets the user pick a location for a post: the device's current position plus nearby points of
 * interest, or keyword search results while the text box is not empty. initData asks for
 * fine-location permission. On a grant it creates a keyword PoiSearch, a nearby PoiSearch and a
 * location client, and the first fix reaches setLocation, which stores initialLocation and calls
 * searchArround. Both searches write into the one shared mLocationList through PoiSearchCallback
 * and refresh the shared adapter. Picking a row posts EventSelectPostAddress with that entry, the
 * remove button posts one with a null location, and confirm posts nothing; all three leave through
 * finishView, which hides the keyboard first.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.SelectPostAddressAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectPostAddressActivity extends BaseActivityV2 implements ISelectPostAddressView {

    /**
     * A pipe-separated list of category names used as the type filter; only the keyword query
     * built in startAddressSearch passes it.
     */
    private static final String POI_SEARCH_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|" +
            "地名地址信息|公共设施";

    private static final String TAG = SelectPostAddressActivity.class.getSimpleName();

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    ISelectPostAddressPresenter mPresenter;
    @BindView(R.id.tv_remove_address) TextView mTvRemoveAddress;
    @BindView(R.id.tv_confirm) TextView mTvConfirm;
    @BindView(R.id.toolbar_base) Toolbar mToolbarBase;
    @BindView(R.id.shadow_view) View mShadowView;
    @BindView(R.id.et_schedule_address) EditText mEtScheduleAddress;
    @BindView(R.id.v_divider) View mVDivider;
    @BindView(R.id.rv_address_list) RecyclerView mRvAddressList;
    @BindView(R.id.tv_open_location) TextView mTvOpenLocation;
    @BindView(R.id.ll_no_location_permission) LinearLayout mLlNoLocationPermission;

    /**
     * This one list instance is shared with the adapter and with both search callbacks. It is only
     * cleared and refilled in place, never reassigned, so every holder sees the same entries.
     */
    private List<Location> mLocationList = new ArrayList<>();
    private SelectPostAddressAdapter mLocationAdapter;
    private LinearLayoutManager layoutManager;
    private PoiSearch poiSearch;
    private PoiSearch arroundPoiSearch;
    private AMapLocationClient locationClient;
    private String cityCode;
    /**
     * Null until the first successful fix. While it is null, searchArround does nothing and
     * keyword queries use a fixed fallback city.
     */
    private Location initialLocation;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private MaterialDialog mCreatingDialog;
    /**
     * Set from the permission result; searchArround checks it so that it never touches
     * arroundPoiSearch, which exists only after a grant.
     */
    public boolean mHasPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_address;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setListener();
    }

    /**
     * initData's callbacks capture layoutManager and mLocationAdapter at grant time. If this
     * method had not run by then, they would capture null and quietly skip scrolling and
     * refreshing.
     */
    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvAddressList.setLayoutManager(layoutManager);
        mLocationAdapter = new SelectPostAddressAdapter(mLocationList);
        mRvAddressList.setAdapter(mLocationAdapter);
        mEtScheduleAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, for example deleting the last character of "a", returns to the
                // nearby list. Any non-empty text, even a single space, starts a keyword search on
                // each change.
                if (s.toString().length() == 0) {
                    searchArround();
                    return;
                }
                startAddressSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RxViewUtil.clicks(mTvOpenLocation)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens this app's details page in system settings, where location
                        // permission can be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                });
        mLocationAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mLocationList directly, so the adapter must show that same list
                // in the same order. After searchArround, index 0 is the current-location entry.
                MDEventBus.getBus().post(new EventSelectPostAddress(mLocationList.get(position)));
                finishView();
            }
        });
        // Closes the screen without posting any selection event.
        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTvRemoveAddress)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sending the event with a null location is what sets removal apart from
                        // picking a row.
                        Location location = null;
                        MDEventBus.getBus().post(new EventSelectPostAddress(location));
                        finishView();
                    }
                });
    }

    @Override
    public void finishView() {
        // The keyboard is hidden before the base class finishes the activity, so it does not stay
        // up over the previous screen.
        KeyBoardUtils.hideKeyboard(mEtScheduleAddress);
        super.finishView();
    }

    private void startAddressSearch(String keywords) {
        // poiSearch exists only after permission was granted; before that, typing has no effect.
        if (poiSearch != null) {
            showNoPermissionView(false);
            // Until a fix arrives the city is the fixed fallback. setCityLimit(false) still allows
            // results from other cities, and each result page holds at most 50 items.
            PoiSearch.Query query = new PoiSearch.Query(keywords, POI_SEARCH_TYPE, initialLocation == null ? "上海市" : initialLocation.getCity());
            query.setCityLimit(false);
            query.setPageSize(50);
            poiSearch.setQuery(query);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    protected void initData() {
        // The loading dialog shown on a grant stays up until setLocation hides it when the first
        // location callback arrives. On a denial only the no-permission panel is shown.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>(){
            @Override
            public void onNext(Permission permission) {
                mHasPermission = permission.granted;
                if(permission.granted){
                    poiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                    arroundPoiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                    // The last argument picks the mode. With false, keyword results replace the
                    // list. With true, nearby results are appended after the current-location
                    // entry that searchArround puts at index 0.
                    poiSearch.setOnPoiSearchListener(new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, false));
                    arroundPoiSearch.setOnPoiSearchListener(new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, true));
                    locationClient = MapUtils.createLocationClient(SelectPostAddressActivity.this);
                    locationClient.setLocationListener(new PoiChangeCallback(SelectPostAddressActivity.this));
                    // The fix arrives asynchronously through PoiChangeCallback, which calls
                    // setLocation.
                    locationClient.startLocation();
                    showLoading(R.string.loading);
                    showNoPermissionView(false);
                }else{
                    showNoPermissionView(true);
                }
            }
        });
    }

    private void showNoPermissionView(boolean show){
        // The panel and the list are complementary: exactly one of them is visible after each
        // call.
        mLlNoLocationPermission.setVisibility( show? View.VISIBLE : View.GONE);
        mRvAddressList.setVisibility(!show? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Uses the toolbar bound from this layout as the action bar, with the logo, title and
        // home/up display all turned off.
        mToolbar = mToolbarBase;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields from the activity's content view.
        ButterKnife.bind(this);
    }

    /**
     * PoiChangeCallback calls this for each update the client delivers. The dialog is hidden
     * first, so it closes on both success and failure. An error code of 0 means success:
     * initialLocation is rebuilt and the nearby list reloaded. Otherwise the error text is shown
     * as a toast and the list is left as it was.
     */
    public void setLocation(AMapLocation location) {
        hideLoading();
        if (location.getErrorCode() == 0) {
            cityCode = location.getCityCode();
            // The title is set to the city name and currentCity to true, so the first row of the
            // list stands for the user's own position.
            initialLocation = new Location();
            initialLocation.setLatitude(location.getLatitude());
            initialLocation.setLongitude(location.getLongitude());
            initialLocation.setTitle(location.getCity());
            initialLocation.setCityCode(location.getCityCode());
            initialLocation.setCity(location.getCity());
            initialLocation.setCurrentCity(true);
            Log.d(TAG, "onLocationChanged: " + location.getCityCode());
           searchArround();
        } else {
            Toastor.showToast(this, location.getErrorInfo());
            Log.e(TAG, "onLocationChanged: " + location.getErrorInfo());
        }
    }
    /**
     * Clears the list, then inserts the current location at index 0. Nearby results callbacks
     * append without clearing, after this location entry.
     */
    private void searchArround() {
        // Both checks are needed: without permission arroundPoiSearch is null, and without a fix
        // there is no centre for the bound.
        if(mHasPermission && initialLocation != null) {
            mLocationList.clear();
            mLocationList.add(0, initialLocation);
            mLocationAdapter.notifyDataSetChanged();
            // Limits the nearby search to a 300-metre radius around the fix; the callback then
            // appends the results after index 0.
            arroundPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(initialLocation.getLatitude(), initialLocation.getLongitude()), 300));
            arroundPoiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void showLoading() {
        showLoading(R.string.loading);
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so extra calls are harmless.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    /**
     * The first call fixes the dialog's text. Later calls show the same dialog again and ignore
     * stringId.
     */
    public void showLoading(int stringId) {
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this).content(stringId).contentGravity(GravityEnum.CENTER).progress(true, 0).autoDismiss(false).build();
            // Touches outside the dialog do not close it, and together with autoDismiss(false) the
            // dialog stays until hideLoading dismisses it.
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    /**
     * Holds the activity weakly so the location client does not keep a finished activity alive.
     * Updates that arrive after the activity has been collected are dropped.
     */
    private static class PoiChangeCallback implements AMapLocationListener {

        private WeakReference<SelectPostAddressActivity> mWeakReference;

        public PoiChangeCallback(SelectPostAddressActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (mWeakReference.get() != null) {
                mWeakReference.get().setLocation(location);
            }
        }
    }

    /**
     * One class serves both searches. Each instance is fixed to keyword or nearby mode when it is
     * built, and all the shared objects are held weakly so a pending search does not pin the
     * activity's views.
     */
    private static class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {

        private WeakReference<Context> mWeakReference;
        private WeakReference<List<Location>> mListWeakReference;
        private WeakReference<RecyclerView.LayoutManager> mLayoutManagerWeakReference;
        private WeakReference<SelectPostAddressAdapter> mAdapterWeakReference;
        private WeakReference<EditText> mEditTextWeakReference;
        private WeakReference<Location> mLocationWeakReference;
        private WeakReference<Boolean> mIsArroundWeakReference;

        public PoiSearchCallback(SelectPostAddressActivity context, List<Location> locations, RecyclerView.LayoutManager layoutManager, SelectPostAddressAdapter locationAdapter, EditText editText, boolean isArround) {
            mWeakReference = new WeakReference<>(context);
            mListWeakReference = new WeakReference<>(locations);
            mLayoutManagerWeakReference = new WeakReference<>(layoutManager);
            mAdapterWeakReference = new WeakReference<>(locationAdapter);
            mEditTextWeakReference = new WeakReference<>(editText);
            mIsArroundWeakReference = new WeakReference<>(isArround);
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            Log.d(TAG, "onPoiSearched");
            if (mWeakReference.get() != null) {
                // Only keyword results clear the list first. For example, after searchArround the
                // list is [current]; three nearby results then give [current, X, Y, Z], while
                // three keyword results give just [X, Y, Z].
                if (mListWeakReference.get() != null && !mIsArroundWeakReference.get()) {
                    mListWeakReference.get().clear();
                }
                if (mLayoutManagerWeakReference.get() != null) {
                    // Scrolls back to the top so the new results are seen from their first row.
                    mLayoutManagerWeakReference.get().scrollToPosition(0);
                }
                if (mListWeakReference.get() != null && result != null && result.getPois() != null) {
                    // rCode is not checked. A failed search that delivers no result adds nothing.
                    mListWeakReference.get().addAll(Location.transformPoiItemList2LocationList(result.getPois()));
                }
                if (mAdapterWeakReference.get() != null) {
                    mAdapterWeakReference.get().notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // locationClient exists only if permission was granted. Location updates are stopped and
        // the client destroyed before the activity goes away.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
