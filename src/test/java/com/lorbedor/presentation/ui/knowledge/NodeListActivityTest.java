/*
 * Drives the screen listing the user's own files against a mock web server. setUp installs a
 * dispatcher that answers the file-list and rename paths, counts list loads and records each
 * rename. Each test then builds the activity for the MY_FILE type and idles the main looper before
 * it looks at the rows. The tests touch rows, the pull-to-refresh layout, the expandable add menu,
 * the rename dialog and a posted file-pick event. They check what the screen shows, what it sent
 * to the server and which component it started. The dispatcher reads mFiles on every list request,
 * so a test that replaces it must do so before building the activity.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** "My files": the files fill the screen under the toolbar, a pull on the list loads them again, and the add button opens its actions over the list's end. */
@RunWith(RobolectricTestRunner.class)
public class NodeListActivityTest {

    /**
     * Three nodes: the first has type 1 and the other two type 2. The layout test expects all
     * three to be bound as rows.
     */
    private static final String FILES = "[{\"node_id\":\"f1\",\"node_name\":\"Contracts\",\"type\":1},"
            + "{\"node_id\":\"d1\",\"node_name\":\"plan.pdf\",\"type\":2},{\"node_id\":\"d2\",\"node_name\":\"notes.txt\",\"type\":2}]";

    private MockWebServer mServer;
    /**
     * Counts the list requests the dispatcher has answered. Opening the screen makes the first, so
     * after one pull-to-refresh the expected count is 2.
     */
    private int mLoads;
    /**
     * Body returned for the list path. It starts as FILES and may be swapped by a test before the
     * screen asks for it.
     */
    private String mFiles = FILES;
    /**
     * Rename requests in arrival order, kept so a test can read the form body that was sent.
     */
    private final List<RecordedRequest> mRenames = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routing looks only at the encoded path, so the access token and other query
                // parameters never change which answer is given.
                String path = request.getRequestUrl().encodedPath();
                // Requests under /socket.io/ get a 404 rather than the JSON default given to
                // unknown paths.
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (path.endsWith("/get_my_files")) {
                    mLoads++;
                    return SignedInServer.ok(mFiles);
                }
                if (path.endsWith("/update_node_name")) {
                    mRenames.add(request);
                    return SignedInServer.ok("true");
                }
                // Every other path gets null as the body passed to SignedInServer.ok.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A file opens on a tap on its row, level with the row's actions mark but away from it; the mark offers the file's actions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFilesRowOpensItAndOnlyItsMarkOffersItsActions() throws Exception {
        // setup() runs the lifecycle through resume, and visible() attaches the window so the
        // views are measured and laid out.
        NodeListActivity activity = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Runs what the main looper has queued, so the list answer is bound into rows before the
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // The row is the parent of the text view showing the name, so the actions mark is then
        // looked up inside that same row.
        View row = (View) SignedInServer.findText(activity.findViewById(R.id.recycler_view), "plan.pdf").getParent();
        View mark = row.findViewById(R.id.iv_action);
        Intent opened = SignedInServer.startedBeside(activity, row, mark);
        // The type-2 node plan.pdf must open in the preview screen.
        assertEquals(FilePreviewActivity.class.getName(), opened.getComponent().getClassName());

