/*
 * Opens the attachment upload screen under Robolectric on a fixed phone size: 360 by 640 dp at
 * xxhdpi, which is 1080 by 1920 pixels at 3 pixels per dp. Each test starts its own mock server
 * and builds the screen from a bundler intent carrying an uploaded list, ids and the caller class.
 * The tests then inspect the grid of tiles: a shown photo's size and the value sent on leaving; a
 * tile's retry starting the upload service while its delete mark removes it; and the retry mark on
 * two picked pictures when the token request fails.
 */
package com.lorbedor.presentation.ui.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorbedor.R;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task's own attachment field, opened from the task's detail. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentUploadActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void leavingWithANewLinkSavesItUnderTheFieldsId() throws Exception {
        // Serves a 400 by 300 photo for the thumbnail path and an empty JSON array for every other
        // request, including the value update sent on leaving.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/files/site.png")) {
                    return SignedInServer.photo(400, 300);
                }
                return SignedInServer.ok("[]");
            }
        });
        // the field already holds a photo
        AttachmentUploadInfo photo = new AttachmentUploadInfo();
        photo.originalFileName = "site.png";
        photo.isPic = true;
        photo.status = 1;
        // The thumbnail address points at the mock server, so loading it goes through the
        // dispatcher above.
        photo.thumbnailFullPath = mServer.url("/files/site.png").toString();
        ArrayList<AttachmentUploadInfo> uploaded = new ArrayList<>();
        uploaded.add(photo);
        // as the task's detail opens an attachment field, here with a link chosen on the way in
        AttachmentUploadActivity screen = Robolectric.buildActivity(AttachmentUploadActivity.class,
                Bundler.attachmentUploadActivity(true, true).mUploadedList(uploaded)
                        .mControlId("c-1").mTaskId("t-1").mClass(NewTaskDetailCheckListActivity.class).mType(2)
                        .linkFileTitle("Docs").linkFileLinkUrl("https://docs.example/a")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // its photo shows as a thumbnail tile (80dp) in the grid, not a strip the placeholder's height
        ImageView picture = null;
        // Scans every laid-out child and keeps the last one holding an iv_image view, since not
        // every tile has one.
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.iv_image) != null) picture = grid.getChildAt(i).findViewById(R.id.iv_image);
        }
        // The photo is awaited first so that the size checked below is the tile's with its image
        // set.
        SignedInServer.awaitPhoto(picture);
        SignedInServer.assertOnScreen(picture);
        // 240 pixels is 80dp at this screen's 3 pixels per dp.
        assertEquals(240, picture.getHeight());
        // Leaving the screen is what sends the field's value, so the request is looked for only
        // after this.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request;
        // Requests are taken in arrival order, waiting up to five seconds each, until the value
        // update; earlier ones come from the screen opening.
        do {
            request = mServer.takeRequest(5, TimeUnit.SECONDS);
        } while (!request.getPath().endsWith("/update_control_value"));
        // The POST body is URL-encoded form data, so appending it as the query of a dummy URL lets
        // HttpUrl decode each field by name.
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("t-1", form.queryParameter("task_id"));
        assertEquals("c-1", form.queryParameter("item_id"));
        // The message argument shows the whole JSON value when the link is missing from it.
        assertTrue(form.queryParameter("value_json"), form.queryParameter("value_json").contains("https://docs.example/a"));
        assertTrue(screen.isFinishing());
    }

    /** A file whose upload failed is sent again on a tap on its tile, level with its delete mark but away from it; the mark removes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFailedFilesTileRetriesItsUploadAndOnlyItsMarkRemovesIt() throws Exception {
        // Every request gets an empty array; this test checks only tiles and started services.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("[]");
            }
        });
        AttachmentUploadInfo failed = new AttachmentUploadInfo("/sdcard/Download/notes.pdf");
        failed.originalFileName = "notes.pdf";
        failed.ext = "pdf";
        failed.status = 3;
        ArrayList<AttachmentUploadInfo> held = new ArrayList<>();
        held.add(failed);
        WorksheetTemplateControl field = new WorksheetTemplateControl(14);
        field.mControlId = "c7";
        // as a record's attachment field opens its upload screen
        AttachmentUploadActivity screen = Robolectric.buildActivity(AttachmentUploadActivity.class,
                Bundler.attachmentUploadActivity(true, false).mType(AttachmentUploadActivity.Type.Worksheet_Control_Attachments)
                        .mClass(WorkSheetRecordDetailFragment.class).mTaskId("e-1").mControlId("c7").mControl(field).mUploadedList(held)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        View tile = grid.getChildAt(0);
        View mark = tile.findViewById(R.id.iv_del);
        // Taps the tile away from its mark, so the tile's own click handler runs and the mark's
        // does not.
        SignedInServer.fingerTapBeside(tile, mark);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Robolectric records started services rather than running them; the queue is drained
        // until the upload service's intent appears, and the assertion fails if the queue runs out
        // first.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no upload started", started);
        } while (!WorkSheetAttachmentUploadService.class.getName().equals(started.getComponent().getClassName()));
        // The retried info is read back from the intent's extras through the generated bundler
        // parser and matched by file name.
        assertEquals("notes.pdf", WorkSheetAttachmentUploadServiceBundler.parse(started).reUploadInfo().originalFileName);
        // The retry must keep the single tile in place, neither removing nor duplicating it.
        assertEquals(1, grid.getAdapter().getItemCount());

        // The same mark view, tapped directly this time, must remove the only item.
        SignedInServer.fingerTap(mark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    /** Two pictures added to a task's attachment field while the upload service is unreachable: both end failed, ready to retry. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFailedUploadDoesNotLeaveTheNextPictureWaiting() throws Exception {
        // Only the token request fails, with a 503, while every other request succeeds.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/qiniu/get_qiniu_token")) {
                    return new MockResponse().setResponseCode(503);
                }
                return SignedInServer.ok("[]");
            }
        });
        AttachmentUploadActivity screen = Robolectric.buildActivity(AttachmentUploadActivity.class,
                Bundler.attachmentUploadActivity(true, true).mUploadedList(new ArrayList<>())
                        .mControlId("c-1").mTaskId("t-1").mClass(NewTaskDetailCheckListActivity.class).mType(2)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the file chooser answers with two pictures from the phone
        ArrayList<ImageFile> pictures = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Real 40 by 30 PNG files in the cache directory, so the screen reads them as it would
            // picked files.
            File file = new File(screen.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(new ImageFile(file));
        }
        // The selection reaches the screen as an event on the app's bus, tagged with the screen's
        // class; idling delivers it and runs any upload work posted to the main thread.
        MDEventBus.getBus().post(new ImageSelectResultEvent(pictures, AttachmentUploadActivity.class, null));
        shadowOf(Looper.getMainLooper()).idle();

        // after the add tile, each picture's tile offers the retry
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getChildCount());
        // Index 0 is skipped, and indexes 1 and 2 must each show a retry mark on screen. The first
        // failure therefore must not hold the second picture back.
        for (int i = 1; i < 3; i++) {
            SignedInServer.assertOnScreen(grid.getChildAt(i).findViewById(R.id.iv_reupload));
        }
    }
}
