/*
 * Opens the camera screen as a new post's picture button does, with the mock server answering
 * every request. It taps the tv_upload button and builds the video recorder from the intent that
 * tap started. Both the recorder's rl_action bar and its start-record button must lie on screen at
 * the 360 by 640 dp size set in the qualifiers.
 */
package com.lorbedor.presentation.ui.other;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The video camera, opened from the camera that a new post's picture button opens, shows its record control. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRecordControlIsOnScreen() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets an ok answer with null data, whatever its path.
                return SignedInServer.ok("null");
            }
        });
        // The permissions are granted on the shadow application before either screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera2RecordActivity camera = Robolectric.buildActivity(Camera2RecordActivity.class,
                Bundler.camera2RecordActivity(0, 9, NewSendPostActivity.class, "post-1", 2)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling runs the main-thread work queued during setup before the button is checked
        // against the screen.
        shadowOf(Looper.getMainLooper()).idle();
        View shutter = camera.findViewById(R.id.tv_upload);
        SignedInServer.assertOnScreen(shutter);
        shutter.performClick();
        VideoRecordActivity video = Robolectric.buildActivity(VideoRecordActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(video.findViewById(R.id.rl_action));
        SignedInServer.assertOnScreen(video.findViewById(R.id.iv_start_record));
    }
}
