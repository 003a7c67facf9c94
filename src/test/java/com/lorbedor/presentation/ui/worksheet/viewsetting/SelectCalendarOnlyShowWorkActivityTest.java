/*
 * Opens the calendar weekday screen with a business id and a saved weekday string, and checks that
 * going straight back posts both unchanged on the app's event bus. The mock server answers every
 * request with an empty JSON array. setUp starts the server and then registers the test instance.
 * tearDown unregisters before stopping the server.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A calendar view's shown weekdays, opened as the view editor opens it; back hands the days on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectCalendarOnlyShowWorkActivityTest {

    private MockWebServer mServer;
    /**
     * Stays null until the screen posts, so a missing event turns the field reads into a
     * NullPointerException.
     */
    private EventSelectCalendarWorkString mPosted;

    @Subscribe
    public void onWeekDays(EventSelectCalendarWorkString event) {
        // Keeps only the latest event posted while the instance is registered.
        mPosted = event;
    }

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("[]");
            }
        });
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MDEventBus.getBus().unregister(this);
        SignedInServer.stop(mServer);
    }

    /** The view shows only Saturday and Sunday; the user opens the setting and goes straight back. */
    @Test
    public void goingBackKeepsTheSavedDays() {
        // The saved weekday string goes in as it stands, and the test expects exactly the same
        // string back.
        SelectCalendarOnlyShowWorkActivity screen = Robolectric.buildActivity(SelectCalendarOnlyShowWorkActivity.class,
                Bundler.selectCalendarOnlyShowWorkActivity("bus-1", "67").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list must be on screen before back is pressed, so the screen has finished its first
        // layout.
        SignedInServer.assertOnScreen(screen.findViewById(R.id.recycler_view));

        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the id and the string must match what went into the intent; back with no change
        // hands on the saved days, not a default set.
        assertEquals("bus-1", mPosted.mId);
        assertEquals("67", mPosted.mWeekStr);
    }
}
