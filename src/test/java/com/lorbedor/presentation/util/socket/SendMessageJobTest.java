package com.lorbedor.presentation.util.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The send queue started at sign-in sends a chat message over the chat socket and stores the server's id for it. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageJobTest {

    private static final Pattern SEND = Pattern.compile("42(\\d+)\\[\"send message\",");

    private final BlockingQueue<String> mToClient = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> mSent = new LinkedBlockingQueue<>();
    private MockWebServer mServer;

    /** One engine.io payload in its text form: each packet as length:packet. */
    private static MockResponse payload(String... packets) {
        StringBuilder body = new StringBuilder();
        for (String packet : packets) {
            body.append(packet.length()).append(':').append(packet);
        }
        return text(body.toString());
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(body);
    }

    /**
     * The chat server: socket.io on engine.io 3 over long polling. It opens the connection, answers
     * each "send message" with the id it gives the message, and otherwise holds a poll for a second.
     */
    private MockResponse socketIo(RecordedRequest request) throws InterruptedException {
        if (request.getRequestUrl().queryParameter("sid") == null) {
            return payload("0{\"sid\":\"s1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40");
        }
        if (request.getMethod().equals("POST")) {
            String body = request.getBody().readUtf8();
            Matcher send = SEND.matcher(body);
            if (send.find()) {
                mSent.add(body);
                mToClient.add("43" + send.group(1) + "[{\"id\":\"m-100\",\"time\":\"2020-05-01 09:00:00.000\"}]");
            }
            return text("ok");
        }
        String packet = mToClient.poll(1, TimeUnit.SECONDS);
        return payload(packet != null ? packet : "6");
    }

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
                return request.getPath().startsWith("/socket.io/") ? socketIo(request) : new MockResponse().setResponseCode(404);
            }
        });
        SignedInServer.app().globalManager().login();

        // as the chat screen queues a typed message
        Session session = new Session();
        session.id = "u-ann";
        session.type = Session.Type.PRIVATE;
        session.name = "Ann";
        ISocketManager socket = SignedInServer.app().socketManager();
        socket.sendMessage(socket.generateTextMessage(session, "hello Ann"), false, null);

        String sent = mSent.poll(20, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.contains("hello Ann"));
        assertTrue(sent.contains("\"u-ann\""));
        List<SessionMsgEntity> stored = null;
        for (int i = 0; i < 50 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(100);
            stored = SignedInServer.app().chatDataSource().getUserOrGroupSuccessMessage("u-ann", 10).toBlocking().single();
        }
        assertEquals(1, stored.size());
        assertEquals("m-100", stored.get(0).id);
        assertEquals(SessionMsgEntity.SendStatus.SUCCESS, stored.get(0).sendStatus);
    }
}
