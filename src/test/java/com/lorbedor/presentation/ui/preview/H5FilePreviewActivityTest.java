/*
 * Tests H5FilePreviewActivity, which reads its PreviewFile from WeakDataHolder under
 * "preview_file". With null stored, the screen must finish. With a file stored, the web view's
 * last loaded URL must carry pst=3, the whole origin as url, and SignedInServer.USER_ID as
 * accountId.
 */
package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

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

/** The online preview of a file, which takes the file handed over in WeakDataHolder. */
@RunWith(RobolectricTestRunner.class)
public class H5FilePreviewActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void openedWithNoFileHandedOverTheScreenCloses() {
        // the file handed over is gone, as after the app's process was ended behind the screen
        WeakDataHolder.getInstance().saveData("preview_file", null);

        // Built through the full setup here, unlike the create-only start in
        // FilePreviewActivityTest, so finishing is checked after resume too.
        H5FilePreviewActivity activity = Robolectric.buildActivity(H5FilePreviewActivity.class,
                Bundler.h5FilePreviewActivity(1).intent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFileByItsAddressIsPreviewedFromItsWholeAddress() throws Exception {
        // Every request gets 404, so the preview URL checked below is built without any server
        // data.
        MockWebServer server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // The class has no @After, so the finally block is what stops the server when an assertion
        // fails.
        try {
            PreviewFile file = new PreviewFile();
            file.setName("plan.docx");
            file.setOrigin("https://files.example/plan.docx?e=1&token=t");
            // Stored under the literal key "preview_file", the same key the null case above uses.
            WeakDataHolder.getInstance().saveData("preview_file", file);
            H5FilePreviewActivity activity = Robolectric.buildActivity(H5FilePreviewActivity.class,
                    Bundler.h5FilePreviewActivity(9).intent(RuntimeEnvironment.getApplication())).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            Uri page = Uri.parse(shadowOf(activity.mWebView).getLastLoadedUrl());
            assertEquals("3", page.getQueryParameter("pst"));
            assertEquals(file.getOrigin(), page.getQueryParameter("url"));
            // The signed-in user's id from SignedInServer must reach the page as accountId.
            assertEquals(SignedInServer.USER_ID, page.getQueryParameter("accountId"));
        } finally {
            SignedInServer.stop(server);
        }
    }
}
