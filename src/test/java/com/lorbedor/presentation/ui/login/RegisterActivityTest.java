/*
 * Walks through registration, from the start screen to the organisation step, against a local mock
 * server. The server records the form of the last request to each path and answers each known path
 * with success. The test picks a country in a separately built CountrySelectActivity and passes
 * the image check by calling the dialog's Save. It then enters the message code, then a name and
 * password, and checks the form sent at each step. Finally it waits for
 * CreateOrJoinCompanyActivity to be started. awaitForm waits on the recorded forms, and settle
 * idles the looper so that posted UI updates land between steps.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Registration as a new user goes through it: a country picked, the image check passed, the code
 * sent back, a name and password set; the new account is signed in and led to the organisation
 * step.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final MockWebServer mServer = new MockWebServer();
    /** The form of the last request to each path. */
    private final Map<String, HttpUrl> mForms = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Every request's body is parsed and stored before the path is matched, including
                // requests that then get a 404.
                mForms.put(path, HttpUrl.get("http://form/?" + request.getBody().readUtf8()));
                if (path.endsWith("v1/register/get_country_code")) {
                    // Only one country, code 44, is served, so the picker's last row is expected
                    // to be it.
                    return ok("[{\"code\":44,\"zh\":\"英国\",\"en\":\"United Kingdom\"}]");
                } else if (path.endsWith("v1/register/new_send_register_code")
                        || path.endsWith("v1/register/register_account")) {
                    // Both the code request and the account registration are answered with true.
                    return ok("true");
                } else if (path.endsWith("oauth2/access_token")) {
                    return ok("{\"access_token\":\"token-new\",\"refresh_token\":\"refresh-new\",\"expires_in\":7200}");
                } else if (path.endsWith("v1/passport/get_passport_detail")) {
                    return ok("{\"account_id\":\"u-new\",\"fullname\":\"Bob Lee\",\"select_scale\":true}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free loopback port, so the URLs below can only be built
        // after start.
        mServer.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ApplicationComponent app = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // as LorbedorApp.initAPI applies the stored "api" setting
        NetConstant.API = mServer.url("/api/").toString();
        app.preferenceManager().put("api", NetConstant.API);
        RetrofitUtil.setBaseUrl(app.retrofit(), NetConstant.API);
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    private static MockResponse ok(String data) {
        // Wraps the data in the success envelope; for example ok("true") gives
        // {"success":true,"data":true}.
        return new MockResponse().setBody("{\"success\":true,\"data\":" + data + "}");
    }

    /** Idles the main thread until the form of a request to the path has come in. */
    private HttpUrl awaitForm(String path) throws InterruptedException {
        // Paths are stored under the /api/ prefix of the base URL, so
        // awaitForm("v1/register/get_country_code") looks up /api/v1/register/get_country_code; it
        // makes at most 500 rounds of idling plus a 10 ms sleep.
        for (int i = 0; i < 500 && !mForms.containsKey("/api/" + path); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        HttpUrl form = mForms.get("/api/" + path);
        // The path serves as the failure message, naming the request that never arrived.
        assertNotNull(path, form);
        return form;
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of idling with a 10 ms sleep each, about 300 ms, with no condition: this
        // gives network replies time to arrive and their main-thread work time to run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aNewUserRegistersAndReachesTheOrganisationStep() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                Bundler.registerActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        settle();

        // the country: the picker lists the server's codes, a tap hands the choice back
        register.findViewById(R.id.rl_register_country).performClick();
        Intent pick = shadowOf(register).getNextStartedActivity();
        assertEquals(CountrySelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the intent the register screen started, because Robolectric
        // only records started activities and does not launch them.
        Activity countries = Robolectric.buildActivity(CountrySelectActivity.class, pick).setup().get();
        awaitForm("v1/register/get_country_code");
        settle();
        RecyclerView list = countries.findViewById(R.id.rv_common_recycler);
        // The list is measured and laid out by hand at 1080x1920 so that its view holders exist;
        // findViewHolderForAdapterPosition needs a laid-out list to find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicks the last adapter row, which is expected to be the single country the server sent.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        settle();
        assertTrue(countries.isFinishing());
        // The code 44 showing on the register screen proves the picker's result reached it.
        assertEquals("44", ((TextView) register.findViewById(R.id.tv_register_country_code)).getText().toString());

        // the number, then the image check the dialog's page runs
        ((EditText) register.findViewById(R.id.et_register_phone_num)).setText("7700900123");
        register.findViewById(R.id.btn_register_next_step).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof MyTencentCodeDialog);
        WebView page = check.findViewById(R.id.webView);
        assertEquals("file:///android_asset/private_captcha/index.html", shadowOf(page).getLastLoadedUrl());
        ((MyTencentCodeDialog) check).Save("{\"ticket\":\"x7k2\",\"randstr\":\"r-1\"}");
        HttpUrl sent = awaitForm("v1/register/new_send_register_code");
        // The account sent is the country code followed by the number: 44 and 7700900123 give
        // 447700900123.
        assertEquals("447700900123", sent.queryParameter("account"));
        assertEquals("x7k2", sent.queryParameter("ticket"));
        assertEquals("r-1", sent.queryParameter("randstr"));

        // the code from the message
        settle();
        ((EditText) register.findViewById(R.id.et_register_identify_code)).setText("4321");
        register.findViewById(R.id.btn_register_next_step).performClick();
        // The code step is sent to the same register_account path that the final step uses.
        assertEquals("4321", awaitForm("v1/register/register_account").queryParameter("code"));
        // Removing this entry makes the next awaitForm for the same path wait for the final
        // registration request instead of returning this one.
        mForms.remove("/api/v1/register/register_account");

        // name and password
        settle();
        ((EditText) register.findViewById(R.id.et_register_set_password_name)).setText("Bob Lee");
        ((EditText) register.findViewById(R.id.et_register_set_password)).setText("abc12345");
        register.findViewById(R.id.btn_register_finish).performClick();
        HttpUrl account = awaitForm("v1/register/register_account");
        // The final request carries the same combined number, now as account_id.
        assertEquals("447700900123", account.queryParameter("account_id"));
        assertEquals("Bob Lee", account.queryParameter("full_name"));
        assertEquals("abc12345", account.queryParameter("password"));

        Intent next = null;
        // Looks for the organisation step for up to 500 rounds; getNextStartedActivity removes
        // each intent it returns, so any other activity started along the way is passed over.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(register).getNextStartedActivity();
            if (started != null && CreateOrJoinCompanyActivity.class.getName().equals(started.getComponent().getClassName())) {
                next = started;
                break;
            }
            Thread.sleep(10);
        }
        assertNotNull(next);
        // The register screen must finish once the organisation step has been started.
        assertTrue(register.isFinishing());
    }
}
