/*
 * Robolectric tests for batch editing. openEdit leaves a template in WeakDataHolder, opens the
 * record picker for ws1, picks its single row, taps Edit and builds the value screen from the
 * intent the picker started. pickField then chooses a field through
 * SelectWorkSheetControlsActivity, built from the edit screen's next started intent. The
 * dispatcher answers GetFilterRows with one row, r1, and records each decoded cell field of
 * UpdateWorksheetRows in mCells. Each test sets a value, confirms, and parses the one sent cell as
 * a JSON array to check its controlid and value.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Batch edit, reached as a worksheet's batch operation reaches it: pick records, Edit, a field and its new value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetRowBatchOperationValueActivityTest {

    private MockWebServer mServer;
    /**
     * Filled on the server's thread and read on the test thread, so a thread-safe list is used.
     */
    private final List<String> mCells = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The encoded path excludes the query, so endsWith matches whatever query follows.
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    // Socket connections get a 404 instead of the JSON null that other paths get.
                    return new MockResponse().setResponseCode(404);
                }
                if (path.endsWith("/GetFilterRows")) {
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":1,\"data\":[\"{\\\"rowid\\\":\\\"r1\\\",\\\"c1\\\":\\\"Acme\\\"}\"]}");
                }
                if (path.endsWith("/UpdateWorksheetRows")) {
                    try {
                        // Splits the form on "&" and keeps only cell fields; substring(5) drops
                        // the five characters of "cell=".
                        for (String field : request.getBody().readUtf8().split("&")) {
                            if (field.startsWith("cell=")) mCells.add(URLDecoder.decode(field.substring(5), "UTF-8"));
                        }
                    } catch (Exception e) {
                        // dispatch may throw only InterruptedException, so the decoder's checked
                        // exception is wrapped.
                        throw new RuntimeException(e);
                    }
                    return SignedInServer.ok("true");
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
        // Runs only the main-looper tasks due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().windowFocusChanged(true).get();
        idle();
        return activity;
    }

    /**
     * Asserts the view is on screen before clicking, so a tap on a hidden view fails instead of
     * quietly running its handler.
     */
    private static void tap(View view) {
        SignedInServer.assertOnScreen(view);
        view.performClick();
        idle();
    }

    /** The worksheet's Batch operation with its one record picked and Edit tapped, for a Name title and these fields. */
    private static WorkSheetRowBatchOperationValueActivity openEdit(String fields) {
        // The Name title control c1 always comes first. The caller's fields are appended after a
        // comma, so they are passed as one or more control objects without surrounding brackets.
        WorksheetTemplateEntity template = new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":["
                + "{\"controlId\":\"c1\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}," + fields + "]}",
                WorksheetTemplateEntity.class);
        WorkSheetView view = new WorkSheetView();
        view.viewId = "v1";
        view.worksheetId = "ws1";
        // the view's record list leaves its template for the batch screens, as on a phone
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1", template);
        // as the worksheet's Batch operation opens the record picker
        WorksheetRecordBatchOperationActivity records = open(WorksheetRecordBatchOperationActivity.class,
                Bundler.worksheetRecordBatchOperationActivity("ws1", NewWorkSheetViewTabFragment.class, "", new WorksheetRecordFilter(),
                        1, "app1", "v1", template, view, null, true, true).mEntityname("Deals").mProjectId("p1")
                        .intent(RuntimeEnvironment.getApplication()));
        // The list's first child is the only row, r1.
        View row = ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildAt(0);
        // The row's root may be either layout; the one that is shown is tapped.
        View rowRoot = row.findViewById(R.id.ll_root).isShown() ? row.findViewById(R.id.ll_root) : row.findViewById(R.id.cl_root);
        tap(rowRoot);
        // Edit is chosen once the row is selected.
        shadowOf(records).clickMenuItem(R.id.menu_edit);
        idle();
        // The value screen is built from the intent the picker started.
        return open(WorkSheetRowBatchOperationValueActivity.class, shadowOf(records).getNextStartedActivity());
    }

    /** Chooses the named field in the field list. */
    private static void pickField(WorkSheetRowBatchOperationValueActivity edit, String name) {
        // Opens the field list as another activity.
        tap(edit.findViewById(R.id.ll_select_control));
        SelectWorkSheetControlsActivity fields = open(SelectWorkSheetControlsActivity.class, shadowOf(edit).getNextStartedActivity());
        ArrayList<View> found = new ArrayList<>();
        fields.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the name, so the tap cannot land on the wrong field.
        assertEquals(1, found.size());
        View field = found.get(0);
        while (field.getParent() != fields.findViewById(R.id.recycler_view)) field = (View) field.getParent();
        tap(field);
        // The chosen field's name must now show on the edit screen.
        assertEquals(name, ((android.widget.TextView) edit.findViewById(R.id.tv_control_name)).getText().toString());
    }

    @Test
    public void anOptionSetForPickedRecordsIsSentAsAListOfKeys() throws Exception {
        // A type 9 field with two options: k1 Taxi and k2 Train.
        WorkSheetRowBatchOperationValueActivity edit = openEdit("{\"controlId\":\"c3\",\"controlName\":\"Mode\",\"type\":9,\"options\":["
                + "{\"key\":\"k1\",\"value\":\"Taxi\",\"index\":1},{\"key\":\"k2\",\"value\":\"Train\",\"index\":2}]}");
        pickField(edit, "Mode");

        // Set new value: Train, Confirm
        tap(edit.findViewById(R.id.rb_set_new_value));
        // The option picker is the latest dialog shown.
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "Train", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        View option = found.get(0);
        while (option.getParent() != picker.findViewById(R.id.recycler_view)) option = (View) option.getParent();
        View radio = option.findViewById(R.id.rb_checked);
        SignedInServer.assertOnScreen(radio);
        SignedInServer.fingerTap(radio);
        idle();
        // The dialog's positive button confirms the choice.
        tap(picker.getActionButton(DialogAction.POSITIVE));
        assertFalse(picker.isShowing());
        SignedInServer.assertOnScreen(edit.findViewById(R.id.tv_already_set));
        assertEquals("Value set", ((TextView) edit.findViewById(R.id.tv_already_set)).getText().toString());
        // the bar's ⋮ lists Confirm and Edit once each
        found.clear();
        // The overflow button is found by its "More options" content description.
        edit.findViewById(R.id.base_toolbar).findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(found.get(0));
        // The overflow popup's content is a ListView, one child per item.
        android.widget.ListView menu = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) items.add(((TextView) menu.getChildAt(i).findViewById(R.id.title)).getText().toString());
        // Checks both the order and the count of the items.
        assertEquals("[Confirm, Edit]", items.toString());
        // The popup is dismissed before Confirm is fired from the menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        idle();

        shadowOf(edit).clickMenuItem(R.id.action_confirm);
        idle();
        // Exactly one cell field is sent.
        assertEquals(1, mCells.size());
        JSONArray cell = new JSONArray(mCells.get(0));
        assertEquals("c3", cell.getJSONObject(0).getString("controlid"));
        // The option is sent by its key, k2, not its label, inside a JSON array string.
        assertEquals("[\"k2\"]", cell.getJSONObject(0).getString("value"));
    }

    /** A second yes/no field chosen after a first one shows Checked, and Confirm sends it checked. */
    @Test
    public void aSecondYesNoFieldIsSentAsChecked() throws Exception {
        // Two type 36 fields, Paid and Shipped.
        WorkSheetRowBatchOperationValueActivity edit = openEdit("{\"controlId\":\"c4\",\"controlName\":\"Paid\",\"type\":36},"
                + "{\"controlId\":\"c5\",\"controlName\":\"Shipped\",\"type\":36}");
        pickField(edit, "Paid");
        Thread.sleep(600); // the field row takes one tap in 500 ms
        pickField(edit, "Shipped");
        SignedInServer.assertOnScreen(edit.findViewById(R.id.rb_checked));
        // The second field comes up checked without a tap.
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rb_checked)).isChecked());

        shadowOf(edit).clickMenuItem(R.id.action_confirm);
        idle();
        assertEquals(1, mCells.size());
        JSONArray cell = new JSONArray(mCells.get(0));
        // Only the last field chosen is sent.
        assertEquals("c5", cell.getJSONObject(0).getString("controlid"));
        // Checked is sent as "1".
        assertEquals("1", cell.getJSONObject(0).getString("value"));
    }
}
