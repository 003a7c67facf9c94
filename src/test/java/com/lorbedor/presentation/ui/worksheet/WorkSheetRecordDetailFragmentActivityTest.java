/*
 * Robolectric tests that drive WorkSheetRecordDetailFragmentActivity, and the screens it opens,
 * the way a user would, against an OkHttp MockWebServer that answers the worksheet API. Each test
 * first picks a dispatcher: setUp's seven-field sheet, serveOneField's one-field sheet,
 * serveOrders' sub-table built on top of serveOneField, or serveLinkedSheets' pair of linked
 * sheets. Every one of these dispatchers appends each request it gets to mRequests. A test then
 * opens a screen, finds fields by their title through fieldRow, and acts on them with touch, tap,
 * type, hold and the menu helpers. It reads what the form sent out of mRequests through lastSent,
 * submitAndRead, saveAndRead or assertSaves. Screens that a tap starts are not run by themselves:
 * launched takes the intent the shadow application recorded and builds that activity, and leave
 * takes the full-screen table through its stop.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A worksheet record opened as the worksheet screens open it: an existing row shows its fields, and
 * a new record's form sends each value typed in its fields, field by field, to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetRecordDetailFragmentActivityTest {

    /**
     * The template that setUp's GetWorksheetInfo answer embeds. It holds seven controls, c0 to c6,
     * and tests find them by controlName. Mode (c3) carries two options whose keys, not their
     * values, are what the form sends, so picking Train sends ["k2"]. Serial (c5) carries
     * strDefault, like the scan-only field that serveOneField builds in another test. Refund (c6)
     * is the control that GetRowById fills with a negative value.
     */
    private static final String CONTROLS = "[{\"controlId\":\"c0\",\"controlName\":\"Reason\",\"type\":2},"
            + "{\"controlId\":\"c1\",\"controlName\":\"Amount\",\"type\":2},"
            + "{\"controlId\":\"c2\",\"controlName\":\"Region\",\"type\":23},"
            + "{\"controlId\":\"c3\",\"controlName\":\"Mode\",\"type\":9,\"options\":["
            + "{\"key\":\"k1\",\"value\":\"Taxi\",\"index\":1},{\"key\":\"k2\",\"value\":\"Train\",\"index\":2}]},"
            + "{\"controlId\":\"c4\",\"controlName\":\"Place\",\"type\":40},"
            + "{\"controlId\":\"c5\",\"controlName\":\"Serial\",\"type\":2,\"strDefault\":\"01\"},"
            + "{\"controlId\":\"c6\",\"controlName\":\"Refund\",\"type\":8}]";

    /**
     * Replaced by serveOneField and serveLinkedSheets, each of which stops the running server
     * before starting its own. serveOrders and the signature test wrap its current dispatcher
     * instead. tearDown stops whichever server is current.
     */
    private MockWebServer mServer;
    /**
     * Written by the dispatchers on the mock server's threads while tests iterate it on the main
     * thread. Copy-on-write iteration works on a snapshot, so a request that arrives mid-loop
     * raises no ConcurrentModificationException. Only addBoltsAndNuts clears the list.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();
    /** The upload service the form started; as on a phone, a later start reaches the running one. */
    private WorkSheetAttachmentUploadService mUploadService;

    @Before
    public void setUp() throws Exception {
        // Routes by path prefix, and the first branch that matches wins. Anything that matches no
        // branch gets the literal body null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                String path = request.getPath();
                // The realtime socket gets a 404, so its connection fails outright instead of
                // being answered with the JSON null that the last branch returns.
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Every GetWorksheetInfo request gets the Expenses sheet, whatever worksheetId it
                // names. Tests that need a second sheet therefore install their own dispatcher.
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Expenses\",\"resultCode\":1,"
                            + "\"template\":{\"templateId\":\"t1\",\"controls\":" + CONTROLS + "},\"views\":[]}");
                }
                // The province list the area picker opens with. Picking Zhejiang asks
                // get_city_area with its id 330000.
                if (path.contains("/get_provice")) {
                    return SignedInServer.ok("[{\"id\":\"110000\",\"name\":\"Beijing\"},{\"id\":\"330000\",\"name\":\"Zhejiang\"}]");
                }
                // Only province 330000 has cities. A city request for Beijing matches no branch
                // and gets the null fallback.
                if (path.contains("/get_city_area") && path.contains("task_id=330000")) {
                    return SignedInServer.ok("[{\"id\":\"330100\",\"name\":\"Hangzhou\"},{\"id\":\"330200\",\"name\":\"Ningbo\"}]");
                }
                // Row r1 carries values for Reason, Amount and Refund only. The other four fields
                // of CONTROLS open empty. Amount's 42 and Refund's -30 are what the display and
                // negative-money tests read.
                if (path.startsWith("/api/V1/Worksheet/GetRowById")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"rowId\":\"r1\",\"allowEdit\":true,\"resultCode\":1,"
                            + "\"receiveControls\":[{\"controlId\":\"c0\",\"controlName\":\"Reason\",\"type\":2,\"value\":\"Trip\"},"
                            + "{\"controlId\":\"c1\",\"controlName\":\"Amount\",\"type\":2,\"value\":\"42\"},"
                            + "{\"controlId\":\"c6\",\"controlName\":\"Refund\",\"type\":8,\"value\":\"-30\"}]}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Stopping here pairs with the start in setUp or in whichever serve helper ran last, since
        // each of them kept mServer pointing at its own server.
        SignedInServer.stop(mServer);
        // Undoes the uploadTo that the upload and signature tests make, so the upload target one
        // test set does not carry into the next.
        SignedInServer.uploadTo("");
    }

    /** Runs the upload service the form asked the system to start, and lets the server's answers to files uploads reach the screens. */
    private void runUploadService(int files) throws Exception {
        // One start of the service is enough when the form asked for the upload once.
        runUploadService(files, 1);
    }

    /** As runUploadService, with the given number of the form's starts reaching the service one after the other. */
    private void runUploadService(int files, int starts) throws Exception {
        // Each pass takes one start. With starts of 2, both intents reach the service before any
        // polling, which is the order the repeated-pick test depends on.
        for (int i = 0; i < starts; i++) {
            Intent started;
            // The shadow keeps a queue of every service the app started. Intents for other
            // services are skipped until one names WorkSheetAttachmentUploadService. If the queue
            // runs dry first, getNextStartedService returns null and the assertion fails.
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                assertNotNull("no upload started", started);
            } while (!WorkSheetAttachmentUploadService.class.getName().equals(started.getComponent().getClassName()));
            // The service is created once per test and kept. A second start then calls
            // onStartCommand on the same instance instead of building a new one.
            if (mUploadService == null) {
                mUploadService = Robolectric.buildService(WorkSheetAttachmentUploadService.class, started).create().get();
            }
            // Robolectric does not deliver the start by itself, so onStartCommand is called here
            // with the recorded intent.
            mUploadService.onStartCommand(started, 0, 1);
        }
        // Polls for up to 500 rounds. Each round sleeps 20 ms so the upload threads can run, then
        // idles the main looper so their posted results land. settled counts the rounds in which
        // at least files uploads had reached the server, and the loop stops once it reaches 25.
        // For example, if the second upload arrives in round 40, settled reaches 25 in round 64,
        // which leaves 24 more idles for the results to reach the screens.
        int settled = 0;
        for (int i = 0; i < 500 && settled < 25; i++) {
            Thread.sleep(20);
            idle();
            int uploads = 0;
            for (RecordedRequest request : mRequests) {
                // Counts every request to /upload, the refused one in the signature test included.
                // So the files argument is a running total of uploads, not a count of successful
                // ones.
                if ("/upload".equals(request.getPath())) uploads++;
            }
            if (uploads >= files) settled++;
        }
        // Fails when the total never reached files within the 500 rounds, and also when it reached
        // files too late to settle for 25 rounds.
        assertEquals("files uploaded", 25, settled);
    }

    private static Activity open(Intent intent) {
        // setup runs create, start, post-create, resume and post-resume. visible attaches the
        // window, and windowFocusChanged(true) gives it focus, which tap's requestFocus and type's
        // findFocus rely on.
        Activity activity = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, intent)
                .setup().visible().windowFocusChanged(true).get();
        // Runs the main-looper tasks due within the next 500 ms, so the sheet and row answers the
        // screen asked for on open are bound before the test looks at its views.
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 500 ms and runs every task due in that time.
        // Delayed UI work and results posted from network threads take effect here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The field row whose title reads name. */
    private static View fieldRow(View view, String name) {
        // The row is the parent of the tv_control_name view whose text is exactly name. The search
        // is depth-first in child order, so when two rows share a title, the first one in the
        // layout is returned.
        if (view.getId() == R.id.tv_control_name && name.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // Searches children only when the current view did not match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = fieldRow(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        // Returns null when no title matches. Callers that chain findViewById on the result then
        // fail with a NullPointerException, not with an assertion message.
        return null;
    }

    /**
     * Serves a worksheet whose one field is control (its JSON without the closing brace) and a row r1 holding value in
     * it, recording every request.
     */
    private void serveOneField(String control, String value) throws Exception {
        // Stops the current server and starts a new one. Screens already open, as in the refresh
        // test, get the new dispatcher's answers for their later requests.
        SignedInServer.stop(mServer);
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                String path = request.getPath();
                // control arrives without its closing brace. This body closes it with "}]". The
                // row body below instead appends a value member before closing it. So
                // GetWorksheetInfo and GetRowById describe the same field.
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Records\",\"resultCode\":1,"
                            + "\"template\":{\"templateId\":\"t1\",\"controls\":[" + control + "}]},\"views\":[]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetRowById")) {
                    // value is spliced inside a JSON string literal, so callers escape any quotes
                    // in it. For example, the Java text [\\\"Paris\\\"] reaches the app as the
                    // string value ["Paris"]. When control holds two objects, as in serveOrders,
                    // only the last one gets the value, and the first appears in receiveControls
                    // with none.
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"rowId\":\"r1\",\"allowEdit\":true,\"resultCode\":1,"
                            + "\"receiveControls\":[" + control + ",\"value\":\""
                            + value.replace("PHOTO", request.getRequestUrl().resolve("/files/photo.png").toString()) + "\"}]}");
                }
                if (path.equals("/files/photo.png")) {
                    // A 400 by 300 image from SignedInServer.photo. It serves both the cover and
                    // the attachment thumbnails.
                    return SignedInServer.photo(400, 300);
                }
                if (path.startsWith("/api/v1/qiniu/get_qiniu_token")) {
                    // The upload token comes from SignedInServer.uploadTokens. Uploads go to
                    // /upload only after uploadTo points them there.
                    return SignedInServer.ok(SignedInServer.uploadTokens());
                }
                if (path.equals("/upload")) {
                    // Every upload is answered with fsize 4096. That is where the fileSize of
                    // 4096, which the two-picture test expects for each attachment, comes from.
                    return new MockResponse().addHeader("X-Reqid", "r1").addHeader("Content-Type", "application/json")
                            .setBody("{\"fsize\":4096}");
                }
                // Same socket and fallback rules as setUp's dispatcher.
                return path.startsWith("/socket.io/") ? new MockResponse().setResponseCode(404) : SignedInServer.ok("null");
            }
        });
    }

    /**
     * A new record's rows Bolts/40 and Nuts/25, made from the form's add row, then in its full-screen table Pins/7 added,
     * Bolts, opened there with its values, made 45 (it moves to the end) and Nuts held down and deleted; Pins then opens
     * with its own values, and Bolts, shown second but third in the rows with the deleted Nuts, made 50 replaces itself,
     * not Pins. Back on the form, its table reads Pins/7 and Bolts/50, and AddWorksheetRow sends those two, in that order.
     */
    @Test
    public void aNewRecordSubmitsTheRowsItsFullScreenTableLeaves() throws Exception {
        // No cells are passed, so r1's Items relation rows come back empty. This test only makes a
        // new record anyway.
        serveOrders();
        // A third argument of 1 with no row id is how every test here opens a new record. The
        // tests that open row r1 pass 2 with mRowId.
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // Bolts/40 and Nuts/25 are in the form's own table before the full screen opens.
        addBoltsAndNuts(form);
        // The controller is kept because leave must take this screen through its stop.
        ActivityController<WorkSheetSunRowFullActivity> full = openFullScreen(form);
        View table = full.get().getWindow().getDecorView();
        // The full screen's add button is tv_add_record. The form's own add row is ll_add_record.
        makeRow(table.findViewById(R.id.tv_add_record), "Pins", "7");
        changeQty(table, "Bolts", "40", "45");
        // Held on Nuts' quantity cell. The sheet that appears offers Delete.
        hold(SignedInServer.findText(table, "25"), "Delete");
        // The title counts 2, because Bolts, Nuts and Pins lost Nuts.
        assertCellsOnScreen(table, "Items(2)", "Bolts", "45", "Pins", "7");
        // Opened and left with back and no Submit. This checks that opening Pins reads Pins' own
        // values.
        openRow(table, "Pins", "7").onBackPressed();
        // Bolts now sits after Pins on screen. Its change must replace Bolts, not whichever row
        // sits at its old index.
        changeQty(table, "Bolts", "45", "50");
        // The rows go back to the form only once the full screen is stopped.
        leave(full);

        View rows = itemRows(form);
        assertCellsOnScreen(rows, "Bolts", "50", "Pins", "7");
        int[] pins = new int[2], bolts = new int[2];
        // getLocationInWindow fills x at index 0 and y at index 1. A smaller y for Pins means its
        // row is drawn above Bolts.
        SignedInServer.findText(rows, "Pins").getLocationInWindow(pins);
        SignedInServer.findText(rows, "Bolts").getLocationInWindow(bolts);
        assertTrue("Pins above Bolts", pins[1] < bolts[1]);
        assertSubmitsRows(form, "Pins", "7", "Bolts", "50");
    }

    /** With a Title typed, Submit's AddWorksheetRow sends in Items the rows of the items and quantities given, in order. */
    private void assertSubmitsRows(Activity form, String... cells) throws Exception {
        // Title is required in serveOrders' sheet, so it is filled first or Submit would not send
        // AddWorksheetRow.
        tap(form, "Title");
        type(form, "Order 7");
        // c10 is the Items sub-table. Its value is itself a JSON array text, with one inner array
        // per row and one object per shown cell.
        String items = submitAndRead(form, "c10");
        JSONArray rows = new JSONArray(items);
        // cells lists item and quantity in turn, so the expected row count is half its length.
        // With no cells, zero rows are expected.
        assertEquals(items, cells.length / 2, rows.length());
        // Index i maps to row i/2 and cell i%2. For example, with Pins, 7, Bolts, 50, i = 3 reads
        // row 1, cell 1 and expects 50.
        for (int i = 0; i < cells.length; i++) {
            assertEquals(items, cells[i], rows.getJSONArray(i / 2).getJSONObject(i % 2).getString("value"));
        }
    }

    /** A finger on add, on screen, opens the "Create Items" form; item and qty typed there and Submit make the row. */
    private void makeRow(View add, String item, String qty) {
        // The add control must be on screen before the finger touches it. A row scrolled out of
        // view fails here, not later.
        SignedInServer.assertOnScreen(add);
        touch(add);
        // The sub-row form is another WorkSheetRecordDetailFragmentActivity, which opened asserts
        // is the class of the next started screen.
        Activity subRow = opened(WorkSheetRecordDetailFragmentActivity.class);
        // The title is searched for only inside the toolbar, so a field that happens to read
        // Create Items does not count.
        TextView title = SignedInServer.findText(subRow.findViewById(R.id.base_toolbar), "Create Items");
        assertNotNull("titled " + subRow.getTitle(), title);
        SignedInServer.assertOnScreen(title);
        tap(subRow, "Item");
        type(subRow, item);
        tap(subRow, "Qty");
        type(subRow, qty);
        View submit = subRow.findViewById(R.id.tv_create_worksheet_row);
        SignedInServer.assertOnScreen(submit);
        touch(submit);
        // Submit must close the sub-row form. An invalid row that stays open fails here.
        assertTrue(subRow.isFinishing());
    }

    @Test
    public void aRecordShowsItsFieldsOnScreen() {
        // Mode 2 with row r1 shows the saved record. GetRowById supplies Amount's 42.
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View amount = fieldRow(detail.getWindow().getDecorView(), "Amount");
        assertNotNull(amount);
        SignedInServer.assertOnScreen(amount);
        // The value sits in the row's et_control_value, the same id tap uses to focus a field.
        EditText value = amount.findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(value);
        assertEquals("42", value.getText().toString());
    }

    /** A row whose phone field holds +8613800138000 opens and shows +86 and 13800138000 on screen. */
    @Test
    public void aRecordsPhoneShowsItsCountryCodeBesideTheNumber() throws Exception {
        // A phone field (type 3) holding a number with a country code. The row shows the code and
        // the rest of the number in separate views.
        serveOneField("{\"controlId\":\"c3\",\"controlName\":\"Phone\",\"type\":3", "+8613800138000");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View phone = fieldRow(detail.getWindow().getDecorView(), "Phone");
        assertNotNull(phone);
        SignedInServer.assertOnScreen(phone);
        TextView code = phone.findViewById(R.id.tv_country_code);
        SignedInServer.assertOnScreen(code);
        assertEquals("+86", code.getText().toString());
        EditText number = phone.findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(number);
        assertEquals("13800138000", number.getText().toString());
    }

    /** A text field filled only by scanning shows its value on screen beside the scan button. */
    @Test
    public void aScanOnlyTextFieldShowsItsValueBesideTheScanButton() throws Exception {
        // The control differs from a plain text field only by strDefault, as setUp's Serial does.
        // The row shows the scan button iv_qr_code next to its value.
        serveOneField("{\"controlId\":\"c4\",\"controlName\":\"Serial\",\"type\":2,\"strDefault\":\"01\"", "SN-0042");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View serial = fieldRow(detail.getWindow().getDecorView(), "Serial");
        assertNotNull(serial);
        SignedInServer.assertOnScreen(serial.findViewById(R.id.iv_qr_code));
        EditText value = serial.findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(value);
        assertEquals("SN-0042", value.getText().toString());
    }

    /** A lookup field whose source field is itself a lookup opens with its value on screen. */
    @Test
    public void aLookupOfALookupFieldShowsItsValue() throws Exception {
        // A lookup field (type 30) whose sourceControlType is also 30. The value sent is an array
        // text, and the row shows its one element without brackets or quotes.
        serveOneField("{\"controlId\":\"c8\",\"controlName\":\"Client city\",\"type\":30,\"sourceControlType\":30", "[\\\"Paris\\\"]");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View city = fieldRow(detail.getWindow().getDecorView(), "Client city");
        assertNotNull(city);
        TextView value = city.findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(value);
        assertEquals("Paris", value.getText().toString());
    }

    /** A date-range field showing its duration, with only its start set, opens with the start date and a blank duration. */
    @Test
    public void aDateRangeWithOnlyItsStartShowsTheStartAndABlankDuration() throws Exception {
        // A date range (type 17) with enumDefault2 of 1, whose value array holds only a start.
        serveOneField("{\"controlId\":\"c9\",\"controlName\":\"Stay\",\"type\":17,\"enumDefault2\":1", "[\\\"2020-01-05 08:00:00\\\"]");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        TextView start = detail.findViewById(R.id.tv_start_time);
        SignedInServer.assertOnScreen(start);
        assertEquals("01月05日", start.getText().toString());
        TextView duration = detail.findViewById(R.id.tv_duration);
        SignedInServer.assertOnScreen(duration);
        // The expected duration text is built from the app's own string resource with the
        // placeholder the test passes in, so the check does not depend on that resource's wording.
        assertEquals(detail.getString(R.string.work_sheet_date_slot_duration, "— —"), duration.getText().toString());
    }

    /** A signature field holding a plain file path with a bracket in its name opens with its signature shown. */
    @Test
    public void aSignatureStoredAsAPathWithABracketShowsOnTheRecord() throws Exception {
        // A signature field (type 42) whose value is a bare relative path rather than a JSON
        // object.
        serveOneField("{\"controlId\":\"c9\",\"controlName\":\"Signed\",\"type\":42", "signs/sign[1].png");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        assertNotNull(fieldRow(detail.getWindow().getDecorView(), "Signed"));
        SignedInServer.assertOnScreen(detail.findViewById(R.id.ll_image_preview));
        // With a signature present, the add-signature block is GONE while the preview shows.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_add_signature).getVisibility());
    }

    /** A lookup of an attachment field, empty when the record opens, lists the files it holds after a pull to refresh. */
    @Test
    public void aLookupOfAnAttachmentFieldShowsItsFilesAfterARefresh() throws Exception {
        String control = "{\"controlId\":\"c8\",\"controlName\":\"Invoices\",\"type\":30,\"sourceControlType\":14";
        // The record opens with the lookup empty. The server is then swapped so that the refresh
        // finds one file.
        serveOneField(control, "");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        serveOneField(control, "[{\\\"fileID\\\":\\\"f1\\\",\\\"originalFileName\\\":\\\"bill\\\",\\\"ext\\\":\\\".pdf\\\"}]");

        View list = detail.findViewById(R.id.recycler_view_create);
        // A drag from y = 10 down to y = 400 in ten moves of 40 px, spread over 500 ms of event
        // time. All events are dispatched on the recycler view, whose parent SwipeRefreshLayout
        // takes the pull.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        SwipeRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        // isRefreshing confirms the gesture went past the layout's trigger distance.
        assertTrue(refresh.isRefreshing());
        // The support library's SwipeRefreshLayout has no getter for its OnRefreshListener. The
        // private mListener field is read by reflection, and the screen's own refresh is run
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();

        View invoices = fieldRow(detail.getWindow().getDecorView(), "Invoices");
        ViewGroup files = invoices.findViewById(R.id.rv_attachment);
        // One attachment card is the first child of rv_attachment once the refreshed row is bound.
        SignedInServer.assertOnScreen(files.getChildAt(0));
    }

    /** A record linked to another whose cover field holds a photo shows that photo as the linked row's cover. */
    @Test
    public void aLinkedRecordShowsItsCoverPhoto() throws Exception {
        // The cover attachment keeps the PHOTO placeholder that serveOneField swaps for the mock
        // server's image URL.
        String cover = new JSONArray().put(new JSONObject().put("fileID", "f1").put("isPic", true)
                .put("largeThumbnailFullPath", "PHOTO")).toString();
        // sourcevalue is itself JSON text, holding the linked row's Name (c10) and Photo (c9).
        // Photo in turn holds the cover array as text.
        String linked = new JSONArray().put(new JSONObject().put("sid", "r2").put("name", "Hotel")
                .put("sourcevalue", new JSONObject().put("rowid", "r2").put("c10", "Hotel").put("c9", cover).toString())).toString();
        // quote escapes the whole array as one JSON string. substring then drops its opening and
        // closing quote, so the escaped text fits inside serveOneField's own string literal.
        String quoted = JSONObject.quote(linked);
        // A single-record link (enumDefault 1) to ws2. coverCid names c9 as the field whose
        // picture is the card's cover.
        serveOneField("{\"controlId\":\"c8\",\"controlName\":\"Booking\",\"type\":29,\"enumDefault\":1,\"dataSource\":\"ws2\","
                + "\"coverCid\":\"c9\",\"relationControls\":[{\"controlId\":\"c10\",\"controlName\":\"Name\",\"type\":2,"
                + "\"attribute\":1},{\"controlId\":\"c9\",\"controlName\":\"Photo\",\"type\":14}]",
                quoted.substring(1, quoted.length() - 1));
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        ImageView photo = fieldRow(detail.getWindow().getDecorView(), "Booking").findViewById(R.id.iv_cover);
        // The photo loads asynchronously. awaitPhoto waits until it is shown before the size is
        // read.
        SignedInServer.awaitPhoto(photo);
        // 240 px at the xxhdpi density of 3 set by the class's Config is an 80 dp square.
        assertEquals(240, photo.getHeight());
        assertEquals(240, photo.getWidth());
        SignedInServer.assertOnScreen(photo);
        // The card root is the parent of cl_root, so its other slots can be checked below.
        View row = (View) fieldRow(detail.getWindow().getDecorView(), "Booking").findViewById(R.id.cl_root).getParent();
        TextView title = row.findViewById(R.id.tv_title);
        assertEquals("Hotel", title.getText().toString());
        SignedInServer.assertOnScreen(title);
        // With only Name and Photo configured, the second, third and fourth field slots and the
        // selection mark stay hidden. Each must also take no height, so no blank space is left.
        for (int empty : new int[] {R.id.ll_sub_control, R.id.ll_third_control, R.id.ll_four_control, R.id.iv_selected}) {
            assertFalse(row.getResources().getResourceEntryName(empty), row.findViewById(empty).isShown());
            assertEquals(0, row.findViewById(empty).getHeight());
        }
    }

    /** A linked record that leaves out a field its card shows shows that field empty, not the value of the card above it. */
    @Test
    public void aLinkedRecordWithoutAShownFieldDoesNotShowTheRecordAbovesValue() throws Exception {
        // Two linked records. Only the first, Aurora, has a City (c12). The field shows c12 on its
        // cards through showControls.
        String linked = new JSONArray()
                .put(new JSONObject().put("sid", "r2").put("name", "Aurora")
                        .put("sourcevalue", new JSONObject().put("rowid", "r2").put("c10", "Aurora").put("c12", "Oslo").toString()))
                .put(new JSONObject().put("sid", "r3").put("name", "Harbour")
                        .put("sourcevalue", new JSONObject().put("rowid", "r3").put("c10", "Harbour").toString())).toString();
        String quoted = JSONObject.quote(linked);
        serveOneField("{\"controlId\":\"c8\",\"controlName\":\"Bookings\",\"type\":29,\"enumDefault\":2,\"dataSource\":\"ws2\","
                + "\"showControls\":[\"c12\"],\"relationControls\":[{\"controlId\":\"c10\",\"controlName\":\"Name\",\"type\":2,"
                + "\"attribute\":1},{\"controlId\":\"c12\",\"controlName\":\"City\",\"type\":2}]",
                quoted.substring(1, quoted.length() - 1));
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View bookings = fieldRow(detail.getWindow().getDecorView(), "Bookings");
        // Two levels up from the name text is that record's card, so Oslo is searched for within
        // Aurora's card alone.
        View aurora = (View) SignedInServer.findText(bookings, "Aurora").getParent().getParent();
        SignedInServer.assertOnScreen(SignedInServer.findText(aurora, "Oslo"));
        View harbour = (View) SignedInServer.findText(bookings, "Harbour").getParent().getParent();
        SignedInServer.assertOnScreen(harbour);
        // The second card must not show Oslo. This is the case where a reused card keeps the
        // previous record's City.
        assertNull("Harbour shows Aurora's city", SignedInServer.findText(harbour, "Oslo"));
    }

    /**
     * Serves Trips (ws1), whose field Booking links records of Hotels (ws2), its row r1 with no booking, one record in its
     * list of Stays, Hotel Aurora (r2) and Harbour Inn (r3) in its Bookings, which takes records by scanning alone, and a
     * button that adds a booking, and the hotel Hotel (r2) to pick, or Harbour Inn (r3) and Harbour View (r4) for a search
     * of Harbour.
     */
    private void serveLinkedSheets() throws Exception {
        // The two records that Bookings starts with, each with its row id, sheet ws2 and Name
        // (c10) inside sourcevalue text.
        JSONArray hotels = new JSONArray();
        for (String[] hotel : new String[][] {{"r2", "Hotel Aurora"}, {"r3", "Harbour Inn"}}) {
            hotels.put(new JSONObject().put("sid", hotel[0]).put("name", hotel[1]).put("sourcevalue",
                    new JSONObject().put("rowid", hotel[0]).put("wsid", "ws2").put("c10", hotel[1]).toString()));
        }
        // Bookings (c11) links several ws2 records (enumDefault 2) and carries strDefault, which
        // is what makes this field take new records by scanning only. Its value is the hotels
        // array above.
        final String bookings = new JSONObject().put("controlId", "c11").put("controlName", "Bookings").put("type", 29)
                .put("enumDefault", 2).put("strDefault", "001").put("dataSource", "ws2").put("value", hotels.toString())
                .put("relationControls", new JSONArray().put(new JSONObject().put("controlId", "c10").put("type", 2).put("attribute", 1))).toString();
        SignedInServer.stop(mServer);
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                String path = request.getPath();
                // Booking (c8) links one ws2 record and starts empty in row r1. It is also the
                // field the button's addRelationControl names.
                String booking = "{\"controlId\":\"c8\",\"controlName\":\"Booking\",\"type\":29,\"enumDefault\":1,\"dataSource\":\"ws2\","
                        + "\"relationControls\":[{\"controlId\":\"c10\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}]}";
                // Sheets are told apart by the worksheetId query parameter. A request without it
                // matches neither sheet branch and gets the null fallback.
                String sheet = request.getRequestUrl().queryParameter("worksheetId");
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo") && "ws2".equals(sheet)) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws2\",\"name\":\"Hotels\",\"resultCode\":1,\"allowAdd\":true,"
                            + "\"template\":{\"templateId\":\"t2\",\"controls\":[{\"controlId\":\"c10\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}]},\"views\":[]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo") && "ws1".equals(sheet)) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Trips\",\"resultCode\":1,\"template\":{\"templateId\":\"t1\",\"controls\":["
                            + booking + "]},\"views\":[]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetRowById")) {
                    // Row r1 holds Booking with no value, Stays whose value of 1 is its count of
                    // related records, and Bookings. Every GetRowById gets this row, whatever
                    // sheet or row it names.
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"rowId\":\"r1\",\"allowEdit\":true,\"resultCode\":1,\"receiveControls\":[" + booking
                            + ",{\"controlId\":\"c9\",\"controlName\":\"Stays\",\"type\":29,\"enumDefault\":2,\"dataSource\":\"ws2\",\"value\":\"1\"}," + bookings + "]}");
                }
                if (path.startsWith("/api/v1/Worksheet/GetWorksheetBtns")) {
                    // One custom button that adds a ws2 record linked into c8. The detail screen
                    // shows it by its name, Add booking.
                    return SignedInServer.ok("[{\"btnId\":\"b1\",\"name\":\"Add booking\",\"clickType\":3,\"writeObject\":1,\"writeType\":2,\"addRelationControl\":\"c8\"}]");
                }
                if (path.startsWith("/api/V1/Worksheet/AddWorksheetRow")) {
                    // The created hotel comes back as row r3 named Grand, which the button test
                    // then expects to see in Booking.
                    return SignedInServer.ok("{\"data\":[\"{\\\"rowid\\\":\\\"r3\\\",\\\"c10\\\":\\\"Grand\\\"}\"]}");
                }
                if (path.startsWith("/api/V1/AppManage/GetAppInfo")) {
                    return SignedInServer.ok("{\"id\":\"a1\",\"projectId\":\"c-1\",\"name\":\"Travel\"}");
                }
                // The body is read from a clone so the request's own buffer stays unread, since
                // lastSent later reads the same body for keyWords. A search for Harbour returns
                // two rows. This branch comes before the general GetFilterRows branch so that the
                // general one does not catch it.
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows") && request.getBody().clone().readUtf8().contains("keyWords=Harbour")) {
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":2,\"data\":[\"{\\\"rowid\\\":\\\"r3\\\",\\\"c10\\\":\\\"Harbour Inn\\\"}\","
                            + "\"{\\\"rowid\\\":\\\"r4\\\",\\\"c10\\\":\\\"Harbour View\\\"}\"]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows")) {
                    // Any other filter request, such as the picker's first page, lists the single
                    // record r2 named Hotel.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":1,\"data\":[\"{\\\"rowid\\\":\\\"r2\\\",\\\"c10\\\":\\\"Hotel\\\"}\"]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetRowRelationRows")) {
                    // The related records for the Stays list, named after the Hotels sheet.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":1,\"data\":[\"{\\\"rowid\\\":\\\"r2\\\",\\\"c10\\\":\\\"Hotel\\\"}\"],"
                            + "\"worksheet\":{\"worksheetId\":\"ws2\",\"name\":\"Hotels\"}}");
                }
                return path.startsWith("/socket.io/") ? new MockResponse().setResponseCode(404) : SignedInServer.ok("null");
            }
        });
    }

    /** A tap on a new record's linked field opens the picker of the linked sheet; the record picked there shows in the field and is sent. */
    @Test
    public void aRecordPickedForALinkedFieldShowsInItAndIsSent() throws Exception {
        serveLinkedSheets();
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // rl_add_relevance_row is the empty single-link field's add control.
        View add = fieldRow(form.getWindow().getDecorView(), "Booking").findViewById(R.id.rl_add_relevance_row);
        SignedInServer.assertOnScreen(add);
        touch(add);

        Activity picker = opened(SelectRelevanceRowActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The picker's list comes from the general GetFilterRows answer, r2 named Hotel.
        picker.getWindow().getDecorView().findViewsWithText(found, "Hotel", View.FIND_VIEWS_WITH_TEXT);
        assertFalse("Hotel not listed", found.isEmpty());
        SignedInServer.assertOnScreen(found.get(0));
        // Tapping the record selects it. The picker only returns it after Confirm from its
        // overflow menu.
        SignedInServer.fingerTap(found.get(0));
        idle();
        chooseFirstMenuRow(picker, "Confirm");
        assertTrue(picker.isFinishing());

        TextView title = fieldRow(form.getWindow().getDecorView(), "Booking").findViewById(R.id.tv_title);
        SignedInServer.assertOnScreen(title);
        assertEquals("Hotel", title.getText().toString());
        // Whatever AddWorksheetRow carried for Booking must include the picked row id r2.
        String sent = submitAndRead(form, "c8");
        assertTrue(sent, sent.contains("r2"));
    }

    /**
     * A record's button that adds a linked record opens the new record form of the linked sheet; the hotel made there is
     * sent for the button and the record, and shows in the record's Booking.
     */
    @Test
    public void aButtonAddingALinkedRecordOpensTheLinkedSheetsForm() throws Exception {
        serveLinkedSheets();
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view reads Add booking, so the button is not shown twice.
        detail.getWindow().getDecorView().findViewsWithText(found, "Add booking", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        SignedInServer.assertOnScreen(found.get(0));
        touch(found.get(0));

        // The button opens a new-record form of the Hotels sheet (ws2), which is a
        // WorkSheetRecordDetailFragmentActivity again.
        Activity form = opened(WorkSheetRecordDetailFragmentActivity.class);
        View name = fieldRow(form.getWindow().getDecorView(), "Name");
        assertNotNull("the Hotels form shows no Name", name);
        SignedInServer.assertOnScreen(name);
        tap(form, "Name");
        type(form, "Grand");
        View submit = form.findViewById(R.id.tv_create_worksheet_row);
        SignedInServer.assertOnScreen(submit);
        touch(submit);

        String sent = null;
        for (RecordedRequest request : mRequests) {
            // Each body is read once here. An okio Buffer is drained by readUtf8, and the last
            // AddWorksheetRow seen is the one checked.
            if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheetRow")) sent = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        }
        assertNotNull("no AddWorksheetRow", sent);
        // The request must name the target sheet, the button and its row, and the master sheet,
        // row and field c8 the new record links into, besides the typed Name.
        for (String field : new String[]{"worksheetId=ws2", "BtnId=b1", "BtnRowId=r1", "MasterWorksheetId=ws1", "MasterRowId=r1", "MasterControlId=c8", "Grand"}) {
            assertTrue(sent, sent.contains(field));
        }
        // Submit closed the Hotels form. The Grand from the server's answer then shows as the
        // Booking of the detail screen still open beneath it.
        assertTrue(form.isFinishing());
        TextView title = fieldRow(detail.getWindow().getDecorView(), "Booking").findViewById(R.id.tv_title);
        SignedInServer.assertOnScreen(title);
        assertEquals("Grand", title.getText().toString());
    }

    /**
     * A tap on a card of a record's linked field opens its record; a card's delete mark takes its record off; the field's
     * QR icon opens the scanner, whose read opens the picker searching it, and the record picked there joins the field.
     * Save sends the field's records.
     */
    @Test
    public void aLinkedFieldsCardsOpenTheirRecordAreRemovedAndAScanAddsOne() throws Exception {
        serveLinkedSheets();
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // Hotel Aurora's card, two levels above its name text.
        View aurora = (View) SignedInServer.findText(fieldRow(detail.getWindow().getDecorView(), "Bookings"), "Hotel Aurora").getParent().getParent();
        SignedInServer.assertOnScreen(aurora);
        touch(aurora);
        opened(WorkSheetRecordDetailFragmentActivity.class);
        // The opened record is another detail screen. It must have asked GetRowById for ws2's row
        // r2, which shows that the card passed its own sheet and row.
        boolean loaded = false;
        for (RecordedRequest request : mRequests) {
            loaded |= request.getPath().startsWith("/api/V1/Worksheet/GetRowById?") && "ws2".equals(request.getRequestUrl().queryParameter("worksheetId"))
                    && "r2".equals(request.getRequestUrl().queryParameter("rowId"));
        }
        assertTrue("record r2 of ws2 was not loaded", loaded);

        View inn = (View) SignedInServer.findText(fieldRow(detail.getWindow().getDecorView(), "Bookings"), "Harbour Inn").getParent().getParent();
        SignedInServer.assertOnScreen(inn.findViewById(R.id.iv_delete));
        // The card's delete mark takes Harbour Inn out of Bookings locally. Nothing is saved yet.
        touch(inn.findViewById(R.id.iv_delete));
        assertNull("Harbour Inn is still linked", SignedInServer.findText(fieldRow(detail.getWindow().getDecorView(), "Bookings"), "Harbour Inn"));

        // Bookings takes records by scanning alone, so its text add row stays hidden and the QR
        // icon is the way to add.
        assertFalse(fieldRow(detail.getWindow().getDecorView(), "Bookings").findViewById(R.id.tv_add_relevance_row).isShown());
        View scan = fieldRow(detail.getWindow().getDecorView(), "Bookings").findViewById(R.id.iv_qr_code);
        SignedInServer.assertOnScreen(scan);
        touch(scan);
        QRCodeScannerActivity scanner = opened(QRCodeScannerActivity.class);
        // onQRCodeRead is called as if the camera had read Harbour. The scanner then closes and
        // opens the picker searching that text.
        scanner.onQRCodeRead("Harbour");
        idle();
        assertTrue(scanner.isFinishing());
        Activity picker = opened(SelectRelevanceRowActivity.class);
        // The search keyword is read from the GetFilterRows body that the dispatcher left unread
        // by reading a clone.
        assertEquals("Harbour", lastSent("/api/V1/Worksheet/GetFilterRows", "keyWords"));
        TextView view = SignedInServer.findText(picker.getWindow().getDecorView(), "Harbour View");
        assertNotNull("Harbour View not listed", view);
        SignedInServer.assertOnScreen(view);
        touch(view);
        chooseFirstMenuRow(picker, "Confirm");
        assertTrue(picker.isFinishing());

        View bookings = fieldRow(detail.getWindow().getDecorView(), "Bookings");
        SignedInServer.assertOnScreen(SignedInServer.findText(bookings, "Harbour View"));
        assertNotNull(SignedInServer.findText(bookings, "Hotel Aurora"));
        String cells = saveAndRead(detail);
        // The saved cells must keep Aurora (r2), add Harbour View (r4) and leave out the deleted
        // Harbour Inn (r3).
        assertTrue(cells, cells.contains("r2") && cells.contains("r4") && !cells.contains("r3"));
    }

    /** A tap on a record's count of related records opens their list, which asks the server for them and shows them. */
    @Test
    public void aRecordsRelatedRecordsOpenFromTheirCount() throws Exception {
        serveLinkedSheets();
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // ll_one_relevance is the count block for Stays, labelled by tv_one_entity_name.
        View stays = detail.findViewById(R.id.ll_one_relevance);
        assertEquals("Stays", ((TextView) stays.findViewById(R.id.tv_one_entity_name)).getText().toString());
        SignedInServer.assertOnScreen(stays);
        touch(stays);

        Activity list = opened(WorkSheetRelevanceRowListActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The list screen's tab for Stays appears exactly once.
        list.findViewById(R.id.tab_layout).findViewsWithText(found, "Stays", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        SignedInServer.assertOnScreen(found.get(0));
        boolean asked = false;
        // The list must have asked for the related rows of r1 through field c9.
        for (RecordedRequest request : mRequests) {
            asked |= request.getPath().startsWith("/api/V1/Worksheet/GetRowRelationRows?") && "r1".equals(request.getRequestUrl().queryParameter("rowId"))
                    && "c9".equals(request.getRequestUrl().queryParameter("controlId"));
        }
        assertTrue("the Stays of r1 were not asked for", asked);
        TextView hotel = SignedInServer.findText(list.findViewById(R.id.recycler_view), "Hotel");
        assertNotNull("Hotel not listed", hotel);
        SignedInServer.assertOnScreen(hotel);
    }

    /** A tap on a record's field of several members opens the people picker with its member already picked; confirming and saving keeps her. */
    @Test
    public void aMembersFieldOpensThePickerWithItsMembersPicked() throws Exception {
        // A members field (type 26) with enumDefault 1 whose row value holds one account.
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Team\",\"type\":26,\"enumDefault\":1",
                "[{\\\"accountId\\\":\\\"u-ann\\\",\\\"fullname\\\":\\\"Ann\\\"}]");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View team = fieldRow(detail.getWindow().getDecorView(), "Team");
        SignedInServer.assertOnScreen(team);
        touch(team);

        Activity book = opened(AddressBookSelectActivity.class);
        // One child in rv_selected means the member already in the field arrives pre-picked.
        assertEquals(1, ((ViewGroup) book.findViewById(R.id.rv_selected)).getChildCount());
        View confirm = book.findViewById(R.id.btn_confirm);
        SignedInServer.assertOnScreen(confirm);
        touch(confirm);
        assertTrue(book.isFinishing());

        String cells = saveAndRead(detail);
        // Save must still carry the account id after the picker was confirmed unchanged.
        assertTrue(cells, cells.contains("u-ann"));
    }

    /** A row whose Score is a slider (a grade of 10 steps) opens; a tap at the bar's middle sets 5 and Save sends it. */
    @Test
    public void aGradeSliderOpensAndATapOnItSetsTheScoreThatSaveSends() throws Exception {
        // A rating field (type 28) with enumDefault 2, which shows as a 10-step slider, opening at
        // 3.
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Score\",\"type\":28,\"enumDefault\":2", "3");
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        View row = fieldRow(detail.getWindow().getDecorView(), "Score");
        assertNotNull(row);
        View slider = row.findViewById(R.id.seek_bar);
        SignedInServer.assertOnScreen(slider);
        // fingerTap lands on the middle of the bar, and the middle of 10 steps is 5.
        SignedInServer.fingerTap(slider);
        idle();
        TextView score = fieldRow(detail.getWindow().getDecorView(), "Score").findViewById(R.id.tv_current_progress);
        SignedInServer.assertOnScreen(score);
        assertEquals("5", score.getText().toString());
        String cells = saveAndRead(detail);
        JSONArray sent = new JSONArray(cells);
        // Only the changed field is sent. That is exactly one cell, c7, carrying the new 5.
        assertEquals(cells, 1, sent.length());
        assertEquals(cells, "c7", sent.getJSONObject(0).getString("controlid"));
        assertEquals(cells, "5", sent.getJSONObject(0).getString("value"));
    }

    /** A finger down and up on the middle of view. */
    private static void touch(View view) {
        // Idles after the tap so the screen it opens or the change it makes has landed before the
        // next check.
        SignedInServer.fingerTap(view);
        idle();
    }

    /** A finger on the field: it takes the focus, and the screen settles before the next key. */
    private static void tap(Activity form, String name) {
        // Focus is given by requestFocus instead of a touch, so a field is reached without
        // scrolling to it. It must still be on screen.
        EditText value = fieldRow(form.getWindow().getDecorView(), name).findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(value);
        value.requestFocus();
        idle();
    }

    /** Keys go where the focus is. */
    private static void type(Activity form, String text) {
        // type writes into whatever holds the focus, so a tap on the wrong field shows up as a
        // wrong value sent, not as a miss here.
        View focus = form.getWindow().getDecorView().findFocus();
        assertTrue("no field has the focus to take " + text, focus instanceof EditText);
        ((EditText) focus).append(text);
        idle();
    }

    @Test
    public void aNewRecordSendsEachTypedValueUnderItsOwnField() throws Exception {
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        // Reason and Amount are setUp's c0 and c1, and the new form starts them empty.
        tap(form, "Reason");
        type(form, "Lunch with a client");
        tap(form, "Amount");
        type(form, "45");
        View submit = form.findViewById(R.id.tv_create_worksheet_row);
        SignedInServer.assertOnScreen(submit);
        // performClick rather than a finger tap. The button still has to be on screen first.
        submit.performClick();
        idle();

        RecordedRequest add = null;
        // The last AddWorksheetRow seen is used if the form sent more than one.
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheetRow")) add = request;
        }
        assertNotNull(add);
        String controls = null;
        for (String field : add.getBody().readUtf8().split("&")) {
            // The body is form-encoded. 16 is the length of receiveControls= (15 letters plus the
            // equals sign), so substring leaves just the encoded JSON.
            if (field.startsWith("receiveControls=")) controls = URLDecoder.decode(field.substring(16), "UTF-8");
        }
        JSONArray sent = new JSONArray(controls);
        String reason = null, amount = null;
        // Each typed value is matched by controlid. A value sent under the wrong control leaves
        // reason or amount null or wrong.
        for (int i = 0; i < sent.length(); i++) {
            JSONObject control = sent.getJSONObject(i);
            if ("c0".equals(control.getString("controlid"))) reason = control.getString("value");
            if ("c1".equals(control.getString("controlid"))) amount = control.getString("value");
        }
        assertEquals(controls, "Lunch with a client", reason);
        assertEquals(controls, "45", amount);
    }

    /**
     * The sub-table "Items": a finger on its add row loads the child sheet and opens its form, titled "Create Items"; the
     * two rows made there show in the table, and AddWorksheetRow carries both with the record. A saved record's two rows
     * load into its table, and its full-screen button opens them in WorkSheetSunRowFullActivity, with no Delete under them.
     */
    @Test
    public void aSubTablesRowsAreMadeSentWithTheRecordAndShownWhenItOpens() throws Exception {
        // r1 holds Bolts/40 and Nuts/25 as s-r1 and s-r2, which the saved record opened later in
        // this test reads.
        serveOrders("Bolts", "40", "Nuts", "25");
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        addBoltsAndNuts(form);
        assertCellsOnScreen(itemRows(form), "Bolts", "40", "Nuts", "25");

        assertSubmitsRows(form, "Bolts", "40", "Nuts", "25");

        // The same activity class, now opened for the saved r1, loads Items' rows from
        // GetRowRelationRows.
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View table = fieldRow(saved.getWindow().getDecorView(), "Items");
        ViewGroup shown = table.findViewById(R.id.recycler_view_row);
        // Exactly two rows are bound, the two the server returned.
        assertEquals(2, shown.getChildCount());
        assertCellsOnScreen(shown, "Bolts", "40", "Nuts", "25");
        Activity screen = openFullScreen(saved).get();
        assertCellsOnScreen(screen.getWindow().getDecorView(), "Bolts", "40", "Nuts", "25");
        // The full screen's title counts the rows it holds.
        SignedInServer.assertOnScreen(SignedInServer.findText(screen.getWindow().getDecorView(), "Items(2)"));
        View delete = screen.findViewById(R.id.tv_delete);
        // Delete counts as off screen when it is hidden or has no height. It only shows in select
        // mode.
        assertFalse("Delete on screen outside select mode", delete.isShown() && delete.getHeight() > 0);
    }

    /**
     * Items' full screen, brought back from its intent in a new process after the app was killed behind it, finds no
     * table handed over and closes.
     */
    @Test
    public void aFullScreenTableBroughtBackInANewProcessCloses() throws Exception {
        serveOrders("Bolts", "40");
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // iv_full_screen is the Items row's full-screen icon.
        View full = fieldRow(saved.getWindow().getDecorView(), "Items").findViewById(R.id.iv_full_screen);
        SignedInServer.assertOnScreen(full);
        touch(full);
        // The intent is taken but not built yet, so the process death can happen between the tap
        // and the new screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // a new process starts with nothing handed over between screens
        Field holder = WeakDataHolder.class.getDeclaredField("sInstance");
        holder.setAccessible(true);
        holder.set(null, null);
        // With nothing handed over, the full screen must finish itself during setup rather than
        // show an empty or broken table.
        Activity screen = Robolectric.buildActivity(WorkSheetSunRowFullActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }

    /** After "Submit and next" of a record with Bolts and Nuts, the next new record's Items shows no rows and sends none. */
    @Test
    public void theRecordAfterSubmitAndNextStartsWithAnEmptySubTable() throws Exception {
        serveOrders();
        // mShowContinueCreate(true) is what puts tv_create_worksheet_row_then_next on the form.
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1").mShowContinueCreate(true)
                .intent(RuntimeEnvironment.getApplication()));
        addBoltsAndNuts(form);
        tap(form, "Title");
        type(form, "Order 6");
        View next = form.findViewById(R.id.tv_create_worksheet_row_then_next);
        SignedInServer.assertOnScreen(next);
        touch(next);
        // The form stays open after Submit and next. Its Items list must be hidden for the next
        // record.
        assertFalse("rows shown in the next record", itemRows(form).isShown());
        // With no cells given, assertSubmitsRows types the Title again and expects AddWorksheetRow
        // to carry zero Items rows.
        assertSubmitsRows(form);
    }

    /** Makes the rows Bolts/40 and Nuts/25 in a new record's Items, each through its add row and the "Create Items" form. */
    private void addBoltsAndNuts(Activity form) {
        for (String[] row : new String[][]{{"Bolts", "40"}, {"Nuts", "25"}}) {
            // Cleared for each row, so the check below sees only the requests made while this one
            // row was added.
            mRequests.clear();
            makeRow(fieldRow(form.getWindow().getDecorView(), "Items").findViewById(R.id.ll_add_record), row[0], row[1]);
            // Each add loads the child sheet ws2 for the sub-row form, the second add included.
            assertTrue("child sheet not asked for", mRequests.stream().anyMatch(r -> r.getPath().contains("worksheetId=ws2")));
        }
    }

    /** The rows of the form's own Items table, looked up anew, as the form rebinds it after each change. */
    private static ViewGroup itemRows(Activity form) {
        // The form rebuilds its table after each change, so any reference kept from before a
        // change can point at a detached list.
        return fieldRow(form.getWindow().getDecorView(), "Items").findViewById(R.id.recycler_view_row);
    }

    private static void assertCellsOnScreen(View table, String... cells) {
        for (String cell : cells) {
            // Each cell is found by its text wherever it is in table. Order is not checked here,
            // and tests that care compare positions or the sent array.
            TextView shown = SignedInServer.findText(table, cell);
            assertNotNull(cell + " not in the table", shown);
            SignedInServer.assertOnScreen(shown);
        }
    }

    /**
     * Saved record r1's full-screen Items, opened by its icon, takes changes as the form's table does: Screws changed to
     * 120 replaces its row; add, after that row was opened, makes Pins/7; a finger held on Washers' Qty offers Delete;
     * Pins' Qty then opens its form reading Pins/7, and 8 replaces Pins alone; held on Nails, Select records shows
     * Delete in place of add and a tick beside each name; the tapped Nails is ticked, and Delete asks first and takes
     * the picked row off.
     * Back on the form, Items shows Screws/120 and Pins/8, and Save sends s-r2 and s-r3 as deleted, the change of s-r1
     * and Pins as new.
     */
    @Test
    public void aSavedRecordsFullScreenTableAddsEditsAndDeletesRowsThatSaveSends() throws Exception {
        // r1's rows are s-r1 Screws/100, s-r2 Washers/60 and s-r3 Nails/5.
        serveOrders("Screws", "100", "Washers", "60", "Nails", "5");
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        ActivityController<WorkSheetSunRowFullActivity> shown = openFullScreen(saved);
        View screen = shown.get().getWindow().getDecorView();
        // Changing Screws keeps the count at 3, as the title shows next.
        changeQty(screen, "Screws", "100", "120");
        Toolbar bar = screen.findViewById(R.id.base_toolbar);
        assertEquals("Items(3)", bar.getTitle().toString());
        assertCellsOnScreen(screen, "Screws", "120", "Washers", "60", "Nails", "5");

        View add = screen.findViewById(R.id.tv_add_record);
        makeRow(add, "Pins", "7");
        // The count follows each change: Pins makes 4, deleting Washers gives 3, changing Pins
        // keeps 3, and deleting Nails gives 2.
        assertEquals("Items(4)", bar.getTitle().toString());

        // Held on 60, Washers' quantity, then Delete from the sheet.
        hold(SignedInServer.findText(screen, "60"), "Delete");
        assertEquals("Items(3)", bar.getTitle().toString());
        assertNull(SignedInServer.findText(screen, "Washers"));
        changeQty(screen, "Pins", "7", "8");
        assertEquals("Items(3)", bar.getTitle().toString());
        assertCellsOnScreen(screen, "Screws", "120", "Pins", "8");
        // Held on Nails, the sheet's Select records puts the table into select mode instead of
        // deleting at once.
        hold(SignedInServer.findText(screen, "Nails"), "Select records");
        SignedInServer.assertOnScreen(screen.findViewById(R.id.tv_delete));
        assertFalse(add.isShown());
        ViewGroup names = screen.findViewById(R.id.recycler_view_all_title_controls);
        // Every name row shows its own checkbox cb_box in select mode.
        for (int i = 0; i < names.getChildCount(); i++) {
            SignedInServer.assertOnScreen(names.getChildAt(i).findViewById(R.id.cb_box));
        }
        assertCellsOnScreen(names, "Screws", "Pins", "Nails");
        touch(SignedInServer.findText(names, "Nails"));
        // Only the row holding Nails is checked. A row's checked state must equal whether it holds
        // Nails.
        for (int i = 0; i < names.getChildCount(); i++) {
            View row = names.getChildAt(i);
            assertEquals(SignedInServer.findText(row, "Nails") != null, ((CheckBox) row.findViewById(R.id.cb_box)).isChecked());
        }
        touch(screen.findViewById(R.id.tv_delete));
        // Delete asks first. The dialog is the latest one Robolectric saw, and Nails is still
        // listed while it asks.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertCellsOnScreen(names, "Nails");
        SignedInServer.assertOnScreen(ask.getActionButton(DialogAction.POSITIVE));
        touch(ask.getActionButton(DialogAction.POSITIVE));
        SignedInServer.assertOnScreen(SignedInServer.findText(bar, "Items(2)"));
        assertNull(SignedInServer.findText(screen, "Nails"));

        leave(shown);
        ViewGroup rows = itemRows(saved);
        assertEquals(2, rows.getChildCount());
        assertCellsOnScreen(rows, "Screws", "120", "Pins", "8");
        // Deleted rows s-r2 and s-r3 come with editType 2 and no values. The change of s-r1 comes
        // with editType 0, and Pins with editType 1. The new row's rowId is expected blank, so its
        // entry starts with the space assertSaves puts after the id. Pins is sent as 8, its last
        // value.
        assertSaves(saved, "s-r2 2", "s-r3 2", "s-r1 0 Screws/120", " 1 Pins/8");
    }

    /**
     * Pins/7 added to saved record r1 from the form's add row; in the full screen, Screws' Qty cell opens its row reading
     * Screws/100, then Pins' Qty cell opens Pins reading Pins/7, each left by back with no Submit. Opening Pins writes
     * nothing into Screws: it still reads 100 on the full screen and, back on the form, beside Washers/60 and Pins/7.
     */
    @Test
    public void aRowOpenedInTheFullScreenWritesNoValuesIntoAnotherRow() throws Exception {
        serveOrders("Screws", "100", "Washers", "60");
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // Pins is added on the form's own table before the full screen opens, so the full screen
        // gets three rows from the form.
        makeRow(fieldRow(saved.getWindow().getDecorView(), "Items").findViewById(R.id.ll_add_record), "Pins", "7");
        ActivityController<WorkSheetSunRowFullActivity> full = openFullScreen(saved);
        View screen = full.get().getWindow().getDecorView();
        // Each row is opened and left with back. Opening the second must not write its values into
        // the first.
        openRow(screen, "Screws", "100").onBackPressed();
        openRow(screen, "Pins", "7").onBackPressed();
        assertCellsOnScreen(screen, "Screws", "100");
        leave(full);

        ViewGroup rows = itemRows(saved);
        // Three rows: the two saved ones unchanged plus the new Pins.
        assertEquals(3, rows.getChildCount());
        assertCellsOnScreen(rows, "Screws", "100", "Washers", "60", "Pins", "7");
    }

    /** A finger held on the middle of view past the long-press time, then lifted; in the sheet it shows, a tap on choice. */
    private static void hold(View view, String choice) {
        SignedInServer.assertOnScreen(view);
        int[] at = new int[2];
        // Window coordinates, so the events below are dispatched on the root view rather than on
        // view itself.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger stays down for twice the platform's long-press timeout of the looper's clock,
        // so the long-press callback fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ViewConfiguration.getLongPressTimeout()));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The sheet that the long press opens is taken as the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no sheet shown", sheet != null && sheet.isShowing());
        TextView item = SignedInServer.findText(sheet.getWindow().getDecorView(), choice);
        SignedInServer.assertOnScreen(item);
        touch(item);
    }

    /**
     * Serves "Orders": the sub-table "Items" (type 34) of child sheet ws2, whose fields Item and Qty it shows, and a
     * required Title; record r1, titled Order 7, holds in Items the rows s-r1, s-r2 and on, with the item and quantity
     * given for each.
     */
    private void serveOrders(String... cells) throws Exception {
        // The child sheet's fields. Item (s1) is the title field (attribute 1), and Qty (s2) is a
        // number field (type 6).
        String fields = "[{\"controlId\":\"s1\",\"controlName\":\"Item\",\"type\":2,\"attribute\":1},"
                + "{\"controlId\":\"s2\",\"controlName\":\"Qty\",\"type\":6}]";
        // Items (c10) is a sub-table (type 34) over ws2 that shows s1 and s2. Title (c9) is
        // required. serveOneField gives only the last control a value, so Order 7 becomes r1's
        // Title and Items has no value in the row itself.
        serveOneField("{\"controlId\":\"c10\",\"controlName\":\"Items\",\"type\":34,\"dataSource\":\"ws2\",\"showControls\":[\"s1\",\"s2\"],\"relationControls\":" + fields
                + "},{\"controlId\":\"c9\",\"controlName\":\"Title\",\"type\":2,\"required\":true", "Order 7");
        // The new dispatcher wraps the one serveOneField just installed and reuses its answers for
        // everything it does not override.
        Dispatcher host = mServer.getDispatcher();
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // host is called first for every request, even the overridden ones, so each
                // request is still recorded in mRequests.
                MockResponse answer = host.dispatch(request);
                // Every AddWorksheetRow, whether the record or a sub-row, gets an empty object.
                if (request.getPath().startsWith("/api/V1/Worksheet/AddWorksheetRow")) return SignedInServer.ok("{}");
                // The trailing ampersand requires another parameter after worksheetId=ws2, so the
                // check matches that id exactly and not one that only starts with ws2.
                if (request.getPath().startsWith("/api/V1/Worksheet/GetWorksheetInfo?") && request.getPath().contains("worksheetId=ws2&")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws2\",\"name\":\"Lines\",\"resultCode\":1,"
                            + "\"template\":{\"templateId\":\"t2\",\"controls\":" + fields + "},\"views\":[]}");
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/GetRowRelationRows?")
                        && request.getPath().contains("worksheetId=ws1&rowId=r1&controlId=c10&")) {
                    StringBuilder rows = new StringBuilder();
                    // Builds one row per item and quantity pair, with ids numbered from 1. For
                    // example, Screws, 100, Washers, 60 gives s-r1 Screws/100 and s-r2 Washers/60
                    // with a count of 2.
                    for (int i = 0; i < cells.length; i += 2) {
                        rows.append(i == 0 ? "" : ",").append(String.format("\"{\\\"rowid\\\":\\\"s-r%d\\\",\\\"s1\\\":\\\"%s\\\",\\\"s2\\\":\\\"%s\\\"}\"",
                                i / 2 + 1, cells[i], cells[i + 1]));
                    }
                    // count is the number of pairs, so it is 0 with no cells, as the new-record
                    // tests use.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":" + cells.length / 2 + ",\"data\":[" + rows + "]}");
                }
                return answer;
            }
        });
    }

    /**
     * A finger on Screws' row in saved record r1's Items opens that row's form, reading Screws and 100; Qty made 120 and
     * Submit leave two rows, Screws/120 and Washers/60, and Save sends the change of s-r1.
     */
    @Test
    public void aSavedSubRowIsChangedFromTheRecordForm() throws Exception {
        serveOrders("Screws", "100", "Washers", "60");
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // The row is opened from the form's own Items, not from the full screen.
        changeQty(fieldRow(saved.getWindow().getDecorView(), "Items"), "Screws", "100", "120");

        ViewGroup shown = itemRows(saved);
        assertEquals(2, shown.getChildCount());
        assertCellsOnScreen(shown, "Screws", "120", "Washers", "60");
        // Only s-r1 is sent, as a change (editType 0) to Screws/120. Washers is unchanged and not
        // sent.
        assertSaves(saved, "s-r1 0 Screws/120");
    }

    /**
     * Screws held down and deleted in r1's full screen; back on the form, Washers' Qty made 70 in the form's table replaces
     * Washers alone, and Save sends s-r1 as deleted and s-r2 changed to Washers/70; after Save the table still holds Washers
     * alone.
     */
    @Test
    public void aSubRowChangedOnTheFormAfterTheFullScreenDeletedAnEarlierRowReplacesItself() throws Exception {
        serveOrders("Screws", "100", "Washers", "60");
        Activity saved = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        ActivityController<WorkSheetSunRowFullActivity> full = openFullScreen(saved);
        // Held on 100, Screws' quantity, then Delete in the full screen.
        hold(SignedInServer.findText(full.get().getWindow().getDecorView(), "100"), "Delete");
        leave(full);
        // Washers now sits first in the form's table but was second among the saved rows. Its
        // change must land on Washers.
        changeQty(fieldRow(saved.getWindow().getDecorView(), "Items"), "Washers", "60", "70");

        ViewGroup shown = itemRows(saved);
        assertEquals(1, shown.getChildCount());
        assertCellsOnScreen(shown, "Washers", "70");
        // s-r1 goes as a delete (editType 2), and s-r2 as a change to Washers/70.
        assertSaves(saved, "s-r1 2", "s-r2 0 Washers/70");
        // Save must not bring the deleted row back.
        assertEquals("rows after Save", 1, itemRows(saved).getChildCount());
    }

    /** A finger on qty in table opens its row's form, reading item and qty; Qty made to and Submit close it. */
    private static void changeQty(View table, String item, String qty, String to) {
        Activity subRow = openRow(table, item, qty);
        // Found before the tap, while the form still reads qty, so clearing it below removes the
        // old value.
        EditText count = fieldRow(subRow.getWindow().getDecorView(), "Qty").findViewById(R.id.et_control_value);
        tap(subRow, "Qty");
        // Cleared so that type, which appends, leaves just the new value. Without it, 100 and 120
        // would read 100120.
        count.getText().clear();
        type(subRow, to);
        View submit = subRow.findViewById(R.id.tv_create_worksheet_row);
        SignedInServer.assertOnScreen(submit);
        touch(submit);
        assertTrue(subRow.isFinishing());
    }

    /** A finger on qty in table, on screen, opens its row's form, which reads item and qty. */
    private static Activity openRow(View table, String item, String qty) {
        // The row is found by its quantity text, so the quantity must be unique among the shown
        // cells.
        TextView row = SignedInServer.findText(table, qty);
        SignedInServer.assertOnScreen(row);
        touch(row);
        Activity subRow = opened(WorkSheetRecordDetailFragmentActivity.class);
        EditText name = fieldRow(subRow.getWindow().getDecorView(), "Item").findViewById(R.id.et_control_value);
        EditText count = fieldRow(subRow.getWindow().getDecorView(), "Qty").findViewById(R.id.et_control_value);
        // The opened form must read this row's own item and quantity, not another row's.
        assertEquals(item, name.getText().toString());
        assertEquals(qty, count.getText().toString());
        return subRow;
    }

    /** Save sends in Items the rows given, each as its rowId, editType and, but for a delete, item/qty, and no other. */
    private void assertSaves(Activity saved, String... rows) throws Exception {
        String sent = saveAndRead(saved);
        JSONArray cells = new JSONArray(sent);
        // Items must be the first and only cell checked here. Its value is JSON text of the edited
        // rows.
        assertEquals(sent, "c10", cells.getJSONObject(0).getString("controlid"));
        JSONArray made = new JSONArray(cells.getJSONObject(0).getString("value"));
        List<String> each = new ArrayList<>();
        for (int i = 0; i < made.length(); i++) {
            JSONObject row = made.getJSONObject(i);
            // newOldControl holds the row's cell values, read as item first and quantity second.
            JSONArray values = row.optJSONArray("newOldControl");
            // Each row becomes rowId, editType and, except for a delete (editType 2), item/qty.
            // For example, s-r1 with editType 0 and values Screws and 120 gives s-r1 0 Screws/120.
            each.add(row.getString("rowId") + " " + row.getInt("editType") + (row.getInt("editType") == 2 ? "" : " "
                    + values.getJSONObject(0).getString("value") + "/" + values.getJSONObject(1).getString("value")));
        }
        // The lists are compared whole, so the number, order and content of the rows sent must all
        // match.
        assertEquals(sent, Arrays.asList(rows), each);
    }

    /** A finger on the full-screen icon of the form's Items, on screen, opens its table, with the screen's controller. */
    private static ActivityController<WorkSheetSunRowFullActivity> openFullScreen(Activity form) {
        View full = fieldRow(form.getWindow().getDecorView(), "Items").findViewById(R.id.iv_full_screen);
        SignedInServer.assertOnScreen(full);
        touch(full);
        // The controller is returned rather than the activity so leave can stop it.
        return launched(WorkSheetSunRowFullActivity.class);
    }

    /** Back from the full-screen table, taken through its stop, where it hands its rows to the form. */
    private static void leave(ActivityController<WorkSheetSunRowFullActivity> full) {
        // Back must finish the full screen. The assertion catches a back that is swallowed.
        full.get().onBackPressed();
        assertTrue(full.get().isFinishing());
        // Robolectric does not run a finishing activity's lifecycle by itself, so pause, stop and
        // destroy are driven here.
        full.pause().stop().destroy();
        idle();
    }

    /** The screen the last tap started, opened as the system opens it; it must be a screen of kind. */
    private static <T extends Activity> T opened(Class<T> kind) {
        return launched(kind).get();
    }

    /** As opened, with the screen's controller, to take it through its stop when it closes. */
    private static <T extends Activity> ActivityController<T> launched(Class<T> kind) {
        // The shadow application records each started activity. This pops the oldest one not yet
        // taken.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        // The started screen must be of kind. A different screen fails here with both class names
        // shown.
        assertEquals(kind.getName(), next.getComponent().getClassName());
        // A fresh activity is built from the recorded intent, set up, made visible and focused
        // like open does.
        ActivityController<T> screen = Robolectric.buildActivity(kind, next).setup().visible().windowFocusChanged(true);
        idle();
        return screen;
    }

    /** Taps the title bar's ⋮, on screen, then the first row of the list it opens, which reads label. */
    private static void chooseFirstMenuRow(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // The overflow button is found by its content description, More options, within the
        // toolbar. get(0) throws if there is none.
        screen.findViewById(R.id.base_toolbar).findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(found.get(0));
        found.get(0).performClick();
        idle();
        // The overflow opens as a popup whose content is a ListView. Its first row's title must
        // read label before it is clicked.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SignedInServer.assertOnScreen(menu.getChildAt(0));
        assertEquals(label, ((TextView) menu.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // performItemClick with the adapter's id is the list's own click path, so the screen's
        // menu handler runs.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
        idle();
    }

    /** Saves the record from ⋮ and reads the cells that UpdateWorksheetRow sent. */
    private String saveAndRead(Activity detail) throws Exception {
        // The first menu row reads Save only after a change. An untouched record shows More there,
        // and this fails.
        chooseFirstMenuRow(detail, "Save");
        return lastSent("/api/V1/Worksheet/UpdateWorksheetRow", "newCell");
    }

    /** The field name, decoded, of the last request the server took at path. */
    private String lastSent(String path, String name) throws Exception {
        String value = null;
        // Every request to path is read, and the value from the last one that carried name wins.
        // readUtf8 drains each body, so a second call sees only requests that arrived after the
        // first.
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith(path)) {
                for (String field : request.getBody().readUtf8().split("&")) {
                    // name plus the equals sign is skipped before decoding. For receiveControls,
                    // that is 16 characters.
                    if (field.startsWith(name + "=")) value = URLDecoder.decode(field.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        // Fails when no request to path carried name.
        assertNotNull("no " + path, value);
        return value;
    }

    /** Taps the title bar's ⋮ and reads the rows of the list it opens, then closes the list. */
    private static List<String> overflow(Activity detail) {
        ArrayList<View> found = new ArrayList<>();
        detail.findViewById(R.id.base_toolbar).findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one overflow button. A duplicate toolbar menu would show two.
        assertEquals(1, found.size());
        SignedInServer.assertOnScreen(found.get(0));
        found.get(0).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        List<String> rows = new ArrayList<>();
        // Reads only the rows the list has laid out as children.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Dismissed so that the next call opens the menu afresh rather than finding this popup
        // still open.
        popup.dismiss();
        idle();
        return rows;
    }

    @Test
    public void theRecordMenuListsEachItemOnceAndReadsSaveWhileEditing() {
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        // Opened twice with the same result, so reopening the menu does not add its items again.
        assertEquals(Arrays.asList("More"), overflow(detail));
        assertEquals(Arrays.asList("More"), overflow(detail));
        // The focus moves on to Reason before the menu is read, as the refund test does before
        // saving.
        tap(detail, "Amount");
        type(detail, "1");
        tap(detail, "Reason");
        assertEquals(Arrays.asList("Save"), overflow(detail));
    }

    @Test
    public void theAreaPickerSitsBelowItsBlankHalfAndATapThereClosesIt() {
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View region = fieldRow(form.getWindow().getDecorView(), "Region");
        SignedInServer.assertOnScreen(region);
        // Region is type 23, the area picker. A click on its row opens the picker as a dialog.
        region.performClick();
        idle();

        Dialog picker = ShadowDialog.getLatestDialog();
        // view is the picker's blank part, and tab_layout begins its list part.
        View blank = picker.findViewById(R.id.view), tabs = picker.findViewById(R.id.tab_layout);
        SignedInServer.assertOnScreen(tabs);
        SignedInServer.assertOnScreen(picker.findViewById(R.id.my_view_pager));
        int[] at = new int[2];
        tabs.getLocationInWindow(at);
        // The class's Config gives a 640 dp high screen at density 3, or 1920 px. 960 is half of
        // that, so the tabs must start in the lower half.
        assertTrue("tabs at y=" + at[1], at[1] >= 960);
        SignedInServer.assertOnScreen(blank);
        // A click on the blank half closes the picker.
        blank.performClick();
        idle();
        assertFalse(picker.isShowing());
    }

    /** Taps the row of the open area picker that reads name. */
    private static void pick(Dialog picker, String name) {
        ArrayList<View> found = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View row = null;
        // Only a tv_area_name text counts, and its parent is the clickable row. With two matches,
        // the last one found is used.
        for (View view : found) {
            if (view.getId() == R.id.tv_area_name) row = (View) view.getParent();
        }
        assertNotNull(name, row);
        SignedInServer.assertOnScreen(row);
        row.performClick();
        idle();
        // computeScroll advances the view pager's scroll, so its move to the next tab finishes
        // before the next pick.
        picker.findViewById(R.id.my_view_pager).computeScroll();
        idle();
    }

    @Test
    public void aRegionPickedAsProvinceThenCityReadsTheirNamesAndSendsTheCityId() throws Exception {
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View region = fieldRow(form.getWindow().getDecorView(), "Region");
        SignedInServer.assertOnScreen(region);
        region.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Zhejiang (330000) has cities in setUp's dispatcher. Picking it loads Hangzhou and
        // Ningbo.
        pick(picker, "Zhejiang");
        pick(picker, "Hangzhou");
        // Picking a city ends the choice and closes the picker.
        assertFalse(picker.isShowing());

        TextView value = fieldRow(form.getWindow().getDecorView(), "Region").findViewById(R.id.et_control_value);
        SignedInServer.assertOnScreen(value);
        assertEquals("Zhejiang/Hangzhou", value.getText().toString());
        // The province and city names are shown, but only the city's id is sent.
        assertEquals("330100", submitAndRead(form, "c2"));
    }

    /** Taps submit on a new record's form and reads the value AddWorksheetRow carried for controlId. */
    private String submitAndRead(Activity form, String controlId) throws Exception {
        View submit = form.findViewById(R.id.tv_create_worksheet_row);
        SignedInServer.assertOnScreen(submit);
        submit.performClick();
        idle();
        // Reads the last AddWorksheetRow's receiveControls and finds the cell for controlId.
        JSONArray sent = new JSONArray(lastSent("/api/V1/Worksheet/AddWorksheetRow", "receiveControls"));
        for (int i = 0; i < sent.length(); i++) {
            // optString gives an empty string when the cell has no value. When no cell has the id,
            // null is returned instead.
            if (controlId.equals(sent.getJSONObject(i).getString("controlid"))) return sent.getJSONObject(i).optString("value");
        }
        return null;
    }

    @Test
    public void anOptionPickedInANewRecordShowsItsNameAndIsSent() throws Exception {
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View mode = fieldRow(form.getWindow().getDecorView(), "Mode");
        SignedInServer.assertOnScreen(mode);
        // Mode (c3) is type 9, a single choice. Its click opens a MaterialDialog listing the
        // options.
        mode.performClick();
        idle();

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
        View confirm = picker.getActionButton(DialogAction.POSITIVE);
        SignedInServer.assertOnScreen(confirm);
        confirm.performClick();
        idle();
        assertFalse(picker.isShowing());

        ViewGroup chips = fieldRow(form.getWindow().getDecorView(), "Mode").findViewById(R.id.recycler_view_text_flow);
        SignedInServer.assertOnScreen(chips);
        ArrayList<View> shown = new ArrayList<>();
        chips.findViewsWithText(shown, "Train", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The chip reads Train, but the sent value is the array of its key, k2.
        assertEquals("[\"k2\"]", submitAndRead(form, "c3"));
    }

    /** The location SDK: one fix, answered on the main thread. */
    @Implements(AMapLocationClient.class)
    public static class ShadowAMapLocationClient {
        /**
         * Set by the screen before startLocation. The posted fix is delivered to it.
         */
        private AMapLocationListener mListener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            mListener = listener;
        }

        @Implementation
        protected void startLocation() {
            // A fixed fix, the same on every call.
            final AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(22.54);
            fix.setLongitude(114.05);
            // Posted to the main looper, so the listener hears it at the next idle rather than
            // inside startLocation.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mListener.onLocationChanged(fix);
                }
            });
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    /** The search SDK's places around a point: one, answered on the main thread for the query asked. */
    @Implements(PoiSearch.class)
    public static class ShadowPoiSearch {
        private PoiSearch.Query mQuery;
        private PoiSearch.OnPoiSearchListener mListener;

        @Implementation
        protected void __constructor__(Context context, PoiSearch.Query query) {
            // Kept so the result below can be built for the query the screen asked with.
            mQuery = query;
        }

        @Implementation
        protected void setBound(PoiSearch.SearchBound bound) {
        }

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
            mListener = listener;
        }

        @Implementation
        protected void searchPOIAsyn() {
            // One place whose LatLonPoint takes latitude first, then longitude.
            final ArrayList<PoiItem> places = new ArrayList<>();
            places.add(new PoiItem("p-1", new LatLonPoint(22.55, 114.06), "Town Library", "2 Quay Street"));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The result is posted to the main looper, so it arrives at the next idle. The
                    // listener receives the last argument as its code.
                    mListener.onPoiSearched(PoiResult.createPagedResult(mQuery, null, null, null, 50, 1, places), 1000);
                }
            });
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = {"com.amap.api.services", "com.amap.api.location"},
            shadows = {ShadowAMapLocationClient.class, ShadowPoiSearch.class})
    public void aPlacePickedForALocationFieldShowsOnItAndIsSent() throws Exception {
        // Granted beforehand, so the place picker goes straight to locating without asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View place = fieldRow(form.getWindow().getDecorView(), "Place");
        SignedInServer.assertOnScreen(place);
        // No place set yet, so the delete mark stays hidden.
        assertFalse("delete shown with no place set", place.findViewById(R.id.iv_delete).isShown());
        place.performClick();
        idle();

        Activity picker = opened(SendAddressActivity.class);
        ArrayList<View> found = new ArrayList<>();
        picker.findViewById(R.id.rv_address).findViewsWithText(found, "Town Library", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The row is the parent of the place's name text.
        View row = (View) found.get(0).getParent();
        SignedInServer.assertOnScreen(row);
        row.performClick();
        idle();
        // The picker's send action returns the selected place to the form.
        shadowOf(picker).clickMenuItem(R.id.action_send);
        idle();
        assertTrue(picker.isFinishing());

        View card = fieldRow(form.getWindow().getDecorView(), "Place").findViewById(R.id.layout_address_result);
        SignedInServer.assertOnScreen(card);
        assertEquals("Town Library", ((TextView) card.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("2 Quay Street", ((TextView) card.findViewById(R.id.tv_address_detail)).getText().toString());
        SignedInServer.assertOnScreen(card.findViewById(R.id.iv_delete));
        // c4 is sent as JSON holding the place's title and address.
        JSONObject sent = new JSONObject(submitAndRead(form, "c4"));
        assertEquals("Town Library", sent.getString("title"));
        assertEquals("2 Quay Street", sent.getString("address"));
        // x carries the longitude and y the latitude, the LatLonPoint's second and first values.
        assertEquals(114.06, sent.getDouble("x"), 1e-9);
        assertEquals(22.55, sent.getDouble("y"), 1e-9);
    }

    @Test
    public void theScanButtonOfAScanOnlyTextFieldOpensTheScannerForTheForm() {
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View scan = fieldRow(form.getWindow().getDecorView(), "Serial").findViewById(R.id.iv_qr_code);
        SignedInServer.assertOnScreen(scan);
        // Serial is setUp's c5. Its scan button opens the scanner without a touch being simulated.
        scan.performClick();
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(QRCodeScannerActivity.class.getName(), next.getComponent().getClassName());
        // The scanner's intent carries WorkSheetRecordDetailFragment as its mClass, read back with
        // the generated bundler parser.
        assertEquals(WorkSheetRecordDetailFragment.class, QRCodeScannerActivityBundler.parse(next).mClass());
    }

    /** Taps one end of the Trip date range, turns the picker to the day given and confirms it. */
    private static void pickEnd(Activity form, int end, int day) {
        // end is the id of the start or the end half of the Trip field's row.
        View row = fieldRow(form.getWindow().getDecorView(), "Trip").findViewById(end);
        SignedInServer.assertOnScreen(row);
        row.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(2026, 11, day);
        // android.R.id.button1 is the dialog's positive button.
        View ok = picker.findViewById(android.R.id.button1);
        SignedInServer.assertOnScreen(ok);
        ok.performClick();
        idle();
    }

    /** A start and an end picked in a new record's date range (type 17) are both sent, as a [start, end] list. */
    @Test
    public void aStartAndAnEndPickedInADateRangeAreBothSent() throws Exception {
        // The default zone is set for the test and restored in finally, so the sent times do not
        // depend on the machine and later tests keep their zone.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00"));
        try {
            // Trip is a date range (type 17) with no value, so both ends start blank.
            serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Trip\",\"type\":17", "");
            Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                    .intent(RuntimeEnvironment.getApplication()));
            pickEnd(form, R.id.ll_start_time, 1);
            pickEnd(form, R.id.ll_end_time, 5);

            JSONArray sent = new JSONArray(submitAndRead(form, "c7"));
            assertEquals(sent.toString(), 2, sent.length());
            // Only the date part and its trailing space are checked. The time of day is not
            // compared.
            assertTrue(sent.toString(), sent.getString(0).startsWith("2026-12-01 "));
            assertTrue(sent.toString(), sent.getString(1).startsWith("2026-12-05 "));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** A tap on the row of a refund of -30 puts the caret in it; saving another change leaves the refund as it was. */
    @Test
    public void aTapOnANegativeMoneyFieldKeepsItsSign() throws Exception {
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View refund = fieldRow(detail.getWindow().getDecorView(), "Refund");
        SignedInServer.assertOnScreen(refund);
        // The minus sign of the negative amount shows in its own view, tv_negative_number.
        TextView minus = refund.findViewById(R.id.tv_negative_number);
        SignedInServer.assertOnScreen(minus);
        assertEquals("-", minus.getText().toString());
        android.graphics.Rect sign = new android.graphics.Rect(), amount = new android.graphics.Rect();
        minus.getGlobalVisibleRect(sign);
        refund.findViewById(R.id.et_control_value).getGlobalVisibleRect(amount);
        // The sign must end at or before the amount's left edge and overlap it vertically, so both
        // sit on one line.
        assertTrue(sign + " left of " + amount + " on its line",
                sign.right <= amount.left && sign.top < amount.bottom && amount.top < sign.bottom);
        // A click on the row gives the amount field the caret.
        refund.performClick();
        idle();
        tap(detail, "Amount");
        // Amount's 42 becomes 421, because type appends.
        type(detail, "1");
        tap(detail, "Reason");
        String cells = saveAndRead(detail);
        JSONArray sent = new JSONArray(cells);
        // Each cell that Save sends is checked. Refund must still read -30 and Amount 421.
        for (int i = 0; i < sent.length(); i++) {
            JSONObject control = sent.getJSONObject(i);
            if ("c1".equals(control.getString("controlid"))) assertEquals(cells, "421", control.getString("value"));
            if ("c6".equals(control.getString("controlid"))) assertEquals(cells, "-30", control.getString("value"));
        }
    }

    /** A record's attachment field holding 2 photos and a document shows them side by side, each a 112x90dp card. */
    @Test
    public void anAttachmentFieldsPhotosAndDocumentSitSideBySide() throws Exception {
        // Two pictures with thumbnails served from the mock server, and one document with no
        // picture.
        JSONArray files = new JSONArray()
                .put(new JSONObject().put("fileID", "f1").put("originalFileName", "a.png").put("ext", ".png").put("isPic", true).put("thumbnailFullPath", "PHOTO"))
                .put(new JSONObject().put("fileID", "f2").put("originalFileName", "b.png").put("ext", ".png").put("isPic", true).put("thumbnailFullPath", "PHOTO"))
                .put(new JSONObject().put("fileID", "f3").put("originalFileName", "plan.pdf").put("ext", ".pdf"));
        // Quoted and stripped of its outer quotes, like the linked-record tests, to fit inside
        // serveOneField's string literal.
        String quoted = JSONObject.quote(files.toString());
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Receipt\",\"type\":14", quoted.substring(1, quoted.length() - 1));
        Activity detail = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 2).mRowId("r1").mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));

        // The card layout check lives in SignedInServer. It receives the field's attachment list.
        SignedInServer.assertTwoPhotosAndADocumentSideBySide(
                fieldRow(detail.getWindow().getDecorView(), "Receipt").findViewById(R.id.rv_attachment));
    }

    /**
     * A file added through a new record's attachment field reaches AddWorksheetRow with its stored key and server. The
     * upload to the storage service cannot run here, so the form gets what the upload screen posts on leaving
     * (AttachmentUploadActivity.exit) for a file whose upload finished.
     */
    @Test
    public void aFileAddedToAnAttachmentFieldIsSentWithItsKeyAndServer() throws Exception {
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Receipt\",\"type\":14", "");
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        // tv_upload_attachment opens the upload screen for this field.
        View add = fieldRow(form.getWindow().getDecorView(), "Receipt").findViewById(R.id.tv_upload_attachment);
        SignedInServer.assertOnScreen(add);
        touch(add);

        Activity upload = opened(AttachmentUploadActivity.class);
        SignedInServer.assertOnScreen(upload.findViewById(R.id.ll_add_attachment));
        // A finished upload of one file, as the upload screen would describe it, with result true.
        AttachmentUploadInfo file = new AttachmentUploadInfo("/sdcard/Download/receipt.pdf");
        file.originalFileName = "receipt.pdf";
        file.server = "https://files.example.com";
        file.key = "doc/20261219/3f2a-91bc.pdf";
        file.size = 2048;
        file.result = true;
        file.status = 1;
        file.ext = "pdf";
        // The class and task id are the ones the form put in the upload screen's intent, and the
        // event carries them back.
        AttachmentUploadActivityBundler.Parser sent = AttachmentUploadActivityBundler.parse(upload.getIntent());
        MDEventBus.getBus().post(new AttachmentUploadEvent(new ArrayList<>(Arrays.asList(file)), sent.mClass(), sent.mTaskId(),
                new ArrayList<AttachmentUploadInfo>()));
        // The upload screen is closed the way its exit would close it.
        upload.finish();
        idle();

        JSONObject attachment = new JSONObject(submitAndRead(form, "c7")).getJSONArray("attachments").getJSONObject(0);
        assertEquals(attachment.toString(), "https://files.example.com", attachment.optString("serverName"));
        // The key is sent without the file's extension, which is carried in ext instead.
        assertEquals(attachment.toString(), "doc/20261219/3f2a-91bc", attachment.optString("key"));
        assertEquals(attachment.toString(), 2048, attachment.optLong("fileSize"));
    }

    /** An attachment field set to take photos shows the photo icon; tapping it opens the camera for that field. */
    @Test
    public void thePhotoIconOfAnAttachmentFieldOpensTheCamera() throws Exception {
        // enumDefault2 of 1 is what adds the photo icon iv_photo next to the upload button.
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Receipt\",\"type\":14,\"enumDefault2\":1", "");
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View photo = fieldRow(form.getWindow().getDecorView(), "Receipt").findViewById(R.id.iv_photo);
        SignedInServer.assertOnScreen(photo);
        SignedInServer.assertOnScreen(fieldRow(form.getWindow().getDecorView(), "Receipt").findViewById(R.id.tv_upload_attachment));
        photo.performClick();
        idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(Camera2RecordActivity.class.getName(), next.getComponent().getClassName());
        Camera2RecordActivityBundler.Parser camera = Camera2RecordActivityBundler.parse(next);
        assertEquals(WorkSheetRecordDetailFragment.class, camera.mClass());
        // The camera is opened in UI mode 1. The argument 0 is only the parser's default when the
        // extra is absent.
        assertEquals(1, camera.mCurrentUiMode(0));
    }

    /** Two pictures picked on a new record's attachment field's upload screen go up to the server and AddWorksheetRow carries both with their keys. */
    @Test
    public void twoPicturesAddedToAnAttachmentFieldUploadAndAreSentWithTheirKeys() throws Exception {
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Receipt\",\"type\":14", "");
        // Uploads go to this server's /upload, whose answer sets each file's size.
        SignedInServer.uploadTo(mServer.url("/upload").toString());
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View add = fieldRow(form.getWindow().getDecorView(), "Receipt").findViewById(R.id.tv_upload_attachment);
        SignedInServer.assertOnScreen(add);
        touch(add);
        Activity upload = opened(AttachmentUploadActivity.class);

        // the file chooser answers with two pictures from the phone
        ArrayList<ImageFile> pictures = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(upload.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a real 40 by 30 PNG in the upload screen's cache directory, so the
                // upload has bytes to send.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(new ImageFile(file));
        }
        // The pictures arrive as the image chooser's result event, addressed to
        // AttachmentUploadActivity.
        MDEventBus.getBus().post(new ImageSelectResultEvent(pictures, AttachmentUploadActivity.class, null));
        idle();
        // The upload screen has started the service. This runs it and waits until two uploads have
        // reached the server.
        runUploadService(2);
        // Back leaves the upload screen, which returns the finished files to the form.
        upload.onBackPressed();
        idle();
        assertTrue(upload.isFinishing());

        JSONArray attachments = new JSONObject(submitAndRead(form, "c7")).getJSONArray("attachments");
        assertEquals(attachments.toString(), 2, attachments.length());
        for (int i = 0; i < 2; i++) {
            JSONObject attachment = attachments.getJSONObject(i);
            assertTrue(attachment.toString(), attachment.optString("key").startsWith("pic/"));
            assertEquals(attachment.toString(), "https://pic.example/", attachment.optString("serverName"));
            assertEquals(attachment.toString(), 4096, attachment.optLong("fileSize"));
        }
        // The two files must be stored under different keys.
        assertFalse(attachments.toString(), attachments.getJSONObject(0).optString("key").equals(attachments.getJSONObject(1).optString("key")));
    }

    /** Two pictures picked one after the other on an attachment field's upload screen each go up once, though both starts reach the service before any progress. */
    @Test
    public void picturesPickedOneAfterTheOtherUploadEachFileOnce() throws Exception {
        serveOneField("{\"controlId\":\"c7\",\"controlName\":\"Receipt\",\"type\":14", "");
        SignedInServer.uploadTo(mServer.url("/upload").toString());
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        touch(fieldRow(form.getWindow().getDecorView(), "Receipt").findViewById(R.id.tv_upload_attachment));
        // The controller is kept so the upload screen can be taken through its destroy at the end.
        ActivityController<AttachmentUploadActivity> upload = launched(AttachmentUploadActivity.class);

        // the file chooser answers twice, with one picture each time
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(upload.get().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // One picture per event, so the screen starts the service once for each pick.
            MDEventBus.getBus().post(new ImageSelectResultEvent(new ArrayList<>(Arrays.asList(new ImageFile(file))),
                    AttachmentUploadActivity.class, null));
            idle();
        }
        // Both starts reach the same service before any polling. Then two uploads in total are
        // awaited.
        runUploadService(2, 2);
        // the screen, left, answers no later test's chooser
        upload.get().onBackPressed();
        upload.pause().stop().destroy();
        // Exactly two uploads, one for each file, even though the second start came while the
        // first file was still pending.
        assertEquals(2, mRequests.stream().filter(r -> "/upload".equals(r.getPath())).count());
    }

    /**
     * A signature drawn for a new record (the board offers "Sign again" only once something is drawn) goes up to the
     * server; refused the first time, its row offers the re-upload, and AddWorksheetRow carries the signature bucket and
     * its key.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDrawnSignatureUploadsAndIsSentWithItsBucketAndKey() throws Exception {
        serveOneField("{\"controlId\":\"c8\",\"controlName\":\"Sign\",\"type\":42", "");
        SignedInServer.uploadTo(mServer.url("/upload").toString());
        Dispatcher host = mServer.getDispatcher();
        // The wrapper calls host first, which records the current request. When this /upload is
        // the only upload recorded so far, it is the first one, and it is refused with 401. Every
        // later upload gets the host's normal answer.
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = host.dispatch(request);
                return mRequests.stream().filter(r -> "/upload".equals(r.getPath())).count() == 1 && "/upload".equals(request.getPath())
                        ? new MockResponse().setResponseCode(401).addHeader("X-Reqid", "r0").addHeader("Content-Type", "application/json")
                                .setBody("{\"error\":\"expired token\"}")
                        : answer;
            }
        });
        Activity form = open(Bundler.workSheetRecordDetailFragmentActivity("ws1", 1, 1).mAppId("a1")
                .intent(RuntimeEnvironment.getApplication()));
        View sign = fieldRow(form.getWindow().getDecorView(), "Sign");
        SignedInServer.assertOnScreen(sign);
        sign.performClick();
        idle();
        Activity board = opened(WorkSheetSignatureBoardActivity.class);

        View pad = board.findViewById(R.id.signature_view);
        SignedInServer.assertOnScreen(pad);
        View again = board.findViewById(R.id.tv_reinput);
        // Sign again counts as absent when it is hidden or has no height.
        assertFalse("Sign again on a blank board", again.isShown() && again.getHeight() > 0);
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A stroke of four events: down, two moves and up, each 20 ms apart and 100 px right and
        // 40 px down from the previous one, starting 100, 200 inside the pad.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            board.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, actions[i],
                    at[0] + 100 + 100 * i, at[1] + 200 + 40 * i, 0));
        }
        idle();
        SignedInServer.assertOnScreen(SignedInServer.findText(board.getWindow().getDecorView(), "Sign again"));
        chooseFirstMenuRow(board, "Confirm");
        // Confirm may finish the board only after its work off the main thread. This waits up to
        // 250 rounds of 20 ms for it.
        for (int i = 0; i < 250 && !board.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(board.isFinishing());
        // The first upload is the refused one. Waiting for one upload lets the failure reach the
        // form, which then shows iv_reupload.
        runUploadService(1);
        View reUpload = fieldRow(form.getWindow().getDecorView(), "Sign").findViewById(R.id.iv_reupload);
        SignedInServer.assertOnScreen(reUpload);
        // The re-upload starts the service again. runUploadService(2) then waits for the running
        // total of two uploads, the refused one included.
        SignedInServer.fingerTap(reUpload);
        idle();
        runUploadService(2);

        JSONObject sent = new JSONObject(submitAndRead(form, "c8"));
        // A signature is sent with bucket 4 and a key under sign/, unlike the pic/ keys of
        // attachment pictures.
        assertEquals(sent.toString(), 4, sent.getInt("bucket"));
        assertTrue(sent.toString(), sent.optString("key").startsWith("sign/"));
    }
}
