/*
 * Checks that the starred task list puts its filter icon inside the screen and that clicking the
 * icon opens the right-hand filter drawer. The w360dp-h640dp-xxhdpi qualifiers give a 1080 by 1920
 * pixel screen, since xxhdpi is three pixels per dp, and the bounds checks use those numbers. The
 * test starts its own local server, and tearDown stops it.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Starred tasks: the filter icon shows and opens the filter drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StarTaskListActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theFilterIconIsShownAndOpensTheFilter() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests under /socket.io/ get 404 and every other request gets an empty JSON
                // array, so the list opens with no starred tasks.
                if (request.getPath().startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                return SignedInServer.ok("[]");
            }
        });
        StarTaskListActivity activity = Robolectric.buildActivity(StarTaskListActivity.class,
                Bundler.starTaskListActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = activity.findViewById(R.id.dl);
        View filter = activity.findViewById(R.id.iv_filter);
        int[] at = new int[2];
        filter.getLocationOnScreen(at);
        assertTrue(filter.getHeight() > 0);
        // The icon must start at or right of x 0 and left of 1080, and its bottom must be no lower
        // than 1920, so it lies wholly within the screen's height.
        assertTrue(at[0] >= 0 && at[0] < 1080 && at[1] >= 0 && at[1] + filter.getHeight() <= 1920);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

        filter.performClick();
        // No frames are drawn, so the slide moves only as the looper steps 16 ms and the drawer
        // computes its scroll; 100 steps allow about 1.6 s of looper time.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }

        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        View panel = activity.findViewById(R.id.fl_filter);
        panel.getLocationOnScreen(at);
        // A left edge below 1080 means at least part of the opened panel lies on the screen.
        assertTrue(panel.getWidth() > 0 && at[0] < 1080);
    }
}
