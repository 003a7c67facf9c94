/*
 * Tests MessageSystemActivity against a stub server. Its pages dispatcher builds each page of
 * system messages from a list of sizes. One test checks the query of the first load and that a
 * SYSTEM session stored with count 5 reads back with count 0. Another drives paging through the
 * presenter, and a third checks that a message without event_content still shows its text. Each
 * test starts its own server in mServer, and tearDown stops it.
 */
package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.message.MessageBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The system notification screen: pages come from the server, and the first one clears the inbox session's unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageSystemActivityTest {

    private MockWebServer mServer;

    /** Answers page `index` with `sizes[index - 1]` system messages. */
    private static Dispatcher pages(final int... sizes) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (!url.encodedPath().equals("/api/v1/message/get_inbox_system_message")) {
                    return new MockResponse().setResponseCode(404);
                }
                // index is 1-based, so index 1 reads sizes[0]. With pages(20, 3), index 2 yields
                // the three messages p2-0 to p2-2. An index past the end of sizes throws inside
                // the dispatcher, and so does a missing index parameter.
                int index = Integer.parseInt(url.queryParameter("index"));
                StringBuilder data = new StringBuilder("[");
                for (int i = 0; i < sizes[index - 1]; i++) {
                    // Puts a comma before every element but the first. A size of 0 therefore gives
                    // [], and ids are unique across pages because they include the page index.
                    data.append(i == 0 ? "" : ",").append("{\"inbox_id\":\"p").append(index).append('-').append(i)
                            .append("\",\"message\":\"notice ").append(i).append("\",\"event_type\":0,\"event_content\":\"a|b\"")
                            .append(",\"create_time\":\"2020-05-01 09:00:00\"}");
                }
                return SignedInServer.ok(data.append(']').toString());
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Counts adapter items rather than laid-out children, so the list needs no measuring.
     */
    private static int shownRows(MessageSystemActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void firstPageIsShownAndTheSystemSessionUnreadCountIsCleared() throws Exception {
        mServer = SignedInServer.start(pages(2));
        Session system = new Session();
        // Stored before the activity starts, so the cleared count must come from the activity's
        // first load.
        system.id = Session.SystemId.SYSTEM;
        system.type = Session.Type.SYSTEM;
        system.count = 5;
        SignedInServer.app().chatDataSource().insertSession(system);

        MessageSystemActivity activity = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();

        // Asserted right after setup without idling the looper, so the first page must already be
        // shown when setup returns.
        assertEquals(2, shownRows(activity));
        HttpUrl url = mServer.takeRequest().getRequestUrl();
        assertEquals(SignedInServer.TOKEN, url.queryParameter("access_token"));
        // The first load asks for all system messages, page 1 with size 20.
        assertEquals(String.valueOf(MessageBase.LoadType.System), url.queryParameter("inbox_load_type"));
        assertEquals("true", url.queryParameter("is_all"));
        assertEquals("1", url.queryParameter("index"));
        assertEquals("20", url.queryParameter("size"));
        assertEquals(0, SignedInServer.app().chatDataSource().getSessionFromLocal(Session.SystemId.SYSTEM).count);
    }

    @Test
    public void aFullPageIsFollowedByTheNextAndAShortPageEndsTheList() throws Exception {
        // The first page holds 20 messages, the requested size, so it counts as full; the second
        // page of 3 is short.
        mServer = SignedInServer.start(pages(20, 3));
        MessageSystemActivity activity = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        assertEquals(20, shownRows(activity));

        // Calls the presenter directly rather than scrolling. 20 plus 3 gives 23 rows and a second
        // request.
        activity.mPresenter.getMoreData();
        assertEquals(23, shownRows(activity));
        assertEquals(2, mServer.getRequestCount());

        // After the short page, a further call sends no request, so the count stays at 2.
        activity.mPresenter.getMoreData();
        assertEquals(2, mServer.getRequestCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNoticeWithoutEventContentIsShown() throws Exception {
        // The only message has no event_content field at all, unlike those built by pages.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getRequestUrl().encodedPath().equals("/api/v1/message/get_inbox_system_message")) {
                    return new MockResponse().setResponseCode(404);
                }
                return SignedInServer.ok("[{\"inbox_id\":\"p1-0\",\"message\":\"notice\",\"event_type\":0,"
                        + "\"create_time\":\"2020-05-01 09:00:00\"}]");
            }
        });
        MessageSystemActivity activity = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measures and lays out the list by hand at 1080 by 1920, so the row exists before its
        // text is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("notice", content.getText().toString());
    }
}
