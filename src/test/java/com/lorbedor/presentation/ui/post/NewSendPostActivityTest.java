/*
 * Exercises the new-post screen end to end against a local mock server. setUp makes RxJava's io
 * scheduler run work at once on the calling thread. It also points the stored API setting,
 * Retrofit's base URL and NetConstant.API at the server, and stores and caches a signed-in user u1
 * with token tok. Each test either enqueues answers in the order the requests must come or
 * installs a dispatcher that answers by path. It drives the screen through menu taps, picker
 * sheets, and MDEventBus events posted as the picture and range pickers post them, then reads the
 * sent form back from the server; the Gallery provider supplies two photos for the picker sheet.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityTest;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Sending a new post from its screen sends the typed text and the chosen range to the server. */
@RunWith(RobolectricTestRunner.class)
public class NewSendPostActivityTest {

    /** The phone's media store, holding two photos. */
    public static class Gallery extends ImageSelectorActivityTest.Gallery {
        /**
         * Filled by holdTwoPhotos and read by query, so holdTwoPhotos must run before any images
         * query, or query meets a null entry.
         */
        static File[] sPhotos = new File[2];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection gives a cursor with no columns, so every row added to it is empty.
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[0] : projection);
            // Only URIs whose path contains images get rows, at most the two photos; any other
            // query gets an empty cursor.
            for (int n = 0; n < 2 && uri.getPath().contains("images"); n++) {
                // The five values go in this order whatever the column names are; Arrays.copyOf
                // cuts or pads them with nulls to the projection's width, so for example a
                // three-column projection keeps path, name and 5 for the first photo or 6 for the
                // second.
                cursor.addRow(Arrays.copyOf(new Object[]{sPhotos[n].getPath(), sPhotos[n].getName(), 5L + n, sPhotos[n].length(), n},
                        cursor.getColumnCount()));
            }
            return cursor;
        }

        /** Writes two small photos and puts them in the phone's media store, which the app may read. */
        public static void holdTwoPhotos() throws IOException {
            // Read access is granted so that the app may query the media store.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            for (int n = 0; n < 2; n++) {
                sPhotos[n] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + n + ".png");
                try (FileOutputStream out = new FileOutputStream(sPhotos[n])) {
                    // Each photo is a 40 by 30 ARGB bitmap written as PNG at quality 100 to p0.png
                    // or p1.png in the cache directory.
                    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // Registers this provider under MediaStore.AUTHORITY, so media store queries from the
            // app reach query above.
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Work scheduled on the io scheduler runs synchronously on the thread that schedules it;
        // tearDown resets this hook.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        // the server setting, applied as the API setting screen applies it
        String api = server.url("/").toString();
        app.preferenceManager().put("api", api);
        // Retrofit's base URL is changed as well as the stored setting and the static API, so
        // calls made through the app's Retrofit instance reach the mock server.
        RetrofitUtil.setBaseUrl(app.retrofit(), api);
        NetConstant.API = api;
        // signed in: stored and cached as the login screen stores a signed-in user
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u1";
        auth.access_token = "tok";
        CurUser user = new CurUser();
        user.contactId = "u1";
        user.curUserId = "u1";
        // Each call returns an Observable; toBlocking().first() waits for it, so auth and user are
        // stored and cached before any screen opens.
        app.userDataSource().saveAuthEntity(auth).toBlocking().first();
        app.userDataSource().saveUser(user).toBlocking().first();
        app.userDataSource().updateCache(auth, user).toBlocking().first();
        // Fails early if the stored auth does not count as signed in.
        assertTrue(app.userDataSource().isUserLogin().toBlocking().first());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Removes the io scheduler hook, so later tests get the normal scheduler.
        RxJavaHooks.reset();
        SignedInServer.uploadTo("");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNewPlainPostShowsNoVoteRowsAndItsTextFieldFirst() {
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        ActivityController<NewSendPostActivity> screen = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup();
        NewSendPostActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        // None of the vote rows may be shown for a plain post; isShown is false if the view or any
        // of its parents is not visible.
        for (int row : new int[]{R.id.layout_option_count, R.id.sw_anonymous, R.id.layout_dead_line, R.id.rv_vote_options, R.id.rl_add_option}) {
            assertFalse(activity.findViewById(row).isShown());
        }
        View titleBar = activity.findViewById(R.id.base_toolbar);
        int[] bar = new int[2];
        int[] text = new int[2];
        titleBar.getLocationInWindow(bar);
        activity.mEtContent.getLocationInWindow(text);
        // The text field's top must equal the toolbar's bottom in window coordinates, so nothing
        // may sit between them.
        assertEquals(bar[1] + titleBar.getHeight(), text[1]);
        SignedInServer.assertOnScreen(activity.mEtContent);
        // closed, so it no longer hears the picker's answers meant for the next test's screen
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aVoteSaysWhatItsSwitchDoes() {
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_VOTE, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        ActivityController<NewSendPostActivity> screen = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup();
        View anonymous = screen.get().findViewById(R.id.sw_anonymous);
        // The label is taken as the first child of the switch's parent, so this relies on the
        // label and the switch sharing one group.
        TextView label = (TextView) ((ViewGroup) anonymous.getParent()).getChildAt(0);
        SignedInServer.assertOnScreen(anonymous);
        SignedInServer.assertOnScreen(label);
        assertEquals("Anonymous", label.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recentDocumentsInThePickerStripAreCellsSideBySide() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths starting with /v1/knowledge/get_recent_files get two documents, n-1 and
                // n-2; every other request gets success with null data.
                return new MockResponse().setBody("{\"success\":true,\"data\":" + (request.getPath().startsWith("/v1/knowledge/get_recent_files")
                        ? "[{\"node_id\":\"n-1\",\"node_name\":\"Plan.docx\",\"type\":2},{\"node_id\":\"n-2\",\"node_name\":\"Budget.xlsx\",\"type\":2}]"
                        : "null") + "}");
            }
        });
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        ActivityController<NewSendPostActivity> screen = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup();
        View documents = screen.get().findViewById(R.id.iv_doc);
        SignedInServer.assertOnScreen(documents);
        documents.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The document button opens a dialog fragment tagged SelectFileV4Fragment, and its dialog
        // holds the picker strips.
        DialogFragment sheet = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("SelectFileV4Fragment");
        RecyclerView strip = sheet.getDialog().findViewById(R.id.recyclerView_knowledge);
        assertEquals(2, strip.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View cell = strip.findViewHolderForAdapterPosition(i).itemView;
            SignedInServer.assertOnScreen(cell);
            // Cells must sit side by side from the left edge: at xxhdpi 240 px is 80 dp, so cell 0
            // starts at 0 and cell 1 at 240.
            assertEquals(240 * i, cell.getLeft());
        }
        screen.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withNoRecentDocumentsThePickersCameraTileIsWhole() throws Exception {
        // the private deployment's upload address, as its setting screen sets it
        SignedInServer.uploadTo(server.url("/upload").toString());
        // Answers by path: /upload gets the upload reply with key pic/p.png and size 4096, the
        // token path gets SignedInServer.uploadTokens(), send_post gets a post id, and anything
        // else gets success with null data.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return new MockResponse().addHeader("X-Reqid", "r1").addHeader("Content-Type", "application/json").setBody(
                        path.startsWith("/upload") ? "{\"key\":\"pic/p.png\",\"fsize\":4096}" : "{\"success\":true,\"data\":"
                        + (path.startsWith("/v1/qiniu/get_qiniu_token") ? SignedInServer.uploadTokens()
                        : path.startsWith("/v1/post/send_post") ? "{\"post_id\":\"p1\",\"message\":\"sent\"}" : "null") + "}");
            }
        });
        // two photos in the phone's gallery, which the app may read
        Gallery.holdTwoPhotos();
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        ActivityController<NewSendPostActivity> screen = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup();
        View documents = screen.get().findViewById(R.id.iv_doc);
        SignedInServer.assertOnScreen(documents);
        documents.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("SelectFileV4Fragment");
        // the camera tile's picture lies whole inside the row
        RecyclerView tiles = sheet.getDialog().findViewById(R.id.recyclerView_camera);
        // The first child of recyclerView_camera is the camera tile; its image must end inside the
        // tile, and the tile must end inside the list.
        View picture = tiles.getChildAt(0).findViewById(R.id.image);
        SignedInServer.assertOnScreen(picture);
        assertTrue(picture.getBottom() <= tiles.getChildAt(0).getHeight() && tiles.getChildAt(0).getBottom() <= tiles.getHeight());

        // the gallery's photos follow the camera and video tiles; one is picked and Done, on screen, attaches it
        for (int i = 0; i < 250 && tiles.findViewHolderForAdapterPosition(3) == null; i++) {
            // Waits up to 250 rounds of 20 ms, about five seconds, until position 3 is bound; with
            // camera and video at positions 0 and 1, that means both gallery photos are in the
            // list.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Position 2 is the first gallery photo.
        View photo = tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image);
        SignedInServer.assertOnScreen(photo);
        SignedInServer.fingerTap(photo);
        shadowOf(Looper.getMainLooper()).idle();
        View done = sheet.getDialog().findViewById(R.id.tv_done);
        SignedInServer.assertOnScreen(done);
        SignedInServer.fingerTap(done);
        shadowOf(Looper.getMainLooper()).idle();
        // the picture uploads, then the post is sent to the chosen group
        RecyclerView pictures = screen.get().findViewById(R.id.rv_picture);
        // Waits until the list has two children for the one picture and the first child's progress
        // bar reports 100, which happens once the upload has answered.
        for (int i = 0; i < 250 && (pictures.getChildCount() < 2
                || ((SquareProgressBar) pictures.getChildAt(0).findViewById(R.id.spb_pic)).getProgress() < 100); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Finish opens the range picker; the event below answers it with group g1.
        shadowOf(screen.get()).clickMenuItem(R.id.menu_finish);
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Collections.singletonList("g1")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request;
        // The token and upload requests are taken and skipped until send_post appears; a
        // one-second wait that returns null ends the loop, and the assertion then fails.
        do {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().equals("/v1/post/send_post"));
        assertNotNull(request);
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The decoded form must hold the picture as a JSON entry whose fileSize of 4096 comes from
        // the upload reply.
        assertTrue(form, form.contains("img_path=[{\"fileSize\":4096,\"serverName\":\"https://pic.example/\",\"filePath\":\"/pic/\""));
        screen.pause().stop().destroy();
    }

    @Test
    public void aPostSendsTheTypedTextWithItsMentionsToTheChosenGroups() throws Exception {
        // Only one answer is queued, for send_post; the count check below shows that no request
        // goes out before a range is chosen.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"post_id\":\"p1\",\"message\":\"sent\"}}"));
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        NewSendPostActivity activity = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup().get();

        // The mention span for a1 sits between plain text; the expected form shows it written as
        // [aid]a1[/aid] followed by a space before "see the plan".
        activity.mEtContent.setText(new SpannableStringBuilder("Hi ")
                .append(new AtUserSpannable("a1", "Ann")).append("see the plan"));
        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        Intent started;
        String lastStarted = null;
        // All started intents are drained and only the last is kept, so the check is that the
        // range picker was the last screen started.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            lastStarted = started.getComponent().getClassName();
        }
        assertEquals(SelectPostRangeActivity.class.getName(), lastStarted);
        assertEquals(0, server.getRequestCount());

        // the range picker answers with the chosen groups
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Arrays.asList("g1", "g2")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/v1/post/send_post", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The two chosen groups arrive as common_group_id=g1,g2, joined with a comma, after the
        // signed-in token tok and the content.
        assertTrue(form, form.contains("access_token=tok&content=Hi [aid]a1[/aid] see the plan&group_type=0&common_group_id=g1,g2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPictureFromThePickerIsShownUploadedAndSentWithThePost() throws Exception {
        // the private deployment's upload address, as its setting screen sets it
        SignedInServer.uploadTo(server.url("/upload").toString());
        // MockWebServer serves queued answers in order: the upload token, the upload reply, then
        // send_post; the requests must come in that order for each to get its answer.
        server.enqueue(SignedInServer.ok(SignedInServer.uploadTokens()));
        server.enqueue(new MockResponse().addHeader("X-Reqid", "r1").addHeader("Content-Type", "application/json")
                .setBody("{\"key\":\"pic/p.png\",\"fsize\":4096}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"post_id\":\"p1\",\"message\":\"sent\"}}"));
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        NewSendPostActivity activity = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup().get();

        // the picker answers with one picture from the phone
        File file = new File(activity.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The event names NewSendPostActivity as its receiver; posting it starts the token request
        // and then the upload.
        MDEventBus.getBus().post(new ImageSelectResultEvent(new ArrayList<>(Collections.singletonList(new ImageFile(file))),
                NewSendPostActivity.class, null, false));
        // Each takeRequest waits up to five seconds, and the two requests must come in this order.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/v1/qiniu/get_qiniu_token"));
        assertEquals("/upload", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // the upload's answer reaches the screen on the main thread
        RecyclerView pictures = activity.findViewById(R.id.rv_picture);
        SquareProgressBar picture = null;
        // Polls up to 250 rounds of 20 ms until the first picture's progress bar exists and
        // reaches 100.
        for (int i = 0; i < 250 && (picture == null || picture.getProgress() < 100); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            picture = pictures.getChildCount() > 0 ? pictures.getChildAt(0).findViewById(R.id.spb_pic) : null;
        }
        assertNotNull(picture);
        // The progress is compared as a floating value with a delta of 0, so it must be exactly
        // 100.
        assertEquals(100, picture.getProgress(), 0);
        SignedInServer.assertOnScreen(picture);
        // The list's second child must be on screen as well.
        SignedInServer.assertOnScreen(pictures.getChildAt(1));

        ((EditText) activity.findViewById(R.id.et_content)).setText("the new office");
        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        Intent range = shadowOf(activity).getNextStartedActivity();
        // range is null-checked, so a missing start fails this equality instead of throwing.
        assertEquals(SelectPostRangeActivity.class.getName(), range == null ? null : range.getComponent().getClassName());
        // the range picker answers with the chosen group
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Collections.singletonList("g1")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/v1/post/send_post", request.getPath());
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // With one group and a picture the form carries group_type=2, while the text-only post
        // with two groups carried 0.
        assertTrue(form, form.contains("content=the new office&group_type=2&common_group_id=g1"));
        assertTrue(form, form.contains("img_path=[{\"fileSize\":4096,\"serverName\":\"https://pic.example/\",\"filePath\":\"/pic/\""));
        assertTrue(activity.isFinishing());
    }

    /** Two pictures picked; the first one's upload is refused: the user is told, and the second one still uploads. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRefusedPictureUploadIsShownAndTheNextPictureStillUploads() throws Exception {
        SignedInServer.uploadTo(server.url("/upload").toString());
        // A one-element array serves as a counter the anonymous dispatcher can change; it counts
        // upload requests only.
        int[] uploads = new int[1];
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/upload")) {
                    return SignedInServer.ok(request.getPath().startsWith("/v1/qiniu/get_qiniu_token") ? SignedInServer.uploadTokens() : "null");
                }
                // the upload service refuses the first file only
                boolean first = uploads[0]++ == 0;
                return new MockResponse().addHeader("X-Reqid", "r" + uploads[0]).addHeader("Content-Type", "application/json")
                        .setResponseCode(first ? 400 : 200)
                        .setBody(first ? "{\"error\":\"file broken\"}" : "{\"key\":\"pic/p.png\",\"fsize\":4096}");
            }
        });
        Intent intent = Bundler.newSendPostActivity(NewSendPostActivity.SendType.SEND_POST, null, null, AllPostActivity.class)
                .intent(RuntimeEnvironment.getApplication());
        ActivityController<NewSendPostActivity> screen = Robolectric.buildActivity(NewSendPostActivity.class, intent).setup();
        NewSendPostActivity activity = screen.get();

        // the picker answers with two pictures from the phone
        ArrayList<ImageFile> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(new ImageFile(file));
        }
        // Both pictures are posted in one event; only the second is expected to finish uploading.
        MDEventBus.getBus().post(new ImageSelectResultEvent(picked, NewSendPostActivity.class, null, false));
        RecyclerView pictures = activity.findViewById(R.id.rv_picture);
        SquareProgressBar second = null;
        for (int i = 0; i < 250 && (second == null || second.getProgress() < 100); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // With two pictures the list has three children; child 1 is the second picture, whose
            // bar must reach 100.
            second = pictures.getChildCount() > 2 ? pictures.getChildAt(1).findViewById(R.id.spb_pic) : null;
        }
        assertNotNull(second);
        assertEquals(100, second.getProgress(), 0);
        SignedInServer.assertOnScreen(second);
        // The upload_pic_failed text must appear somewhere in the screen's window, for the refused
        // first picture.
        TextView told = SignedInServer.findText(activity.getWindow().getDecorView(), activity.getString(R.string.upload_pic_failed));
        assertNotNull(told);
        SignedInServer.assertOnScreen(told);
        screen.pause().stop().destroy();
    }
}
