/*
 * Tests the image check of sign-in against a local mock server whose access-token handler refuses
 * the first attempt and accepts every later one. The server records each sign-in form in order. A
 * first tap sends a form with no ticket. A second tap opens MyTencentCodeDialog, whose web view
 * loads the bundled captcha page and, once that page has loaded, is told to fetch the image from
 * the API. Calling the dialog's Save with a ticket and randstr, as the page's script would, sends
 * a second sign-in carrying them, closes the dialog and leads to home.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image check of sign-in: after a refused password the next attempt opens the check on the
 * bundled page, and what the page hands back goes with the sign-in to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTencentCodeDialogTest {

    private final MockWebServer mServer = new MockWebServer();
    /** Forms of the sign-in requests, in order. */
    private final List<HttpUrl> mSignIns = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("oauth2/access_token")) {
                    // The body is parsed by appending it as the query of a placeholder URL, so
                    // queryParameter decodes each field and gives null for a field that was not
                    // sent.
                    mSignIns.add(HttpUrl.get("http://form/?" + request.getBody().readUtf8()));
                    // The choice goes by count: a size of 1 means this was the first attempt,
                    // which gets the error, and any later attempt gets tokens.
                    return new MockResponse().setBody(mSignIns.size() == 1
                            ? "{\"success\":false,\"error_code\":10001,\"error_msg\":\"Wrong password\"}"
                            : "{\"success\":true,\"data\":{\"access_token\":\"token-2\",\"refresh_token\":\"r-2\",\"expires_in\":7200}}");
                } else if (path.endsWith("v1/passport/get_passport_detail")) {
                    return new MockResponse().setBody("{\"success\":true,\"data\":{\"account_id\":\"u-2\",\"fullname\":\"Bob Lee\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free loopback port, so url() only gives a usable address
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

    /** Runs the main thread (animations included) until the condition holds or time is up. */
    private static void runUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 50 ms of looper time plus a 10 ms real sleep; the sleep gives the
        // network threads time to deliver the replies that the looper then handles.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one still false after every round
        // fails the test.
        assertTrue(condition.call());
    }

    @Test
    public void afterARefusedPasswordTheCheckedSignInSendsWhatThePageHandsBack() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                Bundler.loginActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("bob@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);

        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Waits until the refusal has been handled, shown by the sign-in button being enabled
        // again, before the second tap.
        runUntil(() -> mSignIns.size() == 1 && login.findViewById(R.id.btn_login_sign_in).isEnabled());
        assertNull(mSignIns.get(0).queryParameter("ticket"));

        // the second attempt goes through the check, on the page bundled with the app
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // getLatestDialog returns the dialog shown most recently, so it must be the check that
        // this tap opened.
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof MyTencentCodeDialog && check.isShowing());
        WebView page = check.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/private_captcha/index.html", url);
        assertTrue(FileUtil.getJsonFromAsset(login, url.substring("file:///android_asset/".length()))
                .contains("function getPara("));
        // The shadow web view does not run pages, so the finished callback is fired by hand to
        // make the dialog call the page's script.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // The URL handed to getPara is the API base with oauth2/genImageCaptcha appended.
        assertEquals("javascript:getPara('" + NetConstant.API + "oauth2/genImageCaptcha')",
                shadowOf(page).getLastLoadedUrl());

        // what the page's script hands to Android.Save once the user has typed the characters
        ((MyTencentCodeDialog) check).Save("{\"ticket\":\"x7k2\",\"randstr\":\"r-1\"}");
        // Waits until the server has recorded the second sign-in form.
        runUntil(() -> mSignIns.size() == 2);
        HttpUrl checked = mSignIns.get(1);
        assertEquals("x7k2", checked.queryParameter("ticket"));
        assertEquals("r-1", checked.queryParameter("randstr"));
        // Besides the page's ticket and randstr, the form also names the check type as image.
        assertEquals("image", checked.queryParameter("captchatype"));
        assertFalse(check.isShowing());

        // peekNextStartedActivity leaves the intent in place, so the condition can be checked on
        // each round without using it up.
        runUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && NewHomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
