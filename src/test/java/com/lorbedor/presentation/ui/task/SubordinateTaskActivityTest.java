/*
 * Drives the subordinates' Gantt chart against a local server that answers the gantt request with
 * mGantt and every other request with 404. openChart saves a company for the signed-in user, then
 * starts the activity with project p-1 and a one-entry SubordniteTaskSetting list holding Ann,
 * much as the menu does. One test gives Ann no tasks from the server and still expects her row.
 * The other switches the display to weeks through the popup sheet and expects fewer, wider date
 * cells.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My subordinates' tasks (My tasks → My subordinates): a Gantt chart of each subordinate's tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SubordinateTaskActivityTest {

    private MockWebServer mServer;
    /**
     * By default Ann's account a-1 comes back with an empty task list; a test may replace the body
     * before opening the chart, and JUnit's fresh instance per test resets it.
     */
    private String mGantt = "{\"AccountTasksKV\":[{\"charge\":{\"accountId\":\"a-1\",\"fullname\":\"Ann\"},\"tasks\":[]}]}";

    @Before
    public void startServer() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The match is on the path's start, so any query string after the gantt path still
                // gets mGantt.
                if (request.getPath().startsWith("/api/v1/task/get_subordinate_task_gantt")) {
                    return SignedInServer.ok(mGantt);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Each tap first checks that the view is on screen, then taps with a finger and idles the main
     * looper so that work the click posts has run.
     */
    private static void tap(View view) {
        SignedInServer.assertOnScreen(view);
        SignedInServer.fingerTap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SubordinateTaskActivity openChart() {
        // the company the subordinates belong to, as the company list stores it
        Company company = new Company();
        company.companyId = "p-1";
        company.companyName = "Acme";
        company.status = 1;
        company.curUserId = SignedInServer.USER_ID;
        // The company row is saved before the activity is built, so it is already stored when the
        // activity's setup runs.
        company.save();
        SubordniteTaskSetting ann = new SubordniteTaskSetting();
        ann.accountId = "a-1";
        ann.fullname = "Ann";
        ArrayList<SubordniteTaskSetting> settings = new ArrayList<>();
        settings.add(ann);
        // as My tasks → My subordinates opens it, with the default project and its subordinates
        SubordinateTaskActivity chart = Robolectric.buildActivity(SubordinateTaskActivity.class,
                Bundler.subordinateTaskActivity("p-1", settings).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chart;
    }

    @Test
    public void aSubordinateTheServerSendsNoTasksForStillGetsARow() {
        mGantt = "{\"AccountTasksKV\":[]}";
        SubordinateTaskActivity chart = openChart();
        // the rows are drawn 100 ms after the data arrives
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The row is looked up by the hash code of Ann's account id as its view id, and she
        // appears only in the settings list, not in the server's reply.
        assertNotNull("no row for Ann", chart.findViewById("a-1".hashCode()));
    }

    @Test
    public void byWeekFromTheDisplaySheetShowsWeeks() {
        SubordinateTaskActivity chart = openChart();
        ViewGroup dates = chart.findViewById(R.id.ll_top_calendar);
        // The number of date cells and the width of the first cell are taken before the switch, as
        // the baseline for the checks below.
        int days = dates.getChildCount();
        int dayWidth = dates.getChildAt(0).getWidth();

        tap(chart.findViewById(R.id.fab_select_show_mode));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        // The week choice is tapped and then confirmed; both are found in the popup's own content
        // view, not in the activity's.
        tap(sheet.getContentView().findViewById(R.id.ll_by_week));
        tap(sheet.getContentView().findViewById(R.id.btn_confirm));

        assertFalse(sheet.isShowing());
        // By week, the calendar shows fewer cells than it had in days, and each cell is wider than
        // a day cell was.
        assertTrue(days + " days, now " + dates.getChildCount(), dates.getChildCount() < days);
        assertTrue(dates.getChildAt(0).getWidth() > dayWidth);
    }
}
