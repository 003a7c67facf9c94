/*
 * Signs a user in through the login screen against a mock server. The server issues a token on the
 * access-token path, returns a profile on the passport-detail path and answers 404 to anything
 * else. The test types the account and password, ticks the privacy box and taps sign-in, then
 * idles the main looper until home is started. It then checks the sent form, the stored user id,
 * the login flag, a scheduled alarm and a socket.io request that carries the token.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-in: the account and password typed in are sent, a tip says it is signing in, home opens and the signed-in session starts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        // The socket and polling that sign-in starts are shut down before the server is stopped,
        // so that the session this test opened is ended first.
        SignedInServer.app().socketManager().destroy();
        SignedInServer.app().pollingManager().stop();
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void signingInOpensHomeAndStartsTheSession() throws Exception {
        mServer = SignedInServer.serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/api/oauth2/access_token")) {
                    // This token answer is plain JSON rather than built with SignedInServer.ok,
                    // and its token-9 is the value the socket request must carry later.
                    return new MockResponse().setBody("{\"success\":true,\"data\":{\"access_token\":\"token-9\",\"refresh_token\":\"r-9\"}}");
                }
                if (path.equals("/api/v1/passport/get_passport_detail")) {
                    return SignedInServer.ok("{\"account_id\":\"u-alice\",\"full_name\":\"Alice\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // visible() attaches the activity's window, so the isShown() checks below reflect whether
        // the views are actually displayed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // the password field says what it takes
        assertEquals(login.getString(R.string.login_password), ((TextView) login.findViewById(R.id.password)).getHint().toString());
        // off MIUI no Xiaomi sign-in is offered
        SignedInServer.assertOnScreen(login.findViewById(R.id.btn_login_sign_in));
        assertFalse(login.findViewById(R.id.login_divider).isShown());
        assertFalse(login.findViewById(R.id.iv_login_xiaomi).isShown());
        ((TextView) login.findViewById(R.id.email)).setText("alice@example.org");
        ((TextView) login.findViewById(R.id.password)).setText("Secret-123");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        login.findViewById(R.id.btn_login_sign_in).performClick();

        // Polls up to 100 times, each time moving the main looper clock on by 100 ms, which gives
        // home up to 10 seconds of simulated time to be started; the first activity started must
        // be home.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        // while it signed in, the tip under the logo said so
        TextView tip = login.findViewById(R.id.tv_login_tip);
        SignedInServer.assertOnScreen(tip);
        // The tip is read after home has opened, so it still holds the text set while signing in.
        assertEquals(login.getString(R.string.logging_in), tip.getText().toString());

        RecordedRequest signIn = mServer.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/oauth2/access_token", signIn.getPath());
        // The form body is URL-encoded, so the @ in the account arrives as %40.
        assertTrue(signIn.getBody().readUtf8().contains("username=alice%40example.org"));
        assertEquals("u-alice", SignedInServer.app().globalEntity().getCurUserId());

        // the sign-in hook ran: the session is on, polling is scheduled and the chat socket calls the server
        assertTrue(SignedInServer.app().globalManager().isLogin());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
        // Requests are taken in order of arrival; the loop skips the others, such as the
        // passport-detail call, until a socket.io path turns up or a 5-second wait returns null.
        RecordedRequest socket = mServer.takeRequest(5, TimeUnit.SECONDS);
        while (socket != null && !socket.getPath().startsWith("/socket.io/")) {
            socket = mServer.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(socket);
        // The socket's token query parameter must match the access token from the first answer.
        assertEquals("token-9", socket.getRequestUrl().queryParameter("token"));
    }
}
