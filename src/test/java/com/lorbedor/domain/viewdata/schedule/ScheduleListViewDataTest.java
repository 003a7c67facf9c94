/*
 * Checks how ScheduleListViewData turns the server's date-grouped events into day-list rows. Setup
 * sets the default zone to GMT+8, points NetConstant.API and the component's Retrofit at a local
 * MockWebServer, and saves a signed-in user and token. The helpers build JSON with dates relative
 * to today. load queues one answer, builds a fresh view data and returns the rows of its first
 * emission. The tests check the request parameters, which row of a day shows the date, the time
 * text for each listed day, and the create-today row.
 */
package com.lorbedor.domain.viewdata.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The calendar's day list: the events the server returns, grouped by day, become the list's rows. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListViewDataTest {

    private final MockWebServer mServer = new MockWebServer();
    /**
     * Captured before setUp changes the JVM-wide default, so restore can put it back.
     */
    private final TimeZone mZone = TimeZone.getDefault();
    private ApplicationComponent mApp;

    @Before
    public void signInAgainstTheServer() throws Exception {
        // the server's own zone, so its times read unchanged
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        mServer.start();
        mApp = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // as LorbedorApp.initAPI applies the stored "api" setting
        NetConstant.API = mServer.url("/").toString();
        RetrofitUtil.setBaseUrl(mApp.retrofit(), NetConstant.API);
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.access_token = "token-1";
        auth.save();
        // the stored sign-in is read afresh, as on a cold start
        mApp.globalEntity().reset();
    }

    @After
    public void restore() throws Exception {
        mServer.shutdown();
        TimeZone.setDefault(mZone);
    }

    /**
     * Gives the date offset days from now in the default zone, then a space and the time. day(1,
     * "06:30") gives tomorrow's date followed by " 06:30"; an empty time leaves a trailing space,
     * which load trims.
     */
    private static String day(int offset, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()) + " " + time;
    }

    /**
     * Plain concatenation with no escaping, so names must not contain quotes; the name doubles as
     * event_id.
     */
    private static String event(String name, boolean allDay, String begin, String end) {
        return "{\"event_id\":\"" + name + "\",\"name\":\"" + name + "\",\"is_all_day_event\":" + allDay
                + ",\"begin_date\":\"" + begin + "\",\"end_date\":\"" + end + "\"}";
    }

    /**
     * A day group dated at midnight of the offset day; the same event string may be placed in
     * several groups.
     */
    private static String group(int offset, String... events) {
        return "{\"date\":\"" + day(offset, "00:00") + "\",\"events\":[" + String.join(",", events) + "]}";
    }

    /** The rows the view data makes of the server's answer, as the day list asks for them. */
    private List<?> load(String... groups) {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[" + String.join(",", groups) + "]}"));
        ScheduleListViewData viewData = new ScheduleListViewData(mApp.scheduleRepository(), mApp.res(), mApp.preferenceManager());
        // Excludes u-2 and u-3, uses category All and a range from today to thirteen days on; the
        // first emission's list holds the rows.
        return viewData.getScheduleList(Arrays.asList("u-2", "u-3"), 21, "All", day(0, "").trim(), day(13, "").trim(),
                true, null, "cache_main_schedule_list").toBlocking().first().list;
    }

    @Test
    public void eachDayShowsItsDateOnItsFirstEvent() throws Exception {
        String allDay = day(0, "00:00");
        List<?> rows = load(
                group(0, event("Standup", true, allDay, allDay), event("Review", true, allDay, allDay)),
                group(1, event("Dentist", true, day(1, "00:00"), day(1, "00:00"))));

        // With a timeout, takeRequest returns null instead of blocking forever when no request was
        // made.
        HttpUrl asked = mServer.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/v1/calendar/get_events_by_condition_with_date_group", asked.encodedPath());
        assertEquals("token-1", asked.queryParameter("access_token"));
        assertEquals("u-2,u-3", asked.queryParameter("except_account_ids"));
        assertEquals("All", asked.queryParameter("category_ids"));

        // Three rows and no create row, since the list opens on today.
        assertEquals(3, rows.size());
        ScheduleDetailVM standup = (ScheduleDetailVM) rows.get(0);
        ScheduleDetailVM review = (ScheduleDetailVM) rows.get(1);
        ScheduleDetailVM dentist = (ScheduleDetailVM) rows.get(2);
        assertEquals(Arrays.asList("Standup", "Review", "Dentist"),
                Arrays.asList(standup.getTitle(), review.getTitle(), dentist.getTitle()));
        assertTrue(standup.isShowDate());
        assertEquals(ScheduleDetailVM.TODAY_IN_WEEK, standup.getDayOfWeek());
        // Review is the second event of today, so only Standup carries the date.
        assertFalse(review.isShowDate());
        assertTrue(dentist.isShowDate());
        assertEquals(ScheduleDetailVM.TOMORROW_IN_WEEK, dentist.getDayOfWeek());
        // All-day events, given the same midnight begin and end, read All day.
        assertEquals("All day", standup.getTimeStr());
    }

    @Test
    public void timesShowWhereAnEventMeetsTheDayItIsListedUnder() throws Exception {
        // One event spanning midnight, listed under both today and tomorrow.
        String overnight = event("Night shift", false, day(0, "22:00"), day(1, "06:30"));
        List<?> rows = load(
                group(0, event("Lunch", false, day(0, "12:00"), day(0, "13:30")), overnight),
                group(1, overnight),
                group(3, event("Trip", false, day(2, "08:00"), day(4, "18:00"))));

        assertEquals("12:00 - 13:30", ((ScheduleDetailVM) rows.get(0)).getTimeStr());
        // Under today only the start falls on the listed day; under tomorrow only the end does.
        assertEquals("Starts 22:00", ((ScheduleDetailVM) rows.get(1)).getTimeStr());
        assertEquals("Ends 06:30", ((ScheduleDetailVM) rows.get(2)).getTimeStr());
        // neither end on the listed day
        assertEquals("All day", ((ScheduleDetailVM) rows.get(3)).getTimeStr());
    }

    @Test
    public void aListNotOpeningOnTodayBeginsWithARowToCreateToday() throws Exception {
        // The first group is two days ahead, so a create row comes before Later, giving two rows.
        List<?> rows = load(group(2, event("Later", true, day(2, "00:00"), day(2, "00:00"))));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof ScheduleToCreateVM);

        // An answer with no groups still yields the single create row.
        rows = load();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0) instanceof ScheduleToCreateVM);
    }
}
