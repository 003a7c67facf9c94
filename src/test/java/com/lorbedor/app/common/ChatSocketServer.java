package com.lorbedor.app.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The chat server's socket for tests: socket.io on engine.io 3 over long polling. It opens the
 * connection, answers each emit of one event with the given acknowledgement, keeps what was
 * emitted, and otherwise holds a poll for a second.
 */
public final class ChatSocketServer {

    public final BlockingQueue<String> emitted = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> mToClient = new LinkedBlockingQueue<>();
    private final Pattern mEvent;
    private final String mAck;

    public ChatSocketServer(String event, String ack) {
        mEvent = Pattern.compile("42(\\d+)\\[\"" + Pattern.quote(event) + "\",");
        mAck = ack;
    }

    /** Answers a request under /socket.io/. */
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        if (request.getRequestUrl().queryParameter("sid") == null) {
            return payload("0{\"sid\":\"s1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40");
        }
        if (request.getMethod().equals("POST")) {
            String body = request.getBody().readUtf8();
            Matcher emit = mEvent.matcher(body);
            if (emit.find()) {
                emitted.add(body);
                mToClient.add("43" + emit.group(1) + mAck);
            }
            return text("ok");
        }
        String packet = mToClient.poll(1, TimeUnit.SECONDS);
        return payload(packet != null ? packet : "6");
    }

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
}
