/*
 * Robolectric tests of the project Gantt chart run against a mock server that answers the gantt
 * and folder-detail calls and gives 404 to anything else. open() makes the system's app-task list
 * report the chart as the top activity, builds it for folder f-1 and runs the main looper 500 ms
 * ahead so the delayed drawing finishes. Tests find date cells by their tag, member rows by
 * position, and bars by collecting every TaskMemberChartView. mGantt is read when the gantt
 * request arrives, so a test that replaces it must do so before it opens the chart.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A project's Gantt chart, opened from the project's task list: its dates, its people and the display button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TaskGanttChartActivityTest {

    private MockWebServer mServer;
    /** The chart's dates and its one member's tasks, as the server sends them. */
    private String mGantt = gantt("2026-12-01 09:00:00", "2026-12-10 18:00:00", "{\"taskId\":\"t-1\",\"taskName\":\"Plan\","
            + "\"startTime\":\"2026-12-01 09:00:00\",\"deadline\":\"2026-12-10 18:00:00\",\"ancestorIds\":[],\"subTaskIds\":[]}");

    /**
     * Wraps the tasks in a single charge entry for account a-1. The tasks argument is inserted
     * raw, so callers pass task objects already joined by commas.
     */
    private static String gantt(String min, String max, String tasks) {
        return "{\"minTime\":\"" + min + "\",\"maxTime\":\"" + max + "\",\"chargeTasksKV\":[{\"charge\":{\"accountId\":\"a-1\","
                + "\"fullname\":\"Ann\"},\"tasks\":[" + tasks + "]}]}";
    }

    @Before
    public void startServer() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so startsWith matches the call whatever its
                // parameters are.
                if (request.getPath().startsWith("/api/v1/task/get_folder_task_gantt")) {
                    return SignedInServer.ok(mGantt);
                }
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id")) {
                    return SignedInServer.ok("{\"folder_id\":\"f-1\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Opens the chart as the project's task list does and waits for its bars. */
    private static TaskGanttChartActivity open() {
        // the phone's task list has the chart on top, as when the project's list opened it: only then it draws its data
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        // The recent-task entry names the chart's own component as its top activity.
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), TaskGanttChartActivity.class);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(top);
        // The only app task the activity manager reports is the one whose info was just set.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
        TaskGanttChartActivity chart = Robolectric.buildActivity(TaskGanttChartActivity.class,
                Bundler.taskGanttChartActivity("f-1").intent(RuntimeEnvironment.getApplication())).setup().get();
        // the bars are drawn in two steps of 100 ms each after the dates
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return chart;
    }

    @Test
    public void theChartShowsItsDatesAndAMemberAndTheDisplayButtonOpensTheModeSheet() {
        TaskGanttChartActivity chart = open();
        ViewGroup dates = chart.findViewById(R.id.ll_top_calendar);
        // The calendar strip's horizontal scroll offset; the loop takes the first date cell whose
        // left edge is at or past it, which is the leftmost cell starting within the visible
        // strip.
        int scrolled = chart.findViewById(R.id.hor_calendar_view).getScrollX();
        View date = null;
        for (int i = 0; date == null && i < dates.getChildCount(); i++) {
            if (dates.getChildAt(i).getLeft() >= scrolled) date = dates.getChildAt(i);
        }
        // Null here means no date cell begins at or after the scroll offset.
        assertNotNull(date);
        SignedInServer.assertOnScreen(date);
        // The first row of the left column belongs to the single member in the data.
        View member = ((ViewGroup) chart.findViewById(R.id.ll_left_user)).getChildAt(0);
        SignedInServer.assertOnScreen(member);
        TextView name = member.findViewById(R.id.tv_user_name);
        assertEquals("Ann", name.getText().toString());
        SignedInServer.assertOnScreen(name);

        View display = chart.findViewById(R.id.fab_select_show_mode);
        SignedInServer.assertOnScreen(display);
        // After the tap and an idle, the latest popup window must be showing and must contain the
        // by-week option.
        SignedInServer.fingerTap(display);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        assertNotNull(sheet.getContentView().findViewById(R.id.ll_by_week));
    }

    @Test
    public void eachBarStartsAtItsOwnStartDateCell() {
        // in the days ahead (a task due later than now is drawn from start to deadline)
        mGantt = gantt("2030-03-05 09:00:00", "2030-03-20 18:00:00",
                "{\"taskId\":\"t-1\",\"taskName\":\"Design\",\"startTime\":\"2030-03-05 09:00:00\",\"deadline\":\"2030-03-07 18:00:00\"},"
                + "{\"taskId\":\"t-2\",\"taskName\":\"Build\",\"startTime\":\"2030-03-12 09:00:00\",\"deadline\":\"2030-03-20 18:00:00\"}");
        TaskGanttChartActivity chart = open();

        ViewGroup dates = chart.findViewById(R.id.ll_top_calendar);
        List<View> bars = new ArrayList<>();
        // Collected depth-first, so bars come in the order their views sit in the container.
        collectBars(chart.findViewById(R.id.ll_task_container), bars);
        assertEquals(2, bars.size());
        String[] starts = {"2030-03-05", "2030-03-12"};
        for (int i = 0; i < 2; i++) {
            // Date cells are tagged with their day as a year-month-day string, the same form as
            // the tags in starts.
            View cell = dates.findViewWithTag(starts[i]);
            // A bar's horizontal position is the left margin of its parent view. It has to fall
            // within its start cell, from the cell's left edge up to but not including its right
            // edge.
            int left = ((ViewGroup.MarginLayoutParams) ((View) bars.get(i).getParent()).getLayoutParams()).leftMargin;
            assertTrue(starts[i] + " at " + cell.getLeft() + ", bar at " + left, left >= cell.getLeft() && left < cell.getRight());
        }
        assertTrue(bars.get(0).getLayoutParams().width < bars.get(1).getLayoutParams().width);
    }

    @Test
    public void dataThatCameWhileAnotherScreenWasOnTopIsDrawnOnReturn() {
        // the chart's data comes while the phone's task list still has another screen on top
        ActivityController<TaskGanttChartActivity> chart = Robolectric.buildActivity(TaskGanttChartActivity.class,
                Bundler.taskGanttChartActivity("f-1").intent(RuntimeEnvironment.getApplication())).create();
        ViewGroup dates = chart.get().findViewById(R.id.ll_top_calendar);
        // The start day's cell must be absent while the chart has only been created.
        assertNull(dates.findViewWithTag("2026-12-01"));

        SignedInServer.onTop(chart.get());
        // The chart is put on top before it starts and resumes, and the cell must then appear
        // after a single idle.
        chart.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the day of its task's start on return", dates.findViewWithTag("2026-12-01"));
    }

    /** The task bars in drawing order. */
    private static void collectBars(View view, List<View> bars) {
        // The view is added before its children are walked. A bar that is itself a ViewGroup is
        // still searched, so bars nested inside bars are also collected.
        if (view instanceof TaskMemberChartView) bars.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectBars(((ViewGroup) view).getChildAt(i), bars);
        }
    }
}
