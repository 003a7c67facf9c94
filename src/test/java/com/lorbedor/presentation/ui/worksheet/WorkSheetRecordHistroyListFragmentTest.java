/*
 * Robolectric tests that drive the worksheet record list against a MockWebServer started through
 * SignedInServer, then check the form bodies the screen posts and the views it shows. setUp
 * installs one dispatcher that records every GetFilterRows request in mRowRequests and answers it
 * by worksheet id. Worksheet ws9 gets two rows, a one-field template and a detail naming its own
 * add button. Any other id gets an empty page with a plain detail. Each test opens a screen, idles
 * the main looper so posted responses are handled, then reads mRowRequests or the view tree, and
 * tearDown stops the server.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A worksheet's record list: the screen opens, signs in from the stored login and asks the
 * server for the first page of the worksheet's rows, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetRecordHistroyListFragmentTest {

    private MockWebServer mServer;
    /**
     * Thread-safe list, because MockWebServer calls the dispatcher on its own threads while the
     * test reads the list on the test thread.
     */
    private final List<RecordedRequest> mRowRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path prefix, so any query string after the path does not change the
                // branch.
                if (request.getPath().startsWith("/api/V1/Worksheet/GetFilterRows")) {
                    mRowRequests.add(request);
                    // The body is cloned before reading because readUtf8 consumes the buffer, and
                    // the test reads the same body again later. The trailing "&" makes the match
                    // exact: worksheetId=ws90 would not match and would get the empty page.
                    if (!request.getBody().clone().readUtf8().contains("worksheetId=ws9&")) {
                        // no rows, and the worksheet's detail: the user is its charger, it names no button of its own
                        return SignedInServer.ok("{\"resultCode\":1,\"count\":0,\"worksheet\":{\"worksheetId\":\"ws1\",\"name\":\"Orders\","
                                + "\"chargeAccount\":{\"accountId\":\"" + SignedInServer.USER_ID + "\"},\"resultCode\":1},\"data\":[]}");
                    }
                    // the rows come with the worksheet's template (a Name field) and its detail: the user is its charger
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":2,\"template\":{\"controls\":[{\"controlId\":\"c1\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1}]},"
                            + "\"worksheet\":{\"worksheetId\":\"ws9\",\"name\":\"Suppliers\",\"entityName\":\"supplier\",\"btnName\":\"Add supplier\",\"projectId\":\"c1\","
                            + "\"chargeAccount\":{\"accountId\":\"" + SignedInServer.USER_ID + "\"},\"resultCode\":1},"
                            + "\"data\":[\"{\\\"rowid\\\":\\\"r2\\\",\\\"c1\\\":\\\"Bolt Co\\\"}\",\"{\\\"rowid\\\":\\\"r1\\\",\\\"c1\\\":\\\"Acme Ltd\\\"}\"]}");
                }
                // No saved filters for any worksheet.
                if (request.getPath().startsWith("/api/V1/Worksheet/GetWorksheetFilters")) {
                    return SignedInServer.ok("[]");
                }
                // Every other endpoint gets the JSON literal null.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Runs main-looper tasks due within the next 500 ms, so delayed posts run as well, not only
     * those due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first fragment of the given type that the activity's support fragment manager
     * holds, or null when there is none.
     */
    private static <T> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void opensAndAsksTheServerForTheFirstPageOfRecords() throws Exception {
        // Worksheet ws1 makes the dispatcher take the empty-page branch.
        WorkSheetRecordHistroyListFragment fragment = Bundler.workSheetRecordHistroyListFragment(
                WorkSheetRecordHistoryListActivity.class, "app1").mWorksheetId("ws1").create();
        // A plain FragmentActivity hosts the fragment, so only the fragment's own requests reach
        // the server.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so its layout inflates with the app theme's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so its view exists before the looper is
        // idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one request; a second page or a repeated load would fail here.
        assertEquals(1, mRowRequests.size());
        String form = mRowRequests.get(0).getBody().readUtf8();
        // The order of the fields is checked as well as their values: the token comes first, then
        // the worksheet id.
        assertTrue(form.startsWith("access_token=" + SignedInServer.TOKEN + "&worksheetId=ws1&"));
        // the first page of 20, newest first
        assertTrue(form.contains("&sortControls=%5B%7B%22controlid%22%3A%22ctime%22%2C%22isAsc%22%3Afalse%7D%5D&"));
        // Pages are counted from 1.
        assertTrue(form.contains("&pageIndex=1&pageSize=20&"));
    }

    /**
     * A worksheet made from a template opens its record list as CreateEmptyWorksheetActivity opens
     * it: the add-record button reads the worksheet's word and the bar its name, Sort lists the
     * template's fields and the chosen field and order go with the next rows request, and Filter
     * opens its sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sortAndFilterOpenFromTheRecordListAndTheChosenSortIsSent() throws Exception {
        // Opened as CreateEmptyWorksheetActivity opens it, with mGetType 1 and worksheet ws9, so
        // the rows branch answers. It is made visible and focused so its views are attached and
        // measured before the on-screen checks.
        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(CreateEmptyWorksheetActivity.class, null).mWorksheetId("ws9").mGetType(1)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        idle();
        TextView add = records.findViewById(R.id.tv_add_record);
        SignedInServer.assertOnScreen(add);
        // This is the btnName from ws9's detail.
        assertEquals("Add supplier", add.getText().toString());
        // Searches the whole decor view, so a title in the bar outside the content area is found
        // too.
        TextView title = SignedInServer.findText(records.getWindow().getDecorView(), "Suppliers");
        assertNotNull(title);
        SignedInServer.assertOnScreen(title);

        View sort = records.findViewById(R.id.iv_sort);
        SignedInServer.assertOnScreen(sort);
        sort.performClick();
        idle();
        WorkSheetFilterSortFragment sortSheet = shown(records, WorkSheetFilterSortFragment.class);
        assertNotNull(sortSheet);
        // The sort sheet is a dialog, so its views live in the dialog's window, not the
        // activity's.
        TextView name = SignedInServer.findText(sortSheet.getDialog().getWindow().getDecorView(), "Name");
        assertNotNull(name);
        View field = name;
        while (!(field.getParent() instanceof RecyclerView)) field = (View) field.getParent();
        SignedInServer.assertOnScreen(field);
        field.performClick();
        idle();
        View ascending = sortSheet.getDialog().findViewById(R.id.rb_value1);
        SignedInServer.assertOnScreen(ascending);
        // Cleared just before the tap, so only the request sent by choosing the order is counted.
        mRowRequests.clear();
        ascending.performClick();
        idle();
        assertEquals(1, mRowRequests.size());
        // Decoded so the JSON can be compared as plain text; c1 is the template's Name field.
        String form = URLDecoder.decode(mRowRequests.get(0).getBody().readUtf8(), "UTF-8");
        // The decoded form is passed as the failure message, so a mismatch shows the whole body.
        assertTrue(form, form.contains("&sortControls=[{\"controlid\":\"c1\",\"isAsc\":true}]&"));

        View filter = records.findViewById(R.id.iv_filter);
        SignedInServer.assertOnScreen(filter);
        filter.performClick();
        idle();
        // The filter sheet is found the same way as the sort sheet.
        WorkSheetFilterDialogFragment filterSheet = shown(records, WorkSheetFilterDialogFragment.class);
        assertNotNull(filterSheet);
        SignedInServer.assertOnScreen(filterSheet.getDialog().findViewById(R.id.btn_clear));
        TextView custom = filterSheet.getDialog().findViewById(R.id.tv_filter_name);
        SignedInServer.assertOnScreen(custom);
        assertEquals("Custom filter", custom.getText().toString());
    }

    /** Opens worksheet ws9's record list as CreateEmptyWorksheetActivity does. */
    private static ActivityController<WorkSheetRecordHistoryListActivity> openSuppliers() {
        // Returns the controller rather than the activity, so a caller can recreate it.
        ActivityController<WorkSheetRecordHistoryListActivity> records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(CreateEmptyWorksheetActivity.class, null).mWorksheetId("ws9").mGetType(1)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true);
        idle();
        return records;
    }

    /** The bar's Filter item opens the record list's filter sheet, as its filter icon does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theBarsFilterItemOpensTheFilterSheet() {
        filterFromTheBar(openSuppliers().get());
    }

    /** The same after the screen is made again from its saved state, as a turn of the phone does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theBarsFilterItemOpensTheFilterSheetOnceTheScreenIsMadeAgain() {
        // recreate() destroys the activity and builds a new one from its saved instance state.
        // get() then returns the new instance.
        filterFromTheBar(openSuppliers().recreate().get());
    }

    private static void filterFromTheBar(WorkSheetRecordHistoryListActivity records) {
        // Idled again, because the rebuilt screen may still have work queued.
        idle();
        // clickMenuItem fires the item's selection directly, without opening the bar's menu.
        shadowOf(records).clickMenuItem(R.id.menu_filter);
        idle();
        WorkSheetFilterDialogFragment filterSheet = shown(records, WorkSheetFilterDialogFragment.class);
        assertNotNull(filterSheet);
        SignedInServer.assertOnScreen(filterSheet.getDialog().findViewById(R.id.btn_clear));
    }

    /** Opens worksheet ws1's record list as the worksheet list does. */
    private static WorkSheetRecordHistoryListActivity openFromTheWorksheetList() {
        // Opened as the worksheet list opens it, with an empty second argument and no mGetType.
        // ws1's detail carries no btnName.
        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        // Runs only the tasks due now, not the 500 ms window the other helper uses.
        shadowOf(Looper.getMainLooper()).idle();
        return records;
    }

    /** A worksheet opened from the worksheet list: its add button, on screen, says what it does (a worksheet's own btnName replaces the word once its detail is in). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAddButtonReadsAddRecord() {
        WorkSheetRecordHistoryListActivity records = openFromTheWorksheetList();

        TextView add = records.findViewById(R.id.tv_add_record);
        SignedInServer.assertOnScreen(add);
        // The default word stays, because ws1's detail gives no btnName to replace it.
        assertEquals("Add record", add.getText().toString());
    }

    /** The list's Search: a word searched for goes to the server with the worksheet's rows asked for. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWordSearchedFromTheListIsSentToTheServer() {
        WorkSheetRecordHistoryListActivity records = openFromTheWorksheetList();
        // Robolectric records started activities without running them, so the test takes the
        // intent and builds the search screen itself.
        shadowOf(records).clickMenuItem(R.id.menu_search);
        Intent search = shadowOf(records).getNextStartedActivity();
        WorksheetRecordSearchActivity found = Robolectric.buildActivity(WorksheetRecordSearchActivity.class, search)
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any requests made while the search screen opened, so only the search's own request
        // is counted.
        mRowRequests.clear();

        EditText word = found.findViewById(R.id.et_search);
        SignedInServer.assertOnScreen(word);
        word.setText("Acme");
        // Sends the keyboard's search action straight to the field.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mRowRequests.size());
        String form = mRowRequests.get(0).getBody().readUtf8();
        // keyWords must come directly after the worksheet id.
        assertTrue(form.startsWith("access_token=" + SignedInServer.TOKEN + "&worksheetId=ws1&keyWords=Acme&"));
    }

    /** The list's statistics button: the reports page it turns to holds no blank text band; every text on screen says something. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStatisticsPageShowsNoBlankText() {
        WorkSheetRecordHistoryListActivity records = openFromTheWorksheetList();
        View statistics = records.findViewById(R.id.iv_statistics);
        SignedInServer.assertOnScreen(statistics);
        statistics.performClick();
        ViewPager pages = records.findViewById(R.id.view_pager);
        // 50 rounds of 20 ms, one second in all. computeScroll, which normally runs while drawing,
        // is called by hand each round so the pager's smooth scroll to the statistics page can
        // finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pages.computeScroll();
        }
        // Item 1 is the pager's second page.
        assertEquals(1, pages.getCurrentItem());

        List<TextView> shown = new ArrayList<>();
        textsOnScreen(pages, shown);
        // At least one text must be found, so an empty page cannot pass the loop below trivially.
        assertTrue(shown.size() > 0);
        for (TextView text : shown) {
            assertTrue(text.getText().length() > 0);
        }
    }

    /**
     * Depth-first walk that keeps TextViews that are shown, have height and lie horizontally
     * inside the root's width. For example, on a 360dp-wide xxhdpi root, about 1080 px wide, a
     * text on page 0 sits near x = -1080 once page 1 is current. at[0] >= 0 then fails, so it is
     * skipped.
     */
    private static void textsOnScreen(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()) {
                found.add((TextView) view);
            }
        }
        // Recurses into every child, hidden ones included. Their descendants fail isShown and are
        // not collected.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOnScreen(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
