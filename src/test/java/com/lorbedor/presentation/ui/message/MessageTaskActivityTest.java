/*
 * Tests MessageTaskActivity against a stub server that serves one task message. The first test
 * taps the row beside its star through SignedInServer.startedBeside and reads the task id from the
 * started intent. It then taps the star and waits for a favourite update naming the message. The
 * second test checks that each of two attachments shows in exactly one on-screen row and opens the
 * right-hand filter drawer from the menu. It checks the drawer's five choices, then that choosing
 * starred sends a second load with is_favorite true. The class qualifiers give a 1080 by 1920
 * pixel screen (360 and 640 dp at three times density).
 */
package com.lorbedor.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Task messages: a message shows each of its documents; the filter panel offers its choices, and a choice reloads the list with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessageTaskActivityTest {

    private MockWebServer mServer;
    /**
     * Filled on the server's thread and read by the test, which is why it is a copy-on-write list.
     * Only the second test records loads in it.
     */
    private final List<HttpUrl> mLoads = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A task message opens its task on a tap on its row, level with the row's star but away from it; the star stars it. */
    @Test
    public void aTaskMessagesRowOpensItsTaskAndOnlyItsStarStarsIt() throws Exception {
        // Collects the bodies of favourite updates from the server's thread.
        List<String> starred = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/api/v1/message/get_inbox_task_message")) {
                    // united_id t-9 is the task that a tap on the row must open.
                    return SignedInServer.ok("[{\"inbox_id\":\"i-1\",\"inbox_type\":11,\"create_time\":\"2026-12-01 10:00:00\","
                            + "\"create_user\":{\"account_id\":\"u-2\",\"fullname\":\"Ann\"},\"msg\":\"Done\",\"united_id\":\"t-9\","
                            + "\"united_name\":\"Write plan\"}]");
                }
                if (path.equals("/api/v1/message/update_inbox_message_favorite")) {
                    starred.add(request.getBody().readUtf8());
                    return SignedInServer.ok("null");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MessageTaskActivity activity = Robolectric.buildActivity(MessageTaskActivity.class,
                Bundler.messageTaskActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View star = activity.findViewById(R.id.iv_star);
        // The row is the star's direct parent, so the tap lands on the row that holds this star.
        View row = (View) star.getParent();
        Intent opened = SignedInServer.startedBeside(activity, row, star);
        assertEquals("t-9", NewTaskDetailCheckListActivityBundler.parse(opened.getExtras()).mTaskId());
        // The row tap must not have sent a favourite update.
        assertTrue(starred.isEmpty());

        SignedInServer.fingerTap(star);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 times, sleeping 10 ms and idling each round, until the server records
        // the favourite request.
        for (int i = 0; i < 100 && starred.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, starred.size());
        // The body only has to contain the message's inbox id, i-1.
        assertTrue(starred.get(0).contains("i-1"));
    }

    @Test
    public void theFilterOffersItsChoicesAndStarredReloadsTheStarredMessages() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                if (url.encodedPath().equals("/api/v1/message/get_inbox_task_message")) {
                    mLoads.add(url);
                    return SignedInServer.ok("[{\"inbox_id\":\"i-1\",\"inbox_type\":11,\"create_time\":\"2026-12-01 10:00:00\","
                            + "\"create_user\":{\"account_id\":\"u-2\",\"fullname\":\"Ann\"},\"msg\":\"Both files\",\"united_name\":\"Write plan\","
                            + "\"attachments\":[{\"file_id\":\"f-1\",\"file_type\":4,\"original_file_name\":\"plan.docx\"},"
                            + "{\"file_id\":\"f-2\",\"file_type\":4,\"original_file_name\":\"budget.xlsx\"}]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MessageTaskActivity activity = Robolectric.buildActivity(MessageTaskActivity.class,
                Bundler.messageTaskActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Setup must send exactly one load.
        assertEquals(1, mLoads.size());
        // a message's two documents show one row each
        for (String name : new String[]{"plan.docx", "budget.xlsx"}) {
            ArrayList<View> found = new ArrayList<>();
            // Searches the whole window by text, so a name found twice or not at all fails. The
            // parent of the match must be on screen.
            activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(name, 1, found.size());
            SignedInServer.assertOnScreen((View) found.get(0).getParent());
        }

        DrawerLayout drawer = activity.findViewById(R.id.dl);
        // The filter menu item opens the drawer. Its slide is stepped with 16 ms idles and
        // computeScroll calls, up to 100 times, until the drawer reports open.
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        int[] choices = {R.id.rb_all_message, R.id.rb_star_message, R.id.rb_mention_me, R.id.rb_reply_me,
                R.id.rb_system_message};
        // Every choice must show non-empty text and be on screen.
        for (int id : choices) {
            RadioButton choice = activity.findViewById(id);
            assertFalse(choice.getText().toString().isEmpty());
            SignedInServer.assertOnScreen(choice);
        }

        activity.findViewById(R.id.rb_star_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second load asks for starred messages from page 1 with load type TaskAll. The first
        // load had is_favorite false.
        assertEquals(2, mLoads.size());
        HttpUrl starred = mLoads.get(1);
        assertEquals("true", starred.queryParameter("is_favorite"));
        assertEquals(String.valueOf(MessageBase.LoadType.TaskAll), starred.queryParameter("inbox_load_type"));
        assertEquals("1", starred.queryParameter("index"));
        assertEquals("false", mLoads.get(0).queryParameter("is_favorite"));
    }
}
