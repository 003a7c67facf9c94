package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A worksheet's record list: the screen opens, signs in from the stored login and asks the
 * server for the first page of the worksheet's rows, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetRecordHistroyListFragmentTest {

    private final MockWebServer mServer = new MockWebServer();
    private final List<RecordedRequest> mRowRequests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/V1/Worksheet/GetFilterRows")) {
                    mRowRequests.add(request);
                    return new MockResponse().setBody("{\"success\":true,\"data\":{\"resultCode\":1,\"count\":0,\"data\":[]}}");
                }
                return new MockResponse().setBody("{\"success\":true,\"data\":[]}");
            }
        });
        mServer.start();
        // The address reaches Retrofit as LorbedorApp.initAPI hands on the "api" setting.
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        String api = mServer.url("/").toString();
        app.preferenceManager().put("api", api);
        NetConstant.API = api;
        RetrofitUtil.setBaseUrl(app.retrofit(), api);
        // Signed in as the app keeps it: the auth row and the user, read back by GlobalEntity.
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u1";
        auth.access_token = "token-1";
        auth.save();
        CurUser user = new CurUser();
        user.contactId = "u1";
        user.save();
        app.globalEntity().reset();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaHooks.reset();
        mServer.shutdown();
    }

    @Test
    public void opensAndAsksTheServerForTheFirstPageOfRecords() throws Exception {
        WorkSheetRecordHistroyListFragment fragment = Bundler.workSheetRecordHistroyListFragment(
                WorkSheetRecordHistoryListActivity.class, "app1").mWorksheetId("ws1").create();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mRowRequests.size());
        String form = mRowRequests.get(0).getBody().readUtf8();
        assertTrue(form.startsWith("access_token=token-1&worksheetId=ws1&"));
        // the first page of 20, newest first
        assertTrue(form.contains("&sortControls=%5B%7B%22controlid%22%3A%22ctime%22%2C%22isAsc%22%3Afalse%7D%5D&"));
        assertTrue(form.contains("&pageIndex=1&pageSize=20&"));
    }

    /** A worksheet opened from the worksheet list: its add button, on screen, says what it does (a worksheet's own btnName replaces the word once its detail is in). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAddButtonReadsAddRecord() {
        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView add = records.findViewById(R.id.tv_add_record);
        SignedInServer.assertOnScreen(add);
        assertEquals("Add record", add.getText().toString());
    }

    /** The list's Search: a word searched for goes to the server with the worksheet's rows asked for. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWordSearchedFromTheListIsSentToTheServer() {
        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(records).clickMenuItem(R.id.menu_search);
        Intent search = shadowOf(records).getNextStartedActivity();
        WorksheetRecordSearchActivity found = Robolectric.buildActivity(WorksheetRecordSearchActivity.class, search)
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        mRowRequests.clear();

        EditText word = found.findViewById(R.id.et_search);
        SignedInServer.assertOnScreen(word);
        word.setText("Acme");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mRowRequests.size());
        String form = mRowRequests.get(0).getBody().readUtf8();
        assertTrue(form.startsWith("access_token=token-1&worksheetId=ws1&keyWords=Acme&"));
    }

    /** The list's statistics button: the reports page it turns to holds no blank text band; every text on screen says something. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStatisticsPageShowsNoBlankText() {
        WorkSheetRecordHistoryListActivity records = Robolectric.buildActivity(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View statistics = records.findViewById(R.id.iv_statistics);
        SignedInServer.assertOnScreen(statistics);
        statistics.performClick();
        ViewPager pages = records.findViewById(R.id.view_pager);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pages.computeScroll();
        }
        assertEquals(1, pages.getCurrentItem());

        List<TextView> shown = new ArrayList<>();
        textsOnScreen(pages, shown);
        assertTrue(shown.size() > 0);
        for (TextView text : shown) {
            assertTrue(text.getText().length() > 0);
        }
    }

    private static void textsOnScreen(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()) {
                found.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOnScreen(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
