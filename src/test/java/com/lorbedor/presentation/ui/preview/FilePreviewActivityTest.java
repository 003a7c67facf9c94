/*
 * Tests the file preview screen end to end against a mock server. That server serves a my-files
 * list, a node detail and the file body at /files/plan.txt, and the list entry's file_path points
 * back at the same server. tapFileInMyFiles lays out NodeListActivity, taps its first row and
 * returns the intent that would start the preview. Each test builds FilePreviewActivity from that
 * intent or from a PreviewFile put straight into WeakDataHolder. The tests then check the share
 * and open buttons, the download and the resulting view intent, online preview of a file that may
 * not be downloaded, and closing when no file was handed over.
 */
package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/** Files: a file tapped in my files opens its preview, which downloads it and offers it to an app that opens it. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewActivityTest {

    /**
     * Read inside dispatch; that runs only once requests arrive, after start has returned and the
     * field is assigned.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Routes by path prefix: the list, the node detail, the file body, and 404 for
                // everything else.
                if (path.startsWith("/api/v1/knowledge/get_my_files")) {
                    // The file address is built from this same server, so the download the preview
                    // starts reaches the /files/plan.txt branch.
                    String file = server.url("/files/plan.txt").toString();
                    return SignedInServer.ok("[{\"node_id\":\"d1\",\"node_name\":\"plan.txt\",\"type\":2,\"size\":5,"
                            + "\"can_download\":true,\"file_path\":\"" + file + "\",\"node_hash\":\"h1\"}]");
                }
                if (path.startsWith("/api/v1/knowledge/get_node_detail")) {
                    return SignedInServer.ok("{\"node_id\":\"d1\",\"node_name\":\"plan.txt\",\"type\":2}");
                }
                if (path.startsWith("/files/plan.txt")) {
                    // Five bytes, matching the size of 5 in the list entry.
                    return new MockResponse().setBody("hello");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(server);
    }

    /** My files opened, its file tapped: the preview the list starts. */
    private static Intent tapFileInMyFiles() {
        NodeListActivity list = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(NodeListActivity.Type.MY_FILE).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Measured and laid out by hand at 1000x2000, because the list activity is never made
        // visible and the RecyclerView creates no child rows until layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // The preview is not started; its intent is returned so each test can build the activity
        // itself.
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theShareButtonIsOnScreenBesideOpenAndOpensTheDispatchScreen() {
        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class, tapFileInMyFiles()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the activity's mTvShare field directly instead of looking the view up by id.
        View share = activity.mTvShare;
        assertEquals(activity.getString(R.string.share), ((TextView) share).getText().toString());
        SignedInServer.assertOnScreen(share);
        SignedInServer.assertOnScreen(activity.mTvOpen);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dispatch = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDispatchShareActivity.class.getName(), dispatch.getComponent().getClassName());
    }

    @Test
    public void aFileTappedInMyFilesIsDownloadedAndHandedToAnAppThatOpensIt() throws Exception {
        // Granted before the preview exists, since the downloaded file is written to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent preview = tapFileInMyFiles();
        // the file goes over in WeakDataHolder, which holds it weakly: kept here through the start
        Object handedOver = WeakDataHolder.getInstance().getData(FilePreviewActivity.PREVIEW_FILE_ID);

        // the download runs in the background as on a phone, its result handed back to the main thread
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        Button open = activity.findViewById(R.id.btn_confirm);
        String otherApp = activity.getString(R.string.open_with_other_app);
        // Polls for up to 10 s, idling the main looper every 10 ms, until the button shows the
        // open-with-other-app text. On timeout, the assertion on the button text fails.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !otherApp.contentEquals(open.getText()); Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Discards the first recorded request, so the download must be the second request the
        // server saw.
        server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/files/plan.txt", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("plan.txt", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(otherApp, open.getText().toString());
        // The activity must hold the very object placed in WeakDataHolder, not a copy.
        assertSame(handedOver, activity.mPreviewFile);
        open.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The view intent carries a content URI under the app's fileprovider authority, whose last
        // segment is the file name.
        assertEquals(activity.getPackageName() + ".fileprovider", view.getData().getAuthority());
        assertEquals("plan.txt", view.getData().getLastPathSegment());
        // Reads the file at the path the activity recorded and expects the body the server sent.
        assertEquals("hello", new String(Files.readAllBytes(Paths.get(activity.mPreviewFile.getFilePath())), "UTF-8"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aChatFileNotToBeDownloadedIsPreviewedOnlineFromItsWholeAddress() {
        // Preview is allowed but download is not, and the file is put in WeakDataHolder directly
        // rather than coming from the list.
        PreviewFile file = new PreviewFile();
        file.setName("plan.docx");
        file.setOrigin("https://files.example/plan.docx?e=1&token=t");
        file.setAllowPreview(true);
        file.setAllowDownload(false);
        WeakDataHolder.getInstance().saveData(FilePreviewActivity.PREVIEW_FILE_ID, file);
        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class,
                Bundler.filePreviewActivity(null, 9).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the last URL the web view was told to load.
        Uri page = Uri.parse(shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("3", page.getQueryParameter("pst"));
        // The origin keeps its own query (?e=1&token=t) as one url parameter; getQueryParameter
        // decodes it, so it must have been encoded whole rather than cut at its first &.
        assertEquals(file.getOrigin(), page.getQueryParameter("url"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void openedAgainWithNoFileHandedOverTheScreenCloses() {
        // the file handed over is gone, as after the app's process was ended behind the screen
        WeakDataHolder.getInstance().saveData(FilePreviewActivity.PREVIEW_FILE_ID, null);

        // created only: Android starts no screen that finished while being created
        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class,
                Bundler.filePreviewActivity(null, 1).intent(RuntimeEnvironment.getApplication())).create().get();

        // Finishing is checked right after create, so the screen must call finish during onCreate.
        assertTrue(activity.isFinishing());
    }
}
