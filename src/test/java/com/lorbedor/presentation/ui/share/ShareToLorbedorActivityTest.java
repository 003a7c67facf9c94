/*
 * Runs the share and ambassador screens against a mock server that records every request in
 * mRequests. It answers the post-sending and invitation-link calls, sends a 404 for the socket
 * path and returns JSON null otherwise. request() finds the first recorded call by its path start,
 * and idle() advances the main looper so delayed work also runs. The share test follows one flow
 * across two screens: it resolves and opens the shared intent, builds the post form from the
 * recorded intent, fills and finishes it, and checks the decoded form of the send request. The
 * ambassador test checks the link request, the bitmap shown and the clipboard.
 */
package com.lorbedor.presentation.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sharing into the app from another one (a link sent with ACTION_SEND goes out as a post), and
 * the ambassador screen (the invitation link from the server shown as a QR code and copied).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToLorbedorActivityTest {

    /**
     * The server's answer and the clipboard check both use this value, so they stay in step.
     */
    private static final String INVITE = "https://invite.example/r/u-me";

    private MockWebServer mServer;
    /**
     * The dispatcher writes to this list on server threads while the test iterates over it, so a
     * copy-on-write list is used.
     */
    private final List<RecordedRequest> mRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mRequests.add(request);
                if (request.getPath().startsWith("/api/v1/post/send_post")) {
                    return SignedInServer.ok("{\"post_id\":\"p1\",\"message\":\"sent\"}");
                }
                if (request.getPath().startsWith("/api/v1/ambassador/get_spread_url")) {
                    return SignedInServer.ok("{\"url\":\"" + INVITE + "\"}");
                }
                if (request.getPath().startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404); // no chat socket here
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void idle() {
        // Unlike a plain idle, idleFor moves the looper's clock forward 500 ms, so tasks posted
        // with a delay of up to that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first recorded request whose path, query included, starts with pathStart, or
     * null if none does; later requests to the same path are ignored.
     */
    private RecordedRequest request(String pathStart) {
        for (RecordedRequest request : mRequests) {
            if (request.getPath().startsWith(pathStart)) return request;
        }
        return null;
    }

    @Test
    public void aLinkSharedFromAnotherAppIsSentAsAPost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before either screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Quarterly plan")
                .putExtra(Intent.EXTRA_TEXT, "Have a look https://docs.example/plan")
                .setPackage(app.getPackageName());
        // the system resolves the share to this screen
        assertEquals(ShareToLorbedorActivity.class.getName(),
                app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ShareToLorbedorActivity share = Robolectric.buildActivity(ShareToLorbedorActivity.class, send).setup().get();
        idle();
        assertEquals("Quarterly plan", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        // The shared text has words before the link, yet the link field must show only the URL, so
        // the screen is expected to take the link out of the surrounding text.
        assertEquals("https://docs.example/plan", ((TextView) share.findViewById(R.id.tv_share_link)).getText().toString());

        share.findViewById(R.id.tv_send_post).performClick();
        idle();
        Intent postForm = shadowOf(share).getNextStartedActivity();
        assertEquals(NewSendPostActivity.class.getName(), postForm.getComponent().getClassName());
        // Robolectric records the started intent but does not open its activity, so the post form
        // is built from the recorded intent.
        NewSendPostActivity post = Robolectric.buildActivity(NewSendPostActivity.class, postForm).setup().get();
        idle();
        ((TextView) post.findViewById(R.id.et_content)).setText("For Monday");
        shadowOf(post).clickMenuItem(R.id.menu_finish);
        // After finishing, the chosen range reaches the post form as an event on the bus. The test
        // posts that event directly, with a single group id, and the send request must then
        // follow.
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Arrays.asList("g1")),
                new ArrayList<String>(), new ArrayList<>(), new ArrayList<>(), false));
        idle();

        RecordedRequest sent = request("/api/v1/post/send_post");
        assertNotNull(sent);
        // The whole body is URL-decoded so its fields can be matched as plain text. The checks fix
        // the access token first, the content next, and the link title before the link URL later
        // on.
        String form = URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        // The & after each pattern makes sure the value ends there, so content with anything
        // appended would fail the check.
        assertTrue(form, form.startsWith("access_token=token-1&content=For Monday&"));
        assertTrue(form, form.contains("&link_title=Quarterly plan&link_url=https://docs.example/plan&"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTextShareWithOnlyASubjectShowsTheSubject() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Quarterly plan").setPackage(app.getPackageName());
        ShareToLorbedorActivity share = Robolectric.buildActivity(ShareToLorbedorActivity.class, send).setup().get();
        idle();

        // With no EXTRA_TEXT at all, the title must still be shown on screen and hold the subject.
        TextView title = share.findViewById(R.id.tv_share_title);
        SignedInServer.assertOnScreen(title);
        assertEquals("Quarterly plan", title.getText().toString());
    }

    @Test
    public void theAmbassadorsInvitationIsShownAsACodeAndCopied() throws Exception {
        AmbassadorActivity ambassador = Robolectric.buildActivity(AmbassadorActivity.class,
                Bundler.ambassadorActivity().intent(RuntimeEnvironment.getApplication())).setup()
                .windowFocusChanged(true).get();
        idle();
        // The lookup matches the path together with the token as its start, so the call must carry
        // the access token as its first query parameter.
        assertNotNull(request("/api/v1/ambassador/get_spread_url?access_token=" + SignedInServer.TOKEN));
        ImageView code = ambassador.findViewById(R.id.img_qr);
        // A BitmapDrawable means a bitmap was set on the image; its content is not checked.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);

        ambassador.findViewById(R.id.dbt_file_share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) ambassador.getSystemService(Context.CLIPBOARD_SERVICE);
        // contains is used rather than equals, so the copied text may surround the link with other
        // words.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(INVITE));
    }
}
