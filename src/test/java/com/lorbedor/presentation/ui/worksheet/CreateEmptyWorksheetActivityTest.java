package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Designing a worksheet: an empty one is created in an organisation and its fields open next.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEmptyWorksheetActivityTest {

    private MockWebServer mServer;
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheet")) {
                    return SignedInServer.ok("{\"id\":\"ws9\",\"name\":\"Suppliers\"}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void anEmptyWorksheetIsCreatedInTheOrganisationAndItsFieldsOpen() throws Exception {
        CreateEmptyWorksheetActivity create = Robolectric.buildActivity(CreateEmptyWorksheetActivity.class,
                Bundler.createEmptyWorksheetActivity().mProjectId("c1").mProjectName("Acme")
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        idle();
        ((TextView) create.findViewById(R.id.et_project_name)).setText("  Suppliers ");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        idle();

        RecordedRequest add = null;
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheet")) add = request;
        }
        assertNotNull(add);
        String form = URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.startsWith("access_token=" + SignedInServer.TOKEN + "&name=Suppliers&projectId=c1&sourceType=1"));
        Intent fields = shadowOf(create).getNextStartedActivity();
        assertEquals(EditSheetFieldActivity.class.getName(), fields.getComponent().getClassName());
        assertEquals("ws9", EditSheetFieldActivityBundler.parse(fields.getExtras()).mWorksheetId());
        assertTrue(create.isFinishing());
    }
}
