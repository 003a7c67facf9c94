/*
 * Drives the new-contacts screen against a mock server started inside the test. The server lists
 * one pending request from Ada (u-2) and records the body of every friend-status update. The test
 * taps the row's Decline label and checks that exactly one update went out, carrying the account
 * id and status 3. Teardown stops whatever server the test started.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** New contacts, opened from the address book: a friend request is answered from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewContactActivityTest {

    /**
     * Holds bodies of update_friend_status requests, appended on the mock server's dispatch thread
     * and read on the test thread. A copy-on-write list lets both threads use it without locking.
     */
    private final List<String> mAnswers = new CopyOnWriteArrayList<>();
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aRequestIsDeclinedByItsDeclineButton() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("/v1/user/get_new_friends")) {
                    // The only entry has friend_status 0, and the test expects its row to offer
                    // Decline.
                    return SignedInServer.ok("[{\"account_id\":\"u-2\",\"full_name\":\"Ada\",\"friend_status\":0,\"message\":\"Hi\"}]");
                }
                if (path.endsWith("/v1/user/update_friend_status")) {
                    mAnswers.add(request.getBody().readUtf8());
                    return SignedInServer.ok("true");
                }
                // Any other path gets an empty array.
                return SignedInServer.ok("[]");
            }
        });

        NewContactActivity screen = Robolectric.buildActivity(NewContactActivity.class,
                Bundler.newContactActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_new_contact);
        // The list's second child is taken as Ada's row.
        TextView decline = list.getChildAt(1).findViewById(R.id.tv_refuse);
        SignedInServer.assertOnScreen(decline);
        assertEquals("Decline", decline.getText().toString());
        SignedInServer.fingerTap(decline);
        // Idles the main looper so work posted by the tap runs before the recorded bodies are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mAnswers.size());
        // Both fields are checked as substrings of the form body; status=3 is what the decline
        // must send.
        assertTrue(mAnswers.get(0).contains("account_id=u-2") && mAnswers.get(0).contains("status=3"));
    }
}
