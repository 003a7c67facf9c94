/*
 * Opens the template-project screen with a template built in the test, against a server that
 * answers socket calls with 404 and everything else with JSON null. Once the visible window is
 * laid out at the configured size, the test checks two things. The toolbar's top in the window
 * must equal its top margin, and the name field must be on screen holding the template's name.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.task.ProjectTemplate;

import in.workarounds.bundler.Bundler;

import org.junit.After;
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

/** A project from a template: the toolbar heads the screen under the status bar, the name field under it holds the template's name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CreateTemplateProjectActivityTest {

    private MockWebServer mServer;

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theToolbarIsOnTop() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // No answer carries data, so the name checked below can come only from the
                // template passed in the intent.
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        // as the template list opens a template
        ProjectTemplate template = new ProjectTemplate("tp-1", "Weekly plan", "Plan the week", "", false);
        // visible() attaches and lays out the window, which is needed before window positions are
        // read.
        CreateTemplateProjectActivity screen = Robolectric.buildActivity(CreateTemplateProjectActivity.class,
                Bundler.createTemplateProjectActivity(template).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View toolbar = screen.findViewById(R.id.toolbar);
        int[] at = new int[2];
        // The location is in window coordinates, so at[1] is the toolbar's distance from the
        // window's top.
        toolbar.getLocationInWindow(at);
        // first in the screen, lowered only by the status bar's height the screen draws under
        assertEquals(((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin, at[1]);
        TextView name = screen.findViewById(R.id.tv_template_name);
        SignedInServer.assertOnScreen(name);
        assertEquals("Weekly plan", name.getText().toString());
    }
}
