/*
 * Robolectric test that builds five screens from their Bundler intents and checks, for each, that
 * the named toolbar lies near the top of the window and ends at or above the top of the named
 * content view. The mock server answers list endpoints with empty arrays and everything else with
 * empty objects, so each screen lays out without data.
 */
package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Screens whose layout holds its own toolbar show it at the top, above what it is for. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarAtTopTest {

    private MockWebServer mServer;

    @Before
    public void signIn() throws Exception {
        // Started before each test and stopped after it, so each screen built in the test talks to
        // this server.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the lists come back empty, the counts and the tag page with nothing in them
                String path = request.getPath();
                // Endpoints whose paths contain these fragments are answered with a JSON array;
                // every other path gets an object.
                boolean list = path.contains("getTodoList") || path.contains("orphaned") || path.contains("options_in_folder");
                return SignedInServer.ok(list ? "[]" : "{}");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void assertToolbarOnTopOf(Intent intent, int toolbarId, int contentId) throws Exception {
        // The activity class is read from the intent's component, so one helper serves any screen;
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> kind = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(kind, intent).setup().get();
        // Idling the main looper lets posted layout work and server responses land before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = screen.findViewById(toolbarId);
        View content = screen.findViewById(contentId);
        SignedInServer.assertOnScreen(toolbar);
        int[] bar = new int[2];
        int[] below = new int[2];
        toolbar.getLocationInWindow(bar);
        content.getLocationInWindow(below);
        String seen = screen.getClass().getSimpleName() + " toolbar y=" + bar[1] + " content y=" + below[1];
        // The toolbar top must be within 200 px of the window top, and its bottom must not pass
        // the content's top; for example, a toolbar at y=72 with height 168 passes only if the
        // content starts at y 240 or lower down. The message shows both y values.
        assertTrue(seen, bar[1] < 200 && bar[1] + toolbar.getHeight() <= below[1]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theToolbarIsAtTheTopAboveTheContent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertToolbarOnTopOf(Bundler.newWorkFlowToDoPagerActivity(null).intent(app), R.id.my_toolbar, R.id.view_pager);
        assertToolbarOnTopOf(Bundler.selectPostTagActivity().intent(app), R.id.toolbar, R.id.rlf_tag);
        ArrayList<PreviewImage> images = new ArrayList<>();
        // The album gets one empty image, so it has an item to show.
        images.add(new PreviewImage());
        assertToolbarOnTopOf(Bundler.imageAlbumActivity(ImagePreviewActivity.class, "e1", images).intent(app),
                R.id.toolbar, R.id.rv_images);
        assertToolbarOnTopOf(Bundler.unLinkedTaskActivity().companyId("c1").intent(app), R.id.toolbar_base,
                R.id.refresh_layout);
        assertToolbarOnTopOf(Bundler.projectDetailActivity("p1").intent(app), R.id.toolbar_base, R.id.vp);
    }
}
