/*
 * Two checks of the web page screen. The first points NetConstant.HOST at a local mock server,
 * taps the forgotten-password link on the login screen and builds the web screen from the started
 * intent. The platform WebView inside the webView container must have been asked for host plus
 * /findPassword; its client keeps links under that host in the view and hands a mailto link to an
 * ACTION_VIEW intent. The second builds the screen for an outside URL while signed in, and checks
 * that the loaded URL is the given one with the token appended. Only the requested URL is read; no
 * page content is.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Web pages: the sign-in screen's forgotten-password link opens the server's page in the web view;
 * links on it to the web stay there and other links go to the app that takes them. Robolectric's
 * web view fetches nothing: what is read is the page it is asked to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Started on a free local port before each test and shut down after it; its URL supplies the
     * web host for the first test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port on 127.0.0.1.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void forgottenPasswordOpensTheServersPageAndItsLinksStayInTheViewOrGoToAnApp() throws Exception {
        // the web host as LorbedorApp.initAPI applies the stored "host" setting
        String host = server.url("/").toString().replaceAll("/$", "");
        NetConstant.HOST = host;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget_password).performClick();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Idling runs the load queued as the screen starts, before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();

        // the platform web view inside the page view is asked for the server's page
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webView)).getChildAt(0);
        // The view under R.id.webView is a container whose first child is the WebView; that
        // WebView's shadow records the last URL it was asked to load.
        assertEquals(host + "/findPassword", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView goes on loading the link itself, so no activity may have been
        // started for it.
        assertFalse(client.shouldOverrideUrlLoading(web, host + "/findPassword/mail"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // true means the screen took the link itself, and it must have started a viewer for the
        // mailto address.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.org"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@example.org", mail.getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anOwnPageIsLoadedWithItsQueryAsGivenAndTheToken() throws Exception {
        MockWebServer api = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        // This server is stopped in finally because no @After method covers it.
        try {
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                    Bundler.webViewActivity("https://www.lorbedor.com/doc?q=a%26b%2Bc", null, null)
                            .intent(RuntimeEnvironment.getApplication())).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webView)).getChildAt(0);
            // The query's escapes %26 and %2B stay as given rather than being decoded to & and +,
            // and &token= with the signed-in token is appended after them.
            assertEquals("https://www.lorbedor.com/doc?q=a%26b%2Bc&token=" + SignedInServer.TOKEN,
                    shadowOf(web).getLastLoadedUrl());
        } finally {
            SignedInServer.stop(api);
        }
    }
}
