package com.lorbedor.presentation.ui.other.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Static factories for AMap location clients and POI searches; the instance fields are never used.
 */
public class MapUtils {


    /**
     * The number of POIs asked for per search page, and so the most the list shows from one
     * search.
     */
    public static final int DEFAULT_POI_SEARCH_PAGE_SIZE = 20;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;

    public static AMapLocationClient createLocationClient(Context context) {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationClientOption = generateLocationClientOption();
        locationClient.setLocationOption(locationClientOption);
        return locationClient;
    }

    public static AMapLocationClientOption generateLocationClientOption() {
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        locationClientOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationClientOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        locationClientOption.setWifiActiveScan(false);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationClientOption.setMockEnable(false);
        return locationClientOption;
    }

    public static PoiSearch createPoiSearch(Context context, String cityCode) {
        // The empty keyword with this pipe-separated category list makes the search return POIs of
        // every listed kind near the bound.
        PoiSearch.Query query = new PoiSearch.Query("",
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
                cityCode);
        query.setPageSize(DEFAULT_POI_SEARCH_PAGE_SIZE);
        return new PoiSearch(context, query);
    }

}
