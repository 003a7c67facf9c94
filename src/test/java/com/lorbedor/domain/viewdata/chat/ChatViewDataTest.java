/*
 * Builds ChatViewData through its Dagger factory, using the signed-in app's repositories and the
 * chat data source that the test also reads directly. The mock server answers the chat list path
 * with CHAT_LIST and sends 404 for every other path. The first test refreshes the list while one
 * group is on screen, then compares what is returned with what is read back from the local store.
 * The second test stores a draft that quotes a message and revokes two different message ids.
 */
package com.lorbedor.domain.viewdata.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The chat session list comes from the server and is kept locally; drafts follow revoked messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewDataTest {

    /**
     * Three entries with rising create_time: a private chat p1 whose last message was sent by the
     * signed-in user to Ann, a group g1 with a message from Bob to Team, and a type 3 entry with
     * no id whose message has no sender. The expected result lists the type 3 entry first under
     * the SYSTEM id, then g1, then p1, so the newest comes first. p1 takes Ann's name and logo
     * from the "to" side because the sender is the user.
     */
    private static final String CHAT_LIST = "["
            + "{\"id\":\"p1\",\"type\":1,\"num\":4,\"ispush\":false,\"create_time\":\"2020-05-01 09:00:00.000\","
            + "\"msg\":{\"id\":\"m1\",\"from\":{\"id\":\"" + SignedInServer.USER_ID + "\",\"name\":\"Me\",\"logo\":\"me.png\"},"
            + "\"to\":{\"id\":\"u-ann\",\"name\":\"Ann\",\"logo\":\"ann.png\"},\"msg\":{\"id\":\"x1\",\"con\":\"hi\"}}},"
            + "{\"id\":\"g1\",\"type\":2,\"num\":7,\"ispush\":false,\"create_time\":\"2020-05-02 09:00:00.000\","
            + "\"msg\":{\"id\":\"m2\",\"from\":{\"id\":\"u-bob\",\"name\":\"Bob\"},"
            + "\"to\":{\"id\":\"g1\",\"name\":\"Team\",\"logo\":\"team.png\"},\"msg\":{\"id\":\"x2\",\"con\":\"yo\"}}},"
            + "{\"type\":3,\"num\":2,\"ispush\":false,\"create_time\":\"2020-05-03 09:00:00.000\","
            + "\"msg\":{\"id\":\"m3\",\"msg\":{\"con\":\"notice\"}}}]";

    private MockWebServer mServer;
    private ChatViewData mViewData;
    private IChatDataSource mChatDataSource;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getRequestUrl().encodedPath().equals("/api/v1/webchat/get_chat_list")
                        ? SignedInServer.ok(CHAT_LIST) : new MockResponse().setResponseCode(404);
            }
        });
        // The same instance is handed to the view data through the lambda below, so the test's
        // direct reads see the store that the view data writes.
        mChatDataSource = SignedInServer.app().chatDataSource();
        mViewData = ViewDataModule_ProvideChatViewDataFactory.create(new ViewDataModule(),
                () -> SignedInServer.app().chatRepository(), () -> SignedInServer.app().groupRepository(),
                () -> mChatDataSource, () -> SignedInServer.app().downloadInteractor()).get();
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static Session session(String id, int type) {
        Session session = new Session();
        session.id = id;
        session.type = type;
        return session;
    }

    @Test
    public void serverChatListReplacesTheStoredOneNewestFirst() throws Exception {
        // "old" is stored before the refresh and is expected to be gone afterwards, so the server
        // list replaces the stored one.
        mChatDataSource.insertSession(session("old", Session.Type.PRIVATE));

        // g1 is the chat on screen
        List<Session> shown = mViewData.refreshChatList("g1").toBlocking().single();

        // The token goes as the access_token query parameter of the chat list request.
        assertEquals(SignedInServer.TOKEN, mServer.takeRequest().getRequestUrl().queryParameter("access_token"));
        assertEquals(3, shown.size());
        assertEquals(Session.SystemId.SYSTEM, shown.get(0).id);
        Session group = shown.get(1);
        assertEquals("Team", group.name);
        // g1 is sent with num 7 but is expected to show 0 because it is the chat on screen, and it
        // keeps ispush false; p1 is expected to have ispush true even though the server sent
        // false.
        assertEquals(0, group.count);
        assertFalse(group.ispush);
        Session chat = shown.get(2);
        assertEquals("Ann", chat.name);
        assertEquals("ann.png", chat.avatar);
        assertTrue(chat.ispush);

        List<Session> stored = mViewData.getChatListFromLocal(20).toBlocking().single();
        assertEquals(3, stored.size());
        assertEquals(Session.SystemId.SYSTEM, stored.get(0).id);
        assertEquals("g1", stored.get(1).id);
        // The stored rows match the list that was shown: g1 keeps count 0, while p1 keeps the
        // server's num of 4.
        assertEquals(0, stored.get(1).count);
        assertEquals("p1", stored.get(2).id);
        assertEquals(4, stored.get(2).count);
        assertEquals("Ann", stored.get(2).name);
        assertNull(mChatDataSource.getSessionFromLocal("old"));
        // The argument caps how many rows are read: 20 returns all 3, and 2 returns 2.
        assertEquals(2, mViewData.getChatListFromLocal(2).toBlocking().single().size());
    }

    @Test
    public void draftMarksItsQuotedMessageRevokedOnlyForThatMessage() {
        String draft = "{\"draft\":\"see this\",\"refer\":{\"referMsgId\":\"m1\",\"referUserName\":\"Ann\","
                + "\"referMsgText\":\"hi\",\"referIsRevoke\":false}}";
        mChatDataSource.insertSession(session("p1", Session.Type.PRIVATE));
        assertTrue(mViewData.updateDraft("p1", draft));

        // m2 is not the quoted message, so the stored draft stays the exact same string.
        mViewData.updateDraftWhenRevoke("p1", "m2");
        assertEquals(draft, mChatDataSource.getSessionFromLocal("p1").draft);

        mViewData.updateDraftWhenRevoke("p1", "m1");
        // The stored draft is parsed rather than compared as a string, so only its values are
        // checked: the text and the quoted id stay the same, and referIsRevoke becomes true.
        JsonObject stored = new JsonParser().parse(mChatDataSource.getSessionFromLocal("p1").draft).getAsJsonObject();
        assertEquals("see this", stored.get("draft").getAsString());
        assertTrue(stored.getAsJsonObject("refer").get("referIsRevoke").getAsBoolean());
        assertEquals("m1", stored.getAsJsonObject("refer").get("referMsgId").getAsString());
    }
}
