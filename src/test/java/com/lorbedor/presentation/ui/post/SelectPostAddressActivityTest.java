/*
 * Checks the post-address picker's layout and its Confirm button. Every server request gets the
 * same "null" reply, the screen is laid out on a 360x640dp xxhdpi screen, and the toolbar's bottom
 * edge is compared with the top of the remove-address row. A tap on Confirm must then leave the
 * picker finishing.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The post address picker: its toolbar is at the top, above the rows that remove or confirm the address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectPostAddressActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        // Replies "null" to every path, so nothing on screen depends on server data.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theToolbarIsOnTopAndConfirmClosesThePicker() throws Exception {
        SelectPostAddressActivity picker = Robolectric.buildActivity(SelectPostAddressActivity.class,
                Bundler.selectPostAddressActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Drains queued main-thread work so the views have their final positions before they are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = picker.findViewById(R.id.toolbar_base);
        View remove = picker.findViewById(R.id.tv_remove_address);
        // Each array receives x at index 0 and y at index 1, in window coordinates.
        int[] bar = new int[2];
        int[] below = new int[2];
        toolbar.getLocationInWindow(bar);
        remove.getLocationInWindow(below);
        SignedInServer.assertOnScreen(toolbar);
        // The toolbar's bottom (y + height) must not pass the remove row's top. For example, a
        // toolbar at y=72 that is 168 px high needs the row at y≥240; the message prints both y
        // values when this fails.
        assertTrue("toolbar y=" + bar[1] + " remove y=" + below[1], bar[1] + toolbar.getHeight() <= below[1]);

        View confirm = picker.findViewById(R.id.tv_confirm);
        SignedInServer.assertOnScreen(confirm);
        // No looper idle follows the click, so the finish must happen within the click itself.
        confirm.performClick();
        assertTrue(picker.isFinishing());
    }
}
