/*
 * A single test opens the company's unlinked-task screen for company c1, and the mock server
 * returns two tasks for get_orphaned_tasks. The test opens search from the menu, submits "hall"
 * through the SearchView in the action menu, expects a single row and taps it. The intent that tap
 * starts must name that row's own task.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A company's tasks that lie in no project, opened from its projects: search narrows them, a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class UnLinkedTaskActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTaskFoundBySearchOpensItsOwnDetail() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only get_orphaned_tasks gets the two tasks, t1 and t2; every other path gets a
                // JSON null body.
                boolean tasks = request.getPath().startsWith("/api/v1/task/get_orphaned_tasks");
                return SignedInServer.ok(tasks ? "[" + task("t1", "Order paper") + "," + task("t2", "Book the hall") + "]" : "null");
            }
        });
        UnLinkedTaskActivity screen = Robolectric.buildActivity(UnLinkedTaskActivity.class,
                Bundler.unLinkedTaskActivity().companyId("c1").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The search item is clicked first, which shows the SearchView in the base action menu
        // view.
        shadowOf(screen).clickMenuItem(R.id.menu_common_search);
        shadowOf(Looper.getMainLooper()).idle();
        ActionMenuView bar = screen.findViewById(R.id.base_action_menu_view);
        SignedInServer.assertOnScreen(bar);
        ((SearchView) bar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("hall", true);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Only "Book the hall" contains "hall", so one of the two tasks is left.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        SignedInServer.assertOnScreen(row);
        row.performClick();
        // The started intent is parsed with the generated bundler. The expected id is t2, not t1,
        // which held the first position before filtering.
        assertEquals("t2", NewTaskDetailCheckListActivityBundler.parse(shadowOf(screen).getNextStartedActivity()).mTaskId());
    }

    /**
     * The id and name are inserted without escaping, so they must not contain quotes or
     * backslashes.
     */
    private static String task(String id, String name) {
        return "{\"task_id\":\"" + id + "\",\"task_name\":\"" + name + "\",\"charge_user\":{\"account_id\":\"u1\"}}";
    }
}
