package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A lorbedor:// link to a shared file opens the file's preview. */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    /**
     * Set by the test and read by tearDown. If the test fails before start returns, it is still
     * null when tearDown passes it to SignedInServer.stop.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aSharedFileLinkOpensItsPreview() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches on the path alone and ignores the query, so node_id is checked later
                // from the recorded request. The body describes node n-7, named plan.pdf.
                return request.getRequestUrl().encodedPath().equals("/api/v1/knowledge/get_node_detail")
                        ? SignedInServer.ok("{\"node_id\":\"n-7\",\"node_name\":\"plan.pdf\",\"type\":2,\"size\":1024}")
                        : new MockResponse().setResponseCode(404);
            }
        });

        // as a browser or another app opens the link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lorbedor://kcshare/n-7"));
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        // Drains the tasks queued on the main looper, so work the router posted after setup has
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // takeRequest returns the first recorded request, so the router's first call must carry
        // n-7, the last segment of the link.
        HttpUrl asked = mServer.takeRequest().getRequestUrl();
        assertEquals("n-7", asked.queryParameter("node_id"));
        // The preview must be the next started activity, and the router must already be finishing.
        Intent next = shadowOf(router).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FilePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(router.isFinishing());
    }
}