        SignedInServer.assertTapOpensSheet(mark);
    }

    @Test
    public void filesFillTheScreenAPullReloadsThemAndTheMenuOpensAtTheEnd() throws Exception {
        NodeListActivity activity = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        View screen = activity.findViewById(android.R.id.content);
        // This test carries no @Config, so it runs at Robolectric's default qualifiers. The list's
        // height must equal the content view's height less the toolbar's, so the list takes all
        // the space that is left.
        assertEquals(screen.getHeight() - activity.findViewById(R.id.base_toolbar).getHeight(), list.getHeight());
        // One child for each of the three nodes in FILES.
        assertEquals(3, list.getChildCount());
        // The third row must have a height and end inside the list, so the last file is not cut
        // off at the bottom.
        assertTrue(list.getChildAt(2).getHeight() > 0 && list.getChildAt(2).getBottom() <= list.getHeight());

        // a finger drags the list down from its top: the refresh spinner starts, and on settling it calls the screen's listener
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y = 10, near the list's top. Each move carries a later event
        // time than the one before, so the sequence reads as a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves, from y = 40 to y = 400 in steps of 40.
        for (int y = 40; y <= 400; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifting at y = 400, 500 ms after the down, ends a 390 px drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.refresh_layout);
        // The drag alone must already have started the spinner.
        assertTrue(refresh.isRefreshing());
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection and called directly, which is the call the spinner makes once it settles.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // One load from opening the screen plus one from the refresh gives 2.
        assertEquals(2, mLoads);

        activity.findViewById(R.id.fab_expand_menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the main button must expand the menu and show the cover view behind it.
        assertTrue(((FloatingActionsMenu) activity.findViewById(R.id.fab_menu)).isExpanded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_cover).getVisibility());
        int[] add = new int[2];
        int[] upload = new int[2];
        activity.findViewById(R.id.fab_expand_menu_button).getLocationInWindow(add);
        activity.findViewById(R.id.fab_upload_pic).getLocationInWindow(upload);
        // The upload-picture button's right edge must meet the screen's right edge, and its top
        // must sit above the add button's. Together these mean the actions open upward at the end
        // of the screen.
        assertEquals(screen.getWidth(), upload[0] + activity.findViewById(R.id.fab_upload_pic).getWidth());
        assertTrue(upload[1] < add[1]);

        // each action has its word beside it
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Each pair holds an action button's id and the string its label must show.
        int[][] actions = {{R.id.fab_upload_pic, R.string.upload_picture}, {R.id.fab_save_link, R.string.save_link},
                {R.id.fab_upload_file, R.string.upload_file}, {R.id.fab_create_folder, R.string.create_folder}};
        for (int[] action : actions) {
            // Each button keeps its label view as a tag under R.id.fab_label. After the second of
            // idling, the label must be on screen, fully opaque and showing the matching string.
            TextView word = (TextView) activity.findViewById(action[0]).getTag(R.id.fab_label);
            SignedInServer.assertOnScreen(word);
            // A tolerance of 0 requires an alpha of exactly 1.
            assertEquals(1f, word.getAlpha(), 0f);
            assertEquals(activity.getString(action[1]), word.getText().toString());
        }
    }

    /** A file without an extension renamed from its actions keeps having none. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFileWithoutAnExtensionIsRenamedWithoutATrailingDot() throws Exception {
        // A single type-2 node with no dot in its name and can_edit true. It is set before the
        // activity is built, so the first list request already returns it.
        mFiles = "[{\"node_id\":\"d3\",\"node_name\":\"README\",\"type\":2,\"can_edit\":true}]";
        NodeListActivity activity = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = (View) SignedInServer.findText(activity.findViewById(R.id.recycler_view), "README").getParent();
        SignedInServer.assertTapOpensSheet(row.findViewById(R.id.iv_action));
        // The dialog opened by the mark is the latest one, and the rename item is found in it by
        // its text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = SignedInServer.findText(sheet.getWindow().getDecorView(), activity.getString(R.string.rename_file_name));
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        // The loop climbed from the text to the direct child of the AdapterView. performItemClick
        // therefore gets that row and its own position.
        AdapterView<?> items = (AdapterView<?>) item.getParent();
        items.performItemClick(item, items.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing the item opens the rename dialog, which is now the latest dialog.
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("GUIDE");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one rename request must have been sent.
        assertEquals(1, mRenames.size());
        // The form body must carry the name exactly as typed, GUIDE, with no dot appended, after
        // the token and the node id in that order.
        assertEquals("access_token=" + SignedInServer.TOKEN + "&node_id=d3&name=GUIDE", mRenames.get(0).getBody().readUtf8());
    }

    /** A picked file of 3 GiB is queued for upload with its whole length. */
    @Test
    public void aPickedFileOver2GbIsQueuedForUploadWithItsLength() throws Exception {
        NodeListActivity activity = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The file is placed in the app's cache directory.
        File film = new File(activity.getCacheDir(), "film.mp4");
        try (RandomAccessFile file = new RandomAccessFile(film, "rw")) {
            // 3L << 30 is 3 × 2^30 = 3,221,225,472 bytes, above Integer.MAX_VALUE (2,147,483,647),
            // so the length cannot be held in an int. setLength sets this length without the test
            // writing any bytes.
            file.setLength(3L << 30);
        }
        // the file picker hands the user's pick back to the screen that opened it
        KcFileSelectEvent picked = new KcFileSelectEvent(NodeListActivity.class, null);
        picked.fileList = new ArrayList<>(Collections.singletonList(film.getPath()));
        // An empty Node is the upload target.
        picked.uploadLocation = new Node();
        // The event goes on the app's bus, which is how the screen learns of the pick.
        MDEventBus.getBus().post(picked);
        // The file is deleted right after the post, so the assertion below passes only if its
        // length was taken while the post was handled.
        film.delete();

        Intent started;
        // Started services are drained in order until one is the upload service and carries upload
        // infos. assertNotNull fails if the queue runs out first.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no upload started", started);
        } while (!DownloadUploadService.class.getName().equals(started.getComponent().getClassName())
                || !DownloadUploadServiceBundler.parse(started).hasToUploadInfos());
        // The first upload info must carry the full 3 GiB, not a length cut to 32 bits.
        assertEquals(3L << 30, DownloadUploadServiceBundler.parse(started).toUploadInfos().get(0).fileLength);
    }
}
