/*
 * Runs FirstActivity as another app would start it, with app_key, app_secret and redirect_uri
 * extras, against a mock server. The user picks an organisation from a MaterialDialog list and
 * presses authorize. Each test then finds the get_app_token request and checks its query for the
 * app key, the chosen company id and the user's access token. It also checks that the token in the
 * reply comes back in the activity's "result" extra. The first test starts signed in with a
 * Company row saved for the user; the second starts with nobody signed in and goes through
 * LoginActivity first.
 */
package com.lorbedor.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-on for another app: the signed-in user picks an organisation and the app gets its token back. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.app().socketManager().destroy();
        SignedInServer.app().pollingManager().stop();
        SignedInServer.stop(mServer);
    }

    @Test
    public void theChosenOrganisationsTokenIsHandedBackToTheCallingApp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the app-token path is answered; every other path gets a 404.
                return request.getRequestUrl().encodedPath().equals("/api/v1/application/get_app_token")
                        ? SignedInServer.ok("{\"access_token\":\"app-token-1\"}") : new MockResponse().setResponseCode(404);
            }
        });
        Company company = new Company();
        company.companyId = "c-1";
        company.companyName = "Acme";
        company.status = 1;
        // The company is tied to the signed-in user's id and saved before the activity starts, so
        // it can be offered in the list.
        company.curUserId = SignedInServer.USER_ID;
        company.save();

        // as another app starts it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class)
                .putExtra("app_key", "key-1").putExtra("app_secret", "secret-1").putExtra("redirect_uri", "https://app.example/back");
        FirstActivity sso = Robolectric.buildActivity(FirstActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The organisation list is taken as the latest dialog, and the cast fails if that dialog
        // is not a MaterialDialog.
        ListView companies = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks position 0 with a freshly made row view, which picks the one saved company.
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        // The chosen company's name shows before authorizing.
        assertEquals("Acme", ((TextView) sso.findViewById(R.id.sso_net_tv)).getText().toString());
        sso.findViewById(R.id.sso_authorization_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // takeRequest gives the earliest recorded request, so this test counts on the token
        // request being the first one to reach the server.
        HttpUrl asked = mServer.takeRequest().getRequestUrl();
        assertEquals("key-1", asked.queryParameter("app_key"));
        assertEquals("c-1", asked.queryParameter("company_id"));
        assertEquals(SignedInServer.TOKEN, asked.queryParameter("access_token"));
        // Finishing with RESULT_OK is what hands the result back to the calling app.
        assertTrue(sso.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        assertTrue(shadowOf(sso).getResultIntent().getStringExtra("result").contains("app-token-1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withNobodySignedInTheOrganisationsShowAfterSignInAndAuthorizeGetsTheToken() throws Exception {
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getRequestUrl().encodedPath()) {
                    case "/api/oauth2/access_token":
                        // This reply is a raw body, not wrapped by ok(), and its token-9 is what
                        // must later reach get_app_token as access_token.
                        return new MockResponse().setBody("{\"success\":true,\"data\":{\"access_token\":\"token-9\",\"refresh_token\":\"r-9\"}}");
                    case "/api/v1/passport/get_passport_detail":
                        return SignedInServer.ok("{\"account_id\":\"u-alice\",\"full_name\":\"Alice\"}");
                    case "/api/v1/company/get_company_list":
                        // project_id c-2 becomes the company id expected in the token request.
                        return SignedInServer.ok("[{\"project_id\":\"c-2\",\"company_name\":\"Acme\",\"status\":2}]");
                    case "/api/v1/application/get_app_token":
                        return SignedInServer.ok("{\"access_token\":\"app-token-2\"}");
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class)
                .putExtra("app_key", "key-1").putExtra("app_secret", "secret-1").putExtra("redirect_uri", "https://app.example/back");
        FirstActivity sso = Robolectric.buildActivity(FirstActivity.class, start).setup().get();

        // nobody is signed in: the sign-in page opens for the authorization
        Intent opened = shadowOf(sso).getNextStartedActivity();
        // With nobody signed in, the first activity started is the sign-in page.
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText("alice@example.org");
        ((TextView) login.findViewById(R.id.password)).setText("Secret-123");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        SignedInServer.assertOnScreen(login.findViewById(R.id.btn_login_sign_in));
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Sign-in runs through several requests, so the main looper is idled 100 ms at a time for
        // up to 100 rounds, about 10 seconds, until the login screen finishes.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(login.isFinishing());
        // The name comes from the passport detail's full_name.
        assertEquals("Alice", ((TextView) sso.findViewById(R.id.sso_name_tv)).getText().toString());

        ListView companies = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(sso.findViewById(R.id.sso_authorization_btn));
        sso.findViewById(R.id.sso_authorization_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HttpUrl asked = null;
        // Sign-in requests reach the server first, so requests are taken and skipped until one on
        // the app-token path; takeRequest waits with no time limit, so the loop ends only once
        // that request arrives.
        for (RecordedRequest r = mServer.takeRequest(); asked == null; r = mServer.takeRequest()) {
            asked = r.getPath().startsWith("/api/v1/application/get_app_token") ? r.getRequestUrl() : null;
        }
        assertEquals("c-2", asked.queryParameter("company_id"));
        // The access token is the one sign-in received, not a preset one.
        assertEquals("token-9", asked.queryParameter("access_token"));
        assertTrue(shadowOf(sso).getResultIntent().getStringExtra("result").contains("app-token-2"));
    }
}
