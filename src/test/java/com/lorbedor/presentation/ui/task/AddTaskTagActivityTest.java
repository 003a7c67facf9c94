/*
 * Starts the tag screen against a mock server whose dispatcher answers the all-tags call with two
 * tags and everything else with JSON null. It then checks that the list's first two rows show the
 * tags' names in the server's order and that each name is on screen. The server is started inside
 * the test and stopped by tearDown(). The activity is made visible so its window is laid out on
 * the configured 360 by 640 dp screen before the on-screen checks.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task's tags, opened from the task's detail: every tag of the list shows its name on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddTaskTagActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void eachTagsNameIsOnScreen() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched on the path without its query; each tag carries an id, a name and a
                // colour.
                if (request.getRequestUrl().encodedPath().endsWith("/v1/task/get_all_task_tags")) {
                    return SignedInServer.ok("[{\"tag_id\":\"t-1\",\"tag_name\":\"Urgent\",\"tag_color\":\"#F44336\"},"
                            + "{\"tag_id\":\"t-2\",\"tag_name\":\"Later\",\"tag_color\":\"#2196F3\"}]");
                }
                return SignedInServer.ok("null");
            }
        });

        // visible() attaches the window so the views get real sizes and positions, which the
        // on-screen check needs.
        AddTaskTagActivity screen = Robolectric.buildActivity(AddTaskTagActivity.class,
                Bundler.addTaskTagActivity("task-1", new ArrayList<TaskTagVM>()).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_task_tag);
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_tag_name);
            // Rows must come in the order the server sent them: index 0 holds the first tag and
            // index 1 the second.
            assertEquals(i == 0 ? "Urgent" : "Later", name.getText().toString());
            SignedInServer.assertOnScreen(name);
        }
    }
}
