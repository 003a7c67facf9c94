/*
 * Drives the custom page activity against a mock server and checks what the page's first row
 * shows. The dispatcher records every request and answers the page and report paths with canned
 * JSON. The test opens the page and polls until the first row's bar chart has data. It then checks
 * the report request, the chart's entries, the legend and the full-screen button. The asserted
 * reportId r1 appears only as the page component's value, so it can reach the report request only
 * by way of the page response.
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
import com.github.mikephil.charting.data.BarData;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppWorkSheet;

import org.json.JSONObject;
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
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/**
 * An app's custom page with a chart on it: the page's layout comes from the server, then the
 * chart's report, whose values the bar chart receives.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageActivityTest {

    /**
     * Started in setUp with the dispatcher below and stopped in tearDown, so each test gets its
     * own server.
     */
    private MockWebServer mServer;
    /**
     * Filled from the server's thread while the test thread may iterate it, which a
     * CopyOnWriteArrayList allows without a ConcurrentModificationException.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The dispatcher answers every path; any path not matched below gets the body null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                // Prefix matching ignores any query string. The page has one component, c1, and
                // its value r1 is the id the test later expects in the report request.
                if (request.getPath().startsWith("/report/custom/getPage")) {
                    return SignedInServer.ok("{\"appId\":\"page1\",\"apkId\":\"apk1\",\"components\":["
                            + "{\"id\":\"c1\",\"type\":1,\"value\":\"r1\",\"reportType\":1,\"name\":\"Sales\","
                            + "\"mobile\":{\"visible\":true,\"layout\":{\"x\":0,\"y\":0,\"w\":2,\"h\":6}}}]}");
                }
                // Two series of two points each (Amount 12 and 30, Cost 5 and 8) give the chart 2
                // × 2 = 4 entries with a largest y of 30, the two numbers the test asserts.
                if (request.getPath().startsWith("/report/report/get")) {
                    return SignedInServer.ok("{\"reportType\":1,\"status\":1,\"name\":\"Sales\",\"displaySetup\":{\"showNumber\":true,\"showLegend\":true,\"legendType\":3},"
                            + "\"map\":[{\"key\":\"Amount\",\"value\":[{\"x\":\"North\",\"v\":12},{\"x\":\"South\",\"v\":30}]},"
                            + "{\"key\":\"Cost\",\"value\":[{\"x\":\"North\",\"v\":5},{\"x\":\"South\",\"v\":8}]}]}");
                }
                return SignedInServer.ok("null");
            }
        });
        // requests run off the main thread and answer on it, as on a phone: the chart asks for its
        // report while the list lays it out, and is drawn again when the report arrives
        RxJavaHooks.reset();
        // Clears hooks and the cached main-thread scheduler that an earlier test in the same JVM
        // may have left behind.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Runs the main looper's tasks that fall due within the next 50 ms of simulated time. It does
     * not wait for the server thread, which is why the polling loop also sleeps.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Forces a measure and layout at 1080 × 4000 px, where 1080 is the 360dp width at xxhdpi's 3×
     * density. This lets the list bind its first row.
     */
    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theChartOnAPageReceivesItsReportFromTheServer() throws Exception {
        // setup() runs create through resume. The id page1 matches the appId in the canned page
        // response.
        CustomPageActivity page = Robolectric.buildActivity(CustomPageActivity.class,
                Bundler.customPageActivity(new AppWorkSheet("page1", "Dashboard")).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        idle();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        BarChart chart = null;
        // Polls up to 200 times. Each pass lets the looper deliver answers, lays the list out
        // again so the row binds or redraws, and sleeps 10 ms so the server thread can answer. If
        // the chart never gets data, chart.getData() below throws and the test fails.
        for (int i = 0; i < 200 && (chart == null || chart.getData() == null); i++) {
            idle();
            layOut(rows);
            chart = rows.getChildCount() > 0 ? (BarChart) rows.getChildAt(0).findViewById(R.id.bar_chart) : null;
            Thread.sleep(10);
        }

        RecordedRequest report = null;
        // Keeps the last report request, so a chart that asks again on a redraw still leaves one
        // to check.
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith("/report/report/get")) report = request;
        }
        assertNotNull(report);
        // The request body is JSON, and its reportId must be r1, the page component's value.
        assertEquals("r1", new JSONObject(report.getBody().readUtf8()).getString("reportId"));
        BarData data = chart.getData();
        assertEquals(4, data.getEntryCount());
        assertEquals(30f, data.getYMax(), 0.001f);
        // the legend under the chart names both series side by side on screen
        View legend = rows.getChildAt(0).findViewById(R.id.recycler_view_legend_bottom);
        for (String series : new String[]{"Amount", "Cost"}) {
            View name = SignedInServer.findText(legend, series);
            assertNotNull(series, name);
            SignedInServer.assertOnScreen(name);
        }

        // the row's full-screen button has height and opens the page's report pager
        View fullScreen = rows.getChildAt(0).findViewById(R.id.iv_full_screen);
        // A positive height shows the button was laid out with a real size, not merely inflated.
        assertTrue(fullScreen.getHeight() > 0);
        fullScreen.performClick();
        // Robolectric does not start the next activity; its intent is read back to check which
        // class the click targeted.
        assertEquals(CustomPageReportListViewPagerActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
