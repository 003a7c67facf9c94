/*
 * Tests of the workflow to-do list fragment use a plain MockWebServer whose replies are queued in
 * the order the fragment is expected to ask. setUp points the app's "api" setting, NetConstant.API
 * and the Retrofit base URL at the server, saves a signed-in auth row and user, and resets the
 * global entity so it reads them. It also makes RxJava's IO work run on the calling thread. Each
 * test hosts the fragment in a bare FragmentActivity, idles the looper, and then reads the
 * recorded requests in order with takeRequest to check their JSON bodies and the rows.
 */
package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The "to view" list of workflows: the screen signs in from the stored login, asks the server for
 * its page, shows the rows with their count, and marks one row read through the batch call.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWorkFlowToDoListFragmentTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a new server.
     */
    private final MockWebServer mServer = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        mServer.start();
        // The address reaches Retrofit as LorbedorApp.initAPI hands on the "api" setting.
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        // The server's root URL, used as the API base in all three places below.
        String api = mServer.url("/").toString();
        app.preferenceManager().put("api", api);
        NetConstant.API = api;
        RetrofitUtil.setBaseUrl(app.retrofit(), api);
        // Signed in as the app keeps it: the auth row and the user, read back by GlobalEntity.
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u1";
        auth.access_token = "token-1";
        // The saved auth row supplies the access_token that shows up in the request path as
        // token-1.
        auth.save();
        CurUser user = new CurUser();
        user.contactId = "u1";
        user.save();
        // Makes the global entity read back the rows that were just saved.
        app.globalEntity().reset();
        // Immediate runs each IO action on the thread that subscribes, so a request and its reply
        // complete within the looper idles.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the default schedulers so the immediate hook does not carry into other tests.
        RxJavaHooks.reset();
        mServer.shutdown();
    }

    /** The list's rows as its RecyclerView lays them out on a phone-sized screen. */
    private static RecyclerView laidOut(View root) {
        RecyclerView list = root.findViewById(R.id.rv_common_recycler);
        // Lays the list out at an exact 1080 by 1920 so its rows are bound before findText
        // searches them. It is called again after a change so the search sees the adapter's new
        // state.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void loadsTheToViewPageShowsItsCountAndMarksARowRead() throws Exception {
        // The first queued reply is the page with a single item, i1 of workflow w1, and the second
        // answers the batch call.
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"id\":\"i1\",\"workId\":\"w1\","
                + "\"title\":\"Expense 42\",\"status\":1,\"createDate\":\"2026-12-01 09:00:00\","
                + "\"app\":{\"id\":\"a1\",\"name\":\"Finance\",\"iconColor\":\"#2196F3\"},"
                + "\"process\":{\"id\":\"p1\",\"name\":\"Approval\"},\"flowNode\":{\"id\":\"n1\",\"name\":\"Review\"}}]}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":null}"));
        WorkFlowUnreadCount count = new WorkFlowUnreadCount();
        // The count object is shared with the fragment, and marking the row read has to bring it
        // from 1 to 0.
        count.mWaitLook = 1;
        // Type 5, not complete: the body is expected to carry these as "type" and "complete".
        NewWorkFlowToDoListFragment fragment = Bundler.newWorkFlowToDoListFragment(5, false)
                .mWorkFlowUnreadCount(count).create();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added and inflates its views.
        activity.setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so its request goes out during the idle that
        // follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest page = mServer.takeRequest();
        // The access token from the saved auth row is sent as a query parameter.
        assertEquals("/workflow/v1/instance/getTodoList?access_token=token-1", page.getPath());
        JSONObject body = new JSONObject(page.getBody().readUtf8());
        // The first page requested is page 1.
        assertEquals(1, body.getInt("pageIndex"));
        assertEquals(5, body.getInt("type"));
        assertEquals(false, body.getBoolean("complete"));

        RecyclerView list = laidOut(fragment.getView());
        TextView title = SignedInServer.findText(list, "Expense 42");
        assertNotNull(title);
        // The count text is the num_of_to_look string formatted with 1.
        assertNotNull(SignedInServer.findText(list, activity.getString(R.string.num_of_to_look, 1)));

        // Climbs from the title up to the list's direct child, which is the whole row.
        View row = title;
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.tv_already_read).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second request taken is the read-mark sent by that tap.
        RecordedRequest read = mServer.takeRequest();
        assertTrue(read.getPath().startsWith("/workflow/v1/instance/batch"));
        JSONObject readBody = new JSONObject(read.getBody().readUtf8());
        assertEquals("i1", readBody.getString("id"));
        assertEquals("w1", readBody.getString("workId"));
        // Once read, the row leaves the list.
        assertNull(SignedInServer.findText(laidOut(fragment.getView()), "Expense 42"));
        assertEquals(0, count.mWaitLook);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWorkflowIStartedThatIsStillRunningSaysInProgress() throws Exception {
        // The item was created by u1, the signed-in user, and its current node has type 4; the row
        // has to show "In progress".
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"id\":\"i1\",\"workId\":\"w1\","
                + "\"title\":\"Expense 42\",\"status\":1,\"createDate\":\"2026-12-01 09:00:00\",\"flowNodeType\":0,"
                + "\"createAccount\":{\"accountId\":\"u1\"},\"currentWorkFlowNodes\":[{\"id\":\"n1\",\"name\":\"Review\",\"type\":4}]}]}"));
        NewWorkFlowToDoListFragment fragment = Bundler.newWorkFlowToDoListFragment(0, false)
                .mWorkFlowUnreadCount(new WorkFlowUnreadCount()).create();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The type passed to the bundler, 0, is sent unchanged.
        assertEquals(0, new JSONObject(mServer.takeRequest().getBody().readUtf8()).getInt("type"));

        RecyclerView list = fragment.getView().findViewById(R.id.rv_common_recycler);
        View row = SignedInServer.findText(list, "Expense 42");
        while (row.getParent() != list) row = (View) row.getParent();
        TextView handling = row.findViewById(R.id.tv_handling);
        SignedInServer.assertOnScreen(handling);
        assertEquals("In progress", handling.getText().toString());
    }

    @Test
    public void aHandledListFilteredByResultAsksForThatResultWithinTheTimeRange() throws Exception {
        // Two empty pages are queued, one for the first load and one for the filtered refresh.
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[]}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[]}"));
        // Type -1 with complete true is the handled list; no unread count is passed here.
        NewWorkFlowToDoListFragment fragment = Bundler.newWorkFlowToDoListFragment(-1, true).create();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject unfiltered = new JSONObject(mServer.takeRequest().getBody().readUtf8());
        assertEquals(-1, unfiltered.getInt("type"));
        assertEquals(true, unfiltered.getBoolean("complete"));
        // The handled list's request carries both ends of a time range.
        assertTrue(unfiltered.has("startDate") && unfiltered.has("endDate"));

        // "returned" (handle result 3) is asked for as type 4 with operation type 4
        WorkFlowFilter filter = new WorkFlowFilter();
        filter.handleResult = 3;
        fragment.refreshDataByFilter(filter);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject filtered = new JSONObject(mServer.takeRequest().getBody().readUtf8());
        assertEquals(4, filtered.getInt("type"));
        assertEquals(4, filtered.getInt("operationType"));
        // A new filter sends the request for page 1 again.
        assertEquals(1, filtered.getInt("pageIndex"));
    }
}
