package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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
                    return SignedInServer.ok("{\"reportType\":1,\"status\":0}");
                }
                return SignedInServer.ok("null");
            }
        });
        WorkSheetReportDetailViewPagerActivity page = Robolectric.buildActivity(WorkSheetReportDetailViewPagerActivity.class,
                Bundler.workSheetReportDetailViewPagerActivity("ws1", false, null, 1, 0).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View name = page.findViewById(R.id.tv_report_name);
        SignedInServer.assertOnScreen(name);
        for (int chart : new int[]{R.id.bar_chart, R.id.line_chart, R.id.pie_chart}) {
            assertFalse(page.getResources().getResourceEntryName(chart), page.findViewById(chart).isShown());
        }
    }
}
