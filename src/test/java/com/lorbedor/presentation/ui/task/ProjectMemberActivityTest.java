/*
 * Checks the project member screen under Robolectric against a MockWebServer that answers the
 * folder details request with a chosen members list. Each test starts that server into mServer,
 * then opens the screen through openProjectF1, which builds it from a Bundler intent for f-1,
 * idles the main looper and lays the window out at 1080 by 1920 before rows are read from the
 * recycler view. The two tests for details without members share openProjectF1WithoutAMembersList,
 * which starts its own server before opening the screen; one checks the empty view and the other
 * posts a ContactSelectResultEvent on MDEventBus to add a member. tearDown hands the server to
 * SignedInServer.stop after each test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A project's members, opened as the project's info screen opens them, are laid out on screen. */
@RunWith(RobolectricTestRunner.class)
public class ProjectMemberActivityTest {

    /**
     * JUnit makes a new test instance for each test, so this holds only the server the current
     * test started.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Opens project f-1's members as the project's info screen does, laid out at 1080x1920. */
    private static ProjectMemberActivity openProjectF1() {
        ProjectMemberActivity activity = Robolectric.buildActivity(ProjectMemberActivity.class,
                Bundler.projectMemberActivity("f-1").intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view is measured and laid out by hand at exact sizes, so rows get real heights
        // even in a test without screen qualifiers.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void bothMembersOfTheProjectAreLaidOutAsRows() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a folder_id of f-1 gets the details; any other id falls through to the null
                // reply.
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")
                        && "f-1".equals(request.getRequestUrl().queryParameter("folder_id"))) {
                    // The charger u-9 is not among the two listed members, Ada and Ben, both of
                    // member_type 1.
                    return SignedInServer.ok("{\"folder_id\":\"f-1\",\"project_id\":\"c-1\",\"charge_user\":{\"account_id\":\"u-9\"},"
                            + "\"members\":[{\"account_id\":\"u-2\",\"full_name\":\"Ada\",\"member_type\":1},"
                            + "{\"account_id\":\"u-3\",\"full_name\":\"Ben\",\"member_type\":1}]}");
                }
                return SignedInServer.ok("null");
            }
        });

        ProjectMemberActivity activity = openProjectF1();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two children means the recycler laid out one row for each member and nothing else.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // The message reports the row's actual height when a row has collapsed to zero.
            assertTrue("row " + i + " is " + row.getHeight() + " px high", row.getHeight() > 0);
            assertEquals(i == 0 ? "Ada" : "Ben", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theChargerSeesRequestsToJoinUnderPendingApproval() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")) {
                    // The charger is u-me; Ada has member_type 1 and is_admin, while Cy has
                    // member_type 4.
                    return SignedInServer.ok("{\"folder_id\":\"f-1\",\"project_id\":\"c-1\",\"charge_user\":{\"account_id\":\"u-me\"},"
                            + "\"members\":[{\"account_id\":\"u-2\",\"full_name\":\"Ada\",\"member_type\":1,\"is_admin\":true},"
                            + "{\"account_id\":\"u-4\",\"full_name\":\"Cy\",\"member_type\":4}]}");
                }
                return SignedInServer.ok("null");
            }
        });

        ProjectMemberActivity activity = openProjectF1();

        // the label above a request still waiting for the charger's Agree does not read Rejected
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // In this order the pending group comes first, its label at row 0 and Cy at row 1, ahead
        // of Ada at row 3.
        TextView label = list.getChildAt(0).findViewById(R.id.tv);
        SignedInServer.assertOnScreen(label);
        assertEquals("Pending approval", label.getText().toString());
        assertEquals("Cy", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        SignedInServer.assertOnScreen(list.getChildAt(1).findViewById(R.id.tv_agree));
        // a project's request names no inviter: no blank inviter line under the name
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_inviter).isShown());
        // an admin among the members is labelled as one
        TextView admin = list.getChildAt(3).findViewById(R.id.admin_text);
        SignedInServer.assertOnScreen(admin);
        assertEquals("Admin", admin.getText().toString());
    }

    /** The charger taps a member's row level with its actions mark but away from it: the member opens; the mark offers the actions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMembersRowOpensTheMemberAndOnlyItsMarkOffersItsActions() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")) {
                    return SignedInServer.ok("{\"folder_id\":\"f-1\",\"project_id\":\"c-1\",\"charge_user\":{\"account_id\":\"u-me\"},"
                            + "\"members\":[{\"account_id\":\"u-2\",\"full_name\":\"Ada\",\"member_type\":1}]}");
                }
                return SignedInServer.ok("null");
            }
        });
        ProjectMemberActivity activity = openProjectF1();
        View row = (View) SignedInServer.findText(activity.findViewById(R.id.recycler_view), "Ada").getParent();
        View mark = row.findViewById(R.id.iv_action);
        // SignedInServer.startedBeside taps the row level with the mark but away from it and gives
        // back the intent that tap started.
        Intent opened = SignedInServer.startedBeside(activity, row, mark);
        // The contact detail intent carries Ada's account id, u-2.
        assertEquals("u-2", ContactDetailActivityBundler.parse(opened.getExtras()).mContactId());

        // SignedInServer.assertTapOpensSheet checks that a tap on the mark itself opens the
        // actions sheet.
        SignedInServer.assertTapOpensSheet(mark);
    }

    /** Opens project f-1, whose details come without a members list. */
    private ProjectMemberActivity openProjectF1WithoutAMembersList() throws Exception {
        // The server is stored in mServer here, so tearDown stops it as it does for the other
        // tests.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_folder_details_by_folder_id?")) {
                    // The details reply has no members key at all rather than an empty list.
                    return SignedInServer.ok("{\"folder_id\":\"f-1\",\"project_id\":\"c-1\",\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                return SignedInServer.ok("null");
            }
        });
        return openProjectF1();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aProjectWithoutAMembersListShowsTheEmptyView() throws Exception {
        ProjectMemberActivity activity = openProjectF1WithoutAMembersList();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aMemberAddedToAProjectWithoutAMembersListIsListed() throws Exception {
        ProjectMemberActivity activity = openProjectF1WithoutAMembersList();
        Contact ada = new Contact();
        ada.contactId = "u-2";
        ada.fullName = "Ada";
        // the address book opened by the add item hands back the contact picked
        MDEventBus.getBus().post(new ContactSelectResultEvent(ProjectMemberActivity.class, "f-1", Arrays.asList(ada)));
        // Idling the main looper runs what the screen queued on receiving the event before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Adding a member shows the list again in place of the empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_view).getVisibility());
        assertNotNull(SignedInServer.findText(activity.findViewById(R.id.recycler_view), "Ada"));
    }
}
