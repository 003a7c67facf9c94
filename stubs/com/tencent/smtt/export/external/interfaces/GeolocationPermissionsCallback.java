// Stand-in for the TBS web view SDK's GeolocationPermissionsCallback (com.tencent.tbs:tbssdk), whose
// served SDK reaches its maker's hosts, which no run may do. Answers a page's request for the location.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
