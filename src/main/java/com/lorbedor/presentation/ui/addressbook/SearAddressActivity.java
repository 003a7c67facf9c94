/*
 * Searches points of interest by keyword and lets the user pick one. Debounced typing starts an
 * AMap POI search for page one. Results fill locationList, which the adapter shows, and scrolling
 * near the end requests the next page of the same query. Once location permission is granted, the
 * location client's fix supplies the search city and, with a limit set, a search circle. Choosing
 * an item posts an EventSearchLocationClick on the event bus and closes the screen. query,
 * poiSearch, mCurrentPage, mIsLoading and mHasNextPage are shared between the search starters, the
 * scroll listener and onPoiSearched.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.view.ISearchAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class SearAddressActivity extends BaseActivityV2 implements ISearchAddressView, PoiSearch.OnPoiSearchListener {
    private static final String TAG = SearAddressActivity.class.getSimpleName();

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.textview_no_data)
    TextView textview_no_data;
    private AddressLocationAdapter addressLocationAdapter;
    /**
     * Shared by reference with the adapter. Search results are appended here page by page and
     * cleared when page one arrives.
     */
    private List<Location> locationList = new ArrayList<>();
    /**
     * Holds at most one picked item after a click; it is cleared whenever a new first page is
     * loaded.
     */
    private List<Location> selectedList = new ArrayList<>();
    @Arg
    String mKeyWords;
    @Arg
    @Required(value = false)
    Class mClass;
    @Arg
    @Required(value = false)
    String mId;
    /**
     * Search radius around the current fix. It stays 0 when not passed in, and 0 means no bounded
     * search and selects the unlimited no-data text.
     */
    @Arg
    @Required(value = false)
    int mLocationLimit;
    @Arg
    @Required(value = false)
    String uniqueId;
    private AutoCompleteTextView searchTextView;
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;// poi搜索
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Set when a page comes back full (mPageSize items) and cleared by an empty or null result;
     * the scroll listener loads more only while it is true.
     */
    private boolean mHasNextPage;
    /**
     * Guards against overlapping requests: set when a search is sent, cleared in onPoiSearched.
     */
    private boolean mIsLoading;
    private MaterialDialog mCreatingDialog;
    private LinearLayoutManager layoutManager;
    public final int mDefaultPage = 1;
    /**
     * The page the last request asked for. startSearch resets it to 1 and loadMoreData increments
     * it before each next-page request.
     */
    private int mCurrentPage = mDefaultPage;
    private AMapLocationClient locationClient;
    private AMapLocation mLocation;
    private String currentCity = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sear_address;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields (such as mKeyWords and mLocationLimit) from the launch intent's
        // extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this screen drives the search itself.
        return null;
    }

    @Override
    protected void setView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        searchTextView = initSearchView();
        // Put in place before the text-change subscription below, so the first emitted value is
        // the passed keyword and a search for it starts after the debounce.
        searchTextView.setText(mKeyWords);
        searchTextView.setSelection(searchTextView.getText().length());
        // Each text change waits 600 ms of quiet before searching. For example, typing three
        // letters quickly produces one search, for the full text.
        RxTextView.textChanges(searchTextView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Kept so a later click can send the keyword that produced the list.
                        mKeyWords = s;
                        startSearch(s);
                    }
                });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search field closes the whole screen; returning true stops the
                // SearchView's own close handling.
                finish();
                return true;
            }
        });
        setListener();
    }

    private void startSearch(String s) {
        // A new keyword always starts again from page one, so onPoiSearched clears the old
        // results.
        mCurrentPage = 1;
        // Without a location fix the query uses a fixed default city; otherwise it uses the fix's
        // city. The type string limits results to the listed categories.
        query = new PoiSearch.Query(s, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", mLocation == null ? "上海市" : mLocation.getCity());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(mPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(mCurrentPage);// 设置查第一页
        // Results are not confined to the named city; the city only steers the search.
        query.setCityLimit(false);
        poiSearch = new PoiSearch(SearAddressActivity.this, query);
        // A bounded search needs both a non-zero limit and a fix. The circle is centred on the fix
        // with radius mLocationLimit, so a limit with no fix yet searches unbounded.
        if (mLocationLimit != 0 && mLocation != null) {
            LatLonPoint latLonPoint = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, mLocationLimit, false));
        }
        // Results come back through onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(SearAddressActivity.this);
        poiSearch.searchPOIAsyn();
        mIsLoading = true;
    }

    /**
     * Reuses the existing PoiSearch with the current query, whose page number loadMoreData has
     * already advanced. Before any search has started, poiSearch is null and nothing is sent.
     */
    private void startSearchNext() {
        if (poiSearch != null) {
            poiSearch.setQuery(query);
            poiSearch.searchPOIAsyn();
            mIsLoading = true;
        }
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvFilter.setLayoutManager(layoutManager);
        addressLocationAdapter = new AddressLocationAdapter(locationList, selectedList, this);
        mRvFilter.setAdapter(addressLocationAdapter);
        // A click keeps only the tapped item as selected, redraws the list, posts the item with
        // the keyword and full result list, and then finishes.
        addressLocationAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location addressModel) {
                selectedList.clear();
                selectedList.add(addressModel);
                addressLocationAdapter.notifyDataSetChanged();
                EventSearchLocationClick searchLocationClick = new EventSearchLocationClick(
                        addressModel, mKeyWords, locationList
                );
                MDEventBus.getBus().post(searchLocationClick);
                finish();
            }
        });

        mRvFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With no results there is nothing to page. Otherwise a next page loads once the
                // last item is on screen; e.g. 30 items, 8 visible, first visible at 22 gives 30 -
                // 8 = 22 <= 22.
                if (locationList.size() > 0) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    if (!mIsLoading && mHasNextPage && (totalItemCount - visibleItemCount <= firstVisibleItem)) {
                        loadMoreData();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any drag or fling hides the keyboard and takes focus off the search field, so
                // the list is not covered while scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyBoardUtils.hideKeyboard(mSearchView);
                    mSearchView.clearFocus();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void loadMoreData() {
        // Set before the query check so the scroll listener cannot fire a second request while
        // this one starts.
        mIsLoading = true;
        if (query != null) {
            mCurrentPage++;
            query.setPageNum(mCurrentPage);
            startSearchNext();
            showLoading();
        }
    }

    private AutoCompleteTextView initSearchView() {
        // Lets the SearchView fill the toolbar width instead of its default maximum.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Keeps the IME from opening its full-screen extract editor, for example in landscape.
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //由于SearchView暴露外部的api少所有没办法只好通过获取控件的id的方式
        mSearchView.setIconified(false);
        // The inner text field is reached by its framework id, since SearchView has no accessor
        // for it.
        searchTextView = ((AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text));
        try {
            //通过反射来设置光标的颜色
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor); //设置游标的颜色
        } catch (Exception e) {
            // If the reflective field is missing or inaccessible, the exception is only printed
            // and the cursor keeps its default look.
            e.printStackTrace();
        }
        return searchTextView;
    }

    @Override
    protected void initData() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                // Only a granted permission starts location updates; a denial shows the no-data
                // text, and searches keep using the default city without a bound.
                if (permission.granted) {
                    initLocation();
                } else {
                    showNodata();
                }
            }
        });
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }
    /**
     * Stores each successful fix in mLocation, so later searches use its city and coordinates; a
     * failed fix is not stored and leaves the last good one (or none) in place. The text built
     * here is never shown or logged.
     */
    AMapLocationListener locationListener =new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The fix's city code is also copied into currentCity.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    mLocation = location;
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    currentCity = location.getCityCode();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
            }
        }
    };

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // The base class's mToolbar is pointed at this layout's toolbar before the base setup runs
        // on it; hasToolbar returning false goes with this.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final void setStatusBar() {

    }

    @Override
    public void showNodata() {
        textview_no_data.setVisibility(View.VISIBLE);
        // A limit of 0 gets the plain message; otherwise the limit value is formatted into the
        // limited-search message.
        if (mLocationLimit == 0) {
            textview_no_data.setText(R.string.no_poi_search_no_limit);
        } else {
            textview_no_data.setText(getString(R.string.no_poi_search_limit, mLocationLimit));
        }
    }

    @Override
    public void hideNodata() {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        textview_no_data.setVisibility(View.INVISIBLE);
    }
    private void stopLocation(){
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Cleared so a second destroy call skips the client.
            locationClient = null;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped before the client is destroyed.
        stopLocation();
        destroyLocation();
    }


    /**
     * Used both as the requested page size and as the full-page test: 30 items back means another
     * page may exist.
     */
    private int mPageSize = 30;

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Any response, even an empty or failed one, closes the loading dialog and allows the next
        // request.
        hideLoading();
        mIsLoading = false;
        if (poiResult == null || poiResult.getQuery() == null) {
            mHasNextPage = false;
            // A missing result only shows the no-data text for a first page. A failed later page
            // leaves the rows already shown.
            if (mCurrentPage == 1) {
                showNodata();
            }
            return;
        }
        // Responses from an older query, such as one still in flight when the user kept typing,
        // differ from the current query and are ignored.
        if (poiResult.getQuery().equals(query)) {// 是否是同一条
            List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
            StringBuffer buffer = new StringBuffer();
            // Page one replaces the list and drops any selection; later pages append to it.
            if (mCurrentPage == mDefaultPage) {
                locationList.clear();
                selectedList.clear();
            }
            if (poiItems != null && poiItems.size() > 0) {
                if (poiItems.size() == mPageSize) {
                    mHasNextPage = true;
                }
                hideNodata();
                locationList.addAll(Location.transformPoiItemList2LocationList(poiItems));
            } else {
                mHasNextPage = false;
                if (mCurrentPage == mDefaultPage) {
                    showNodata();
                }
            }
            // Runs for every response to the current query, so clearing on page one is shown even
            // when no items came back.
            addressLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. autoDismiss(false) and the outside-touch setting
        // leave hideLoading as the only way it closes.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

}
