/*
 * Drives the contact-add screen's my-QR-code entry against a mock server that answers the
 * invite-link request with a fixed link and every other path with a JSON null. The preview screen
 * is then built from the intent the add screen started, not launched by it. Its bitmap is read
 * back into pixels and decoded with zxing, so the test checks that the link survives being drawn
 * as a code. Finally the save action must write a non-empty picture and show its path in a toast.
 */
package com.lorbedor.presentation.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.dalteza.utils.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My QR code: adding contacts, the user asks for their code; the server's invite link is shown as a QR code,
 * which can be saved as a picture. */
@RunWith(RobolectricTestRunner.class)
public class QRPreviewActivityTest {

    /**
     * Used twice: spliced unescaped into the server's JSON reply, and compared with the text
     * decoded from the drawn code. It must therefore stay free of quotes and backslashes.
     */
    private static final String LINK = "https://example.org/invite/u-me?t=42";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by prefix because the recorded path includes the query, such as
                // link_type, after the endpoint.
                if (request.getPath().startsWith("/api/v1/invitation/get_invite_link")) {
                    return SignedInServer.ok("{\"link\":\"" + LINK + "\"}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(server);
    }

    @Test
    public void myQrCodeShowsTheServersInviteLinkAndSavesAsAPicture() throws Exception {
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class,
                Bundler.contactAddActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        add.findViewById(R.id.ll_my_qrcode).performClick();
        // Runs what the click posted to the main thread before the request and the started intent
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Other requests made while the screen opens may arrive first, so requests are taken in
        // arrival order until the invite-link one, each take waiting up to one second.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (!request.getPath().startsWith("/api/v1/invitation/get_invite_link")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        assertEquals("4", request.getRequestUrl().queryParameter("link_type"));
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into a fresh preview activity with its extras intact.
        Intent shown = shadowOf(add).getNextStartedActivity();
        assertEquals(QRPreviewActivity.class.getName(), shown.getComponent().getClassName());

        QRPreviewActivity preview = Robolectric.buildActivity(QRPreviewActivity.class, shown).setup().get();
        ImageView code = preview.findViewById(R.id.iv_qrcode);
        // Idled again so anything the preview posted to the main thread has run before its
        // drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // drawn at the size the screen gives it, a square
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width.
        // RGBLuminanceSource turns these into grey levels, HybridBinarizer thresholds them to
        // black and white, and MultiFormatReader locates and decodes the code, throwing if it
        // finds none.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(LINK, decoded);
        assertEquals(preview.getString(R.string.qrcode_hint_mine), ((TextView) preview.findViewById(R.id.tv_hint)).getText().toString());

        // saved to the pictures: the card with the code is drawn into a file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.EXTERNAL);
        ((Toolbar) preview.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        // Lets the save work posted to the main thread finish before the toast and the file are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Path built from FileUtil's image folder and the file name the save is expected to use;
        // the toast must show the string resource filled with exactly this absolute path.
        File saved = new File(FileUtil.getImagePath(), "lorbedor_images1.png");
        assertEquals(preview.getString(R.string.save_qr_code_hint, saved.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
        // File.length() is 0 for a missing file, so this checks both that the picture exists and
        // that it has content.
        assertTrue(saved.length() > 0);
    }
}
