package com.lorbedor.presentation.ui.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.poisearch.PoiSearch;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factories for AMap location clients and POI searches, and the hand-off of a place to a
 * map app installed on the phone; the instance fields are never used.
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

    /** Map apps a place can be handed to, by package name, in the order they are offered. */
    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};

    /**
     * Whether an app with the given package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lets the user pick one of the installed map apps, in a list dialog, to show the place in.
     * With a single map app it opens at once; with none, any app that handles a geo address does.
     */
    public static void selectOpenMapType(final Context context, final UpLoadLocation location) {
        if (location == null) {
            return;
        }
        final List<String> packages = installedMapPackages(context);
        if (packages.size() <= 1) {
            openMap(context, packages.isEmpty() ? null : packages.get(0), location);
            return;
        }
        new MaterialDialog.Builder(context)
                .items(appLabels(context, packages))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        openMap(context, packages.get(position), location);
                    }
                })
                .show();
    }

    /**
     * Same choice as selectOpenMapType, offered in a bottom sheet.
     */
    public static void selectOpenMapTypeSheet(final Context context, final UpLoadLocation location) {
        if (location == null) {
            return;
        }
        final List<String> packages = installedMapPackages(context);
        if (packages.size() <= 1) {
            openMap(context, packages.isEmpty() ? null : packages.get(0), location);
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        List<String> labels = appLabels(context, packages);
        for (int i = 0; i < packages.size(); i++) {
            final String packageName = packages.get(i);
            TextView item = new TextView(context);
            item.setText(labels.get(i));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openMap(context, packageName, location);
                }
            });
            layout.addView(item);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    private static List<String> installedMapPackages(Context context) {
        List<String> packages = new ArrayList<>();
        for (String packageName : MAP_PACKAGES) {
            if (isAvilible(context, packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    private static List<String> appLabels(Context context, List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        List<String> labels = new ArrayList<>();
        for (String packageName : packages) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                labels.add(packageManager.getApplicationLabel(info).toString());
            } catch (PackageManager.NameNotFoundException e) {
                labels.add(packageName);
            }
        }
        return labels;
    }

    /**
     * Opens the place as a geo address with its name as the query, in the given app or, for a null
     * package, in whichever app handles it. Nothing happens when no app does.
     */
    private static void openMap(Context context, String packageName, UpLoadLocation location) {
        String query = location.name != null ? location.name : (location.address != null ? location.address : "");
        Uri uri = Uri.parse("geo:" + location.latitude + "," + location.longitude
                + "?q=" + location.latitude + "," + location.longitude + "(" + Uri.encode(query) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
