/*
 * Checks the task-member picker that NewSendPostActivity opens for task "t-1". A mock server
 * answers only the task-detail request, naming Ann as the person in charge. The test taps the
 * first member row and then Confirm, and expects the picker to be finishing.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The task-member picker a post's @ opens: its Confirm says so, and a tap on it hands the picked member back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectAtMembersActivityTest {

    private MockWebServer mServer;

    @After
    public void stop() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void confirmSaysConfirmAndClosesThePickerWithTheMemberPicked() throws Exception {
        // Answers only the task-detail request and returns 404 for every other path, so the first
        // list row can only come from the charge_user in that reply.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The trailing "?" makes the match require a query string after get_task_detail.
                return request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        ? SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Plan\",\"charge_user\":{\"account_id\":\"u-2\",\"fullname\":\"Ann\"}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // as a post's @ opens it for a task's members
        SelectAtMembersActivity picker = Robolectric.buildActivity(SelectAtMembersActivity.class,
                Bundler.selectAtMembersActivity(0, new ArrayList<Contact>(), NewSendPostActivity.class, "t-1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // Runs the main-thread work queued during setup, such as handling the detail reply, so the
        // list has rows before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Takes row 0's ll_contact_content view; if the list were empty, getChildAt(0) would be
        // null and the test would fail here.
        View member = list.getChildAt(0).findViewById(R.id.ll_contact_content);
        SignedInServer.assertOnScreen(member);
        member.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView confirm = picker.findViewById(R.id.tv_confirm);
        SignedInServer.assertOnScreen(confirm);
        // The label is compared with the confirm string resource, not with literal text, so it
        // holds under any locale.
        assertEquals(picker.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the finishing state is checked; the result intent sent back is not read here.
        assertTrue(picker.isFinishing());
    }
}
