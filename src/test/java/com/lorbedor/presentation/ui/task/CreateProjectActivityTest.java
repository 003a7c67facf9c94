/*
 * Creates a project through the form and follows it into the task list that the form then starts.
 * The mock server hands the add-folder body to the test through mCreated. It answers the task-list
 * call only for the new folder's id, so the tasks appear only if that id reached the list screen.
 * The test waits on mCreated, checks the decoded form and the started intent, and builds the list
 * screen from that intent. It then lays out the window at 1080 by 1920 pixels and looks for both
 * task names with findText().
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.concurrent.LinkedBlockingQueue;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A project created from its form opens the new project's task list, which shows the server's tasks. */
@RunWith(RobolectricTestRunner.class)
public class CreateProjectActivityTest {

    private MockWebServer mServer;
    /**
     * take() blocks the test until the dispatcher thread has put the body, so the form is checked
     * only after the request has arrived.
     */
    private final LinkedBlockingQueue<String> mCreated = new LinkedBlockingQueue<>();

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Searches depth-first for a TextView whose text equals the given string exactly and whose
     * height is above zero. It returns the first such view in child order, or null if there is
     * none.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.getHeight() > 0 && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCreatedProjectOpensItsTaskListWithItsTasks() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                if (path.startsWith("/api/v1/task/add_folder")) {
                    mCreated.put(request.getBody().readUtf8());
                    return SignedInServer.ok("{\"folder_id\":\"f-new\"}");
                }
                // The question mark keeps other paths that share this start from matching. Any
                // folder id other than f-new falls through to JSON null.
                if (path.startsWith("/api/v1/task/get_folder_task_list?")
                        && "f-new".equals(request.getRequestUrl().queryParameter("folder_id"))) {
                    return SignedInServer.ok("{\"folder_id\":\"f-new\",\"stages\":[{\"stage_id\":\"s-1\",\"stage_name\":\"To do\",\"tasks\":["
                            + "{\"task_id\":\"t-1\",\"task_name\":\"Draft the plan\",\"charge_user\":{\"account_id\":\"u-me\"}},"
                            + "{\"task_id\":\"t-2\",\"task_name\":\"Book the room\",\"charge_user\":{\"account_id\":\"u-me\"}}]}]}");
                }
                return SignedInServer.ok("null");
            }
        });

        CreateProjectActivity form = Robolectric.buildActivity(CreateProjectActivity.class,
                Bundler.createProjectActivity("project_mine", false).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_frag_task_project_create_title)).setText("  Office move ");
        shadowOf(form).clickMenuItem(R.id.menu_create_project);
        shadowOf(Looper.getMainLooper()).idle();

        String form1 = URLDecoder.decode(mCreated.take(), "UTF-8");
        // The name must be followed directly by principal_id=u-me in the body.
        assertTrue(form1, form1.contains("folder_name=Office move&principal_id=u-me"));
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(ProjectTaskListActivity.class.getName(), list.getComponent().getClassName());

        ProjectTaskListActivity tasks = Robolectric.buildActivity(ProjectTaskListActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = tasks.getWindow().getDecorView();
        // The decor view is measured and laid out by hand so the list creates and sizes its rows.
        // findText needs this, since it skips views with no height.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView rows = tasks.findViewById(R.id.recycler_view);
        assertNotNull(findText(rows, "Draft the plan"));
        assertNotNull(findText(rows, "Book the room"));
    }
}
