/*
 * Checks the schedule screen's list and calendar views against a mock server that answers the
 * grouped-events request with two events dated today. The test pins the default time zone and
 * computes today in it before feeding that date to the server, so the events fall on the day the
 * calendar marks; stop restores the saved zone. After checking the list's colour dot, it switches
 * to the calendar through the menu, taps today's tile by its computed position, and checks the
 * day's two events are listed in order.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The schedule's list shows an event's colour dot; the calendar, switched to from the list, lists the selected day's events under the month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScheduleActivityTest {

    /**
     * Read when the test instance is built, before the test changes the default, so stop can put
     * it back for later tests.
     */
    private final TimeZone mZone = TimeZone.getDefault();
    private MockWebServer mServer;

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
        TimeZone.setDefault(mZone);
    }

    /**
     * Builds one event's JSON for the given day and hour, starting on the hour and ending half an
     * hour later. For example, hour "09" gives begin " 09:00:00" and end " 09:30:00" after the
     * day.
     */
    private static String event(String id, String name, String day, String hour) {
        return "{\"event_id\":\"" + id + "\",\"name\":\"" + name + "\",\"begin_date\":\"" + day + " " + hour + ":00:00\","
                + "\"end_date\":\"" + day + " " + hour + ":30:00\",\"create_account\":{\"account_id\":\"u-1\",\"full_name\":\"Ann\"}}";
    }

    @Test
    public void todaysEventsAreListedUnderTheCalendar() throws Exception {
        // the server's own zone, so its days are the calendar's days
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        // Computed after the zone change, so the date the server reports is the device's today.
        final String today = DateUtil.getStr(new Date(), "yyyy-MM-dd");
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/calendar/get_events_by_condition_with_date_group")) {
                    return SignedInServer.ok("[{\"date\":\"" + today + "\",\"events\":[" + event("e1", "Budget review", today, "09")
                            + "," + event("e2", "Team lunch", today, "12") + "]}]");
                }
                return SignedInServer.ok("[]");
            }
        });
        // the schedule was opened before, so no welcome guide
        SignedInServer.app().preferenceManager().uPut("onboard_schedule_created", true);

        ScheduleActivity screen = Robolectric.buildActivity(ScheduleActivity.class,
                Bundler.scheduleActivity().intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the list shown first: an event's colour dot has height
        RecyclerView days = screen.findViewById(R.id.rv_common_recycler);
        SignedInServer.assertOnScreen(days.getChildAt(0).findViewById(R.id.iv_item_schedule_color));
        shadowOf(screen).clickMenuItem(R.id.menu_schedule_view_change);
        shadowOf(Looper.getMainLooper()).idle();
        // a finger on today's tile: 10dp side padding, a 40dp weekday row, tiles a seventh of the width high, Sunday first
        View month = screen.findViewById(R.id.mcv);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Counts cells from the grid's first cell: the 1st's column (0 for Sunday) plus today's
        // day of the month minus one. If the 1st is a Wednesday (DAY_OF_WEEK 4, column 3) and
        // today is the 10th, cell is 3 + 9 = 12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // At 3 pixels per dp the side padding is 30 pixels and the weekday row 120, and rows are
        // 1080 / 7 = 154 pixels high in integer arithmetic. For cell 12 on a 1080-pixel-wide view
        // this taps the centre at x = 30 + 145.7 × 5.5 ≈ 831 and y = 120 + 154 × 1.5 = 351.
        SignedInServer.fingerTap(month, 30 + (month.getWidth() - 60) / 7f * (cell % 7 + 0.5f), 120 + 1080 / 7 * (cell / 7 + 0.5f));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_frag_schedule_calendar);
        // Exactly the tapped day's two events, the 09 one first.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(i == 0 ? "Budget review" : "Team lunch", title.getText().toString());
            SignedInServer.assertOnScreen(title);
        }
    }
}
