/*
 * Tests the worksheet recycle bin screen under Robolectric against a mock web server started
 * before each test and stopped after it. The row-filter endpoint returns two deleted records, and
 * every other endpoint returns an empty array. One test checks that the two records are laid out
 * as rows, that the empty layout is gone, and that the list fits the 1920 px screen. The other
 * test checks that the restore and remove actions are hidden until the edit menu item is chosen.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet's recycle bin, opened from its views list: the deleted records from the server are rows laid out in the list, with no empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorksheetRecycleBinActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so the endsWith checks below match
                // whatever parameters are sent.
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    // Socket.io connection attempts get a 404 rather than the generic empty-array
                    // reply.
                    return new MockResponse().setResponseCode(404);
                }
                // Each record holds only its row id, r1 or r2, which is enough to make two adapter
                // items; every other call gets "[]".
                return path.endsWith("/GetFilterRows")
                        ? SignedInServer.ok("{\"resultCode\":1,\"count\":2,\"data\":[\"{\\\"rowid\\\":\\\"r1\\\"}\",\"{\\\"rowid\\\":\\\"r2\\\"}\"]}")
                        : SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void deletedRecordsAreRowsInTheList() {
        WorkSheetView view = new WorkSheetView();
        view.viewId = "v1";
        // Only the view id is set on the view, and the template is empty, so the rows must come
        // from the server reply alone.
        WorksheetRecycleBinActivity activity = Robolectric.buildActivity(WorksheetRecycleBinActivity.class, Bundler.worksheetRecycleBinActivity("ws1",
                WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(), 2, 1, "Orders", new WorksheetTemplateEntity(), "app1", view)
                .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        // Runs the posted load and bind work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The count is 2, one for each element of the reply's data array.
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row must be laid out with a height, not just counted by the adapter.
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        // with rows there, the empty state ("No Order") is not shown under them
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
        // The list needs a height and a bottom edge within the 1920 px screen height that the
        // xxhdpi qualifiers give (640dp × 3).
        assertTrue(list.getHeight() > 0 && list.getBottom() <= 1920);
    }

    @Test
    public void restoreAndRemoveShowOnlyWhileChoosingRecords() {
        WorkSheetView view = new WorkSheetView();
        view.viewId = "v1";
        WorksheetRecycleBinActivity activity = Robolectric.buildActivity(WorksheetRecycleBinActivity.class, Bundler.worksheetRecycleBinActivity("ws1",
                WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(), 2, 1, "Orders", new WorksheetTemplateEntity(), "app1", view)
                .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before editing starts, both actions must be hidden, not merely off screen.
        assertFalse(activity.findViewById(R.id.tv_restore).isShown());
        assertFalse(activity.findViewById(R.id.tv_remove_completely).isShown());

        // Choosing the edit menu item puts the screen into record-choosing mode, in which both
        // actions must come on screen.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(activity.findViewById(R.id.tv_restore));
        SignedInServer.assertOnScreen(activity.findViewById(R.id.tv_remove_completely));
    }
}
