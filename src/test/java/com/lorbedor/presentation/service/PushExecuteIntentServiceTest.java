/*
 * Robolectric tests follow a push payload from arrival to the screen a tap on its notification
 * opens. The first test broadcasts the payload inside a MiPushMessage and checks that a job for
 * PushExecuteIntentService was scheduled under id 1009. Since that job holds no work item, the
 * test then calls onHandleWork itself with the intent Bundler builds from the same payload. It
 * taps the resulting notification, takes the started activities in order and builds the schedule
 * detail screen, which must ask the mock server for the event and lay out its comments. The second
 * test hands a chat payload straight to the service and expects only home to open. A signed-in
 * mock server is started before each test and stopped after it.
 */
package com.lorbedor.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.util.push.PushEntity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A push: shown as a notification, and a tap on it opens the screen it is about. */
@RunWith(RobolectricTestRunner.class)
public class PushExecuteIntentServiceTest {

    /**
     * Started fresh before each test and stopped after it; its dispatcher decides what every
     * screen opened here loads.
     */
    private MockWebServer mServer;

    @Before
    public void signIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Answers with event e-7, the same id as the push's entityid, so the detail screen
                // opened by the tap has an event to show.
                if (request.getPath().startsWith("/api/v1/calendar/get_event_details")) {
                    return SignedInServer.ok("{\"event_id\":\"e-7\",\"name\":\"Planning\",\"role_in_this_event\":4,"
                            + "\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\",\"event_members\":[]}");
                }
                // Two discussions are built from one template, the second with c-1 replaced by
                // c-2, and the count is 2, so the comment list has more than one row to lay out.
                if (request.getPath().startsWith("/api/v1/discussion/get_discussions")) {
                    String comment = "{\"discussionId\":\"c-1\",\"message\":\"Slides?\",\"location\":{},"
                            + "\"createAccount\":{\"accountId\":\"u-1\",\"fullname\":\"Ann\"}}";
                    return SignedInServer.ok("{\"count\":2,\"discussions\":[" + comment + "," + comment.replace("c-1", "c-2") + "]}");
                }
                // Any other request gets an empty JSON object, so screens that load extra data get
                // a success rather than an error.
                return SignedInServer.ok("{}");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aPushedEventIsNotifiedAndOpensOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String payload = "{\"type\":11001,\"entityid\":\"e-7\",\"content\":\"Planning moved to 10:00\",\"messageid\":\"m-1\"}";
        MiPushMessage message = new MiPushMessage();
        // The content carries the payload URL-encoded, so characters such as braces and quotes
        // travel as percent escapes.
        message.setContent(URLEncoder.encode(payload, "UTF-8"));
        // as Xiaomi push delivers a pass-through message to the app's receiver
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("message", message));
        // Running the main looper delivers the broadcast, so the receiver has run before the
        // scheduler is queried.
        shadowOf(Looper.getMainLooper()).idle();

        // the receiver queued the work; the system runs it (Robolectric keeps the job, not its
        // work item, so the work is the intent the receiver builds for this payload)
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1009);
        // getPendingJob returns null when nothing is pending under that id, so this check fails
        // with a clear message before getService is called on null.
        assertNotNull(job);
        assertEquals(PushExecuteIntentService.class.getName(), job.getService().getClassName());
        // The service is only created, not started; onHandleWork runs synchronously on the test
        // thread, so the notification exists as soon as the call returns.
        PushExecuteIntentService service = Robolectric.buildService(PushExecuteIntentService.class).create().get();
        service.onHandleWork(Bundler.pushExecuteIntentService(PushExecuteIntentService.CommandType.PUSH_RECEIVED,
                new Gson().fromJson(payload, PushEntity.class)).intent(app));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so a payload posted twice or posted alongside
        // another notice fails here.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Planning moved to 10:00", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent stands in for the user's tap; the idle that follows lets the
        // activity starts it triggers be recorded.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must also clear the notification, taking the count from 1 to 0.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // the screen it is about, then home under it
        Intent opened = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity hands back recorded starts in order and removes each one, so the
        // first call yields the detail screen and the second yields home.
        assertEquals(ScheduleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The screen is built from the exact intent the tap started, so it gets the event id the
        // push carried.
        ScheduleDetailActivity screen = Robolectric.buildActivity(ScheduleDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each takeRequest waits up to 10 seconds; the loop skips the screen's other requests
        // until it reaches event details, and ends on null if none arrives in time, which fails
        // the next check.
        RecordedRequest asked = mServer.takeRequest(10, TimeUnit.SECONDS);
        while (asked != null && !asked.getPath().startsWith("/api/v1/calendar/get_event_details")) {
            asked = mServer.takeRequest(10, TimeUnit.SECONDS);
        }
        assertNotNull(asked);
        // The event id reaches the server as the schedule_id query parameter, e-7 as sent in the
        // payload.
        assertEquals("e-7", asked.getRequestUrl().queryParameter("schedule_id"));
        // its comments are laid out on the screen, in the whole height given to them
        shadowOf(Looper.getMainLooper()).idle();
        View comments = screen.findViewById(R.id.fl_schedule_detail_comments);
        RecyclerView list = comments.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The list must fill the whole height of its container, neither shorter nor collapsed to
        // zero.
        assertEquals(comments.getHeight(), list.getHeight());
        // At least one comment row must be laid out with a nonzero height, so an empty or
        // unmeasured list fails.
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void aChatPushWithoutItsSessionOpensHomeOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a chat push may come without its session (PushExecuteIntentService allows for it)
        String payload = "{\"type\":2,\"entityid\":\"s-1\",\"content\":\"Ann: Lunch?\",\"messageid\":\"m-2\"}";
        // No broadcast or job is involved here; the chat payload of type 2 is handed straight to
        // the service.
        PushExecuteIntentService service = Robolectric.buildService(PushExecuteIntentService.class).create().get();
        service.onHandleWork(Bundler.pushExecuteIntentService(PushExecuteIntentService.CommandType.PUSH_RECEIVED,
                new Gson().fromJson(payload, PushEntity.class)).intent(app));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Taps the one notification; the idle below lets the activity it starts be recorded.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // no chat to open without the session: home opens, alone
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A null next start proves home opened alone, with no chat screen above or below it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
