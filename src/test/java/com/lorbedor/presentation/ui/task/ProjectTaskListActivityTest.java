/*
 * Opens a project's task list against a per-test MockWebServer and checks the toolbar and add
 * button positions, the filter drawer and its overdue rows, and the sort sent after confirming the
 * filter. It also checks the layout of the no-permission message and that a picked charger stays
 * picked across a refresh. The class-level Config gives every test a 360×640 dp screen at xxhdpi.
 * Drawer slides are stepped by hand: the clock moves 16 ms, computeScroll runs, and the loop stops
 * at the wanted state or after 100 steps. openWithFilterDrawer shares the launch and drawer-open
 * steps, and stopServer runs after every test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A project's task list: the toolbar heads the screen, the filter icon opens the filter drawer, the add button floats over the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProjectTaskListActivityTest {

    /**
     * Set by each test; JUnit makes a new instance per test, so this holds only that test's
     * server.
     */
    private MockWebServer mServer;

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theToolbarIsOnTopAndTheFilterIconOpensTheFilterWhoseOverdueRowsSayWhatTheyFilter() throws Exception {
        // socket.io paths get 404 and all other paths get the body null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        // as the project list opens a project
        ProjectTaskListActivity screen = Robolectric.buildActivity(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("p-1").mFolderName("Launch").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View toolbar = screen.findViewById(R.id.my_toolbar);
        int[] at = new int[2];
        toolbar.getLocationInWindow(at);
        // at[1] is the top edge in window pixels, so 0 means the toolbar is laid out at the very
        // top.
        assertEquals(0, at[1]);
        View add = screen.findViewById(R.id.fan_add_task);
        SignedInServer.assertOnScreen(add);
        add.getLocationInWindow(at);
        // With the toolbar's top at 0, a button top greater than the toolbar's height puts the
        // button below the toolbar.
        assertTrue(at[1] > toolbar.getHeight());
        // and draws its icon, the top layer of the button's background
        LayerDrawable drawn = (LayerDrawable) add.getBackground();
        assertTrue(drawn.getDrawable(drawn.getNumberOfLayers() - 1).getIntrinsicWidth() > 0);

        View filter = screen.findViewById(R.id.iv_filter);
        SignedInServer.assertOnScreen(filter);
        filter.performClick();
        DrawerLayout drawer = screen.findViewById(R.id.drawer);
        // Allows up to 100 frames of 16 ms, about 1.6 s of clock, for the slide. computeScroll
        // advances the drawer's settling on each frame.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        // its two overdue rows say what they filter beside their counts; a tap on one picks it
        TextView overNotStarted = screen.findViewById(R.id.tv_over_not_start);
        TextView expiredUnfinished = screen.findViewById(R.id.tv_expired_unfinished);
        SignedInServer.assertOnScreen(overNotStarted);
        SignedInServer.assertOnScreen(expiredUnfinished);
        assertEquals("Overdue, not started", overNotStarted.getText().toString());
        assertEquals("Overdue, unfinished", expiredUnfinished.getText().toString());

        // the row picked is drawn checked: its words turn white
        ((View) overNotStarted.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView picked = screen.findViewById(R.id.tv_over_not_start);
        // getColor turns the white resource into an ARGB int that is compared against the text's
        // current color.
        assertEquals(screen.getResources().getColor(R.color.white), picked.getCurrentTextColor());
    }

    @Test
    public void sortByPriorityPickedInTheFilterAsksTheServerForPriorityOrder() throws Exception {
        // Filled on MockWebServer's dispatch thread and read on the test thread, so a
        // copy-on-write list is used.
        final List<String> asked = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("v1/task/get_folder_task_list")) {
                    asked.add(request.getPath());
                }
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        ProjectTaskListActivity screen = openWithFilterDrawer();
        DrawerLayout drawer = screen.findViewById(R.id.drawer);

        // the user picks "By priority" and confirms; the drawer closes and the list is asked again
        View priority = screen.findViewById(R.id.rb_sort_priority);
        SignedInServer.assertOnScreen(priority);
        priority.performClick();
        View confirm = screen.findViewById(R.id.tv_confirm);
        SignedInServer.assertOnScreen(confirm);
        // Cleared just before confirming, so only requests made after the confirm tap are checked.
        asked.clear();
        confirm.performClick();
        // Same stepping as when opening, but it waits for the drawer to close.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The last task-list request must contain &sort=0&, and the failure message lists every
        // request. The & on both sides keeps a value such as sort=01 from matching.
        assertTrue(asked.toString(), !asked.isEmpty() && asked.get(asked.size() - 1).contains("&sort=0&"));
    }

    @Test
    public void aProjectTheUserMayNotSeeSaysSoAboveTheRequestButton() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The task-list call answers with success false and an error code. Everything
                // else, socket.io included, gets 404.
                return request.getPath().contains("v1/task/get_folder_task_list")
                        ? new MockResponse().setBody("{\"success\":false,\"error_code\":30002,\"error_msg\":\"no\"}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        ProjectTaskListActivity screen = Robolectric.buildActivity(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("p-1").mFolderName("Launch").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView said = screen.findViewById(R.id.tv_no_permission);
        SignedInServer.assertOnScreen(said);
        View apply = screen.findViewById(R.id.btn_permission_apply);
        SignedInServer.assertOnScreen(apply);
        assertEquals(screen.getString(R.string.no_permission_look_project), said.getText().toString());
        // the words end above the button, not under it
        Rect words = new Rect();
        Rect button = new Rect();
        // getGlobalVisibleRect fills both rects in the same screen coordinates, so the bottom of
        // the words and the top of the button compare directly. Touching edges pass.
        said.getGlobalVisibleRect(words);
        apply.getGlobalVisibleRect(button);
        assertTrue(words.bottom + " > " + button.top, words.bottom <= button.top);
    }

    /** In the filter's person-in-charge page the user picks Ada, then pulls the list to refresh: Ada is still shown picked. */
    @Test
    public void aPersonPickedInTheChargerFilterStaysPickedAfterARefresh() throws Exception {
        // The charges call lists two people. Other paths are answered as in the earlier tests.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_task_charges")) {
                    return SignedInServer.ok("[{\"account_id\":\"u-2\",\"full_name\":\"Ada\"},{\"account_id\":\"u-3\",\"full_name\":\"Ben\"}]");
                }
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        ProjectTaskListActivity screen = openWithFilterDrawer();
        View charger = screen.findViewById(R.id.ll_charger);
        SignedInServer.assertOnScreen(charger);
        charger.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The person's row is the parent of the TextView that shows the name inside fl_filter.
        View ada = (View) SignedInServer.findText(screen.findViewById(R.id.fl_filter), "Ada").getParent();
        SignedInServer.assertOnScreen(ada);
        ada.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Climbs from the row to the nearest SwipeRefreshLayout above it, which must exist for the
        // loop to end.
        View refresh = ada;
        while (!(refresh instanceof SwipeRefreshLayout)) refresh = (View) refresh.getParent();
        // Reads SwipeRefreshLayout's private mListener field and calls it directly, as a finished
        // pull would. The test depends on that field keeping this name in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        // The row is looked up again after the refresh, since the refresh may rebuild the views.
        // Its selection mark must then be on screen.
        ada = (View) SignedInServer.findText(screen.findViewById(R.id.fl_filter), "Ada").getParent();
        SignedInServer.assertOnScreen(ada.findViewById(R.id.iv_select_status));
    }

    /** Opens the task list as the project list opens a project, then taps the filter and lets the drawer slide open. */
    private static ProjectTaskListActivity openWithFilterDrawer() {
        // Returns after the drawer opens or after 100 frames, whichever comes first. The callers
        // then read views inside the drawer.
        ProjectTaskListActivity screen = Robolectric.buildActivity(ProjectTaskListActivity.class,
                Bundler.projectTaskListActivity("p-1").mFolderName("Launch").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_filter).performClick();
        DrawerLayout drawer = screen.findViewById(R.id.drawer);
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return screen;
    }
}
