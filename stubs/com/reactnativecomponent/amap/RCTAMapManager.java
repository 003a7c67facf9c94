// Stand-in for react-native-amap's RCTAMapManager (com.reactnativecomponent.amap), which no reachable registry serves.
// Hands the map view on to AMap's 2D MapView (com.amap.api:map2d).
package com.reactnativecomponent.amap;

import com.amap.api.maps2d.MapView;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RCTAMapManager extends SimpleViewManager<MapView> {

    @Override
    public String getName() {
        return "RCTAMapView";
    }

    @Override
    protected MapView createViewInstance(ThemedReactContext reactContext) {
        MapView mapView = new MapView(reactContext);
        mapView.onCreate(null);
        return mapView;
    }
}
