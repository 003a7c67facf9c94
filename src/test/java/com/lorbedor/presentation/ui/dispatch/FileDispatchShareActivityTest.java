/*
 * Takes a file from the "my files" list through its action sheet, the share screen and the post
 * form, then checks the form-encoded body of the send_post request. The dispatcher records every
 * request in mRequests and answers by path: a post id for send_post, a one-file listing for
 * get_my_files, and a JSON null for anything else. Between steps the test calls idle(), which
 * moves the main looper's clock on by 500 ms so delayed UI work runs. Each activity is built from
 * the intent its predecessor started, so if any step starts a different screen, the class-name
 * checks fail.
 */
package com.lorbedor.presentation.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A file in "my files" shared to a post: its action sheet's Share opens the share sheet, "Send
 * post" opens the post form with the file, and the post goes to the server with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDispatchShareActivityTest {

    private MockWebServer mServer;
    /**
     * A copy-on-write list because the dispatcher adds from MockWebServer's own threads while the
     * test iterates on the main thread.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                // contains, not startsWith, so send_post matches wherever it appears in the path.
                if (request.getPath().contains("send_post")) {
                    return SignedInServer.ok("{\"post_id\":\"p1\",\"message\":\"sent\"}");
                }
                if (request.getPath().startsWith("/api/v1/knowledge/get_my_files")) {
                    // The single node "d1" named plan.pdf with type 2 is what later shows up in
                    // doc_path as refId d1 and originalFileName plan.
                    return SignedInServer.ok("[{\"node_id\":\"d1\",\"node_name\":\"plan.pdf\",\"type\":2,"
                            + "\"file_path\":\"http://127.0.0.1/plan.pdf\",\"can_download\":true,\"can_edit\":true}]");
                }
                // Every other path gets a literal JSON null body.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void idle() {
        // idleFor moves the fake clock forward 500 ms and runs every task due within that time,
        // where idle() runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aFileIsSharedToAPostFromItsActionSheet() throws Exception {
        NodeListActivity files = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        RecyclerView rows = files.findViewById(R.id.recycler_view);
        // A RecyclerView has no children until it is measured and laid out; at 1080x1920 it binds
        // rows for findText to search.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // From the matched text the next line climbs to the RecyclerView's direct child, the row
        // that holds iv_action.
        View row = SignedInServer.findText(rows, "plan.pdf");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_action).performClick();
        idle();

        // the file's action sheet, Share among its items
        Dialog sheet = ShadowDialog.getLatestDialog();
        View share = SignedInServer.findText(sheet.getWindow().getDecorView(), files.getString(R.string.share));
        assertNotNull(share);
        // Climbs from the Share text to the ancestor whose parent is an AbsListView and clicks it
        // as a list item. The position is the child index plus getFirstVisiblePosition, because a
        // list's children only cover the visible positions. If no ancestor sits in an AbsListView,
        // nothing is clicked and the started-activity check below fails.
        for (View v = share; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AbsListView) {
                AbsListView items = (AbsListView) v.getParent();
                items.performItemClick(v, items.indexOfChild(v) + items.getFirstVisiblePosition(), 0);
                break;
            }
        }
        idle();
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // only.
        Intent shareSheet = shadowOf(files).getNextStartedActivity();
        assertEquals(FileDispatchShareActivity.class.getName(), shareSheet.getComponent().getClassName());

        FileDispatchShareActivity dispatch = Robolectric.buildActivity(FileDispatchShareActivity.class, shareSheet).setup().get();
        idle();
        dispatch.findViewById(R.id.dbt_file_share_send_post).performClick();
        idle();
        Intent postForm = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(NewSendPostActivity.class.getName(), postForm.getComponent().getClassName());

        NewSendPostActivity post = Robolectric.buildActivity(NewSendPostActivity.class, postForm).setup().get();
        idle();
        ((TextView) post.findViewById(R.id.et_content)).setText("The plan");
        // After finish is clicked, the range arrives as a SelectRangeResultEvent on the bus with
        // "g1" as its only group id, the value the body must carry as common_group_id.
        shadowOf(post).clickMenuItem(R.id.menu_finish);
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Arrays.asList("g1")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        idle();

        // If send_post was sent more than once, the last match is the one checked.
        RecordedRequest sent = null;
        for (RecordedRequest request : mRequests) {
            if (request.getPath().contains("send_post")) sent = request;
        }
        assertNotNull(sent);
        // The body is URL-decoded first so the checks can use literal spaces, brackets and quotes;
        // each assert passes the form as its message, so a failure prints the whole body.
        String form = URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        // startsWith also pins the field order: access_token comes first, then content.
        assertTrue(form, form.startsWith("access_token=token-1&content=The plan&"));
        assertTrue(form, form.contains("&common_group_id=g1&"));
        // the file goes with the post as a reference to the knowledge node
        assertTrue(form, form.contains("&doc_path=[{\"originalFileName\":\"plan\",\"refId\":\"d1\",\"type\":2,"));
    }
}
