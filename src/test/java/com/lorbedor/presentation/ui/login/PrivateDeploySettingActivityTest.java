/*
 * Tests that the server address setting moves the app's traffic to a new server. A sign-in made
 * before the setting goes to the old /api/ path. The setting then fetches /setup, whose data names
 * an /org host. From then on the stored api preference, NetConstant.API, NetConstant.API_SOCKET
 * and Retrofit's base URL all point at that host, and a sign-in reaches
 * /org/api/oauth2/access_token. One mock server plays both the old and the new server, which are
 * told apart only by path.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The server address setting: the address typed in gives the organisation's server, which the app then talks to. */
@RunWith(RobolectricTestRunner.class)
public class PrivateDeploySettingActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theSavedServerIsWhereTheAppSignsIn() throws Exception {
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/setup")) {
                    // The host in the setup answer is built from this same server, so the new
                    // address still reaches this dispatcher under /org.
                    return new MockResponse().setBody("{\"state\":1,\"data\":{\"host\":\"" + mServer.url("/org").toString()
                            + "\",\"uploadUrl\":\"" + mServer.url("/org/file/upload") + "\",\"licenseVersion\":1,\"version\":\"2.5.0\"}}");
                }
                if (path.equals("/org/api/oauth2/access_token")) {
                    return SignedInServer.ok("{\"access_token\":\"token-9\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The API base expected after the setting is this host with /api/ appended, and the socket
        // address is the host itself.
        String host = mServer.url("/org").toString();
        // a sign-in tried before the address is set goes to the address the app had
        AuthEntity none = SignedInServer.app().useRepository().login("alice@example.org", "Secret-123")
                .onErrorReturn(e -> null).toBlocking().single();
        // The old path gets a 404, and onErrorReturn turns the resulting error into null, so the
        // attempt shows up as null rather than failing the test.
        assertEquals(null, none);
        // This first request shows that, before the setting, the sign-in went to /api/ with no
        // /org prefix.
        assertEquals("/api/oauth2/access_token", mServer.takeRequest().getPath());

        PrivateDeploySettingActivity setting = Robolectric.buildActivity(PrivateDeploySettingActivity.class,
                Bundler.privateDeploySettingActivity(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) setting.findViewById(R.id.et_input)).setText(mServer.url("/setup").toString());
        // Confirm fetches the address that was typed; the test then expects the screen to finish
        // with the new settings applied.
        setting.findViewById(R.id.btn_confirm).performClick();

        // takeRequest blocks until the /setup fetch has been recorded.
        assertEquals("/setup", mServer.takeRequest().getPath());
        assertTrue(setting.isFinishing());
        assertEquals(host + "/api/", SignedInServer.app().preferenceManager().get("api", ""));
        assertEquals(host + "/api/", NetConstant.API);
        assertEquals(host, NetConstant.API_SOCKET);
        assertEquals(host + "/api/", SignedInServer.app().retrofit().baseUrl().toString());

        AuthEntity auth = SignedInServer.app().useRepository().login("alice@example.org", "Secret-123").toBlocking().single();
        assertEquals("token-9", auth.access_token);
        // With the 5-second timeout a missing request comes back as null and fails the test
        // instead of blocking it.
        assertEquals("/org/api/oauth2/access_token", mServer.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}
