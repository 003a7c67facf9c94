/*
 * Checks that ScheduleSelectActivity, opened for a private chat with u-bob, stays open and shows a
 * failure snackbar when the request adding the member to the picked event gets HTTP 500. The test
 * fixes the default time zone and serves one event dated today. It taps that event, then the check
 * action. The @After method stops the server and restores the time zone saved in mZone.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.chat.ChatActivity;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A schedule picked for a private chat takes the chat's contact as a member before it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScheduleSelectActivityTest {

    /**
     * Read when the instance is constructed, before the test changes the zone; JUnit builds a new
     * instance for every test, so this is the zone in force before that test.
     */
    private final TimeZone mZone = TimeZone.getDefault();
    private MockWebServer mServer;

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
        // Restored here so the zone set by the test does not leak into other tests.
        TimeZone.setDefault(mZone);
    }

    @Test
    public void aFailedMemberAddKeepsThePickerOpen() throws Exception {
        // Set before today is computed, so the date string and the screen's own date handling use
        // the same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        // Formats the current day, e.g. 2024-05-02, so the stubbed event falls in today's group on
        // whatever day the test runs.
        final String today = DateUtil.getStr(new Date(), "yyyy-MM-dd");
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The one event runs from 09:00 to 09:30 today, inside a single date group.
                if (request.getPath().startsWith("/api/v1/calendar/get_events_by_condition_with_date_group")) {
                    return SignedInServer.ok("[{\"date\":\"" + today + "\",\"events\":[{\"event_id\":\"e1\",\"name\":\"Budget review\","
                            + "\"begin_date\":\"" + today + " 09:00:00\",\"end_date\":\"" + today + " 09:30:00\","
                            + "\"create_account\":{\"account_id\":\"u-me\",\"full_name\":\"Ann\"}}]}]");
                } else if (request.getPath().startsWith("/api/v1/calendar/add_members_to_event")) {
                    // A 500 status makes the add-members call fail, which is the path under test.
                    return new MockResponse().setResponseCode(500);
                }
                // Every other path gets an empty JSON array.
                return SignedInServer.ok("[]");
            }
        });
        // opened as a private chat's schedule card opens it
        Contact bob = new Contact();
        bob.contactId = "u-bob";
        bob.fullName = "Bob";
        ArrayList<Contact> members = new ArrayList<>();
        members.add(bob);
        // memberList holds Bob, and clazz ChatActivity with id u-bob matches his contactId, as a
        // private chat with him would pass.
        ScheduleSelectActivity screen = Robolectric.buildActivity(ScheduleSelectActivity.class,
                Bundler.scheduleSelectActivity().memberList(members).clazz(ChatActivity.class).id("u-bob")
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The list fragment is found by a tag equal to ScheduleDateListFragment's simple class
        // name.
        View list = screen.getSupportFragmentManager()
                .findFragmentByTag(ScheduleDateListFragment.class.getSimpleName()).getView();
        TextView event = SignedInServer.findText(list, "Budget review");
        assertNotNull(event);
        SignedInServer.assertOnScreen(event);
        // Picking the event enables the step confirmed next through the check action.
        SignedInServer.fingerTap(event);
        shadowOf(Looper.getMainLooper()).idle();
        View check = screen.findViewById(R.id.action_check);
        SignedInServer.assertOnScreen(check);
        SignedInServer.fingerTap(check);
        shadowOf(Looper.getMainLooper()).idle();

        // the member was not added: the picker stays and says so
        assertFalse(screen.isFinishing());
        // snackbar_text is the id of a Material Snackbar's message view, searched for from the
        // decor view.
        TextView message = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertNotNull(message);
        // contains rather than equals, so the message passes even if it holds more than the
        // failure string.
        assertTrue(message.getText().toString().contains(screen.getString(R.string.schedule_member_add_failure)));
    }
}
