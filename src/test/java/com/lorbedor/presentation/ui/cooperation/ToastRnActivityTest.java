/*
 * Checks that the attendance button on the home screen starts ToastRnActivity for the current
 * company, and that the React Native module named "MDNetworkInfo" resolves its Wi-Fi query from
 * what the device reports. Before each test a SignedInServer is started that answers every request
 * with an empty JSON object, and after each test it is stopped. The test stores a CompanyVM under
 * "company_current" before home is built and fakes the Wi-Fi and connectivity services through
 * Robolectric shadows. It then finds the module in RNCacheViewManager's list and reads the
 * promise's answer from a one-element array.
 */
package com.lorbedor.presentation.ui.cooperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.reactnative.module.NetworkInfoModule;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The HR suite's React Native screens: a native module called from them answers with what the phone has. */
@RunWith(RobolectricTestRunner.class)
public class ToastRnActivityTest {

    /**
     * Assigned in signIn and handed to stop, so each test gets its own server.
     */
    private MockWebServer mServer;

    @Before
    public void signIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The test asserts nothing about server traffic, so one answer serves every path.
                return SignedInServer.ok("{}");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theAttendanceScreenAsksForTheWifiItIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        CompanyVM company = new CompanyVM();
        company.setData(new Company("c-1", "Acme"));
        // Stored before home is built because the attendance click reads the current company: the
        // "c-1" saved here is what must come back as the projectId extra.
        SignedInServer.app().preferenceManager().uPut("company_current", new Gson().toJson(company));
        // home's attendance button
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fab_attendance).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ToastRnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c-1", intent.getStringExtra("projectId"));
        // The screen is set up from the very intent that home started, before the module list is
        // read from RNCacheViewManager.
        Robolectric.buildActivity(ToastRnActivity.class, intent).setup();

        // The shadows give an SSID, a BSSID and an active connected TYPE_WIFI network, the same
        // values the assertions at the end compare against.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("office");
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));

        // the module the screen's script calls by name
        NetworkInfoModule networkInfo = null;
        for (NativeModule module : RNCacheViewManager.getManager().getNativeModules()) {
            if ("MDNetworkInfo".equals(module.getName())) {
                networkInfo = (NetworkInfoModule) module;
            }
        }
        assertNotNull(networkInfo);
        // The anonymous Promise cannot assign a local variable, so it writes into this one-slot
        // array. The reads follow straight after getWifiInfo returns, so the promise must be
        // settled before that call returns.
        final Object[] answer = new Object[1];
        networkInfo.getWifiInfo(new Promise() {
            @Override
            public void resolve(Object value) {
                answer[0] = value;
            }

            @Override
            public void reject(Throwable throwable) {
                answer[0] = throwable;
            }

            @Override
            public void reject(String code, String message) {
                answer[0] = message;
            }
        });

        // If the promise was rejected, the slot holds a Throwable or a message String, and this
        // cast throws, so a rejection still fails the test.
        ReadableMap resolved = (ReadableMap) answer[0];
        assertTrue(resolved.getBoolean("isWifi"));
        // Expects the SSID wrapped in double quotes, which is how Android's WifiInfo reports a
        // UTF-8 SSID, and expects the module to pass it on unchanged.
        assertEquals("\"office\"", resolved.getString("ssid"));
        assertEquals("00:11:22:33:44:55", resolved.getString("bssid"));
    }
}
