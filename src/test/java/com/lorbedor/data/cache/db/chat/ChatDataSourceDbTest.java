/*
 * Checks how the chat data source keeps unread counts on stored sessions and how it builds badge
 * totals from them. setUp signs the app in against a mock server and takes the data source from
 * the app, and tearDown stops that server. The helpers insert a group session, read one session's
 * stored count and block for one badge total. The dispatcher answers every request with 404, so
 * each result the tests check must come from the local store.
 */
package com.lorbedor.data.cache.db.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Unread counts kept on the stored sessions, and the badge totals taken from them. */
@RunWith(RobolectricTestRunner.class)
public class ChatDataSourceDbTest {

    private MockWebServer mServer;
    private IChatDataSource mChatDataSource;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        mChatDataSource = SignedInServer.app().chatDataSource();
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Builds a group session with only its id and push flag set; passing false for isPush makes
     * the muted case.
     */
    private void insert(String id, boolean isPush) {
        Session session = new Session();
        session.id = id;
        session.type = Session.Type.GROUP;
        session.ispush = isPush;
        mChatDataSource.insertSession(session);
    }

    private int count(String id) {
        return mChatDataSource.getSessionFromLocal(id).count;
    }

    /**
     * The notify count is an Observable, and this blocks until it emits its single total.
     */
    private int badge() {
        return mChatDataSource.getSessionNotifyCount().toBlocking().single();
    }

    @Test
    public void unreadCountsAddSetClearAndLeaveMutedSessionsOutOfTheBadge() {
        insert("a", true);
        insert("muted", false);

        // Two plain increments bring "a" to 2, and the four-argument call adds 3 to "muted" at
        // once; the call with true as its second argument is the one after which "muted" has an
        // atMsg.
        assertTrue(mChatDataSource.addUnReadCount("a", false, false));
        assertTrue(mChatDataSource.addUnReadCount("a", false, false));
        assertTrue(mChatDataSource.addUnReadCount("muted", true, false, 3));
        assertEquals(2, count("a"));
        assertEquals(3, count("muted"));
        assertTrue(mChatDataSource.getSessionFromLocal("muted").atMsg != null);
        // The badge counts only pushed sessions: "a" gives 2, and muted's 3 stay out. The
        // new-session count takes muted sessions in when passed true (2 + 3 = 5) and leaves them
        // out when passed false (2).
        assertEquals(2, badge());
        assertEquals(5, mChatDataSource.getNewSessionNotifyCount(true).toBlocking().single().count);
        assertEquals(2, mChatDataSource.getNewSessionNotifyCount(false).toBlocking().single().count);

        // a full count from the server replaces the stored one
        assertTrue(mChatDataSource.addUnReadCount("a", false, true, 9));
        assertEquals(9, count("a"));

        // After "a" is cleared the badge is 0, because muted's 3 are still excluded;
        // noticeChange("muted", false) then brings them into the badge, which gives 3.
        assertTrue(mChatDataSource.clearUnReadCount("a"));
        assertEquals(0, count("a"));
        assertEquals(0, badge());
        assertTrue(mChatDataSource.noticeChange("muted", false).toBlocking().single());
        assertEquals(3, badge());

        // Counting on a session id that was never inserted reports false and stores nothing.
        assertFalse(mChatDataSource.addUnReadCount("missing", false, false));
    }

    @Test
    public void aMessageWithoutATextPartIsStored() {
        // The message has only an id and a time and no text part, yet it is stored and can be read
        // back by its group id and message id.
        SessionMsgEntity message = new SessionMsgEntity();
        message.id = "m1";
        message.time = "2020-05-01 10:00:00";

        assertTrue(mChatDataSource.updateUserOrGroupMessage("g1", Collections.singletonList(message)));
        assertNotNull(mChatDataSource.getUserOrGroupMessage("g1", "m1"));
    }
}
