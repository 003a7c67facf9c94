/*
 * Walks the worksheet design screens under Robolectric against a MockWebServer that records every
 * request. It answers the role permission edit, view save, filtered rows, worksheet info and add
 * worksheet calls by path prefix. The tests create an empty worksheet and follow it to its field
 * editor, lay out that editor's rows, open a template-made worksheet's record list, add a table
 * view, and narrow a role's edit permission. Each flow starts an activity from a Bundler intent,
 * reads the next started intent from the shadow, builds the next activity from it, and then checks
 * the form body the server received.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Designing a worksheet: an empty one is created in an organisation and its fields open next; a
 * view is added to it; a role's permission on it is changed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEmptyWorksheetActivityTest {

    private MockWebServer mServer;
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                // No two of these prefixes overlap, so the order of the checks does not change
                // which branch answers. Any unmatched path gets null.
                if (request.getPath().startsWith("/api/v1/role/edit_role_permission")) {
                    return SignedInServer.ok("true");
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/SaveWorksheetView")) {
                    return SignedInServer.ok("{\"viewId\":\"v2\",\"name\":\"By supplier\"}");
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/GetFilterRows")) {
                    // The two rows come back as JSON strings inside the data array, escaped twice,
                    // with row r2 before row r1. The record list test expects that order on
                    // screen.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":2,\"template\":{\"controls\":[{\"controlId\":\"c1\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}]},"
                            + "\"data\":[\"{\\\"rowid\\\":\\\"r2\\\",\\\"c1\\\":\\\"Bolt Co\\\"}\",\"{\\\"rowid\\\":\\\"r1\\\",\\\"c1\\\":\\\"Acme Ltd\\\"}\"]}");
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    // The two controls of ws9 are the ones the field editor test expects as its
                    // two rows, in this order.
                    return SignedInServer.ok("{\"worksheetId\":\"ws9\",\"name\":\"Suppliers\",\"resultCode\":1,\"template\":{\"templateId\":\"t9\",\"controls\":["
                            + "{\"controlId\":\"c1\",\"controlName\":\"Read me\",\"type\":10010},{\"controlId\":\"c2\",\"controlName\":\"Delivery window\",\"type\":18}]},\"views\":[]}");
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheet")) {
                    // The id ws9 that the add call returns is the worksheet id the create screen
                    // must hand to the field editor.
                    return SignedInServer.ok("{\"id\":\"ws9\",\"name\":\"Suppliers\"}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void idle() {
        // Moves the main looper's clock forward half a second, so posts delayed by up to 500 ms
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first recorded request whose path begins with pathStart, or null if there is
     * none.
     */
    private RecordedRequest request(String pathStart) {
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith(pathStart)) return request;
        }
        return null;
    }

    @Test
    public void anEmptyWorksheetIsCreatedInTheOrganisationAndItsFieldsOpen() throws Exception {
        CreateEmptyWorksheetActivity create = Robolectric.buildActivity(CreateEmptyWorksheetActivity.class,
                Bundler.createEmptyWorksheetActivity().mProjectId("c1").mProjectName("Acme")
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        idle();
        // the toolbar that holds Create is the screen's top bar, above the name field
        View toolbar = create.findViewById(R.id.toolbar);
        SignedInServer.assertOnScreen(toolbar);
        // A top of 0 puts the toolbar at the very top of its parent.
        assertEquals(0, toolbar.getTop());
        ((TextView) create.findViewById(R.id.et_project_name)).setText("  Suppliers ");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        idle();

        // Unlike request, this loop keeps the last AddWorksheet call, so a repeated create would
        // be the one checked.
        RecordedRequest add = null;
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheet")) add = request;
        }
        assertNotNull(add);
        // The body is URL-decoded so the check compares plain text, and the assert message shows
        // the whole form on failure.
        String form = URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        // startsWith also fixes the field order: the token, then the trimmed name, then projectId
        // from the intent, then sourceType 1.
        assertTrue(form, form.startsWith("access_token=" + SignedInServer.TOKEN + "&name=Suppliers&projectId=c1&sourceType=1"));
        Intent fields = shadowOf(create).getNextStartedActivity();
        assertEquals(EditSheetFieldActivity.class.getName(), fields.getComponent().getClassName());
        // EditSheetFieldActivityBundler parses the extras, so the worksheet id is read the same
        // way the next screen reads it.
        assertEquals("ws9", EditSheetFieldActivityBundler.parse(fields.getExtras()).mWorksheetId());
        // The create screen finishes once it has opened the editor.
        assertTrue(create.isFinishing());
    }

    /** The fields of a just created worksheet: its remark and time-range rows are on screen with height. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theNewWorksheetsRemarkAndTimeRangeFieldsShowAsRows() throws Exception {
        // visible attaches the window, so the rows are measured and get real sizes and positions
        // in it.
        EditSheetFieldActivity fields = Robolectric.buildActivity(EditSheetFieldActivity.class,
                Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, false, null)
                        .mWorksheetId("ws9").icCreate(true).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        idle();
        RecyclerView list = fields.findViewById(R.id.recycler_view);
        // The editor lists exactly the two controls from the info answer.
        assertEquals(2, list.getChildCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            View title = row.findViewById(R.id.tv_title);
            int[] at = new int[2];
            title.getLocationInWindow(at);
            assertTrue(row.getHeight() > 0 && title.getHeight() > 0 && row.findViewById(R.id.rl_content).getHeight() > 0);
            // 640 dp at xxhdpi's factor of 3 gives a window 1920 px high, and each title must lie
            // within it.
            assertTrue(at[1] >= 0 && at[1] + title.getHeight() <= 1920);
            titles.add(((TextView) title).getText().toString());
        }
        assertEquals(Arrays.asList("Read me", "Delivery window"), titles);
    }

    /** A worksheet made from a template opens its record list, with no view chosen: the server's two rows are on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWorksheetFromATemplateOpensItsRecordListWithTheServersRows() throws Exception {
        // Passing a WorkSheet as mWorkSheet sends the create screen down the template path. Only
        // its id and name are set.
        WorkSheet template = new WorkSheet();
        template.id = "tpl1";
        template.name = "Suppliers";
        CreateEmptyWorksheetActivity create = Robolectric.buildActivity(CreateEmptyWorksheetActivity.class,
                Bundler.createEmptyWorksheetActivity().mWorkSheet(template).mProjectId("c1").mProjectName("Acme")
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        idle();
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        idle();
        // With a template, the next screen is the record list rather than the field editor.
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals(WorkSheetRecordHistoryListActivity.class.getName(), opened.getComponent().getClassName());

        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class, opened)
                .setup().visible().windowFocusChanged(true).get();
        idle();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // Each row must have height and lie within the window's 0 to 1920 px range.
            assertTrue(row.getHeight() > 0 && at[1] >= 0 && at[1] + row.getHeight() <= 1920);
            titles.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        // Titles are in the order served, r2 before r1, so the list must show the rows in that
        // order.
        assertEquals(Arrays.asList("Bolt Co", "Acme Ltd"), titles);
        // the list's sort and filter buttons show before any sort or filter is chosen
        SignedInServer.assertOnScreen(records.findViewById(R.id.iv_sort));
        SignedInServer.assertOnScreen(records.findViewById(R.id.iv_filter));
    }

    @Test
    public void aTableViewIsAddedToTheWorksheetUnderItsName() throws Exception {
        // The ids app1, ws1 and c1 travel through the intents to the add screen, and the save form
        // later carries app1 and ws1.
        SelectWorkSheetViewTypeActivity types = Robolectric.buildActivity(SelectWorkSheetViewTypeActivity.class,
                Bundler.selectWorkSheetViewTypeActivity(new WorksheetTemplateEntity(), true, "app1", "ws1", "c1", "",
                        WorkSheetViewsListActivity.class).intent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView list = types.findViewById(R.id.recycler_view);
        // With no screen qualifier set for this test, the list is measured and laid out by hand so
        // its adapter binds the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the first type offered is the table
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(types).getNextStartedActivity();
        assertEquals(AddWorkSheetViewActivity.class.getName(), opened.getComponent().getClassName());

        AddWorkSheetViewActivity add = Robolectric.buildActivity(AddWorkSheetViewActivity.class, opened).setup()
                .windowFocusChanged(true).get();
        idle();
        ((TextView) add.findViewById(R.id.et_view_name)).setText("By supplier");
        // clickMenuItem fires the options item straight through the shadow, so the toolbar need
        // not be drawn.
        shadowOf(add).clickMenuItem(R.id.action_confirm);
        idle();

        RecordedRequest save = request("/api/V1/Worksheet/SaveWorksheetView");
        assertNotNull(save);
        String form = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        // viewId is empty because the view is new, and the name, sort type and worksheet id are
        // compared as sent.
        assertTrue(form, form.startsWith("access_token=token-1&viewId=&name=By supplier&sortType=1&worksheetId=ws1&"));
        assertTrue(form, form.contains("&appId=app1&"));
        // The view type 0 must be sent for the first type offered.
        assertTrue(form, form.contains("&viewType=0&"));
    }

    /**
     * Each sub-permission shares type id 302 with the edit type, so only the permission id tells
     * the three apart.
     */
    private static SubPermission sub(int id) {
        SubPermission sub = new SubPermission();
        sub.permissionId = id;
        sub.typeId = 302;
        return sub;
    }

    @Test
    public void aRolesEditPermissionIsNarrowedToItsOwnRecordsAndSaved() throws Exception {
        PermissionType edit = new PermissionType();
        edit.typeId = 302;
        edit.subPermissions = new ArrayList<>(Arrays.asList(sub(302100), sub(302101), sub(302102)));
        // The edit type starts with 302100 chosen, the first of the three sub-permissions.
        edit.typePermissionId = 302100;
        SummaryRole role = new SummaryRole();
        role.roleId = "role1";
        role.permissionTypes = new ArrayList<>(Collections.singletonList(edit));
        // The role's one permission type becomes the first row of ll_permission_types.
        EditMemberPermissionSecondActivity types = Robolectric.buildActivity(EditMemberPermissionSecondActivity.class,
                Bundler.editMemberPermissionSecondActivity(EditMemberPermissionFirstActivity.class, null, "ws1", role)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup rows = types.findViewById(R.id.ll_permission_types);
        rows.getChildAt(0).performClick();
        // The pick is started for a result, so the choice comes back to the role screen through
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(types).getNextStartedActivityForResult();
        assertEquals(EditMemberPermissionThirdActivity.class.getName(), pick.intent.getComponent().getClassName());

        EditMemberPermissionThirdActivity choices = Robolectric.buildActivity(EditMemberPermissionThirdActivity.class,
                pick.intent).setup().get();
        ((RadioButton) choices.findViewById(R.id.rb_permission_mine)).setChecked(true);
        assertTrue(choices.isFinishing());
        // Hands the choices screen's result code and intent back to the role screen, as the
        // framework would on return.
        shadowOf(types).receiveResult(pick.intent, shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());
        shadowOf(types).clickMenuItem(R.id.action_confirm);
        idle();

        RecordedRequest save = request("/api/v1/role/edit_role_permission");
        assertNotNull(save);
        String form = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.startsWith("access_token=token-1&role_id=role1&"));
        // The saved ids end with 302101, the second of the three sub-permissions, in place of the
        // starting 302100, and entity_id carries the worksheet ws1.
        assertTrue(form, form.endsWith("&entity_id=ws1&permission_ids=302101"));
    }
}
