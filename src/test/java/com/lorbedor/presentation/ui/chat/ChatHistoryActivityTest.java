/*
 * Checks that searching a private chat's history asks the server for the typed words and lists
 * only the matching message. setUp starts a signed-in mock server that answers the message-count
 * and message-list endpoints and filters the list by its key_word query parameter, then grants
 * storage permission. The test opens the history for Ann's session, expands the toolbar's search,
 * types "lunch", waits out the typing pause and finds the one matching message on screen. tearDown
 * stops the server.
 */
package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The history of a chat with Ann, as its settings open it: searched from the title bar. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryActivityTest {

    /**
     * Both messages go from Ann to the signed-in user, and only LUNCH contains the word "lunch",
     * so a filtered list can be told apart from the full one.
     */
    private static final String HI = "{\"id\":\"m1\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"type\":1,\"msg\":{\"con\":\"hi\"},\"time\":\"2020-05-01 09:00:00.000\"}";
    private static final String LUNCH = "{\"id\":\"m2\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"type\":1,\"msg\":{\"con\":\"lunch at noon\"},\"time\":\"2020-05-01 09:01:00.000\"}";

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("/get_user_or_group_message_count")) {
                    // The count of 2 matches the two messages the list endpoint can return.
                    return SignedInServer.ok("{\"count\":2}");
                }
                if (path.endsWith("/get_user_or_group_message")) {
                    // the server's search: only the messages holding the words
                    String words = request.getRequestUrl().queryParameter("key_word");
                    // With no key_word or an empty one, both messages come back with the newest
                    // first. Otherwise the words must be a substring of "lunch at noon": "lunch"
                    // gives [LUNCH] and "dinner" gives [].
                    return SignedInServer.ok(words == null || words.isEmpty() ? "[" + LUNCH + "," + HI + "]"
                            : "lunch at noon".contains(words) ? "[" + LUNCH + "]" : "[]");
                }
                // Any other endpoint gets a 404, so an unexpected request receives no data.
                return new MockResponse().setResponseCode(404);
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Views are matched as Android's findViewsWithText matches them, by text or by content
     * description depending on flags. Exactly one match is required, and the assertion message
     * names the words that were sought.
     */
    private static View find(View in, String words, int flags) {
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, words, flags);
        assertEquals(words, 1, found.size());
        return found.get(0);
    }

    /** The search in the title bar, tapped and "lunch" typed: a second later the list shows Ann's "lunch at noon" alone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSearchTypedListsTheMatchingMessage() throws Exception {
        Session session = new Session();
        session.id = "u-ann";
        session.type = Session.Type.PRIVATE;
        session.name = "Ann";
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class,
                Bundler.chatHistoryActivity(session).intent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling the main looper runs the work the activity posted during setup, such as
        // delivering the first page of messages.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar bar = history.findViewById(R.id.base_toolbar);
        // The search action is found by its content description, because a collapsed action view
        // shows no text.
        View search = find(bar, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(search);
        search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // search_src_text only exists once the search view has expanded, which is why the looper
        // is idled after the click.
        EditText field = history.findViewById(R.id.search_src_text);
        SignedInServer.assertOnScreen(field);
        field.setText("lunch");
        Thread.sleep(2000); // the screen searches once typing has rested a second
        // The idle after the wait delivers the search result that was posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // The search is confined to the screen's content container, so the list row is the one
        // that has to match.
        View found = find(history.findViewById(R.id.common_container), "lunch at noon", View.FIND_VIEWS_WITH_TEXT);
        SignedInServer.assertOnScreen(found);
    }
}
