/*
 * Drives ScheduleDetailActivity under Robolectric against a MockWebServer whose Dispatcher answers
 * by request path, so each test decides what the event-details and discussion endpoints return.
 * Each test stores the server from SignedInServer.start in mServer, builds the activity from a
 * Bundler intent carrying the schedule id, and idles the main looper so queued main-thread work
 * runs. It then inspects views, or the requests its dispatcher recorded. The @After method passes
 * whatever mServer holds to SignedInServer.stop once each test ends.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** An event's detail, opened by its id as a notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailActivityTest {

    private MockWebServer mServer;

    /**
     * JUnit runs this after each test, failing ones included, so the server that test started is
     * always handed to stop.
     */
    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** An event with a reminder 15 minutes ahead shows the phone-call switch in a row that says what it does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePhoneCallReminderSwitchSaysWhatItDoes() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the event-details path gets a real body here; it carries reminder_type 1
                // and remind_time 15 so the screen has a reminder to show a switch for.
                if (request.getPath().startsWith("/api/v1/calendar/get_event_details")) {
                    return SignedInServer.ok("{\"event_id\":\"e-7\",\"name\":\"Planning\",\"role_in_this_event\":1,"
                            + "\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\",\"event_members\":[],"
                            + "\"reminder_type\":1,\"remind_time\":15}");
                }
                // Every other path gets an empty JSON object, so other calls the screen makes
                // still receive a 200 body.
                return SignedInServer.ok("{}");
            }
        });
        // setup() takes the activity through create, start and resume; the scheduleId extra e-7
        // matches the event_id the dispatcher returns.
        ScheduleDetailActivity screen = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-7").intent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs the tasks queued on the main looper, so views are filled from the loaded event
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View toggle = screen.findViewById(R.id.sw_schedule_detail_mobile_remind);
        ArrayList<View> labels = new ArrayList<>();
        // findViewsWithText adds every view under the decor view whose text contains the phrase,
        // ignoring case.
        screen.getWindow().getDecorView().findViewsWithText(labels, "Remind me by phone call", View.FIND_VIEWS_WITH_TEXT);
        // Requiring exactly one match keeps the label taken next unambiguous.
        assertEquals(1, labels.size());
        View label = labels.get(0);
        SignedInServer.assertOnScreen(toggle);
        SignedInServer.assertOnScreen(label);
        // getLeft and getRight are relative to each view's parent, so the positions are compared
        // only once the shared parent is checked; a label ending left of the switch's left edge
        // sits before it in the same row.
        assertTrue(label.getParent() == toggle.getParent() && label.getRight() < toggle.getLeft());
    }

    /** My comment's more button opens a sheet whose Delete row says so; a tap on it removes the comment on the server. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void myCommentsSheetSaysDeleteAndATapRemovesIt() throws Exception {
        // A CopyOnWriteArrayList because the dispatcher adds from the mock server's threads while
        // the test thread iterates the list afterwards.
        List<RecordedRequest> asked = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                if (request.getPath().startsWith("/api/v1/calendar/get_event_details")) {
                    return SignedInServer.ok("{\"event_id\":\"e-7\",\"name\":\"Planning\",\"role_in_this_event\":1,"
                            + "\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\",\"event_members\":[]}");
                }
                if (request.getPath().startsWith("/api/v1/discussion/get_discussions")) {
                    return SignedInServer.ok("{\"count\":1,\"discussions\":[{\"discussionId\":\"d-1\",\"sourceId\":\"e-7\",\"message\":\"See you there\","
                            + "\"createTime\":\"2024-05-01 09:00:00\",\"location\":{\"longitude\":0,\"latitude\":0},"
                            + "\"createAccount\":{\"account_id\":\"" + SignedInServer.USER_ID + "\",\"full_name\":\"Me\"}}]}");
                }
                // remove_discussion answers with the bare body true; all other paths fall back to
                // an empty object.
                return SignedInServer.ok(request.getPath().startsWith("/api/v1/discussion/remove_discussion") ? "true" : "{}");
            }
        });
        // visible() attaches and lays out the window, so the views can be shown on screen and
        // clicked like on a displayed page.
        ScheduleDetailActivity screen = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-7").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View more = screen.findViewById(R.id.iv_more_action);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more button opens a dialog; getLatestDialog returns the one shown most recently, and
        // the delete row is looked up inside it.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_comment);
        SignedInServer.assertOnScreen(delete);
        assertEquals("Delete", delete.getText().toString());

        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest removed = null;
        // If several remove_discussion requests were sent, the last one wins; if none was sent,
        // removed stays null and reading its body below throws.
        for (RecordedRequest request : asked) {
            if (request.getPath().startsWith("/api/v1/discussion/remove_discussion")) removed = request;
        }
        // Prefixing the body with a placeholder URL and a question mark lets HttpUrl parse it as a
        // query: a body of discussion_id=d-1 yields d-1.
        assertEquals("d-1", HttpUrl.get("http://form/?" + removed.getBody().readUtf8()).queryParameter("discussion_id"));
    }

    /** Another event's detail, open above this one, is made private by its creator: this page still shows its own event. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anotherEventsEditLeavesThisPageOnItsOwnEvent() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/api/v1/calendar/get_event_details")) {
                    // The schedule_id in the query chooses the event: e-8 gets Lunch, any other id
                    // gets Planning, so both screens load from one dispatcher.
                    boolean lunch = path.contains("schedule_id=e-8");
                    return SignedInServer.ok("{\"event_id\":\"" + (lunch ? "e-8\",\"name\":\"Lunch" : "e-7\",\"name\":\"Planning")
                            + "\",\"role_in_this_event\":8,\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\",\"event_members\":[]}");
                }
                // The privacy edit answers true; other paths get an empty object.
                return SignedInServer.ok(path.startsWith("/api/v1/calendar/edit_is_private_property_on_event") ? "true" : "{}");
            }
        });
        // the user's organisation, as the company list stores it: colleagues may see the events
        Company company = new Company();
        company.companyId = "p-1";
        company.status = 1;
        company.curUserId = SignedInServer.USER_ID;
        // Saved before either activity is built, so the row is already stored when the screens set
        // up.
        company.save();
        // Planning is built first and never made visible; Lunch is built second and visible,
        // standing for the page opened above it.
        ScheduleDetailActivity planning = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-7").intent(RuntimeEnvironment.getApplication())).setup().get();
        ScheduleDetailActivity lunch = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-8").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View makePrivate = lunch.findViewById(R.id.sw_schedule_detail_private);
        SignedInServer.assertOnScreen(makePrivate);
        // A click flips the switch, as a tap would.
        makePrivate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the Lunch page's privacy change is handled, the first page's title must still read
        // Planning.
        assertEquals("Planning", ((TextView) planning.findViewById(R.id.tv_schedule_detail_title)).getText().toString());
    }
}
