/*
 * Starts a mock server whose socket.io paths go to a ChatSocketServer scripted to answer the "send
 * message" event. The test then logs in through the global manager and queues a text message for a
 * private session on the socket manager. It reads what reached the socket server, then polls the
 * local chat data source until the message is stored with the scripted id and a success status.
 * tearDown destroys the socket manager and stops polling before stopping the server.
 */
package com.lorbedor.presentation.util.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.ChatSocketServer;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The send queue started at sign-in sends a chat message over the chat socket and stores the server's id for it. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageJobTest {

    /**
     * The scripted reply carries id m-100, which the stored message must end up with.
     */
    private final ChatSocketServer mSocket = new ChatSocketServer("send message",
            "[{\"id\":\"m-100\",\"time\":\"2020-05-01 09:00:00.000\"}]");
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.app().socketManager().destroy();
        SignedInServer.app().pollingManager().stop();
        SignedInServer.stop(mServer);
    }

    @Test
    public void aQueuedMessageIsSentOverTheSocketAndStoredWithTheServersId() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only socket.io traffic is answered; every other path gets a 404.
                return request.getPath().startsWith("/socket.io/") ? mSocket.dispatch(request) : new MockResponse().setResponseCode(404);
            }
        });
        // The login is what starts the socket and send queue this test relies on.
        SignedInServer.app().globalManager().login();

        // as the chat screen queues a typed message
        Session session = new Session();
        session.id = "u-ann";
        session.type = Session.Type.PRIVATE;
        session.name = "Ann";
        ISocketManager socket = SignedInServer.app().socketManager();
        // The message is built by the same socket manager that sends it, and the false and null
        // arguments are passed as they stand.
        socket.sendMessage(socket.generateTextMessage(session, "hello Ann"), false, null);

        // Waits up to 20 seconds for the text the socket server received from the app.
        String sent = mSocket.emitted.poll(20, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.contains("hello Ann"));
        // The session id appears quoted in the sent payload.
        assertTrue(sent.contains("\"u-ann\""));
        List<SessionMsgEntity> stored = null;
        // Storing happens after the reply, so the loop retries up to 50 times with 100 ms pauses,
        // about 5 seconds, and stops at the first non-empty list.
        for (int i = 0; i < 50 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(100);
            // toBlocking().single() waits for the query's one emission.
            stored = SignedInServer.app().chatDataSource().getUserOrGroupSuccessMessage("u-ann", 10).toBlocking().single();
        }
        // Exactly one stored message, so a duplicate write fails here.
        assertEquals(1, stored.size());
        assertEquals("m-100", stored.get(0).id);
        assertEquals(SessionMsgEntity.SendStatus.SUCCESS, stored.get(0).sendStatus);
    }
}
