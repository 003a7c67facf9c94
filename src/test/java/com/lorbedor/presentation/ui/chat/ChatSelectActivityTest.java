/*
 * Checks that sharing a worksheet record to a chat sends a card describing that record over the
 * chat socket. One mock server carries both kinds of traffic: socket.io paths go to a
 * ChatSocketServer that queues every frame it receives, get_chat_full_list returns a single
 * session with Ann, and every other path returns JSON null. The test opens the chat picker with a
 * share entity, waits for Ann's row, taps it and then the dialog's send action, and decodes the
 * first emitted frame. tearDown cancels queued send jobs first, then destroys the socket manager,
 * then stops the server.
 */
package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.R;
import com.lorbedor.app.common.ChatSocketServer;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.util.socket.SendMessageJob;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Sharing to a chat: the sessions come from the server, a tapped one gets the shared thing over the chat socket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatSelectActivityTest {

    /**
     * This is one session (type 1) with Ann whose last message is addressed to
     * SignedInServer.USER_ID, the signed-in user.
     */
    private static final String CHATS = "["
            + "{\"id\":\"u-ann\",\"type\":1,\"num\":0,\"ispush\":false,\"create_time\":\"2020-05-01 09:00:00.000\","
            + "\"msg\":{\"id\":\"m1\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},"
            + "\"to\":{\"id\":\"" + SignedInServer.USER_ID + "\",\"name\":\"Me\"},\"msg\":{\"id\":\"x1\",\"con\":\"hi\"}}}]";

    private MockWebServer mServer;
    /**
     * The socket server is created when the field is initialised, so it already exists when the
     * dispatcher built in setUp forwards requests to it.
     */
    private final ChatSocketServer mSocket = new ChatSocketServer("send message", "[{}]");

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    return mSocket.dispatch(request);
                }
                // Every endpoint other than the chat list gets the JSON literal null.
                return SignedInServer.ok(path.endsWith("/get_chat_full_list") ? CHATS : "null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // The cancellation runs on its own thread and is joined, so teardown waits for it to
        // finish before the socket and server are taken down.
        Thread cancel = new Thread(() -> LorbedorApp.getInstance().getSendMessageManager().cancelJobs(TagConstraint.ALL, SendMessageJob.TAG));
        cancel.start();
        cancel.join();
        SignedInServer.app().socketManager().destroy();
        SignedInServer.stop(mServer);
    }

    /**
     * Only the rows the RecyclerView currently has attached are scanned. The first row whose
     * subtree shows the exact text is returned, or null if no row does.
     */
    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * This is a depth-first search for a TextView whose whole text equals the given text. Unlike
     * findViewsWithText, it matches by equality and not by containment.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aSharedRecordIsSentAsACardForThatRecord() throws Exception {
        // what WorksheetShareActivity.jumpToChatSelect hands over for a record of worksheet Orders
        ChatShareEntity share = new ChatShareEntity();
        // Each field holds a distinct value, so each assertion below can trace one value back to
        // the field it came from.
        share.mId = "ws-1";
        share.mSubId = "row-9";
        share.mShareUrl = "https://share.example/r9";
        share.mAppId = "app-3";
        share.mViewId = "view-4";
        share.mSectionId = "sec-5";
        ChatSelectActivity select = Robolectric.buildActivity(ChatSelectActivity.class,
                Bundler.chatSelectActivity(7, null, WorksheetShareActivity.class).mShareText("Orders").mShareEntity(share)
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView list = select.findViewById(R.id.rv_common_recycler);
        View ann = null;
        // The loop polls up to 100 times at 50 ms intervals, about five seconds in total, for the
        // server's session list to reach the screen.
        for (int i = 0; i < 100 && ann == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ann = rowShowing(list, "Ann");
        }
        SignedInServer.assertOnScreen(ann);
        ann.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a session opens a confirmation dialog, and that dialog holds the send action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View send = dialog.findViewById(R.id.tv_action_send);
        SignedInServer.assertOnScreen(send);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The poll waits up to 20 seconds and returns null if nothing was emitted, which makes the
        // test fail. The regex strips the numeric frame prefix so that a JSON array of event name
        // and payload remains, and index 1 of that array is the payload.
        JSONObject sent = new JSONArray(mSocket.emitted.poll(20, TimeUnit.SECONDS).replaceFirst("^\\d+:42\\d+", "")).getJSONObject(1);
        JSONObject card = sent.getJSONObject("card");
        JSONObject extra = card.getJSONObject("extra");
        // md is fixed at "worksheetrow", entityid comes from mId, title from the share text
        // "Orders", and url from mShareUrl.
        assertEquals(Arrays.asList("worksheetrow", "ws-1", "Orders", "https://share.example/r9"),
                Arrays.asList(card.getString("md"), card.getString("entityid"), card.getString("title"), card.getString("url")));
        // The extra object carries mSubId, mAppId, mViewId and mSectionId under the server's key
        // names.
        assertEquals(Arrays.asList("row-9", "app-3", "view-4", "sec-5"),
                Arrays.asList(extra.getString("rowId"), extra.getString("appId"), extra.getString("viewId"), extra.getString("appSectionId")));
        // The share text is also sent as the message body.
        assertEquals("Orders", sent.getJSONObject("msg").getString("con"));
        // The recipient is the id of the tapped session.
        assertTrue(sent.getJSONObject("to").getString("id").equals("u-ann"));
    }
}
