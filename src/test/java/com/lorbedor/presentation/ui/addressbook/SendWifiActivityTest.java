/*
 * Tests the attendance Wi-Fi screen with scan results and connection info set on the WifiManager
 * shadow before the activity is set up, so they are in place when setup runs. Both tests grant
 * location permissions first. One test taps the only network's check box, clicks the upload menu
 * item and checks that the decoded upload body contains that BSSID. The other connects the device
 * to a network outside the scan and checks that Upload shows a prompt to pick a network instead.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.URLDecoder;
import java.util.Arrays;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Attendance Wi-Fi, opened from a scanned attendance code: a tap on a network's check box chooses it, and Upload sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SendWifiActivityTest {

    /**
     * Started by each test with its own dispatcher and stopped in tearDown.
     */
    private MockWebServer mServer;
    /**
     * The last upload body, URL-decoded. It is written on the server's thread and read on the test
     * thread, hence volatile.
     */
    private volatile String mSent;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aTapOnANetworksCheckBoxChoosesIt() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Decoding turns the form-encoded colons of the BSSID back into ':', so the plain
                // string can be found.
                if (request.getPath().startsWith("/api/v1/company/upload_attance_config")) mSent = URLDecoder.decode(request.getBody().readUtf8());
                return SignedInServer.ok("null");
            }
        });
        ScanResult office = new ScanResult();
        office.SSID = "Office";
        office.BSSID = "aa:bb:cc:dd:ee:01";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // buildActivity only creates the activity; setup comes later so the Wi-Fi shadow can be
        // filled first.
        ActivityController<SendWifiActivity> opening = Robolectric.buildActivity(SendWifiActivity.class,
                Bundler.sendWifiActivity("q1").intent(RuntimeEnvironment.getApplication()));
        // the one network the phone's last scan found
        shadowOf((WifiManager) opening.get().getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(office));
        // setup runs creation and resume with the scan result already in place, and visible() lets
        // taps and on-screen checks work.
        SendWifiActivity screen = opening.setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The first row of the list is the Office network, the only scan result.
        View box = ((RecyclerView) screen.findViewById(R.id.wifi_recyclerview)).getChildAt(0).findViewById(R.id.item_wifi_checkbox);
        SignedInServer.assertOnScreen(box);
        SignedInServer.fingerTap(box);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the menu item through the activity shadow rather than finding its view in the
        // toolbar.
        shadowOf(screen).clickMenuItem(R.id.action_upload_wifi);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("nothing uploaded", mSent);
        // The body itself is the failure message.
        assertTrue(mSent, mSent.contains("aa:bb:cc:dd:ee:01"));
    }

    /** Connected to a network the last scan did not find, nothing is chosen, so Upload asks for a choice rather than sending an empty list. */
    @Test
    public void withNoNetworkChosenUploadAsksForOne() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        ScanResult office = new ScanResult();
        office.SSID = "Office";
        office.BSSID = "aa:bb:cc:dd:ee:01";
        // Home, aa:bb:cc:dd:ee:02, differs in both SSID and BSSID from the only scanned network.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setBSSID("aa:bb:cc:dd:ee:02");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SendWifiActivity> opening = Robolectric.buildActivity(SendWifiActivity.class,
                Bundler.sendWifiActivity("q1").intent(RuntimeEnvironment.getApplication()));
        // The same WifiManager instance receives both the scan list and the connection info before
        // setup.
        WifiManager wifi = (WifiManager) opening.get().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(office));
        shadowOf(wifi).setConnectionInfo(home);
        SendWifiActivity screen = opening.setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(screen).clickMenuItem(R.id.action_upload_wifi);
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt is looked for as text anywhere in the activity's window.
        assertNotNull("no request for a choice", SignedInServer.findText(screen.getWindow().getDecorView(), "Select a Wi-Fi network"));
    }
}
