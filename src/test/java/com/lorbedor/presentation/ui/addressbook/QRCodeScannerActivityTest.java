/*
 * Tests the QR scanner as opened from the add-contact screen, with camera permission granted
 * first. The mock server answers get_qrcode_source with mSource, or 404 once a test sets it to
 * null, and gives null bodies elsewhere. scan() opens the scanner, feeds a code to its analyze
 * callback and waits for the lookup request. It then checks the url parameter and that the scanner
 * finishes, and returns the intent the scanner started. Separately, a test checks that the picture
 * button starts the image picker while the torch icon stays hidden.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * QR scan: a code read by the scanner opened from adding contacts is looked up on the server and
 * opens what it stands for, here the contact whose invite it is; a link the server does not know
 * opens as a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerActivityTest {

    /**
     * The text scanned in the invite test, which must also come back as the url query parameter.
     */
    private static final String CODE = "https://example.org/invite/k-7";

    /**
     * Started fresh in setUp and stopped in tearDown for each test.
     */
    private MockWebServer server;
    /** The server's answer for the scanned code; null when it knows no such code. */
    private String mSource = "{\"source_id\":\"u-ann\",\"from_type\":0,\"create_account\":{\"account_id\":\"u-ann\"}}";

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched on the raw path prefix, which includes the query string.
                if (request.getPath().startsWith("/api/v1/invitation/get_qrcode_source")) {
                    // mSource is read when the request arrives, so a test sets it before scanning.
                    return mSource == null ? new MockResponse().setResponseCode(404) : SignedInServer.ok(mSource);
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(server);
    }

    /** Opens the scanner from adding contacts. */
    private static QRCodeScannerActivity open() {
        // Granted before anything opens, so the scanner starts with camera permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class,
                Bundler.contactAddActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The scan row's click only records an intent, and that intent then builds the scanner
        // just as the add screen would start it.
        add.findViewById(R.id.ll_scan).performClick();
        // windowFocusChanged(true) gives the scanner window focus after setup.
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** Opens the scanner, has it read the code and gives the screen it opens. */
    private Intent scan(String code) throws Exception {
        QRCodeScannerActivity scanner = open();
        // the camera decoder's answer
        scanner.analyzeCallback.onAnalyzeSuccess(null, code);
        // Runs the work posted by the decode callback, which sends the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // Earlier requests to other paths are skipped until the lookup arrives, and each take
        // waits up to one second.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (!request.getPath().startsWith("/api/v1/invitation/get_qrcode_source")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        assertEquals(code, request.getRequestUrl().queryParameter("url"));
        // The scanner finishes itself once it has opened the result.
        assertTrue(scanner.isFinishing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void aScannedInviteCodeOpensTheContactWhoMadeIt() throws Exception {
        Intent opened = scan(CODE);
        assertEquals(ContactDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The contact id comes from mSource, where source_id and create_account.account_id are
        // both u-ann.
        assertEquals("u-ann", ContactDetailActivityBundler.parse(opened.getExtras()).mContactId());
    }

    @Test
    public void aLinkTheServerDoesNotKnowOpensInTheWebView() throws Exception {
        // Set before scanning so the lookup gets 404.
        mSource = null;
        Intent opened = scan("https://example.org/news/12");
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The unknown link is passed through unchanged as the web page's url.
        assertEquals("https://example.org/news/12", WebViewActivityBundler.parse(opened.getExtras()).mUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePictureButtonOverTheScannerOpensThePicturePicker() {
        QRCodeScannerActivity scanner = open();
        View picture = scanner.findViewById(R.id.iv_select_image);
        SignedInServer.assertOnScreen(picture);
        // the torch icon beside it has no tap and is not offered
        assertFalse(scanner.findViewById(R.id.iv_lightOn).isShown());
        // The click starts the picker intent, which Robolectric records rather than runs.
        picture.performClick();
        assertEquals(ImageSelectorActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }
}
