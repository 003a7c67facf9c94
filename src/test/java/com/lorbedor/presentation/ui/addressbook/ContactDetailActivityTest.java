/*
 * Robolectric tests for the contact detail screen against a mock server that records the last
 * request to each path. For u-ann, a pending contact with status 0, the screen must request her
 * card, show her name and an agree button, and on agree post her id with status 1. For u-bob, a
 * friend with an email, the email row must be on screen and a tap must start a compose-mail intent
 * to that address.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A contact's detail from the server; someone who asked to be my contact can be agreed to there. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    /**
     * Keyed by encoded path, each new request to a path replaces the previous one; it is a
     * concurrent map because the dispatcher runs on the server's thread while the test reads from
     * its own.
     */
    private final Map<String, RecordedRequest> mAsked = new ConcurrentHashMap<>();
    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                mAsked.put(path, request);
                // The card is chosen by the account_id query parameter: u-bob is a friend (status
                // 1) with an email, and any other id gets Ann with status 0 and a company.
                if (path.endsWith("/v1/user/get_user_card")) {
                    return SignedInServer.ok("u-bob".equals(request.getRequestUrl().queryParameter("account_id"))
                            ? "{\"account_id\":\"u-bob\",\"full_name\":\"Bob Wu\",\"friend_status\":1,\"email\":\"bob@example.org\"}"
                            : "{\"account_id\":\"u-ann\",\"full_name\":\"Ann Lee\",\"company_name\":\"Acme\",\"friend_status\":0}");
                }
                // Every other endpoint, such as the friend-status update, answers true.
                return SignedInServer.ok("true");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aContactAskingToBeFriendsIsShownAndAgreedTo() throws Exception {
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u-ann").intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorded path includes the /api prefix, while the dispatcher matches only on its
        // ending.
        assertEquals("u-ann", mAsked.get("/api/v1/user/get_user_card").getRequestUrl().queryParameter("account_id"));
        assertEquals("Ann Lee", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        View agree = detail.findViewById(R.id.btn_agree);
        // A card with friend_status 0 must show the agree button.
        assertEquals(View.VISIBLE, agree.getVisibility());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Prefixing the form body with a dummy URL lets HttpUrl decode the form pairs; for
        // example, account_id=u-ann&status=1 yields u-ann and 1.
        HttpUrl form = HttpUrl.get("http://form/?" + mAsked.get("/api/v1/user/update_friend_status").getBody().readUtf8());
        assertEquals("u-ann", form.queryParameter("account_id"));
        assertEquals("1", form.queryParameter("status"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFriendsEmailRowIsOnScreenAndATapWritesToThem() {
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u-bob").intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View email = detail.findViewById(R.id.rl_email);
        SignedInServer.assertOnScreen(email);
        assertEquals("bob@example.org", ((TextView) detail.findViewById(R.id.tv_email)).getText().toString());
        email.performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        // The tap must start ACTION_SENDTO with the address as the only entry in EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"bob@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
