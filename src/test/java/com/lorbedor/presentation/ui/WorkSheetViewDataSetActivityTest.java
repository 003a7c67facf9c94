/*
 * Robolectric tests for the worksheet view data-settings screen, opened the way the view editor
 * opens it. open() starts a server that answers every request with 404, stores an empty template
 * under the key the screen looks up, and builds the screen for a view whose extra sorts are ctime
 * and utime. One test taps a sort row beside its delete mark and expects the sort editor for that
 * sort, then taps the mark and expects the row gone. The other posts an edited sort on the event
 * bus, registers the test as a subscriber and presses back, then reads the primary sort from the
 * EventWorkSheetDataSet it catches.
 */
package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet view's data settings, opened as the view's editor opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetViewDataSetActivityTest {

    private MockWebServer mServer;
    /**
     * Holds the last EventWorkSheetDataSet delivered to onDataSet; it stays null unless the test
     * registered on the bus.
     */
    private EventWorkSheetDataSet mDataSet;

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps this test instance from receiving events posted by later tests.
        MDEventBus.getBus().unregister(this);
        // The server is started inside open(), so each test must call open() before this runs.
        SignedInServer.stop(mServer);
    }

    @Subscribe
    public void onDataSet(EventWorkSheetDataSet event) {
        mDataSet = event;
    }

    /**
     * Builds a filter item that has only its control id set, used both for the view's extra sorts
     * and for the edited sort sent back.
     */
    private static WorkSheetFilterItem sort(String controlId) {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = controlId;
        return item;
    }

    /** Opens the data settings of a view sorted by sortCid (none when null), with the sorts ctime and utime, against a server that finds nothing. */
    private WorkSheetViewDataSetActivity open(String sortCid, int sortType) throws Exception {
        // Every request fails with 404, so whatever the screen shows must come from the view and
        // holder data set up below.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        WorkSheetView view = new WorkSheetView();
        view.worksheetId = "ws-1";
        view.sortCid = sortCid;
        view.sortType = sortType;
        view.mFilterItems = new ArrayList<>();
        view.moreSortItems.add(sort("ctime"));
        view.moreSortItems.add(sort("utime"));
        // The key joins the TEMPLATE_ID prefix with the same app id and worksheet id that are
        // passed to Bundler below, so the screen can find the stored template.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app-1" + "ws-1", new WorksheetTemplateEntity());
        WorkSheetViewDataSetActivity screen = Robolectric.buildActivity(WorkSheetViewDataSetActivity.class,
                Bundler.workSheetViewDataSetActivity(null, view, "p-1", "ev-1", AddWorkSheetViewActivity.class, "app-1", "ws-1")
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A sort opens for editing on a tap on its row, level with its delete mark but away from it; the mark deletes it. */
    @Test
    public void aSortsRowOpensItForEditingAndOnlyItsMarkDeletesIt() throws Exception {
        // With no primary sort (null and 0), the sort list holds only the two extra sorts, ctime
        // and utime.
        WorkSheetViewDataSetActivity screen = open(null, 0);
        // The row is the parent of the text showing Created, which is the ctime sort.
        View row = (View) SignedInServer.findText(screen.findViewById(R.id.recycler_view_sort), "Created").getParent();
        View mark = row.findViewById(R.id.iv_delete);
        Intent opened = SignedInServer.startedBeside(screen, row, mark);
        // The editor intent carries the ctime item, parsed back through its Bundler.
        assertEquals("ctime", SelectWorkSheetViewSortControlActivityBundler.parse(opened).mSortItem().controlId);
        // Opening a sort for editing must leave both sorts in place.
        assertEquals(2, screen.mNewSortItems.size());

        // A tap on the mark itself deletes the row; after the idle, Created is gone and Last
        // updated, the utime sort, is still on screen.
        SignedInServer.fingerTap(mark);
        shadowOf(Looper.getMainLooper()).idle();
        View list = screen.findViewById(R.id.recycler_view_sort);
        assertNull(SignedInServer.findText(list, "Created"));
        SignedInServer.assertOnScreen(SignedInServer.findText(list, "Last updated"));
    }

    /** The first sort, edited, is the primary sort the editor gets back on leaving. */
    @Test
    public void anEditedFirstSortIsThePrimarySortSentBack() throws Exception {
        // The view starts sorted by ctime with sortType 1, so Created is the first sort row.
        WorkSheetViewDataSetActivity screen = open("ctime", 1);
        View row = (View) SignedInServer.findText(screen.findViewById(R.id.recycler_view_sort), "Created").getParent();
        // The first row is opened for editing, so the sort posted next is sent back for it.
        SignedInServer.startedBeside(screen, row, row.findViewById(R.id.iv_delete));

        // the sort screen sends the row back as the owner, ascending
        WorkSheetFilterItem edited = sort("ownerid");
        edited.isAsc = true;
        // The event carries the same id ev-1 and class AddWorkSheetViewActivity the screen was
        // opened with.
        MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem("ev-1", AddWorkSheetViewActivity.class, edited));
        shadowOf(Looper.getMainLooper()).idle();
        // Registering only now means mDataSet can be set only by the event sent when the screen is
        // left.
        MDEventBus.getBus().register(this);
        screen.onBackPressed();

        // The edited first sort replaces ctime as the primary sort.
        assertEquals("ownerid", mDataSet.mNewSelectSortId);
        // The ascending flag set above arrives as sortType 2, in place of the initial 1.
        assertEquals(2, mDataSet.mNewSelectSortType);
    }
}
