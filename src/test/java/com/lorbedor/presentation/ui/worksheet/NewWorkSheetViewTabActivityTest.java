/*
 * Opens the worksheet view tab activity against a mock server whose single worksheet, Deals, has
 * one view. Volatile flags set by each test before it builds the activity shape that view's type
 * and extras. The tests then check what each kind of view shows, and how its buttons, dialogs,
 * search, full-screen board and batch selection behave. The flags are written on the test thread
 * and read by the dispatcher on the server's thread; each must be set before the request it shapes
 * is made. Canned row data is built once per test in setUp. The dispatcher also keeps the last row
 * update and counts stage loads for the tests that read them.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet opened as the app opens it, on its stage view: each record's card shows the fields the view shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewWorkSheetViewTabActivityTest {

    /**
     * Started in setUp and stopped in tearDown.
     */
    private MockWebServer mServer;
    /**
     * When true, GetWorksheetInfo answers 500. The flag is read at each request, so setting it
     * after a first load fails only the later loads.
     */
    private volatile boolean mWorksheetFails;
    /**
     * The viewType written into the served view. It is 1 unless a test changes it; the tests named
     * for table, hierarchy and calendar views set 0, 2 and 4.
     */
    private volatile int mViewType = 1;
    /**
     * Only with viewType 2, switches GetFilterRows to the paged answer of 100 records plus one.
     */
    private volatile boolean mFullPage;
    /**
     * Only with viewType 0, makes GetFilterRows answer zero rows.
     */
    private volatile boolean mNoRows;
    /**
     * Adds control c6 of type 36 to the template and names it as the view's checkradioid.
     */
    private volatile boolean mCardCheckbox;
    /**
     * The URL-decoded newCell form value of the last UpdateWorksheetRow request; it stays null
     * until one arrives.
     */
    private volatile String mUpdatedCells;
    /**
     * Counts the GetFilterRows answers that fall through to the stage data; incremented on the
     * server thread and read on the test thread.
     */
    private volatile int mStageLoads;

    @Before
    public void setUp() throws Exception {
        // one stage, three stars of a star Grade field, holding one record: Acme, in Paris; the server counts the stage's records in totalNum
        String row = new JSONObject().put("rowid", "r1").put("c1", "Acme").put("c2", "Paris").toString();
        // Each row is serialized with toString() before it is put, so rows holds JSON strings
        // rather than objects, and the stage list is itself sent as one string.
        String stages = new JSONArray().put(new JSONObject().put("key", "3").put("name", "3").put("totalNum", 1)
                .put("rows", new JSONArray().put(row)).toString()).toString();
        // a hierarchy view's top level: two records with no parent, Acme and Globex; Acme has one child, Branch
        String levels = new JSONArray().put(new JSONObject().put("rowid", "r1").put("c1", "Acme").put("pid", "").put("childrenids", "[\"r3\"]").toString())
                .put(new JSONObject().put("rowid", "r2").put("c1", "Globex").put("pid", "").toString())
                .put(new JSONObject().put("rowid", "r3").put("c1", "Branch").put("pid", "r1").toString()).toString();
        // a full first page of 100 top-level records, Record 0 to Record 99, and on the next page one more, Zenith
        JSONArray page = new JSONArray();
        // Rows p0 to p99, each with an empty pid so that every one is top level; together they
        // fill a page of 100.
        for (int i = 0; i < 100; i++) {
            page.put(new JSONObject().put("rowid", "p" + i).put("c1", "Record " + i).put("pid", "").toString());
        }
        String fullPage = page.toString();
        // The single record served for the page request that the branch below recognises by
        // pageIndex=6.
        String nextPage = new JSONArray().put(new JSONObject().put("rowid", "z1").put("c1", "Zenith").put("pid", "").toString()).toString();
        // a table view's two records, Acme (in Paris) and Globex
        String tableRows = new JSONArray().put(new JSONObject().put("rowid", "r1").put("c1", "Acme").put("c2", "Paris").toString())
                .put(new JSONObject().put("rowid", "r2").put("c1", "Globex").toString()).toString();
        // The order of the checks matters: the failure flag comes before the normal worksheet
        // answer, and the view-type GetFilterRows branches come before the catch-all stage branch.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Placed before the normal answer, so the flag wins whenever it is set.
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo") && mWorksheetFails) {
                    return new MockResponse().setResponseCode(500);
                }
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    // viewControl is c4 for viewType 2 and c3 otherwise. Only viewType 0 gets the
                    // ctime sort. displayControls c2 puts City on the cards, and checkradioid
                    // joins c6 only when mCardCheckbox is set.
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Deals\",\"resultCode\":1,\"switches\":[{\"type\":11,\"state\":true}],\"template\":{\"templateId\":\"t1\",\"controls\":["
                            + "{\"controlId\":\"c1\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1},{\"controlId\":\"c2\",\"controlName\":\"City\",\"type\":2},"
                            + "{\"controlId\":\"c3\",\"controlName\":\"Stage\",\"type\":28,\"enumDefault\":1},"
                            + "{\"controlId\":\"c4\",\"controlName\":\"Parent\",\"type\":29,\"dataSource\":\"ws1\",\"sourceControlId\":\"c5\"}"
                            + (mCardCheckbox ? ",{\"controlId\":\"c6\",\"controlName\":\"Done\",\"type\":36}" : "") + "]},"
                            + "\"views\":[{\"viewId\":\"v1\",\"name\":\"Board\",\"viewType\":" + mViewType + (mViewType == 0 ? ",\"sortCid\":\"ctime\",\"sortType\":1" : "") + ",\"viewControl\":\"" + (mViewType == 2 ? "c4" : "c3") + "\",\"displayControls\":[\"c2\"],\"advancedSetting\":{\"begindate\":\"c1\"" + (mCardCheckbox ? ",\"checkradioid\":\"c6\"" : "") + "}}]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows") && mViewType == 0) {
                    // count 2 matches the two rows served, which the record counter shows as 2
                    // records.
                    return SignedInServer.ok(mNoRows ? "{\"resultCode\":1,\"count\":0,\"data\":[]}" : "{\"resultCode\":1,\"count\":2,\"data\":" + tableRows + "}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetViewPermission") && mViewType == 0) {
                    return SignedInServer.ok("{\"view\":{\"viewId\":\"v1\",\"canEdit\":true,\"canRemove\":true}}");
                }
                // Splits the form-encoded body on & and keeps the decoded value of newCell.
                // substring(8) drops "newCell=", which is 8 characters long.
                if (path.startsWith("/api/V1/Worksheet/UpdateWorksheetRow")) {
                    for (String field : request.getBody().readUtf8().split("&")) {
                        if (field.startsWith("newCell=")) mUpdatedCells = URLDecoder.decode(field.substring(8));
                    }
                    return SignedInServer.ok("{}");
                }
                if (path.startsWith("/api/V1/Worksheet/DeleteWorksheetRows")) {
                    return SignedInServer.ok("{\"successCount\":1}");
                }
                // This prefix uses lowercase v1, unlike the others. startsWith is case-sensitive,
                // so only a request with that exact casing gets the button list.
                if (path.startsWith("/api/v1/Worksheet/GetWorksheetBtns") && mViewType == 0) {
                    return SignedInServer.ok("[{\"btnId\":\"b1\",\"name\":\"Approve\"}]");
                }
                // The request body picks the page: a body containing pageIndex=6 gets the single
                // extra record, and any other body gets the 100. count is 101 in both answers.
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows") && mViewType == 2 && mFullPage) {
                    String data = request.getBody().readUtf8().contains("pageIndex=6") ? nextPage : fullPage;
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":101,\"data\":" + data + "}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows") && mViewType == 2) {
                    // count 3 covers all three level rows, including the child r3.
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":3,\"data\":" + levels + "}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetFilterRows")) {
                    // Reached for every viewType other than 0 and 2.
                    mStageLoads++;
                    return SignedInServer.ok("{\"resultCode\":1,\"count\":1,\"data\":" + stages + "}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aStageViewsCardsShowTheViewsFieldValue() {
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        // 500 ms of simulated looper time lets the worksheet and row answers arrive and bind
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the stage's first record card: its title, and under it the City the view shows
        View card = ((ViewGroup) sheet.findViewById(R.id.recycler_view_row)).getChildAt(0);
        SignedInServer.assertOnScreen(card);
        assertEquals("Acme", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // findText searches the card's subtree for a TextView with exactly this text and returns
        // null if none matches.
        TextView city = SignedInServer.findText(card, "Paris");
        assertNotNull(city);
        SignedInServer.assertOnScreen(city);
        SignedInServer.assertOnScreen(sheet.findViewById(R.id.iv_view_all));
        // the view's sort and filter buttons show before any sort or filter is chosen
        SignedInServer.assertOnScreen(sheet.findViewById(R.id.iv_sort));
        SignedInServer.assertOnScreen(sheet.findViewById(R.id.iv_filter));
        // the stage's header: one star for each of its key's three
        ViewGroup stars = sheet.findViewById(R.id.ll_stage_name_container);
        assertEquals(3, stars.getChildCount());
        for (int i = 0; i < 3; i++) SignedInServer.assertOnScreen(stars.getChildAt(i));
    }

    @Test
    public void theSearchOpenedFromTheBarShowsItsSortButton() {
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View search = sheet.findViewById(R.id.iv_search);
        SignedInServer.assertOnScreen(search);
        // Robolectric records the intent without starting the activity.
        search.performClick();

        // The recorded intent is built into a real search activity, so its own layout can be
        // checked.
        WorksheetRecordSearchActivity found = Robolectric.buildActivity(WorksheetRecordSearchActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(found.findViewById(R.id.iv_sort));
    }

    /** A member, not the worksheet's admin, opens its views: the list offers the comments, not the admin's settings or recycle bin. */
    @Test
    public void aMembersViewsListOffersNoAdminRows() {
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View views = sheet.findViewById(R.id.iv_view_all);
        SignedInServer.assertOnScreen(views);
        views.performClick();

        WorkSheetViewsListActivity list = Robolectric.buildActivity(WorkSheetViewsListActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(list.findViewById(R.id.rl_comment));
        // The message names which admin row was wrongly shown.
        assertFalse("settings", list.findViewById(R.id.rl_worksheet_setting).isShown());
        assertFalse("recycle bin", list.findViewById(R.id.rl_recycle_bin).isShown());
    }

    /** A search from a table view showing City: the found record's card shows its title and City, and no blank row besides. */
    @Test
    public void aSearchResultsCardShowsNoBlankRows() {
        // Set before the build, so the very first GetWorksheetInfo already serves a table view.
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View search = sheet.findViewById(R.id.iv_search);
        SignedInServer.assertOnScreen(search);
        search.performClick();
        WorksheetRecordSearchActivity found = Robolectric.buildActivity(WorksheetRecordSearchActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText word = found.findViewById(R.id.et_search);
        SignedInServer.assertOnScreen(word);
        word.setText("Acme");
        // Sends the keyboard's search action, as pressing Search on the soft keyboard would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View card = SignedInServer.findText(found.findViewById(R.id.recycler_view), "Acme");
        assertNotNull(card);
        SignedInServer.assertOnScreen(card);
        while (card.findViewById(R.id.cl_root) == null) card = (View) card.getParent();
        List<String> rows = new ArrayList<>();
        // Collects the text of every shown, non-zero-height TextView in the card; an empty string
        // among them means a blank row is visible.
        textsOnScreen(card, rows);
        assertTrue(rows.toString(), rows.contains("Acme") && rows.contains("Paris"));
        assertFalse(rows.toString(), rows.contains(""));
    }

    @Test
    public void theFullScreenStageViewShowsItsFilterAndSortButtons() {
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View fullScreen = sheet.findViewById(R.id.rl_full_screen);
        SignedInServer.assertOnScreen(fullScreen);
        fullScreen.performClick();

        WorkSheetStageViewRecordFullScreenActivity board = Robolectric.buildActivity(WorkSheetStageViewRecordFullScreenActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(board.findViewById(R.id.iv_filter));
        SignedInServer.assertOnScreen(board.findViewById(R.id.iv_sort));
    }

    /** The full-screen board whose worksheet fails to load there stays open when its add and more buttons are tapped. */
    @Test
    public void theFullScreenStageViewStaysOpenOnTapsWhenItsWorksheetFailedToLoad() {
        // The board's own worksheet load answers 500.
        WorkSheetStageViewRecordFullScreenActivity board = openFullScreenBoard(true);
        // Each button is clicked and the looper drained, so any finish() it triggers has run
        // before the check.
        for (int id : new int[]{R.id.tv_add_record, R.id.iv_more}) {
            View button = board.findViewById(id);
            SignedInServer.assertOnScreen(button);
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // isFinishing stays false only if neither tap closed the board.
        assertFalse(board.isFinishing());
    }

    /** A record added from the full-screen board, its form saved: the board and the stage view under it load their records again. */
    @Test
    public void aRecordAddedFromTheFullScreenStageViewReloadsItAndTheViewUnderIt() {
        // The board is opened with a worksheet that loads.
        WorkSheetStageViewRecordFullScreenActivity board = openFullScreenBoard(false);
        View add = board.findViewById(R.id.tv_add_record);
        SignedInServer.assertOnScreen(add);
        add.performClick();
        // Reads the arguments the board put in the form's intent, so the event below names the
        // same class and source id.
        WorkSheetRecordDetailFragmentActivityBundler.Parser form = WorkSheetRecordDetailFragmentActivityBundler.parse(shadowOf(board).getNextStartedActivity());

        // Both the board and the stage view under it load through the catch-all GetFilterRows
        // branch, so each reload adds one to the count.
        int loads = mStageLoads;
        // the form, saved, tells its opener as WorkSheetRecordDetailFragment does
        MDEventBus.getBus().post(new EventWorkSheetRecordCreated(new WorkSheetRecordHistoryEntity(), form.mClass(), form.mSourceId(), null, false, 0, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Two more loads: one reload for the board and one for the view under it.
        assertEquals(loads + 2, mStageLoads);
    }

    /** Opens the worksheet's stage view, then the full-screen board its button starts; worksheetFails fails the board's worksheet load. */
    private WorkSheetStageViewRecordFullScreenActivity openFullScreenBoard(boolean worksheetFails) {
        // Built and idled like the tests above, so the stage view has loaded before the board is
        // opened.
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View fullScreen = sheet.findViewById(R.id.rl_full_screen);
        SignedInServer.assertOnScreen(fullScreen);
        fullScreen.performClick();
        // Set after the sheet has loaded and the button has been clicked, but before the board is
        // built, so only the board's own GetWorksheetInfo request fails.
        mWorksheetFails = worksheetFails;
        WorkSheetStageViewRecordFullScreenActivity board = Robolectric.buildActivity(WorkSheetStageViewRecordFullScreenActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return board;
    }

    @Test
    public void aCalendarViewsBarKeepsItsMoreButtonOnScreen() {
        // viewType 4 is set before the first worksheet request.
        mViewType = 4;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        SignedInServer.assertOnScreen(sheet.findViewById(R.id.iv_no_scheduled));
        SignedInServer.assertOnScreen(sheet.findViewById(R.id.iv_more));
    }

    @Test
    public void aHierarchyViewShowsEachTopLevelRecordOnScreen() {
        mViewType = 2;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        // Twice the usual idle time is allowed for the hierarchy rows to arrive and lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // one record tree per top-level record, each record's card on screen with its title
        ViewGroup trees = sheet.findViewById(R.id.ll_view_container);
        // The levels data has three rows, but r3's pid is r1, so only r1 and r2 make top-level
        // trees.
        assertEquals(2, trees.getChildCount());
        String[] titles = {"Acme", "Globex"};
        for (int i = 0; i < titles.length; i++) {
            // Child 0 of each tree is the top-level record's own card.
            View record = ((ViewGroup) trees.getChildAt(i)).getChildAt(0);
            SignedInServer.assertOnScreen(record);
            assertEquals(titles[i], ((TextView) record.findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    public void aHierarchyViewShowsARecordsChildWhenScrolledRight() {
        mViewType = 2;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // Acme's card counts its one child; the child's card sits to its right, reached by scrolling the tree right
        ViewGroup acmeTree = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.ll_view_container)).getChildAt(0);
        View acme = acmeTree.getChildAt(0);
        TextView count = acme.findViewById(R.id.tv_count);
        SignedInServer.assertOnScreen(count);
        // The count reads 1 because childrenids holds the single id r3.
        assertEquals("1", count.getText().toString());
        View branch = acmeTree.getChildAt(1);
        // Scrolls the horizontal container until the child card's left edge reaches the viewport's
        // left.
        sheet.findViewById(R.id.hor_container_view).scrollTo(branch.getLeft(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(branch);
        assertEquals("Branch", ((TextView) branch.findViewById(R.id.tv_name)).getText().toString());
        // a card as wide as Acme's, beside it and not over it
        assertTrue(branch.getLeft() >= acme.getRight());
        assertEquals(acme.getWidth(), branch.getWidth());
    }

    @Test
    public void aHierarchyViewsLoadMoreAddsTheNextRecordsUnderThoseShown() {
        mViewType = 2;
        // Set together with viewType 2; only this combination reaches the paged GetFilterRows
        // branch.
        mFullPage = true;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // under the 100 records, Load more; tapped, it brings Zenith under Record 99
        ScrollView records = sheet.findViewById(R.id.right_scrollview);
        // Scrolls by the content's full height; ScrollView clamps this to its maximum, so the view
        // lands at the bottom.
        records.scrollTo(0, records.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        View loadMore = sheet.findViewById(R.id.card_load_more);
        SignedInServer.assertOnScreen(loadMore);
        loadMore.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ViewGroup trees = sheet.findViewById(R.id.ll_view_container);
        // 100 trees from the first page plus the one record the next page adds make 101.
        assertEquals(101, trees.getChildCount());
        View first = ((ViewGroup) trees.getChildAt(0)).getChildAt(0);
        assertEquals("Record 0", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The list grew, so it is scrolled to its new bottom before the last tree is checked.
        records.scrollTo(0, records.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // Index 100 is the 101st tree, the record appended after the first page.
        View zenith = ((ViewGroup) trees.getChildAt(100)).getChildAt(0);
        SignedInServer.assertOnScreen(zenith);
        assertEquals("Zenith", ((TextView) zenith.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theViewsButtonStaysHiddenWhileTheWorksheetHasNotLoaded() {
        // Set before the build, so the first worksheet load already fails.
        mWorksheetFails = true;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(sheet.findViewById(R.id.iv_view_all).isShown());
    }

    @Test
    public void aTableViewsBatchBarNamesItsButtonsAction() {
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the view's more button, then Select records: the batch bar offers the view's custom button
        View more = sheet.findViewById(R.id.iv_more);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the menu the more button opened, and the click goes to the row that
        // holds the text.
        TextView select = SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Select records");
        SignedInServer.assertOnScreen(select);
        ((View) select.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        TextView action = sheet.findViewById(R.id.tv_action);
        SignedInServer.assertOnScreen(action);
        // The label expected is Custom button, while the served button's name is Approve.
        assertEquals("Custom button", action.getText().toString());
    }

    @Test
    public void aTableViewLeftWithNoRecordsStopsCountingTheOldOnes() {
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView count = sheet.findViewById(R.id.tv_record_num);
        SignedInServer.assertOnScreen(count);
        // The text comes from the table answer's count of 2.
        assertEquals("2 records", count.getText().toString());

        // the records are gone from the server; the sort's Reset asks for them again and the view shows none
        mNoRows = true;
        View sort = sheet.findViewById(R.id.iv_sort);
        SignedInServer.assertOnScreen(sort);
        sort.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset sits in the sort dialog that the sort button just opened.
        View reset = ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset);
        SignedInServer.assertOnScreen(reset);
        reset.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The counter is hidden rather than left showing the earlier count.
        assertFalse(count.isShown());
    }

    @Test
    public void theRecordsReachTheBottomOfTheScreenWhenNoAddButtonShows() {
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the worksheet does not allow adding: no add button, and no blank band where it would be
        assertFalse(sheet.findViewById(R.id.tv_add_record).isShown());
        View records = sheet.findViewById(R.id.ll_screen_shot);
        SignedInServer.assertOnScreen(records);
        // getLocationInWindow writes the top y into at[1]. Top plus height must equal the root
        // view's height, so the records area ends at the bottom of the window.
        int[] at = new int[2];
        records.getLocationInWindow(at);
        assertEquals(records.getRootView().getHeight(), at[1] + records.getHeight());
    }

    /** A table view's record card: its title and the City the view shows, and no blank row besides. */
    @Test
    public void aTableViewsCardShowsNoBlankRows() {
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Searching the whole decor view finds the title wherever the table places it.
        View card = SignedInServer.findText(sheet.getWindow().getDecorView(), "Acme");
        assertNotNull(card);
        SignedInServer.assertOnScreen(card);
        while (card.findViewById(R.id.cl_root) == null) card = (View) card.getParent();
        List<String> rows = new ArrayList<>();
        textsOnScreen(card, rows);
        assertTrue(rows.toString(), rows.contains("Acme") && rows.contains("Paris"));
        assertFalse(rows.toString(), rows.contains(""));
    }

    /** A table view whose cards show a Checkbox field: a tap on the card's check box ticks the field on the record. */
    @Test
    public void aTapOnACardsCheckBoxTicksItsField() throws Exception {
        mViewType = 0;
        // The template gains c6, and the view names it as the card's checkbox field.
        mCardCheckbox = true;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View card = SignedInServer.findText(sheet.getWindow().getDecorView(), "Acme");
        while (card.findViewById(R.id.cb_chekbox) == null) card = (View) card.getParent();
        View box = card.findViewById(R.id.cb_chekbox);
        SignedInServer.assertOnScreen(box);
        SignedInServer.fingerTap(box);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The message shows when no row update reached the server.
        assertNotNull("no UpdateWorksheetRow", mUpdatedCells);
        // newCell is a JSON array; its first cell must name control c6 with the value 1.
        JSONArray sent = new JSONArray(mUpdatedCells);
        assertEquals(mUpdatedCells, "c6", sent.getJSONObject(0).getString("controlid"));
        assertEquals(mUpdatedCells, "1", sent.getJSONObject(0).getString("value"));
    }

    /**
     * Walks the tree depth first in child order. A TextView counts only if it is shown and has a
     * positive height, so hidden or collapsed ones add nothing.
     */
    private static void textsOnScreen(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOnScreen(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the title bar's ⋮ and reads the rows of the list it opens, then closes the list. */
    private static List<String> overflow(NewWorkSheetViewTabActivity sheet) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the overflow button by its content description, and exactly one must match.
        sheet.findViewById(R.id.base_toolbar).findViewsWithText(found, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        SignedInServer.assertOnScreen(found.get(0));
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window shown anywhere in the application, here the list the ⋮ opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        List<String> rows = new ArrayList<>();
        // Reads only the ListView's current children, the rows it has laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Dismissed so that a later call reads a fresh popup rather than this one.
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    @Test
    public void theBatchSelectMenuListsSelectAllOnce() {
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View more = sheet.findViewById(R.id.iv_more);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView select = SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Select records");
        SignedInServer.assertOnScreen(select);
        ((View) select.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Opened twice, and both lists must be the single row Select all, so opening the menu
        // again adds no duplicate.
        assertEquals(Arrays.asList("Select all"), overflow(sheet));
        assertEquals(Arrays.asList("Select all"), overflow(sheet));
    }

    @Test
    public void aBatchDeleteLeavesNothingCountedAsSelected() {
        mViewType = 0;
        NewWorkSheetViewTabActivity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View more = sheet.findViewById(R.id.iv_more);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView select = SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Select records");
        SignedInServer.assertOnScreen(select);
        ((View) select.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Acme selected, deleted, and the delete confirmed
        View acme = SignedInServer.findText(sheet.findViewById(R.id.view_pager), "Acme");
        // Climbs from the title text to the card's own root, whose click toggles selection in
        // batch mode.
        while (acme.getId() != R.id.cl_root) {
            acme = (View) acme.getParent();
        }
        SignedInServer.assertOnScreen(acme);
        acme.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.Toolbar bar = sheet.findViewById(R.id.base_toolbar);
        // The title counts the selected records.
        assertEquals("Selected (1)", bar.getTitle().toString());
        View delete = sheet.findViewById(R.id.tv_delete);
        SignedInServer.assertOnScreen(delete);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog's Delete button; the delete answer reports one success.
        View confirm = SignedInServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        SignedInServer.assertOnScreen(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The record has left the pager, and the selection count has dropped back to zero.
        assertNull(SignedInServer.findText(sheet.findViewById(R.id.view_pager), "Acme"));
        assertEquals("Selected (0)", bar.getTitle().toString());
    }
}
