/*
 * Drives the "me" tab, tab index 3 of home, with a signed-in session set up through
 * globalManager().login() before home is built. The sign-out test answers log_out with success and
 * 404s every other call. After the MaterialDialog is confirmed, it checks that LoginActivity
 * started and that the log_out request carried the token. It also checks that the global manager,
 * the current user, stored AuthEntity row 1 and the socket all show a signed-out state. The
 * settings test 404s every request, scrolls the system-settings entry into view, checks it lies
 * inside the 1920 px window, and clicks it.
 */
package com.lorbedor.presentation.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sign-out from the "me" tab ends the session on the server and here, and goes back to sign-in; its
 * system-settings entry shows and opens the system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void signingOutEndsTheSessionAndOpensSignIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only log_out succeeds, with a success flag and null data. Every other call fails
                // with 404, so the test passes only if sign-out completes while those calls fail.
                return request.getPath().startsWith("/api/v1/passport/log_out")
                        ? new MockResponse().setBody("{\"success\":true,\"data\":null}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // as the app starts with a stored sign-in
        SignedInServer.app().globalManager().login();

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        // Index 3 is the last of home's four tabs, the "me" tab.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_logout).performClick();
        // The confirmation is the most recent dialog shown; its positive button confirms the
        // sign-out.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // takeRequest hands back requests in arrival order, or null after 5 seconds with none
        // waiting. The loop skips other calls until a log_out path appears; a null ends the loop
        // and fails the assertNotNull that follows.
        RecordedRequest logOut = mServer.takeRequest(5, TimeUnit.SECONDS);
        while (logOut != null && !logOut.getPath().startsWith("/api/v1/passport/log_out")) {
            logOut = mServer.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(logOut);
        // The session token must travel as the access_token query parameter of the log_out URL.
        assertEquals(SignedInServer.TOKEN, logOut.getRequestUrl().queryParameter("access_token"));
        assertFalse(SignedInServer.app().globalManager().isLogin());
        assertTrue(SignedInServer.app().globalEntity().getCurUser().isNull());
        // After sign-out the DBFlow table must no longer hold the AuthEntity row with id 1.
        assertNull(SQLite.select().from(AuthEntity.class).where(AuthEntity_Table.id.eq(1)).querySingle());
        assertFalse(SignedInServer.app().socketManager().isConnected());
    }

    /**
     * 360x640 dp at xxhdpi, a factor of 3, gives a 1080x1920 px screen, so 1920 in the bounds
     * check below is the window height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void systemSettingsEntryShowsAndOpensSystemSettings() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a 404; opening the settings screen must not need any server
                // answer.
                return new MockResponse().setResponseCode(404);
            }
        });
        SignedInServer.app().globalManager().login();

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View entry = home.findViewById(R.id.ll_system_setting);
        // With immediate set to true, the scrolling parent brings the whole entry into view at
        // once instead of animating.
        entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();

        int[] at = new int[2];
        entry.getLocationInWindow(at);
        assertTrue(entry.getHeight() > 0);
        // at[1] is the entry's top in window pixels, and the whole entry must fit inside the
        // window: a 150 px tall entry at 1700 passes (1850 <= 1920), while the same entry at 1800
        // fails.
        assertTrue(at[1] >= 0 && at[1] + entry.getHeight() <= 1920);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SystemSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
