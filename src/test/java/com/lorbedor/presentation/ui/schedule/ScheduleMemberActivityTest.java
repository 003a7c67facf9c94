/*
 * Tests ScheduleMemberActivity by reaching it the way a user does. openMembers stubs the
 * event-details endpoint, opens ScheduleDetailActivity for e-7, taps its members row, and builds
 * the member screen from the Intent that tap started. Both tests use that helper. The dispatcher
 * records every request in the list the caller passes in, so a test can check what the screen
 * sent. The @After method stops the server openMembers stored in mServer.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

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

/** An event's members, opened from the event's detail by its members row. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMemberActivityTest {

    /**
     * Set inside openMembers, so it is filled only once a test has called that helper.
     */
    private MockWebServer mServer;

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Opens the members of event e-7, created by Boss, which I joined and Cat refused, from the event's detail. */
    private ScheduleMemberActivity openMembers(final List<RecordedRequest> asked) throws Exception {
        // Each request is recorded before it is answered, including those sent by the detail
        // screen opened first.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                if (request.getPath().startsWith("/api/v1/calendar/get_event_details")) {
                    // Boss is only the creator and is not in event_members; the current user has
                    // confirmation status 1 and Cat has status 2.
                    return SignedInServer.ok("{\"event_id\":\"e-7\",\"name\":\"Planning\",\"role_in_this_event\":4,"
                            + "\"begin_date\":\"2024-05-02 09:00:00\",\"end_date\":\"2024-05-02 10:00:00\","
                            + "\"create_account\":{\"account_id\":\"u-boss\",\"full_name\":\"Boss\"},"
                            + "\"event_members\":[{\"account_id\":\"" + SignedInServer.USER_ID + "\",\"full_name\":\"Me\",\"member_confirmation_status\":1},"
                            + "{\"account_id\":\"u-cat\",\"full_name\":\"Cat\",\"member_confirmation_status\":2}]}");
                }
                return SignedInServer.ok("{}");
            }
        });
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId("e-7").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View membersRow = detail.findViewById(R.id.tv_schedule_detail_member);
        SignedInServer.assertOnScreen(membersRow);
        membersRow.performClick();
        // Robolectric does not launch started activities by itself. getNextStartedActivity returns
        // the Intent the tap produced, and the member screen is built from it, so it gets exactly
        // the extras the detail screen supplied.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        ScheduleMemberActivity members = Robolectric.buildActivity(ScheduleMemberActivity.class, opened).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.onTop(members);
        return members;
    }

    /** A member who refused gets a sheet whose Invite again row says so; a tap on it, confirmed, invites them again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMemberWhoRefusedIsInvitedAgainFromTheSheet() throws Exception {
        List<RecordedRequest> asked = new CopyOnWriteArrayList<>();
        ScheduleMemberActivity members = openMembers(asked);

        ArrayList<View> cat = new ArrayList<>();
        members.getWindow().getDecorView().findViewsWithText(cat, "Cat", View.FIND_VIEWS_WITH_TEXT);
        // The parent of Cat's name view is taken as Cat's row, and the more button is looked up
        // only inside it, so another member's button is not picked.
        View more = ((View) cat.get(0).getParent()).findViewById(R.id.iv_more_action);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView inviteAgain = ShadowDialog.getLatestDialog().findViewById(R.id.tv_re_invite);
        SignedInServer.assertOnScreen(inviteAgain);
        assertEquals("Invite again", inviteAgain.getText().toString());

        inviteAgain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest sent = null;
        for (RecordedRequest request : asked) {
            // The last matching request is kept; with none, sent stays null and the body read
            // below throws.
            if (request.getPath().startsWith("/api/v1/calendar/reinvite_amember_to_event")) sent = request;
        }
        // The body is parsed as a query by prefixing a placeholder URL, so
        // schedule_id=e-7&account_id=u-cat reads back as e-7 and u-cat.
        HttpUrl form = HttpUrl.get("http://form/?" + sent.getBody().readUtf8());
        assertEquals("e-7", form.queryParameter("schedule_id"));
        assertEquals("u-cat", form.queryParameter("account_id"));
    }

    /** I joined the event: the founder's row, which has no actions for me, shows no more-action button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFoundersRowHasNoMoreActionButton() throws Exception {
        // No requests are inspected here, so a throwaway list is passed.
        ScheduleMemberActivity members = openMembers(new CopyOnWriteArrayList<RecordedRequest>());

        ArrayList<View> boss = new ArrayList<>();
        members.getWindow().getDecorView().findViewsWithText(boss, "Boss", View.FIND_VIEWS_WITH_TEXT);
        SignedInServer.assertOnScreen(boss.get(0));
        // isShown is false if the button or any ancestor is not visible, so a button hidden inside
        // Boss's row fails this check.
        assertFalse(((View) boss.get(0).getParent()).findViewById(R.id.iv_more_action).isShown());
    }
}
