/*
 * Runs the link-saving screen against a mock server. On that server /plan is a page with a title,
 * and every other path answers 404 with an HTML body. The test types a link to a missing page and
 * waits until the server has seen it. It then types the /plan link and waits until the title field
 * fills. Per-connection sequence numbers then show whether both pages came over one connection.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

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

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Saving a link: the title is looked up on the page the typed link points to. */
@RunWith(RobolectricTestRunner.class)
public class SaveLinkActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A page that is not found leaves its connection free, so the next link's page comes on the same one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLinkToAMissingPageLeavesTheConnectionForTheNextLink() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the exact path /plan gets the titled page.
                if (request.getPath().equals("/plan")) {
                    return new MockResponse().setBody("<html><head><title>Quarterly plan</title></head></html>");
                }
                return new MockResponse().setResponseCode(404).setBody("<html><body>Not found</body></html>");
            }
        });
        SaveLinkActivity activity = Robolectric.buildActivity(SaveLinkActivity.class,
                Bundler.saveLinkActivity(true).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        EditText title = activity.findViewById(R.id.et_title);
        EditText link = activity.findViewById(R.id.et_link);

        link.setText(mServer.url("/old").toString());
        // Polls at most 300 times, idling the looper 10 ms and sleeping 10 ms each round, about 3
        // s in all. It stops once the first request reaches the server. The sleep gives the
        // network thread real time to run.
        for (int i = 0; i < 300 && mServer.getRequestCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A further 200 ms before the link changes, so the 404 exchange can run on.
        Thread.sleep(200);
        link.setText(mServer.url("/plan").toString());
        // The same bounded polling, ending once the title field shows the page's title.
        for (int i = 0; i < 300 && !title.getText().toString().equals("Quarterly plan"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        assertEquals("Quarterly plan", title.getText().toString());
        // takeRequest returns requests in arrival order.
        assertEquals("/old", mServer.takeRequest().getPath());
        RecordedRequest plan = mServer.takeRequest();
        assertEquals("/plan", plan.getPath());
        // MockWebServer numbers requests per connection from 0. A value of 1 therefore means /plan
        // was the second request on the connection that carried /old.
        assertEquals(1, plan.getSequenceNumber());
    }
}
