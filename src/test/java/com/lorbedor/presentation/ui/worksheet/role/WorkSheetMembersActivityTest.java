/*
 * Tests the worksheet members screen under Robolectric by driving the app's own path to it: the
 * record list, its overflow menu, More, the details screen, then the members screen. Each test
 * calls openMembers with the account in charge; that method starts a mock server whose worksheet
 * reply names that account as charger. Whether the signed-in user is the charger decides whether
 * the add button shows and whether a Settings sheet must be tapped. Agree requests are captured in
 * a shared list for the owner test to check, and tearDown stops the server after each test.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A worksheet's members, reached as the app reaches them: the record list's ⋮ → More, the
 * worksheet's details, then its members. The worksheet has members Ada and Bo, Cy from the app
 * Field Kit, and Dee and Eve asking to join.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetMembersActivityTest {

    private MockWebServer mServer;
    /**
     * The dispatcher adds the body of each add-to-role call from the server thread; a
     * copy-on-write list lets the test read it safely.
     */
    private final List<String> mAgreed = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void idle() {
        // Idling for 500 ms also runs delayed main-thread work, such as popups and dialogs that
        // open after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(View view) {
        // The view must be on screen before it is tapped, so a tap never lands on a view the user
        // could not reach.
        SignedInServer.assertOnScreen(view);
        SignedInServer.fingerTap(view);
        idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // windowFocusChanged(true) gives the activity window focus after it is made visible.
        T opened = Robolectric.buildActivity(screen, intent).setup().visible().windowFocusChanged(true).get();
        idle();
        return opened;
    }

    /** Opens ws-1, in charge of charger, from its record list through to its members. */
    private WorkSheetMembersActivity openMembers(String charger) throws Exception {
        // The placeholders are status, originType, account id and name; Ada, Bo and Cy get status
        // 1, Dee and Eve status 2, and only Cy has originType 2.
        String member = "{\"status\":%d,\"roleType\":3,\"originType\":%d,\"account\":{\"accountId\":\"%s\",\"fullname\":\"%s\"}}";
        // The charger argument becomes chargeAccount.accountId; the test compares it with
        // SignedInServer.USER_ID to decide whether the user is the owner.
        String worksheet = "{\"worksheetId\":\"ws-1\",\"name\":\"Suppliers\",\"resultCode\":1,\"chargeAccount\":{\"accountId\":\"" + charger
                + "\"},\"apk\":{\"apkName\":\"Field Kit\"},\"member\":[" + String.format(member, 1, 0, "u-2", "Ada") + ","
                + String.format(member, 1, 0, "u-3", "Bo") + "," + String.format(member, 1, 2, "u-4", "Cy") + ","
                + String.format(member, 2, 0, "u-5", "Dee") + "," + String.format(member, 2, 0, "u-6", "Eve") + "]}";
        // The server is started here rather than in a @Before method, because its worksheet reply
        // depends on the charger each test passes in.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("/V1/Worksheet/GetFilterRows")) {
                    // The record list gets zero rows, but its reply carries the same worksheet
                    // object as GetWorksheetInfo.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":0,\"data\":[],\"worksheet\":" + worksheet + "}");
                }
                if (path.endsWith("/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok(worksheet);
                }
                if (path.endsWith("/v1/role/get_entity_summary_role")) {
                    // Two roles, r-2 with roleType 2 and r-3 with roleType 3; agreeing "as a
                    // member" is expected to use r-3.
                    return SignedInServer.ok("[{\"roleId\":\"r-2\",\"roleType\":2},{\"roleId\":\"r-3\",\"roleType\":3}]");
                }
                if (path.endsWith("/v1/role/get_page_user_detail")) {
                    return SignedInServer.ok("[{\"account_id\":\"u-5\",\"full_name\":\"Dee\"},{\"account_id\":\"u-6\",\"full_name\":\"Eve\"}]");
                }
                if (path.endsWith("/v1/role/add_user_to_entity_role_batch")) {
                    // The body is kept so the test can check which role, worksheet and user the
                    // agreement sends.
                    mAgreed.add(request.getBody().readUtf8());
                    return SignedInServer.ok("true");
                }
                return SignedInServer.ok("[]");
            }
        });
        WorkSheetRecordHistoryListActivity records = open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-1")
                        .intent(RuntimeEnvironment.getApplication()));
        // the record list's add button is a member's: the owner has it, a visitor none
        assertEquals(SignedInServer.USER_ID.equals(charger), records.findViewById(R.id.tv_add_record).isShown());
        ArrayList<View> found = new ArrayList<>();
        // The overflow button is found by its content description, not by an id.
        records.getWindow().getDecorView().findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(found.get(0));
        found.get(0).performClick();
        idle();
        // The popup's content is a ListView; the code climbs from the "More" text to the list's
        // direct child, so performItemClick gets that row and its index.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View more = SignedInServer.findText(menu, "More");
        while (more.getParent() != menu) more = (View) more.getParent();
        SignedInServer.assertOnScreen(more);
        menu.performItemClick(more, menu.indexOfChild(more), 0);
        idle();
        // the sheet a member gets, whose Settings opens the details
        if (SignedInServer.USER_ID.equals(charger)) {
            // Only the owner gets the sheet with Settings; for a visitor, More is expected to
            // start the details screen directly.
            tap(SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Settings"));
        }
        WorkSheetDetailActivity detail = open(WorkSheetDetailActivity.class, shadowOf(records).getNextStartedActivity());
        SignedInServer.assertOnScreen(detail.findViewById(R.id.tv_members_num));
        // Members (3) counts Ada, Bo and Cy, the status-1 entries; Dee and Eve, with status 2, are
        // not counted.
        assertEquals("Members (3)", ((TextView) detail.findViewById(R.id.tv_members_num)).getText().toString());
        tap(detail.findViewById(R.id.rl_normal_members));
        // The members screen is built from the intent the details screen queued when its members
        // row was tapped.
        return open(WorkSheetMembersActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    /** The row of the members list that reads the name. */
    private static View row(WorkSheetMembersActivity screen, String name) {
        // Finds the text in the members list, then climbs to the list's direct child so that the
        // whole row is returned.
        View row = SignedInServer.findText(screen.findViewById(R.id.recycler_view), name);
        assertNotNull(name + " not listed", row);
        while (row.getParent() != screen.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        SignedInServer.assertOnScreen(row);
        return row;
    }

    @Test
    public void theOwnerSeesTheMembersAndAgreesToARequest() throws Exception {
        // Called with the signed-in user's own id, which makes the user the charger.
        WorkSheetMembersActivity screen = openMembers(SignedInServer.USER_ID);

        // the requests to join: Agree and Decline, no blank inviter line
        for (String name : new String[]{"Dee", "Eve"}) {
            SignedInServer.assertOnScreen(row(screen, name).findViewById(R.id.tv_agree));
            SignedInServer.assertOnScreen(row(screen, name).findViewById(R.id.tv_reject));
            assertFalse(row(screen, name).findViewById(R.id.tv_inviter).isShown());
        }
        // the members: a plain one with no blank app name line, the app's one under its app's name
        assertFalse(row(screen, "Ada").findViewById(R.id.tv_apk_name).isShown());
        row(screen, "Bo");
        TextView app = row(screen, "Cy").findViewById(R.id.tv_apk_name);
        SignedInServer.assertOnScreen(app);
        assertEquals("Field Kit", app.getText().toString());

        // Agree on Eve, as a member: Eve is added to the worksheet's member role
        tap(row(screen, "Eve").findViewById(R.id.tv_agree));
        // Agree opens a dialog, and choosing "Set as member" there sends the add-to-role request.
        tap(SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set as member"));
        assertEquals(1, mAgreed.size());
        // The body must end with r-3 as the role, ws-1 as the entity and u-6, Eve's account id, as
        // the user scope.
        assertTrue(mAgreed.get(0), mAgreed.get(0).endsWith("&role_id=r-3&entity_id=ws-1&entity_type=3&user_role_status=1&user_scope_ids=u-6&user_scope_type=0"));
    }

    /** The owner taps a member's row level with its actions mark but away from it: the member opens; the mark offers the actions. */
    @Test
    public void aMembersRowOpensTheMemberAndOnlyItsMarkOffersItsActions() throws Exception {
        WorkSheetMembersActivity screen = openMembers(SignedInServer.USER_ID);
        View ada = row(screen, "Ada");
        View mark = ada.findViewById(R.id.iv_action);
        SignedInServer.fingerTapBeside(ada, mark);
        // The tap on the row away from its mark must start an activity, not open an actions
        // dialog.
        idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        // u-2 is Ada's account id in the worksheet reply, so the contact screen opens for the
        // member whose row was tapped.
        assertEquals("u-2", ContactDetailActivityBundler.parse(opened.getExtras()).mContactId());

        tap(mark);
        // Tapping the mark itself must open a dialog offering Remove.
        assertNotNull(SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
    }

    @Test
    public void aVisitorSeesTheMembersButCannotAnswerRequests() throws Exception {
        // u-9 is in charge, so openMembers expects no add button on the record list and skips the
        // Settings sheet.
        WorkSheetMembersActivity screen = openMembers("u-9");

        row(screen, "Ada");
        // The request rows are still listed for a visitor, but their Agree and Decline buttons
        // must not be shown.
        assertFalse(row(screen, "Dee").findViewById(R.id.tv_agree).isShown());
        assertFalse(row(screen, "Dee").findViewById(R.id.tv_reject).isShown());
    }
}
