/*
 * Drives a project's info and settings screens against a MockWebServer whose Dispatcher answers by
 * request path, then checks labels, layout positions, a badge count and the requests that were
 * sent. Each test starts its own server into mServer before any activity is built, so the screens'
 * calls find the dispatcher in place. Activities are built from a Bundler intent and then the main
 * looper is idled, so replies and posted UI work run before views are read. openInfoServing and
 * openSettingsOfF1 share these launch steps, and tearDown stops the server after every test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.task.ProjectDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A project's info screen, and its settings opened as the info screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMoreSettingActivityTest {

    /**
     * Server of the running test. JUnit makes a fresh instance per test, so it is null until that
     * test or one of its helpers starts a server.
     */
    private MockWebServer mServer;

    /**
     * Runs after every test, passing or failing, so a server started in one test never outlives
     * it.
     */
    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Serves project f-1's details and files, and opens its info as the project's task list does. */
    private ProjectDetailInfoActivity openInfoServing(String folder, String files) throws Exception {
        // Answers by path prefix: the folder-details call gets folder, the attachments call gets
        // files, socket.io gets 404 and any other path gets the body null. Each prefix ends with
        // ?, so only that exact endpoint followed by a query matches it.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")) {
                    return SignedInServer.ok(folder);
                }
                if (request.getPath().startsWith("/api/v1/task/get_attachments_from_afolder?")) {
                    return SignedInServer.ok(files);
                }
                return request.getPath().startsWith("/socket.io/") ? new MockResponse().setResponseCode(404)
                        : SignedInServer.ok("null");
            }
        });
        // setup drives the activity through its start-up lifecycle, and the returned activity is
        // the one whose views the callers read.
        ProjectDetailInfoActivity info = Robolectric.buildActivity(ProjectDetailInfoActivity.class,
                Bundler.projectDetailInfoActivity("f-1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        // Runs the tasks queued on the main looper, so replies posted back from the screen's calls
        // and the layout passes land before views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /** Opens project f-1's settings as its info screen does. */
    private static ProjectMoreSettingActivity openSettingsOfF1() {
        // A detail with only folder_id set, handed in the intent together with the same id as
        // projectId.
        ProjectDetail detail = new ProjectDetail();
        detail.folder_id = "f-1";
        // The caller must start mServer before calling, since the dispatcher has to be in place
        // when setup runs the screen's start-up.
        ProjectMoreSettingActivity settings = Robolectric.buildActivity(ProjectMoreSettingActivity.class,
                Bundler.projectMoreSettingActivity().projectId("f-1").mProjectDetail(detail)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The hide and archive switches each sit in a row that says what they do. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theHideAndArchiveSwitchesSayWhatTheyDo() throws Exception {
        // The details say the project is neither archived nor hidden, and every other path,
        // including the toggles' calls, answers true.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")) {
                    return SignedInServer.ok("{\"folder_id\":\"f-1\",\"permission\":5,\"archived\":false,\"is_hidden\":false}");
                }
                return SignedInServer.ok("true");
            }
        });
        ProjectMoreSettingActivity settings = openSettingsOfF1();

        // Each row is {switch id, label id, expected label string}. For each one the loop checks
        // that both views are on screen, the label's text, and that the label shares the switch's
        // parent and ends left of it.
        int[][] rows = {{R.id.hidden_switch, R.id.hidden_label_text, R.string.project_hide},
                {R.id.filed_switch, R.id.filed_label_text, R.string.project_archive}};
        for (int[] row : rows) {
            View toggle = settings.findViewById(row[0]);
            TextView label = settings.findViewById(row[1]);
            SignedInServer.assertOnScreen(toggle);
            SignedInServer.assertOnScreen(label);
            assertEquals(settings.getString(row[2]), label.getText().toString());
            // getRight and getLeft are relative to the parent, so comparing them means something
            // only because the same-parent check comes first in the &&.
            assertTrue(label.getParent() == toggle.getParent() && label.getRight() < toggle.getLeft());
        }
        // archiving the project says so
        settings.findViewById(R.id.filed_switch).performClick();
        // Lets the click's work and any reply run before the status text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Archived", ((TextView) settings.findViewById(R.id.filed_status_text)).getText().toString());
    }

    /** A charger sees the applicants waiting on the project: the label says what the red badge counts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theApplicantsBadgeSaysItCountsPendingApprovals() throws Exception {
        // The signed-in user u-me is the charge user and the first member. The second member has a
        // different member_type, and the badge is expected to count that one member as 1.
        ProjectDetailInfoActivity info = openInfoServing("{\"folder_id\":\"f-1\",\"folder_name\":\"Launch\",\"permission\":5,"
                + "\"charge_user\":{\"account_id\":\"u-me\",\"full_name\":\"Me\"},"
                + "\"members\":[{\"account_id\":\"u-me\",\"full_name\":\"Me\",\"member_type\":1},"
                + "{\"account_id\":\"u-2\",\"full_name\":\"Ann\",\"member_type\":4}]}", "null");

        TextView label = info.findViewById(R.id.tv_un_approve);
        TextView badge = info.findViewById(R.id.tv_un_approve_count);
        SignedInServer.assertOnScreen(label);
        SignedInServer.assertOnScreen(badge);
        assertEquals("Pending approval", label.getText().toString());
        assertEquals("1", badge.getText().toString());
        // getLocationInWindow fills {x, y} in window pixels, so the tops of the label and the
        // badge compare even if their parents differ.
        int[] l = new int[2];
        int[] b = new int[2];
        label.getLocationInWindow(l);
        badge.getLocationInWindow(b);
        // the badge sits right under its label, neither hiding the other
        assertEquals(l[1] + label.getHeight(), b[1]);
    }

    /**
     * Selects the info screen's third tab (index 2) and expects the row of the one served file,
     * tied to task t-1, to carry a Task label.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFileOfTheFilesTabSaysWhichTaskItBelongsTo() throws Exception {
        ProjectDetailInfoActivity info = openInfoServing("{\"folder_id\":\"f-1\",\"folder_name\":\"Launch\",\"permission\":1,"
                + "\"charge_user\":{\"account_id\":\"u-me\",\"full_name\":\"Me\"},"
                + "\"members\":[{\"account_id\":\"u-me\",\"full_name\":\"Me\",\"member_type\":1}]}",
                "[{\"file_id\":\"fl-1\",\"file_name\":\"plan.pdf\",\"file_size\":1024,"
                + "\"create_time\":\"2026-12-01 09:00:00\",\"create_user\":{\"account_id\":\"u-me\",\"full_name\":\"Me\"},"
                + "\"task_id\":\"t-1\",\"task_name\":\"Write the report\"}]");
        ((TabLayout) info.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Selecting a tab scrolls the pager smoothly. The loop moves the clock 16 ms at a time and
        // calls computeScroll until scrollX reaches the third page's offset, 2 × width (2 × 1080 =
        // 2160 px for 360 dp at xxhdpi). It stops after 100 steps.
        ViewPager pager = info.findViewById(R.id.id_stickynavlayout_viewpager);
        for (int i = 0; i < 100 && pager.getScrollX() != 2 * pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }

        TextView task = SignedInServer.findText(pager, "Write the report");
        // Climbs from the task name's TextView to the RecyclerView's direct child, which is that
        // file's row, so tv_belong_label is looked up only within that row.
        View row = task;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView label = row.findViewById(R.id.tv_belong_label);
        SignedInServer.assertOnScreen(task);
        SignedInServer.assertOnScreen(label);
        assertEquals("Task", label.getText().toString());
    }

    /** The project's details fail to load: a tap on its custom display row is ignored. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aProjectWhoseDetailsFailedToLoadIgnoresATapOnCustomDisplay() throws Exception {
        // Every call fails with 500, so no project details ever arrive.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        ProjectMoreSettingActivity settings = openSettingsOfF1();

        // With no details loaded, the tap must start nothing. getNextStartedActivity returns null
        // when no activity was started.
        settings.findViewById(R.id.ll_custom_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** The info screen's log tab asks for the project's log within the project's company. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theProjectLogIsAskedForInTheProjectsCompany() throws Exception {
        // The project_id c-1 in the details is the value the log request must carry as company_id.
        openInfoServing("{\"folder_id\":\"f-1\",\"project_id\":\"c-1\",\"folder_name\":\"Launch\",\"permission\":1,"
                + "\"charge_user\":{\"account_id\":\"u-me\",\"full_name\":\"Me\"},"
                + "\"members\":[{\"account_id\":\"u-me\",\"full_name\":\"Me\",\"member_type\":1}]}", "null");

        // Drains the recorded requests, waiting up to 1 s for each, and keeps the last log
        // request. The loop ends only after a second passes with no new request. If no log request
        // came, logs stays null and the assertion below throws.
        RecordedRequest logs = null;
        for (RecordedRequest r; (r = mServer.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith("/api/v1/task/get_folder_logs?")) logs = r;
        }
        assertEquals("c-1", logs.getRequestUrl().queryParameter("company_id"));
    }
}
