/*
 * Opens the project task search screen with a project id and a company id, against a server that
 * answers 404 to socket.io and null to every other path. It checks that the toolbar starts at the
 * window top and that the search field lies within the toolbar's height. It then taps the filter
 * icon and steps the drawer until it has slid open. stopServer shuts the server down after the
 * test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Searching a project's tasks: the search field sits in the toolbar on top, the filter icon opens the filter drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProjectTaskListSearchActivityTest {

    /**
     * Holds the server this test starts, so stopServer can shut it down.
     */
    private MockWebServer mServer;

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theSearchToolbarIsOnTopAndTheFilterIconOpensTheFilter() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        // as the project task list's search item opens it
        ProjectTaskListSearchActivity screen = Robolectric.buildActivity(ProjectTaskListSearchActivity.class,
                Bundler.projectTaskListSearchActivity("p-1", "c-1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View toolbar = screen.findViewById(R.id.toolbar);
        int[] at = new int[2];
        toolbar.getLocationInWindow(at);
        assertEquals(0, at[1]);
        View field = screen.findViewById(R.id.search_src_text);
        SignedInServer.assertOnScreen(field);
        field.getLocationInWindow(at);
        // With the toolbar's top at 0, a field top smaller than the toolbar's height means the
        // field starts inside the toolbar.
        assertTrue(at[1] < toolbar.getHeight());

        View filter = screen.findViewById(R.id.iv_filter);
        SignedInServer.assertOnScreen(filter);
        filter.performClick();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // Steps the drawer 16 ms at a time for at most 100 frames, and the assertion after the
        // loop fails if it never opened.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}
