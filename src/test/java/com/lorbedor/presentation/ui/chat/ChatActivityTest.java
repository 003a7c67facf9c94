package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Opening a chat not yet synchronized: its history comes from the server, is stored, and its rows are shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static final String HISTORY = "["
            + "{\"id\":\"m2\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"msg\":{\"con\":\"see you\"},\"time\":\"2020-05-01 09:01:00.000\"},"
            + "{\"id\":\"m1\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"msg\":{\"con\":\"hi\"},\"time\":\"2020-05-01 09:00:00.000\"}]";

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404); // no chat socket here
                }
                return path.endsWith("/get_user_or_group_message")
                        ? SignedInServer.ok(HISTORY) : SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theChatShowsItsHistoryOldestFirst() throws Exception {
        Session session = new Session();
        session.id = "u-ann";
        session.type = Session.Type.PRIVATE;
        session.name = "Ann";
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Bundler.chatActivity(session).intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        ChatActivityAdapter rows = (ChatActivityAdapter) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter();
        assertEquals(2, rows.getDataList().size());
        assertEquals("hi", rows.getDataList().get(0).msg.con);
        assertEquals("see you", rows.getDataList().get(1).msg.con);
    }
}
