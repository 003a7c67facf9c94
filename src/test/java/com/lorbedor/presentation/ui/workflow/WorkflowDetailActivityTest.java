/*
 * Exercises the workflow detail screen under Robolectric against a MockWebServer whose dispatcher
 * records every request and answers by path prefix. It stubs the to-do list, the instance detail,
 * a worksheet row, the worksheet info and the pass call. One test opens the detail from a to-do
 * list row, passes it with an opinion, and checks the detail and pass requests. Two others serve a
 * chosen node list through mWorks and open the progress drawer from the toolbar to check what it
 * lists. request finds a recorded call by its path start, and findAction finds a toolbar action by
 * its icon resource.
 */
package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A workflow waiting for the signed-in user's approval: opened from the to-do list, its detail is
 * read from the server and the approval with its opinion goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowDetailActivityTest {

    /**
     * ITEM has no closing brace, so each answer closes it itself: the list wraps ITEM plus a brace
     * in an array, and the detail appends more fields before its own brace.
     */
    private static final String ITEM = "{\"id\":\"i1\",\"workId\":\"w1\",\"title\":\"Expense 42\",\"status\":1,"
            + "\"flowNodeType\":4,\"createDate\":\"2026-12-01 09:00:00\","
            + "\"app\":{\"id\":\"a1\",\"name\":\"Finance\",\"iconColor\":\"#2196F3\"},"
            + "\"process\":{\"id\":\"p1\",\"name\":\"Approval\"},\"flowNode\":{\"id\":\"n1\",\"name\":\"Review\",\"type\":4,\"appId\":\"ws1\"}";

    private MockWebServer mServer;
    /**
     * Written from MockWebServer's dispatch thread and read from the test thread, which is why a
     * copy-on-write list holds the requests.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();
    /** The workflow's nodes as the detail serves them (its progress). */
    private String mWorks = "[]";

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                String path = request.getPath();
                if (path.startsWith("/api/workflow/v1/instance/getTodoList")) {
                    return SignedInServer.ok("[" + ITEM + "}]");
                }
                // The question mark keeps this prefix from catching instance/getTodoList, which
                // begins with the same letters.
                if (path.startsWith("/api/workflow/v1/instance/get?")) {
                    // The detail answer is ITEM plus the company, the current work item, the
                    // template info and the mWorks nodes, and the final brace closes the object
                    // that ITEM opened.
                    return SignedInServer.ok(ITEM + ",\"companyId\":\"c1\",\"processName\":\"Approval\","
                            + "\"currentWorkItem\":{\"workItemId\":\"w1\",\"type\":4,\"operationType\":0},"
                            + "\"currentWork\":{\"workItems\":[{\"workItemId\":\"w1\",\"type\":4}]},"
                            + "\"works\":" + mWorks + ",\"info\":{\"templateId\":\"t1\",\"controls\":[]}}");
                }
                // This answer and the next give the detail a worksheet with one control, along
                // with a value for that control in the row.
                if (path.startsWith("/api/V1/Worksheet/GetRowById")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"rowId\":\"r1\",\"allowEdit\":true,\"resultCode\":1,"
                            + "\"receiveControls\":[{\"controlId\":\"c1\",\"controlName\":\"Amount\",\"type\":2,\"value\":\"42\"}]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Expenses\",\"resultCode\":1,"
                            + "\"template\":{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c1\",\"controlName\":\"Amount\",\"type\":2}]},"
                            + "\"views\":[]}");
                }
                if (path.startsWith("/api/workflow/instance/pass")) {
                    return SignedInServer.ok("true");
                }
                // Every other call gets a null body.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A moment passes on the main thread: posted work and the next frames (layout) run. */
    private static void idle() {
        // idleFor moves the looper's clock forward, so posts delayed by up to 500 ms also run, not
        // only the work already due. Chains that keep posting further delays need repeated calls,
        // hence the loops below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first recorded request whose path begins with pathStart, or null if there is
     * none, so a later repeat of the same call is never the one seen here.
     */
    private RecordedRequest request(String pathStart) {
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith(pathStart)) return request;
        }
        return null;
    }

    @Test
    public void anApprovalOpenedFromTheToDoListIsPassedWithItsOpinion() throws Exception {
        // A bare FragmentActivity hosts the list fragment, so the fragment's startActivity call is
        // only recorded by the shadow and opens nothing.
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list.setTheme(R.style.AppTheme);
        NewWorkFlowToDoListFragment fragment = Bundler.newWorkFlowToDoListFragment(1, false).create();
        // commitNow attaches the fragment at once, so its view exists for the lookup below.
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        RecyclerView rows = fragment.getView().findViewById(R.id.rv_common_recycler);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 px, so its adapter
        // binds rows that findText can reach.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // findText returns the text view, and climbing its parents up to the RecyclerView's direct
        // child reaches the row that takes the click.
        View row = SignedInServer.findText(rows, "Expense 42");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();

        // The shadow keeps the intent the row started, and the detail is built from that same
        // intent, so it carries whatever ids the list put in it.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkflowDetailActivity.class.getName(), opened.getComponent().getClassName());
        // the detail loads once its window first has focus, as on a phone
        WorkflowDetailActivity detail = Robolectric.buildActivity(WorkflowDetailActivity.class, opened).setup()
                .windowFocusChanged(true).get();
        idle();
        // The detail request must carry the item's id and its workId as query parameters.
        RecordedRequest info = request("/api/workflow/v1/instance/get?");
        assertNotNull(info);
        assertEquals("i1", info.getRequestUrl().queryParameter("id"));
        assertEquals("w1", info.getRequestUrl().queryParameter("workId"));
        // The approve bar is visible once the detail answer has been applied.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_approve).getVisibility());

        detail.findViewById(R.id.ll_pass).performClick();
        idle();
        // Tapping pass opens a dialog. Its root view is reached through the content field, because
        // the submit button sits in that same window.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.et_content).getRootView();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("Looks right");
        sheet.findViewById(R.id.tv_submit).performClick();
        idle();

        // The token is checked in the query string and the ids with the opinion in the JSON body.
        RecordedRequest pass = request("/api/workflow/instance/pass");
        assertNotNull(pass);
        assertTrue(pass.getPath().contains("access_token=" + SignedInServer.TOKEN));
        // readUtf8 consumes the recorded body buffer, so each request's body can be read only
        // once.
        JSONObject body = new JSONObject(pass.getBody().readUtf8());
        assertEquals("i1", body.getString("id"));
        assertEquals("w1", body.getString("workId"));
        assertEquals("Looks right", body.getString("opinion"));
    }

    /** The toolbar action that shows the icon iconId. */
    private static ActionMenuItemView findAction(View view, int iconId) {
        // An ActionMenuItemView matches when its item's icon was created from iconId, as recorded
        // by Robolectric's drawable shadow. Items with no icon are skipped.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getIcon() != null
                && shadowOf(((ActionMenuItemView) view).getItemData().getIcon()).getCreatedFromResId() == iconId) {
            return (ActionMenuItemView) view;
        }
        // Otherwise the children are searched depth first, and the first match wins. The method
        // returns null when no view in the tree has that icon.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionMenuItemView found = findAction(((ViewGroup) view).getChildAt(i), iconId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The progress drawer, opened from the toolbar, lists the workflow's nodes by name over the people of each. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theProgressDrawerShowsEachNodeByName() {
        // Two nodes: a submitted node and a check node with one assigned person. The test then
        // looks for both node names and that person's name in the drawer.
        mWorks = "[{\"workId\":\"w0\",\"app\":{\"id\":\"a1\",\"name\":\"Finance\"},\"flowNode\":{\"id\":\"n0\",\"name\":\"Submitted\",\"type\":0},"
                + "\"workItems\":[{\"workItemId\":\"w0a\",\"type\":0,\"operationTime\":\"2026-12-01 09:00:00\","
                + "\"workItemAccount\":{\"accountId\":\"u-ann\",\"fullname\":\"Ann\"}}]},"
                + "{\"workId\":\"w1\",\"app\":{\"id\":\"a1\",\"name\":\"Finance\"},\"flowNode\":{\"id\":\"n1\",\"name\":\"Manager check\",\"type\":4},"
                + "\"workItems\":[{\"workItemId\":\"w1a\",\"type\":4,"
                + "\"workItemAccount\":{\"accountId\":\"u-bob\",\"fullname\":\"Bob\"}}]}]";
        // Built straight from Bundler, so no list screen is needed. The ids i1 and w1 match the
        // ones in ITEM.
        Intent opened = Bundler.workflowDetailActivity("i1", "w1", 0, null).intent(RuntimeEnvironment.getApplication());
        WorkflowDetailActivity detail = Robolectric.buildActivity(WorkflowDetailActivity.class, opened).setup()
                .windowFocusChanged(true).get();
        idle();

        // The progress action is found by its icon resource rather than by a view id.
        View progress = findAction(detail.getWindow().getDecorView(), R.drawable.ic_btn_workflow_9e);
        SignedInServer.assertOnScreen(progress);
        progress.performClick();
        DrawerLayout drawer = detail.findViewById(R.id.drawer_layout);
        // Twenty half-second idles, with computeScroll after each, let the drawer's slide finish,
        // since no frames drive its scroller.
        for (int i = 0; i < 20; i++) {
            idle();
            drawer.computeScroll();
        }

        // Texts are looked for only inside the drawer container, so a match elsewhere on the
        // detail does not count.
        View drawn = detail.findViewById(R.id.fl_drawer_container);
        SignedInServer.assertOnScreen(SignedInServer.findText(drawn, "Submitted"));
        SignedInServer.assertOnScreen(SignedInServer.findText(drawn, "Manager check"));
        SignedInServer.assertOnScreen(SignedInServer.findText(drawn, "Bob"));
    }

    /** An approver who has looked at the workflow but not acted yet shows in the progress as viewed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theProgressShowsAnApproverWhoViewedItAsViewed() {
        // One node whose only work item has a view time and no operation time. The drawer must
        // label this person with the viewed_application text.
        mWorks = "[{\"workId\":\"w1\",\"app\":{\"id\":\"a1\",\"name\":\"Finance\"},\"flowNode\":{\"id\":\"n1\",\"name\":\"Manager check\",\"type\":4},"
                + "\"workItems\":[{\"workItemId\":\"w1a\",\"type\":4,\"viewTime\":\"2026-12-01 10:00:00\","
                + "\"workItemAccount\":{\"accountId\":\"u-bob\",\"fullname\":\"Bob\"}}]}]";
        Intent opened = Bundler.workflowDetailActivity("i1", "w1", 0, null).intent(RuntimeEnvironment.getApplication());
        WorkflowDetailActivity detail = Robolectric.buildActivity(WorkflowDetailActivity.class, opened).setup()
                .windowFocusChanged(true).get();
        idle();
        findAction(detail.getWindow().getDecorView(), R.drawable.ic_btn_workflow_9e).performClick();
        DrawerLayout drawer = detail.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 20; i++) {
            idle();
            drawer.computeScroll();
        }

        View drawn = detail.findViewById(R.id.fl_drawer_container);
        SignedInServer.assertOnScreen(SignedInServer.findText(drawn, "Bob"));
        SignedInServer.assertOnScreen(SignedInServer.findText(drawn, detail.getString(R.string.viewed_application)));
    }
}
