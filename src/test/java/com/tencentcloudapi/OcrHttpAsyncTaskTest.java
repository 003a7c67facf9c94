/*
 * Checks OcrHttpAsyncTask end to end under Robolectric. A MockWebServer on the loopback address
 * stands in for the OCR service, and the task's static protocol and endpoint are pointed at it.
 * The test writes a small JPEG to a temp file and subscribes itself on MDEventBus. It then runs
 * the task and waits for it, and drains the main looper. Finally it checks both the request the
 * server received and the EventOcrResult the subscriber caught.
 */
package com.tencentcloudapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** OCR of a picture on the phone: the picture is sent to the OCR service and the text it finds is reported. */
@RunWith(RobolectricTestRunner.class)
public class OcrHttpAsyncTaskTest {

    private final MockWebServer mServer = new MockWebServer();
    /**
     * Set by onEventOcrResult when the bus delivers a result. If no event arrives it stays null,
     * and the first assertion on it throws a NullPointerException.
     */
    private EventOcrResult mResult;

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        mResult = event;
    }

    @After
    public void tearDown() throws Exception {
        // The bus is shared across tests, so the subscriber is dropped here even when the test
        // fails midway.
        MDEventBus.getBus().unregister(this);
        mServer.shutdown();
    }

    @Test
    public void aLocalPictureIsSentAndItsTextReported() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"Response\":{\"TextDetections\":[{\"DetectedText\":\"Invoice 42\"}],\"RequestId\":\"r-1\"}}"));
        // Port 0 lets the OS choose a free port, which getPort reads back on the next lines.
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        // The task reads these static fields to build its URL, so they must be set before execute.
        OcrHttpAsyncTask.sProtocol = "http://";
        OcrHttpAsyncTask.sEndpoint = "127.0.0.1:" + mServer.getPort();
        File picture = File.createTempFile("form", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered before execute, so an event posted as soon as the task finishes cannot be
        // missed.
        MDEventBus.getBus().register(this);

        // get blocks for up to 20 seconds on the background work and throws TimeoutException past
        // that.
        new OcrHttpAsyncTask().execute(picture.getPath(), "ocr-1").get(20, TimeUnit.SECONDS);
        // Runs whatever the task queued on the main looper, such as a posted result, before
        // mResult is read.
        shadowOf(Looper.getMainLooper()).idle();

        String sent = mServer.takeRequest().getBody().readUtf8();
        // The body must be exactly one JSON object whose ImageBase64 holds at least 40 Base64
        // characters. A backslash and n are also allowed, so line-wrapped Base64 sent as escaped
        // newlines still matches.
        assertTrue(sent, sent.matches("\\{\"ImageBase64\":\"[A-Za-z0-9+/=\\\\n]{40,}\"\\}"));
        assertTrue(mResult.check("ocr-1"));
        assertEquals("Invoice 42", mResult.mOCRTextDetections.get(0).getDetectedText());
    }
}
