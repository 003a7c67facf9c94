package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet view's records in the full-screen table, opened as the view's full-screen button opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetTableViewFullActivityTest {

    /** The worksheet's title field and a number field, as its template lists them. */
    private static final String ITEM_AND_QTY = "{\"controlId\":\"c1\",\"controlName\":\"Item\",\"type\":2,\"attribute\":1},"
            + "{\"controlId\":\"c2\",\"controlName\":\"Qty\",\"type\":6}";

    private MockWebServer mServer;
    private final List<RecordedRequest> mRowUpdates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (path.endsWith("/GetFilterRows")) {
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":1,\"data\":[\"{\\\"rowid\\\":\\\"r1\\\",\\\"c1\\\":\\\"Bolts\\\",\\\"c2\\\":\\\"40\\\",\\\"c3\\\":\\\"0\\\"}\","
                            + "\"{\\\"rowid\\\":\\\"r2\\\",\\\"c1\\\":\\\"Nuts\\\",\\\"c2\\\":\\\"90\\\",\\\"c3\\\":\\\"1\\\"}\"]}");
                }
                if (path.endsWith("/UpdateWorksheetRow")) {
                    // the server turns the change down
                    mRowUpdates.add(request);
                    return new MockResponse().setBody("{\"success\":false,\"error_code\":1,\"error_msg\":\"The row is locked\"}");
                }
                return SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Two fingers on the table, put 1000px apart and drawn together, the pinch going from 840px to 640px, shrink the table to 0.8 of its size. */
    @Test
    public void aPinchOnTheTableZoomsItOut() {
        Activity table = openTable(ITEM_AND_QTY);
        View bolts = SignedInServer.findText(table.getWindow().getDecorView(), "Bolts");
        SignedInServer.assertOnScreen(bolts);
        int[] at = new int[2];
        bolts.getLocationInWindow(at);
        float y = at[1] + bolts.getHeight() / 2f;

        View screen = table.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        screen.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_DOWN, 1, 1000, y));
        screen.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | second, 2, 1000, y));
        for (int span = 840; span >= 640; span -= 40) {
            screen.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, 2, span, y));
        }
        screen.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_UP | second, 2, 640, y));
        screen.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_UP, 1, 640, y));
        shadowOf(Looper.getMainLooper()).idle();

        View all = table.findViewById(R.id.ll_all_container);
        assertEquals(0.8f, all.getScaleX(), 0.001f);
        assertEquals(0.8f, all.getScaleY(), 0.001f);
    }

    /** A tap on a row's checkbox that the server turns down leaves the row with one cell under each column of the header. */
    @Test
    public void aTurnedDownCheckboxTapKeepsTheRowUnderTheHeader() {
        Activity table = openTable("{\"controlId\":\"c1\",\"controlName\":\"Item\",\"type\":2,\"attribute\":1},"
                + "{\"controlId\":\"c3\",\"controlName\":\"Done\",\"type\":36}");
        RecyclerView header = table.findViewById(R.id.recycler_view_table_title);
        RecyclerView rows = table.findViewById(R.id.recycler_view_all_controls);
        RecyclerView bolts = rows.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(1, header.getAdapter().getItemCount());
        assertEquals(1, bolts.getAdapter().getItemCount());

        View done = bolts.findViewById(R.id.view_left_cover);
        SignedInServer.assertOnScreen(done);
        SignedInServer.fingerTap(done);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mRowUpdates.size());
        assertEquals(1, bolts.getAdapter().getItemCount());
    }

    /** Once the first row is deleted from its record screen, a tap on the next row's ticked checkbox sends that row unticked. */
    @Test
    public void aCheckboxTapAfterADeletedRowSendsItsOwnRowsValue() throws Exception {
        Activity table = openTable("{\"controlId\":\"c1\",\"controlName\":\"Item\",\"type\":2,\"attribute\":1},"
                + "{\"controlId\":\"c3\",\"controlName\":\"Done\",\"type\":36}");
        // as the record screen reports a deletion
        MDEventBus.getBus().post(new EventDeleteRow("r1"));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = table.findViewById(R.id.recycler_view_all_controls);
        View done = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_left_cover);
        SignedInServer.assertOnScreen(done);
        SignedInServer.fingerTap(done);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mRowUpdates.size());
        String form = URLDecoder.decode(mRowUpdates.get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("&rowId=r2&"));
        assertTrue(form, form.contains("\"controlid\":\"c3\",\"controlname\":\"Done\",\"type\":36,\"value\":\"0\""));
    }

    /**
     * With the view's template handed over but no worksheet detail (the view had none to hand over and the rows come
     * without one), Add record in the bottom bar opens the new-record screen.
     */
    @Test
    public void addRecordOpensTheNewRecordScreenWithoutTheWorksheetDetail() {
        Activity table = openTable(ITEM_AND_QTY);
        View showBar = table.findViewById(R.id.rl_show_bottom_bar);
        SignedInServer.assertOnScreen(showBar);
        SignedInServer.fingerTap(showBar);
        shadowOf(Looper.getMainLooper()).idle();

        View add = table.findViewById(R.id.tv_add_record);
        SignedInServer.assertOnScreen(add);
        SignedInServer.fingerTap(add);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(table).getNextStartedActivity();
        assertNotNull("nothing opened from Add record", started);
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens the table as the worksheet view's full-screen button does, handing over the view's template with the given fields. */
    private static Activity openTable(String controls) {
        WorksheetTemplateEntity template = new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":[" + controls + "]}",
                WorksheetTemplateEntity.class);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "a1" + "ws1", template);
        WorkSheetView view = new WorkSheetView("v1");
        view.worksheetId = "ws1";
        Activity table = Robolectric.buildActivity(WorkSheetTableViewFullActivity.class, Bundler
                .workSheetTableViewFullActivity("a1", new AppWorkSheet("ws1", "Orders"), view, true, false)
                .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return table;
    }

    /** A touch of the given fingers on the row at y, the two span px apart about the screen's middle. */
    private static MotionEvent pinch(long down, int action, int fingers, float span, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 540 - span / 2 : 540 + span / 2;
            coords[i].y = y;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
