/*
 * Exercises the new-event form against a mock server and against shadows that replace the map
 * SDK's place and address searches. signIn pins the default zone and serves the create call, a
 * three-person member list and their avatar image. stop restores the zone and clears
 * sSearchesFail. Each test builds the form from the same bundler intent, then follows the screens
 * it starts by replaying the recorded intents with open, in the order they were started. The tests
 * cover sending a titled, timed event with members, picking a place on the map, the map's failed
 * searches, the reminder dialog's empty and cleared time, and picking a zone.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.map.LocationActivity;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** New calendar event: the form's title, time and chosen members reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCreateOrEditActivityTest {

    /**
     * Read at construction, before signIn changes the default, so stop can restore it.
     */
    private final TimeZone mZone = TimeZone.getDefault();
    private MockWebServer mServer;
    /** The map's searches fail, as without a network: the SDK answers with no result and an error code. */
    private static boolean sSearchesFail;

    @Before
    public void signIn() throws Exception {
        // the server's own zone, so the times are sent as picked
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by prefix where the app adds a query; the avatar path is matched exactly
                // because its address is built here.
                if (request.getPath().startsWith("/api/v1/calendar/create_event")) {
                    return SignedInServer.ok("{\"event_id\":\"e-1\"}");
                }
                if (request.getPath().startsWith("/api/v1/user/get_metioned_users")) {
                    // Resolved against the request's own URL, so the avatar address points back at
                    // this mock server and its port.
                    String avatar = "\"avatar\":\"" + request.getRequestUrl().resolve("/files/avatar.png") + "\"";
                    return SignedInServer.ok("[{\"account_id\":\"u-ann\",\"full_name\":\"Ann\"," + avatar + "},"
                            + "{\"account_id\":\"u-bob\",\"full_name\":\"Bob\"," + avatar + "},"
                            + "{\"account_id\":\"u-cid\",\"full_name\":\"Cid\"," + avatar + "}]");
                }
                if (request.getPath().equals("/files/avatar.png")) {
                    return SignedInServer.photo(96, 96);
                }
                return SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
        TimeZone.setDefault(mZone);
        sSearchesFail = false;
    }

    /**
     * Runs everything posted to the main looper so far; called after each step whose effect is
     * posted there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens what the app started last, as the system would. */
    private static <T extends Activity> T open(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen started and screens must be opened in that order. Building from the recorded
        // intent keeps its extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anEventWithTitleTimeAndChosenMembersIsSentToTheServer() throws Exception {
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        idle();
        ((EditText) form.findViewById(R.id.et_schedule_create_title)).setText("Planning");

        SignedInServer.onTop(form);
        form.findViewById(R.id.tv_schedule_create_start_time).performClick();
        idle();
        // The click shows a TimePickerDialog; ShadowDialog returns the most recent one so its time
        // can be set and confirmed as a user would.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("09:30", ((TextView) form.findViewById(R.id.tv_schedule_create_start_time)).getText().toString());
        // The end time follows the start one hour later: a start of 09:30 gives 10:30.
        assertEquals("10:30", ((TextView) form.findViewById(R.id.tv_schedule_create_end_time)).getText().toString());

        // members: the form's row, the member list's add item, the address book's choice
        form.findViewById(R.id.rl_schedule_create_participant_people).performClick();
        // The member screen opens first, then the address book opens from its add menu item; each
        // open consumes the intent the previous step started.
        ScheduleMemberActivity members = open(ScheduleMemberActivity.class);
        idle();
        shadowOf(members).clickMenuItem(R.id.menu_calendar_invited_people_add);
        AddressBookSelectActivity book = open(AddressBookSelectActivity.class);
        idle();
        // three common contacts tapped; the strip shows their 40dp avatars side by side
        for (String name : new String[] {"Ann", "Bob", "Cid"}) {
            // Each row is found by the contact's name and must be on screen before it is tapped,
            // so a tap on a hidden row cannot pass.
            TextView row = SignedInServer.findText(book.findViewById(R.id.rv_address_book), name);
            assertNotNull(name + "'s row in the list", row);
            SignedInServer.assertOnScreen(row);
            SignedInServer.fingerTap(row);
            idle();
        }
        RecyclerView strip = book.findViewById(R.id.rv_selected);
        assertEquals(3, strip.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each avatar loads the mock server's 96 by 96 image; waiting for all three means the
            // sizes below are measured with the images set.
            SignedInServer.awaitPhoto((ImageView) strip.getChildAt(i).findViewById(R.id.riv_avatar));
        }
        // first holds the first avatar's window position; every avatar's position is compared with
        // it.
        int[] first = new int[2];
        int[] at = new int[2];
        strip.getChildAt(0).findViewById(R.id.riv_avatar).getLocationInWindow(first);
        for (int i = 0; i < 3; i++) {
            View avatar = strip.getChildAt(i).findViewById(R.id.riv_avatar);
            SignedInServer.assertOnScreen(avatar);
            avatar.getLocationInWindow(at);
            // 120 pixels is 40dp at 3 pixels per dp, so each avatar starts exactly where the
            // previous one ends. For i = 2 the left edge is first[0] + 240.
            assertEquals(first[0] + 120 * i, at[0]);
            assertEquals(first[1], at[1]);
            assertEquals(120, avatar.getWidth());
            assertEquals(120, avatar.getHeight());
        }
        // After the book confirms and the member screen finishes, the form must show the count
        // below.
        book.confirmSelect();
        idle();
        members.finish();
        idle();
        // the creator and the three chosen
        assertEquals("4", ((TextView) form.findViewById(R.id.tv_schedule_create_participant_people)).getText().toString());

        shadowOf(form).clickMenuItem(R.id.menu_schedule_create_finish);
        // Requests are taken in arrival order, waiting up to ten seconds each, until create_event.
        // A timeout returns null, which ends the loop and fails the assertion below.
        RecordedRequest request = mServer.takeRequest(10, TimeUnit.SECONDS);
        while (request != null && !request.getPath().startsWith("/api/v1/calendar/create_event")) {
            request = mServer.takeRequest(10, TimeUnit.SECONDS);
        }
        assertNotNull(request);
        // The form body is decoded by appending it as the query of a dummy URL.
        HttpUrl sent = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals(SignedInServer.TOKEN, sent.queryParameter("access_token"));
        assertEquals("Planning", sent.queryParameter("schedule_name"));
        // Only the endings are checked, so the date part may be any day.
        assertTrue(sent.queryParameter("begin_date"), sent.queryParameter("begin_date").endsWith(" 09:30:00"));
        assertTrue(sent.queryParameter("end_date"), sent.queryParameter("end_date").endsWith(" 10:30:00"));
        // The three chosen ids, comma-separated in the order tapped, without the creator who is
        // counted in the form's 4.
        assertEquals("u-ann,u-bob,u-cid", sent.queryParameter("address_list"));
        // The form finishes only after the server's answer is handled on the main thread. The loop
        // therefore idles and sleeps 10 ms up to 500 times, about five seconds, before the
        // assertion.
        for (int i = 0; i < 500 && !form.isFinishing(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(form.isFinishing());
    }

    /** The search SDK's nearby places: two around any point, answered on the main thread as the SDK does. */
    @Implements(PoiSearch.class)
    public static class ShadowPoiSearch {
        /**
         * Held per shadow instance; searchPOIAsyn uses it, so setOnPoiSearchListener must be
         * called first.
         */
        private PoiSearch.OnPoiSearchListener mListener;

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
            mListener = listener;
        }

        @Implementation
        protected void searchPOIAsyn() {
            // Builds two fixed places and posts the answer to the main looper, so it reaches the
            // listener only when the test idles, never during this call. With sSearchesFail set
            // the result is null and the code 1802; otherwise the result is a page holding both
            // places and the code is 1000.
            final ArrayList<PoiItem> places = new ArrayList<>();
            places.add(new PoiItem("p-1", new LatLonPoint(22.54, 114.05), "Harbour Hall", "1 Quay Street"));
            places.add(new PoiItem("p-2", new LatLonPoint(22.55, 114.06), "Town Library", "2 Quay Street"));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mListener.onPoiSearched(sSearchesFail ? null : PoiResult.createPagedResult(null, null, null, null, 50, 1, places),
                            sSearchesFail ? 1802 : 1000);
                }
            });
        }
    }

    /** The search SDK's address of a point. */
    @Implements(GeocodeSearch.class)
    public static class ShadowGeocodeSearch {
        private GeocodeSearch.OnGeocodeSearchListener mListener;

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
            mListener = listener;
        }

        @Implementation
        protected void getFromLocationAsyn(final RegeocodeQuery query) {
            // The address text is always Quay Street and the query is echoed back in the result.
            // With sSearchesFail set, the listener gets a null result and code 1802; otherwise it
            // gets code 1000. Delivery waits for a main-looper idle, as with the place search.
            final RegeocodeAddress address = new RegeocodeAddress();
            address.setFormatAddress("Quay Street");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mListener.onRegeocodeSearched(sSearchesFail ? null : new RegeocodeResult(query, address), sSearchesFail ? 1802 : 1000);
                }
            });
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "com.amap.api.services",
            shadows = {ShadowPoiSearch.class, ShadowGeocodeSearch.class})
    public void aPlaceTappedInTheMapsListIsShownAsTheEventsAddress() throws Exception {
        // Location is allowed before the map screen is ever opened, so that screen finds the
        // permission and provider ready.
        Application app = allowLocation();
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null).intent(app))
                .setup().get();
        idle();
        form.findViewById(R.id.tv_schedule_create_address).performClick();
        // The address row opens the address choice screen, and that screen's map row opens the
        // map; each is built from the intent the previous click started.
        ScheduleSelectAddressActivity address = open(ScheduleSelectAddressActivity.class);
        address.findViewById(R.id.tv_schedule_address_map).performClick();
        LocationActivity map = open(LocationActivity.class);
        idle();

        // Drawing starts the map's lookups of its centre, which the shadows answer; the address
        // text is therefore the geocode shadow's.
        drawMap(map);
        assertEquals("Quay Street", ((TextView) map.findViewById(R.id.tv_location_address)).getText().toString());
        RecyclerView places = map.findViewById(R.id.rv_location);
        // Both shadow places appear as rows, and each must have height and end within the
        // 1920-pixel screen.
        assertEquals(2, places.getChildCount());
        int[] at = new int[2];
        for (int i = 0; i < 2; i++) {
            View row = places.getChildAt(i);
            row.getLocationInWindow(at);
            assertTrue("row " + i + ": " + row.getHeight() + " px at " + at[1],
                    row.getHeight() > 0 && at[1] + row.getHeight() <= 1920);
        }
        View library = places.getChildAt(1);
        assertEquals("Town Library", ((TextView) library.findViewById(R.id.tv_location_name)).getText().toString());
        library.performClick();
        // Idling delivers the chosen place back through both screens before their finishing flags
        // and the form's text are read.
        idle();

        assertTrue(map.isFinishing());
        assertTrue(address.isFinishing());
        assertEquals("Town Library", ((TextView) form.findViewById(R.id.tv_schedule_create_address)).getText().toString());
    }

    /** Without a network the map's address and nearby searches fail: the map stays open, with no address and no places. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "com.amap.api.services",
            shadows = {ShadowPoiSearch.class, ShadowGeocodeSearch.class})
    public void whenTheMapsSearchesFailTheMapStaysOpen() throws Exception {
        // Set before the map is built, so both shadow searches fail from the first lookup; stop
        // clears it.
        sSearchesFail = true;
        // Built directly with a null first argument and the address screen as the caller class,
        // without going through the form.
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class,
                Bundler.locationActivity(null, ScheduleSelectAddressActivity.class).intent(allowLocation())).setup().get();
        idle();

        drawMap(map);
        assertFalse(map.isFinishing());
        // The failed address lookup leaves the field empty, and the null place result leaves the
        // adapter with no items.
        assertEquals("", ((TextView) map.findViewById(R.id.tv_location_address)).getText().toString());
        assertEquals(0, ((RecyclerView) map.findViewById(R.id.rv_location)).getAdapter().getItemCount());
    }

    /** Lets the app locate the phone, and the map draw without fetching tiles from its maker's servers. */
    private static Application allowLocation() {
        // Returns the application so the caller can use it to build the form's or the map's
        // intent.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapsInitializer.setNetworkEnable(false);
        return app;
    }

    /** The screen drawn once: the map reports it has loaded and its centre, whose address and places it looks up. */
    private static void drawMap(LocationActivity map) {
        View screen = map.getWindow().getDecorView();
        // Drawing the decor view into a 1080 by 1920 bitmap, the xxhdpi screen in pixels, runs the
        // map's drawing. Twenty 50 ms idles then advance the main looper's clock by one second, so
        // delayed callbacks, including the shadows' answers, run.
        screen.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A final exact measure and layout at the same size gives the rows added by those answers
        // real heights and positions to check.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** A new event has no reminder: the reminder dialog's time field starts empty and says what it takes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theEmptyReminderTimeFieldSaysWhatItTakes() {
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        idle();
        // with no title yet, each ⋮ lists one Finish, and it cannot be tapped
        for (int open = 0; open < 2; open++) {
            ArrayList<View> more = new ArrayList<>();
            // The overflow button is found by its content description, the platform's English
            // label for it.
            form.findViewById(R.id.base_toolbar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            SignedInServer.assertOnScreen(more.get(0));
            SignedInServer.fingerTap(more.get(0));
            idle();
            // Robolectric records the latest popup window, here the overflow menu; its content
            // view is the ListView of menu items.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            assertEquals(1, list.getChildCount());
            assertEquals("Finish", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
            assertFalse(list.getChildAt(0).isEnabled());
            // Dismissed and idled, so the second round opens a fresh popup.
            popup.dismiss();
            idle();
        }
        SignedInServer.assertOnScreen(form.findViewById(R.id.rl_schedule_create_remind));
        form.findViewById(R.id.rl_schedule_create_remind).performClick();
        idle();
        // The latest dialog is the one the reminder row just opened.
        EditText time = ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_schedule_remind_time);
        SignedInServer.assertOnScreen(time);
        assertEquals("", time.getText().toString());
        assertEquals("How far ahead to remind", String.valueOf(time.getHint()));
    }

    /** A reminder confirmed as none, then set to 15 minutes; its time cleared cannot be confirmed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aClearedReminderTimeIsNotConfirmed() {
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        idle();
        TextView remind = form.findViewById(R.id.tv_schedule_create_remind);
        // The label before any change, compared again after the dialog is confirmed untouched.
        String never = remind.getText().toString();
        form.findViewById(R.id.rl_schedule_create_remind).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Confirming with nothing entered closes the dialog and keeps the label as it was.
        assertFalse(dialog.isShowing());
        assertEquals(never, remind.getText().toString());

        form.findViewById(R.id.rl_schedule_create_remind).performClick();
        idle();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View minutes = dialog.findViewById(R.id.rb_frag_schedule_remind_type_minute);
        SignedInServer.assertOnScreen(minutes);
        // The minute unit is chosen before 15 is typed; the label must then contain 15.
        minutes.performClick();
        ((EditText) dialog.findViewById(R.id.et_dialog_schedule_remind_time)).setText("15");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        String fifteen = remind.getText().toString();
        assertTrue(fifteen, fifteen.contains("15"));

        form.findViewById(R.id.rl_schedule_create_remind).performClick();
        idle();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_schedule_remind_time)).setText("");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(fifteen, remind.getText().toString());
    }

    @Test
    public void aZoneTappedInThePickerIsShownOnTheForm() {
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        idle();
        form.findViewById(R.id.rl_timezone).performClick();
        SelectTimeZoneActivity picker = open(SelectTimeZoneActivity.class);
        idle();
        // This test has no screen qualifiers, so the picker's decor view is measured and laid out
        // at 1080 by 1920 by hand to give its rows heights and positions.
        View screen = picker.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);

        // zone rows (the common zones first), with height and on the screen
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        ArrayList<View> offsets = new ArrayList<>();
        // findViewsWithText matches text containing "(GMT", ignoring case, and collects the offset
        // labels. Each label's parent is taken as its row.
        list.findViewsWithText(offsets, "(GMT", View.FIND_VIEWS_WITH_TEXT);
        ArrayList<View> rows = new ArrayList<>();
        int[] at = new int[2];
        for (View offset : offsets) {
            View row = (View) offset.getParent();
            row.getLocationInWindow(at);
            // Only rows that have height and end within the screen count, so the tap goes to a row
            // a user could see.
            if (row.getHeight() > 0 && at[1] + row.getHeight() <= screen.getHeight()) {
                rows.add(row);
            }
        }
        assertTrue(rows.size() + " zone rows on the screen", rows.size() >= 2);
        View second = rows.get(1);
        // The zone's name is read before the tap, to compare with the form's text afterwards.
        String zone = ((TextView) second.findViewById(R.id.tv_name)).getText().toString();
        second.performClick();
        idle();
        // The choice takes effect on the confirm action, which must also finish the picker.
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        idle();

        assertTrue(picker.isFinishing());
        assertEquals(zone, ((TextView) form.findViewById(R.id.tv_timezone)).getText().toString());
    }
}
