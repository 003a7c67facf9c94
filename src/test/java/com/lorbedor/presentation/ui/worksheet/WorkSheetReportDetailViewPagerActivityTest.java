/*
 * Robolectric tests for the full-screen report page, each starting its own MockWebServer through
 * SignedInServer with a dispatcher written for that test. The report list always holds one report,
 * r1, and the report get returns the JSON under test; every other path gets null. The page opens
 * for worksheet ws1 with the same Bundler arguments each time, and the tests check which chart,
 * strip or legend views are shown. tearDown stops whichever server the test started.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet's report opened full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetReportDetailViewPagerActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A report the server could not draw (status 0) shows its name and none of the charts. */
    @Test
    public void aReportThatFailedShowsNoChart() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/report/report/list")) {
                    return SignedInServer.ok("{\"roleType\":1,\"reports\":[{\"id\":\"r1\",\"name\":\"Sales by month\",\"reportType\":1}]}");
                }
                if (request.getPath().startsWith("/report/report/get")) {
                    // Status 0 and no data for the one report.
                    return SignedInServer.ok("{\"reportType\":1,\"status\":0}");
                }
                return SignedInServer.ok("null");
            }
        });
        // Opened with the same arguments as openBarReport.
        WorkSheetReportDetailViewPagerActivity page = Robolectric.buildActivity(WorkSheetReportDetailViewPagerActivity.class,
                Bundler.workSheetReportDetailViewPagerActivity("ws1", false, null, 1, 0).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        // Runs main-looper work due within 500 ms, taking in the responses posted by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View name = page.findViewById(R.id.tv_report_name);
        SignedInServer.assertOnScreen(name);
        for (int chart : new int[]{R.id.bar_chart, R.id.line_chart, R.id.pie_chart}) {
            // The chart's resource entry name is the failure message, so a failure names the chart
            // that showed.
            assertFalse(page.getResources().getResourceEntryName(chart), page.findViewById(chart).isShown());
        }
    }

    /** A tap on a bar of a two-series report: the strip above the chart shows its label and both series' values side by side. */
    @Test
    public void aTapOnABarShowsEachSeriesValueSideBySide() throws Exception {
        // Two series, Amount and Cost, each with values for the categories North and South.
        WorkSheetReportDetailViewPagerActivity page = openBarReport("{\"reportType\":1,\"status\":1,\"name\":\"Sales\",\"displaySetup\":{},"
                + "\"map\":[{\"key\":\"Amount\",\"value\":[{\"x\":\"North\",\"v\":12},{\"x\":\"South\",\"v\":30}]},"
                + "{\"key\":\"Cost\",\"value\":[{\"x\":\"North\",\"v\":5},{\"x\":\"South\",\"v\":8}]}]}");
        BarChart chart = page.findViewById(R.id.bar_chart);
        // a finger's tap on the left quarter of the chart, over the first category's bars
        SignedInServer.fingerTap(chart, chart.getWidth() / 4f, chart.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView strip = page.findViewById(R.id.recycler_view);
        SignedInServer.assertOnScreen(strip);
        // Three items: the category label plus one value for each of the two series.
        assertEquals(3, strip.getChildCount());
        for (int i = 0; i < 3; i++) {
            View item = strip.getChildAt(i);
            // Each item must have width and lie within the strip's bounds, so none is collapsed or
            // clipped off either side.
            assertTrue("item " + i, item.getWidth() > 0 && item.getLeft() >= 0 && item.getRight() <= strip.getWidth());
        }
    }

    /** A bar report sent with no display setup: its bars are drawn and no legend list shows. */
    @Test
    public void aBarReportWithNoDisplaySetupDrawsItsBarsAndNoLegend() throws Exception {
        // The displaySetup key is left out entirely, not sent empty.
        WorkSheetReportDetailViewPagerActivity page = openBarReport("{\"reportType\":1,\"status\":1,\"name\":\"Sales\","
                + "\"map\":[{\"key\":\"Amount\",\"value\":[{\"x\":\"North\",\"v\":12},{\"x\":\"South\",\"v\":30}]}]}");
        BarChart chart = page.findViewById(R.id.bar_chart);
        shadowOf(Looper.getMainLooper()).idle();

        SignedInServer.assertOnScreen(chart);
        // One series over two categories gives two entries.
        assertEquals(2, chart.getData().getEntryCount());
        // Checks every legend position: left, bottom, right and the plain one.
        for (int legend : new int[]{R.id.recycler_view_legend, R.id.recycler_view_legend_left, R.id.recycler_view_legend_bottom, R.id.recycler_view_legend_right}) {
            assertFalse(page.getResources().getResourceEntryName(legend), page.findViewById(legend).isShown());
        }
    }

    /** Opens the worksheet's one bar report, as the server sends it, and waits until its chart has data. */
    private WorkSheetReportDetailViewPagerActivity openBarReport(final String report) throws Exception {
        // The report JSON is captured by the dispatcher and returned for every report get.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/report/report/list")) {
                    return SignedInServer.ok("{\"roleType\":1,\"reports\":[{\"id\":\"r1\",\"name\":\"Sales\",\"reportType\":1}]}");
                }
                return SignedInServer.ok(request.getPath().startsWith("/report/report/get") ? report : "null");
            }
        });
        WorkSheetReportDetailViewPagerActivity page = Robolectric.buildActivity(WorkSheetReportDetailViewPagerActivity.class,
                Bundler.workSheetReportDetailViewPagerActivity("ws1", false, null, 1, 0).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        BarChart chart = page.findViewById(R.id.bar_chart);
        // Polls up to 100 rounds, each moving the looper 50 ms ahead and sleeping 10 ms of real
        // time so the server thread can answer. It stops as soon as the chart has data. If the
        // data never arrives, the page is returned with no data and the caller's checks fail.
        for (int i = 0; i < 100 && chart.getData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return page;
    }
}
