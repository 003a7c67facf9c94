/*
 * Checks where WelcomeActivity routes at start. With nothing stored it goes to LoginActivity. When
 * a CurUser and an AuthEntity sharing one user id are saved and also set on the app's
 * GlobalEntity, it goes to NewHomeActivity. Both tests go through routeFromLauncher, which polls
 * for the started activity instead of checking once after setup. grantStorage runs before each
 * test, so both storage permissions are already granted when the launcher starts.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher screen sends a signed-in user home and anyone else to sign in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Grants both storage permissions on the shadow application before each test, so the launcher
     * finds them already held.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the launcher and waits for the screen it routes to. */
    private static Intent routeFromLauncher() throws InterruptedException {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so it waits
        // about five seconds at most. If next is still null after that, the assertion below fails.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(welcome).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(next);
        // The launcher must finish as well as start the next screen.
        assertTrue(welcome.isFinishing());
        return next;
    }

    @Test
    public void withoutASignedInUserTheStartGoesToSignIn() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeFromLauncher().getComponent().getClassName());
    }

    @Test
    public void aStoredSignedInUserGoesHome() throws Exception {
        // The user and its auth record share curUserId u-1, and both are saved to local storage.
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.curUserId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.save();
        // as a sign-in leaves it: stored, and held by the app
        GlobalEntity global = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent().globalEntity();
        global.setUser(user);
        global.setAuthEntity(auth);
        assertEquals(NewHomeActivity.class.getName(), routeFromLauncher().getComponent().getClassName());
    }
}
