/*
 * Configures a number-chart widget by stepping through the three pick lists of
 * NumberChartWidgetConfigActivity against a mock server. It then runs WidgetNumberService's work
 * for that widget id with a size bundle and reads the view the shadow AppWidgetManager holds. The
 * dispatcher chooses a reply by path suffix, records the body of the report request and inserts
 * the number from mReportNumber, so a test can change the number before configuring. The tests
 * check the report id requested, the chart name, and the number text, written in full with
 * separators at a wide width and shortened at a narrow one.
 */
package com.lorbedor.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The number-chart widget: configured by picking app, page and chart, then drawn at its size with the chart's number. */
@RunWith(RobolectricTestRunner.class)
public class NumberChartWidgetTest {

    private MockWebServer mServer;
    /**
     * Volatile because MockWebServer runs the dispatcher on its own thread while the test thread
     * reads the field.
     */
    private volatile String mReportAsked;
    /**
     * Read at request time, so a test must set it before configureAndUpdate.
     */
    private volatile String mReportNumber = "2500";

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("/GetHomeApp")) {
                    return SignedInServer.ok("{\"aloneApps\":[{\"id\":\"app-1\",\"name\":\"Sales\"}]}");
                } else if (path.endsWith("/GetAppInfo")) {
                    return SignedInServer.ok("{\"id\":\"app-1\",\"appSections\":[{\"workSheetInfo\":"
                            + "[{\"workSheetId\":\"page-1\",\"workSheetName\":\"Board\",\"type\":1}]}]}");
                } else if (path.endsWith("/report/custom/getPage")) {
                    return SignedInServer.ok("{\"components\":[{\"type\":1,\"reportType\":4,\"value\":\"r-1\",\"name\":\"Orders\"}]}");
                } else if (path.endsWith("/report/report/get")) {
                    mReportAsked = request.getBody().readUtf8();
                    // The number is inserted without quotes, so it reaches the app as a JSON
                    // number.
                    return SignedInServer.ok("{\"name\":\"Orders this month\",\"reportType\":4,\"number\":" + mReportNumber + ",\"yaxisName\":\"Count\"}");
                }
                // Any other path gets a JSON null body.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Taps the first row of the step the configure screen shows now. */
    private static void pickFirst(NumberChartWidgetConfigActivity activity) throws Exception {
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is taken as the step now on screen.
        RecyclerView list = steps.get(steps.size() - 1).getView().findViewById(R.id.recycler_view);
        // Rows bind only after a reply comes back on another thread, so the loop idles the main
        // looper and sleeps 10 ms until row 0 exists or 20 seconds pass; if the row never appears,
        // the click below ends in a NullPointerException.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && list.findViewHolderForAdapterPosition(0) == null; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Configures a new widget by its first app, chart and number, then updates it as the job system does at this width. */
    private View configureAndUpdate(int minWidth) throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The shadow registers a widget of this provider and layout and returns its new id.
        int id = shadowOf(widgets).createWidget(WidgetNumberChartProvider.class, R.layout.layout_widget_numberdata_chart);

        // The configure intent carries the widget id, as a launcher's would.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        NumberChartWidgetConfigActivity activity = Robolectric.buildActivity(NumberChartWidgetConfigActivity.class, configure).setup().get();
        // Three picks, one each for the app, the page and the chart; each pick shows the next
        // step.
        pickFirst(activity);
        pickFirst(activity);
        pickFirst(activity);
        // After the last pick the screen finishes with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the update the provider queued, as the job system hands it to the service, at the widget's size
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth);
        // Height stays fixed at 120 and only the width changes between tests.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 120);
        WidgetNumberService service = Robolectric.setupService(WidgetNumberService.class);
        // The size bundle goes under a key ending in the widget id; for id 1 that key would be
        // "WidgetNumberOptionsBundle1".
        service.onHandleWork(WidgetNumberServiceBundler.build().appWidgetIds(new int[]{id}).intent(service)
                .putExtra("WidgetNumberOptionsBundle" + id, size));
        // Returns the view built from the last RemoteViews the service gave this id.
        return shadowOf(widgets).getViewFor(id);
    }

    @Test
    public void aConfiguredWidgetShowsItsChartsNumberAndName() throws Exception {
        View widget = configureAndUpdate(250);

        // The report id r-1 comes from the value of the chart component that getPage returned.
        assertEquals("{\"reportId\":\"r-1\"}", mReportAsked);
        TextView name = widget.findViewById(R.id.tv_name);
        assertEquals("Orders this month", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        // wide enough for the whole number, not its short form (2.5k)
        assertEquals("2,500", ((TextView) widget.findViewById(R.id.tv_data_filed_value)).getText().toString());
    }

    @Test
    public void aNarrowWidgetShowsTensOfMillionsInMillions() throws Exception {
        mReportNumber = "50000000";
        // the widget resized to a single narrow cell
        View widget = configureAndUpdate(80);

        // At 80 wide, 50,000,000 is shortened to "50M".
        assertEquals("50M", ((TextView) widget.findViewById(R.id.tv_data_filed_value)).getText().toString());
    }
}
