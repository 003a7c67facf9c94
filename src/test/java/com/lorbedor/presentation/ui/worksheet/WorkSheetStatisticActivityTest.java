/*
 * Tests the worksheet statistics screen under Robolectric against a mock web server that records
 * every request it receives. The list endpoint returns two reports, and every report-get call
 * returns the same bar data with two points. The test checks the query of the list request, then
 * finds both report names among the rows. It then lays out the whole window at screen size and
 * checks that the first row's chart holds the two points and fits on screen. Last, it checks that
 * the row's full-screen button starts the report pager.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A worksheet's statistics: its public reports are listed from the server, one row a report with
 * its chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetStatisticActivityTest {

    private MockWebServer mServer;
    /**
     * The dispatcher adds requests on the server's thread while the test iterates on its own; a
     * copy-on-write list lets both happen without a ConcurrentModificationException.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                // Two reports, r1 and r2, with different reportType values, so one row can be told
                // from the other by its name.
                if (request.getPath().startsWith("/report/report/list")) {
                    return SignedInServer.ok("{\"roleType\":1,\"reports\":["
                            + "{\"id\":\"r1\",\"name\":\"Sales by month\",\"reportType\":1},"
                            + "{\"id\":\"r2\",\"name\":\"Orders by region\",\"reportType\":2}]}");
                }
                if (request.getPath().startsWith("/report/report/get")) {
                    // A single series, "Amount", with two points, May at 12 and June at 30; that
                    // is why the chart is expected to hold 2 entries.
                    return SignedInServer.ok("{\"reportType\":1,\"status\":1,\"displaySetup\":{\"fontStyle\":0},"
                            + "\"map\":[{\"key\":\"Amount\",\"value\":[{\"x\":\"May\",\"v\":12},{\"x\":\"June\",\"v\":30}]}]}");
                }
                // Any other path gets "null".
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void thePublicReportsFromTheServerAreListed() {
        WorkSheetStatisticActivity activity = Robolectric.buildActivity(WorkSheetStatisticActivity.class,
                Bundler.workSheetStatisticActivity("ws1", "app1", null).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        // idleFor also runs main-thread tasks delayed by up to 500 ms, not only those due at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RecordedRequest list = null;
        for (RecordedRequest request : mRequests) {
            // If the list is requested more than once, the last matching request is the one
            // checked.
            if (request.getPath().startsWith("/report/report/list")) list = request;
        }
        assertNotNull(list);
        // reports are asked for by the worksheet's id
        assertEquals("ws1", list.getRequestUrl().queryParameter("appId"));
        // The request must also say the user is not the owner.
        assertEquals("false", list.getRequestUrl().queryParameter("isOwner"));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The rows are measured and laid out by hand, 1080 px wide and 4000 px tall, so the
        // RecyclerView has room to bind both rows before their text is searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        assertNotNull(SignedInServer.findText(rows, "Sales by month"));
        assertNotNull(SignedInServer.findText(rows, "Orders by region"));
        // a row's chart, drawn from its report, has height of its own on the screen
        View screen = activity.getWindow().getDecorView();
        // The whole window is laid out at the screen size the qualifiers give: 360dp × 3 = 1080 px
        // wide and 640dp × 3 = 1920 px tall at xxhdpi. The chart's window position is then
        // measured against real screen bounds.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // Child 0 is the first bound row, the one for "Sales by month".
        BarChart chart = rows.getChildAt(0).findViewById(R.id.bar_chart);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(2, chart.getData().getEntryCount());
        // The chart's bottom edge, its top in the window plus its height, must be no lower than
        // 1920 px; for example, a top of 600 with a height of 900 ends at 1500.
        assertTrue(chart.getHeight() + " px at " + at[1], chart.getHeight() > 0 && at[1] + chart.getHeight() <= 1920);
        // a row's full-screen button has height and opens the report pager
        View fullScreen = rows.getChildAt(0).findViewById(R.id.iv_full_screen);
        assertTrue(fullScreen.getHeight() > 0);
        // The click only queues the pager's intent, which is read back below.
        fullScreen.performClick();
        assertEquals(WorkSheetReportDetailViewPagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
