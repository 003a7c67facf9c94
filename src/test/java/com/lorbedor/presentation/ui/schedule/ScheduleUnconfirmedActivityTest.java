/*
 * Drives the unconfirmed-invitations screen against a mock server that records every request and
 * answers the unconfirmed-events call with two invitations built by invitation(). openList()
 * launches the screen, runs the main looper's queued tasks and lays the list out so that both rows
 * exist as child views. The tests then read the rows' texts or tap their refuse buttons through
 * refuse(). The refusal test afterwards scans the recorded requests for the reject call and reads
 * its form body. Each test relies on signIn() to start the server first and on stop() to shut it
 * down afterwards.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Invitations to confirm, opened from the calendar's menu: each row names who invited and to what. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleUnconfirmedActivityTest {

    private MockWebServer mServer;
    /**
     * The dispatcher fills this list on the mock server's own threads while the test thread reads
     * it, so a copy-on-write list is used; it can be iterated while requests are still being
     * added.
     */
    private final List<RecordedRequest> mAsked = new CopyOnWriteArrayList<>();

    /**
     * The id is also used in the creator's account id, so "e1" gives "u-e1", and the member list
     * is always empty. Names are pasted in unescaped, so they must not contain quotes.
     */
    private static String invitation(String id, String creator, String name) {
        return "{\"event_id\":\"" + id + "\",\"name\":\"" + name + "\",\"begin_date\":\"2024-05-02 09:00:00\","
                + "\"end_date\":\"2024-05-02 10:00:00\",\"create_time\":\"2024-05-01 08:00:00\","
                + "\"create_account\":{\"account_id\":\"u-" + id + "\",\"full_name\":\"" + creator + "\"},"
                + "\"event_members\":[]}";
    }

    @Before
    public void signIn() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                mAsked.add(request);
                // The socket path gets a 404 instead of falling through to the empty-array answer
                // below.
                if (request.getPath().startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (request.getPath().startsWith("/api/v1/calendar/get_unconfirmed_events")) {
                    return SignedInServer.ok("[" + invitation("e1", "Ann", "Budget review") + ","
                            + invitation("e2", "Bo", "Team lunch") + "]");
                }
                // Every other call gets an empty JSON array.
                return SignedInServer.ok("[]");
            }
        });
    }

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** The invitations' list, laid out tall enough for both rows. */
    private RecyclerView openList() {
        ScheduleUnconfirmedActivity screen = Robolectric.buildActivity(ScheduleUnconfirmedActivity.class,
                Bundler.scheduleUnconfirmedActivity().clazz(ScheduleActivity.class)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        // Runs the tasks queued on the main looper, so work the screen posted there during setup
        // is done before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_common_recycler);
        // A RecyclerView creates child views only for rows that fit, so the list is given an exact
        // size of 1080 by 8000 pixels. That is far more than two rows need, so both become
        // children, and the test reads them through getChildAt(0) and getChildAt(1).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void twoInvitationsShowTheirCreatorAndEventNames() {
        RecyclerView list = openList();

        String[][] shown = {{"Ann", "Budget review"}, {"Bo", "Team lunch"}};
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_frag_schedule_unconfirm_name);
            // The cast holds only if the adapter set the name as styled text; a plain String would
            // make it throw.
            Spanned text = (Spanned) name.getText();
            assertEquals(shown[i][0] + " invited you to " + shown[i][1], text.toString());
            // the creator's and the event's names are the coloured parts
            ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            // The first span returned is read as the creator's part and the second as the event's
            // part.
            assertEquals(shown[i][0], text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
            assertEquals(shown[i][1], text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        }
    }

    /** Each refusal sends the reason its dialog shows selected: the first, even after the other invitation was refused with a later one. */
    @Test
    public void eachRefusalSendsTheReasonShownSelected() {
        RecyclerView list = openList();
        // The first row is refused with the reason at index 1. The second row is refused with
        // whatever its dialog then shows selected.
        refuse(list.getChildAt(0), 1);
        refuse(list.getChildAt(1), -1);

        String note = null;
        // Several reject requests may be recorded; only the note of the one whose schedule_id is
        // e2 is kept.
        for (RecordedRequest request : mAsked) {
            if (request.getPath().startsWith("/api/v1/calendar/reject_event_invitation")) {
                HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
                if ("e2".equals(form.queryParameter("schedule_id"))) note = form.queryParameter("note");
            }
        }
        assertNotNull("e2 not refused", note);
        assertEquals("I have another event then", note);
    }

    /** Taps the row's refuse button, picks the reason at index pick (-1: keeps the one shown selected) and confirms. */
    private static void refuse(View row, int pick) {
        row.findViewById(R.id.btn_frag_schedule_unconfirm_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // performItemClick takes the item's view, position and id, and the index is passed for
        // both position and id. The item at index pick must currently be a child of the dialog's
        // list view.
        if (pick >= 0) dialog.getListView().performItemClick(dialog.getListView().getChildAt(pick), pick, pick);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling again lets the work the confirm click posted to the main looper run before the
        // caller continues with the next row.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
