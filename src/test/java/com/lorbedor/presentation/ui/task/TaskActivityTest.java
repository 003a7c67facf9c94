/*
 * Checks the My tasks screen against a MockWebServer that the @Before method wires in by hand. The
 * server's root URL becomes NetConstant.API and the Retrofit base URL, and user u-1 is stored with
 * token-1 before the global entity is reset. Each test queues one page of tasks, builds
 * TaskActivity, and polls the list's adapter until it holds the expected count. The first test
 * also reads the request to check its path and token. The second checks the filter tab's label and
 * that clicking it opens the right-hand drawer.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.task.adapter.TaskListAdapter;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My tasks: the screen loads the signed-in user's task list from the server through its presenter. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    private final MockWebServer mServer = new MockWebServer();

    @Before
    public void signInAgainstTheServer() throws Exception {
        mServer.start();
        ApplicationComponent app = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // as LorbedorApp.initAPI applies the stored "api" setting
        NetConstant.API = mServer.url("/").toString();
        // Both the constant and the app's Retrofit instance get the server's root URL, so requests
        // go to the local server.
        RetrofitUtil.setBaseUrl(app.retrofit(), NetConstant.API);
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.access_token = "token-1";
        auth.save();
        // the stored sign-in is read afresh, as on a cold start
        app.globalEntity().reset();
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    /** A page of tasks as the server sends it, numbered from first. */
    private static String page(int first, int count) {
        StringBuilder tasks = new StringBuilder();
        // For example, page(1, 2) yields tasks t-1 "Task 1" and t-2 "Task 2", each in charge of
        // u-1; a comma goes before each task but the first.
        for (int i = first; i < first + count; i++) {
            tasks.append(i == first ? "" : ",").append("{\"task_id\":\"t-").append(i)
                    .append("\",\"task_name\":\"Task ").append(i).append("\",\"charge_user\":{\"account_id\":\"u-1\"}}");
        }
        return "{\"success\":true,\"data\":[{\"tasks\":[" + tasks + "]}]}";
    }

    /** Waits until the list holds count tasks and gives them. */
    private static List<Task> shown(TaskActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_task);
        List<Task> shown = null;
        // The reply comes over a real socket, so the loop idles the main looper, reads the adapter
        // and sleeps 10 ms, for up to 20 s of wall-clock time. It stops early only on an exact
        // count, and the assertion then reports the last size it saw.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = ((TaskListAdapter) list.getAdapter()).getData();
            if (shown.size() == count) break;
            Thread.sleep(10);
        }
        assertEquals(count, shown.size());
        return shown;
    }

    @Test
    public void theListShowsTheTasksTheServerReturns() throws Exception {
        mServer.enqueue(new MockResponse().setBody(page(1, 2)));

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // takeRequest waits up to 10 s and gives null if no request came, which the next assertion
        // reports.
        RecordedRequest request = mServer.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/task/get_task_list?"));
        // The access token travels as a query parameter of the list request.
        assertEquals("token-1", request.getRequestUrl().queryParameter("access_token"));

        List<Task> shown = shown(activity, 2);
        assertEquals("Task 1", shown.get(0).task_name);
        assertEquals("t-2", shown.get(1).task_id);
    }

    /** The list's filter tab says Filter under its icon, as the post list's does; a tap opens the filter drawer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFilterTabSaysFilterAndOpensTheFilter() throws Exception {
        mServer.enqueue(new MockResponse().setBody(page(1, 2)));
        // visible() attaches the activity's window, which the on-screen checks of the label need.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().visible().get();
        shown(activity, 2);

        TextView label = activity.findViewById(R.id.tv_filter);
        SignedInServer.assertOnScreen(label);
        assertEquals("Filter", label.getText().toString());
        ((View) label.getParent()).performClick();
        // The drawer is found as the parent of the filter panel.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.fl_filter).getParent();
        // As in the other drawer tests, the slide advances in 16 ms looper steps, with
        // computeScroll called after each, for at most 100 steps.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}
