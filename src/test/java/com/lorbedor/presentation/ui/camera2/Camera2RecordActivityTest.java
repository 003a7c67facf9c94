/*
 * Two Robolectric tests of the record camera screens, each starting its own stub server in
 * mServer, which tearDown stops. The first saves a full name on the current user and opens
 * Camera2RecordActivity. It follows the settings view to PhotoSticketConfigActivity, clicks its
 * user and location switches, then closes it and returns. It then fakes two camera-app captures,
 * one carrying an EXIF time and one without, and checks the watermark line after each. The second
 * writes two PNGs and opens Camera2PicListPreviewActivity on them. Its upload endpoint rejects the
 * first file, and the test checks that the second is still uploaded and that the wait dialog
 * closes.
 */
package com.lorbedor.presentation.ui.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The camera a record's photo button opens: its top bar opens the watermark settings, and a photo
 * taken with the location stamp on adds its time to the watermark line.
 */
@RunWith(RobolectricTestRunner.class)
public class Camera2RecordActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theStampsTurnedOnInTheSettingsShowOnTheWatermarkLine() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        // The name is saved on the stored user before the camera opens, because the watermark line
        // is expected to show it.
        CurUser user = SignedInServer.app().globalEntity().getCurUser();
        user.fullName = "Ada Park";
        user.save();
        ActivityController<Camera2RecordActivity> cameraController = Robolectric.buildActivity(Camera2RecordActivity.class,
                Bundler.camera2RecordActivity(2, 10, WorkSheetRecordDetailFragment.class, "record-1", 1)
                        .intent(RuntimeEnvironment.getApplication())).setup();
        Camera2RecordActivity camera = cameraController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = camera.findViewById(R.id.tv_setting);
        SignedInServer.assertOnScreen(settings);
        settings.performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // PhotoSticketConfigActivity itself from this intent.
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(PhotoSticketConfigActivity.class.getName(), next.getComponent().getClassName());
        // The camera is paused and stopped while the settings screen is in front, then restarted
        // and resumed after it closes. The restart is the point where the changed settings can be
        // picked up.
        cameraController.pause().stop();

        ActivityController<PhotoSticketConfigActivity> configController =
                Robolectric.buildActivity(PhotoSticketConfigActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View userStamp = configController.get().findViewById(R.id.sw_user);
        SignedInServer.assertOnScreen(userStamp);
        userStamp.performClick();
        View locationStamp = configController.get().findViewById(R.id.sw_location);
        SignedInServer.assertOnScreen(locationStamp);
        locationStamp.performClick();
        View close = configController.get().findViewById(R.id.iv_close);
        SignedInServer.assertOnScreen(close);
        close.performClick();
        // The settings screen is torn down before the camera resumes, matching the order of
        // closing it and returning.
        configController.pause().stop().destroy();
        cameraController.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        TextView watermark = camera.findViewById(R.id.tv_desc);
        SignedInServer.assertOnScreen(watermark);
        // No photo has been taken yet, so only the name shows.
        assertEquals("Ada Park", watermark.getText().toString());

        // The capture setup and the CAMERA permission come before the first shutter press.
        SignedInServer.installCameraApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a photo with its time adds it after the name; a next one with no time or place leaves the name alone
        for (String time : new String[]{"2026:12:19 09:30:00", null}) {
            View shutter = camera.findViewById(R.id.tv_upload);
            SignedInServer.assertOnScreen(shutter);
            shutter.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent asked = shadowOf(camera).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            // the camera app writes its photo, with no GPS position, where it was asked to
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output URI's path begins with "/external_files/", and stripping that prefix maps
            // it under getExternalFilesDir(null). For example, "/external_files/x.jpg" becomes
            // x.jpg inside that directory.
            File photo = new File(camera.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            if (time != null) {
                // The EXIF DateTime tag is written into the photo file, and saveAttributes
                // rewrites the file with it.
                ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_DATETIME, time);
                exif.saveAttributes();
            }
            // The result carries no data Intent, so the camera must read the photo from the output
            // location it asked for.
            shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();

            SignedInServer.assertOnScreen(watermark);
            // With a time, the expected line is the name, " · ", and the time. With no time it is
            // the name alone, which also shows that the first photo's time does not carry over.
            assertEquals(time != null ? "Ada Park · " + time : "Ada Park", watermark.getText().toString());
        }
    }
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void whenOnePhotoFailsToUploadTheNextIsStillSentAndTheWaitEnds() throws Exception {
        // The dispatcher runs on the server's thread while the test thread reads the count, so an
        // AtomicInteger is used.
        final AtomicInteger uploads = new AtomicInteger();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/upload")) {
                    MockResponse sent = new MockResponse().addHeader("X-Reqid", "r1").addHeader("Content-Type", "application/json");
                    // The first upload gets a 400 with an error body. Later uploads get a 200 with
                    // a key and fsize. Both carry the X-Reqid and JSON content-type headers.
                    return uploads.incrementAndGet() == 1 ? sent.setResponseCode(400).setBody("{\"error\":\"bad file\"}")
                            : sent.setBody("{\"key\":\"pic/p.png\",\"fsize\":4096}");
                }
                // The upload-token path is answered with SignedInServer.uploadTokens(), and every
                // other path with "null".
                return SignedInServer.ok(path.contains("/qiniu/get_qiniu_token") ? SignedInServer.uploadTokens() : "null");
            }
        });
        // Uploads are pointed at this stub server's /upload path.
        SignedInServer.uploadTo(mServer.url("/upload").toString());
        ArrayList<String> photos = new ArrayList<>();
        for (int n = 0; n < 2; n++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each file holds a 40×30 ARGB bitmap compressed to PNG at quality 100.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getAbsolutePath());
        }
        // the camera's preview of its two photos, for a record's attachment field
        Camera2PicListPreviewActivity preview = Robolectric.buildActivity(Camera2PicListPreviewActivity.class,
                Bundler.camera2PicListPreviewActivity(photos, 0, 2, WorkSheetRecordDetailFragment.class, "record-1", 1, false)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View send = preview.findViewById(R.id.tv_upload);
        SignedInServer.assertOnScreen(send);
        send.performClick();
        // The loop polls for up to 250 × 20 ms, about 5 s. It stops as soon as two uploads have
        // arrived and the latest dialog is no longer showing. The sleep gives the upload threads
        // time to run, and the idle runs their callbacks on the main thread.
        for (int i = 0; i < 250 && (uploads.get() < 2 || ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("photos sent", 2, uploads.get());
        assertFalse("still waiting", ShadowDialog.getLatestDialog().isShowing());
    }
}
