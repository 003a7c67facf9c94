/*
 * Tests MessageWorkflowActivity against a stub server that answers the workflow count path with 0
 * and every other request with an empty array. The activity is set up, shown and given window
 * focus. The test then swipes from the right edge with raw MotionEvents and advances the
 * DrawerLayout until it settles. It checks that the right panel is open, lies within the
 * 1080-pixel width and holds a single child that is GONE. setUp starts the server before each test
 * and tearDown stops it afterwards.
 */
package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Before;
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

/** The workflow inbox, opened from the message centre: its side panel has no filter and opens empty. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessageWorkflowActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/workflow/instance/count")) {
                    return SignedInServer.ok("0");
                }
                return SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theFilterPanelSwipedInFromTheRightOpensEmpty() {
        MessageWorkflowActivity activity = Robolectric.buildActivity(MessageWorkflowActivity.class,
                Bundler.messageWorkflowActivity().intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = activity.findViewById(R.id.dl);
        // 360dp at xxhdpi is 360 times 3, which is 1080 pixels; the swipe coordinates below rely
        // on this width.
        assertEquals(1080, drawer.getWidth());

        // a finger from the right edge towards the middle
        long t = SystemClock.uptimeMillis();
        // The finger goes down 5 pixels from the right edge, at height 900.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1075, 900, 0));
        // Moves left in 25-pixel steps from 1055 down to 305, the last x not below 300. Each move
        // is timed 1075 - x ms after the down, so moves run from 20 ms to 770 ms, and the up
        // follows at 800 ms.
        for (int x = 1055; x >= 300; x -= 25) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + (1075 - x), MotionEvent.ACTION_MOVE, x, 900, 0));
        }
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 300, 900, 0));
        // Fifty 20 ms frames make one second, each followed by computeScroll so the drawer's
        // settling slide advances.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }

        assertFalse(activity.isFinishing());
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // Child 1 of the DrawerLayout is the drawer panel; child 0 is the main content.
        View panel = drawer.getChildAt(1);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        assertTrue(panel.getWidth() > 0 && panel.getHeight() > 0);
        // Both edges of the panel must lie within 0 to 1080, so the whole panel is on screen.
        assertTrue(at[0] >= 0 && at[0] + panel.getWidth() <= 1080);
        // no filter layout: the stub stays as it is, nothing inflated
        assertEquals(1, ((ViewGroup) panel).getChildCount());
        assertEquals(View.GONE, ((ViewGroup) panel).getChildAt(0).getVisibility());
    }
}
