/*
 * Opens the group settings screen for a private session and checks three things: every group-only
 * row stays hidden, the members strip and chat-history row show, and tapping history starts the
 * history screen. Setup starts a signed-in mock server whose dispatcher gives every request an ok
 * body of null. Teardown stops that server after each test.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A one-to-one chat's details, opened as the chat's "Chat detail" opens them: no group rows, and the chat history row opens the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GroupSettingActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One answer serves every request path, so no endpoint needs matching here.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aPrivateChatShowsNoGroupRowsAndItsHistoryOpens() throws Exception {
        // The session is built by hand with only an id, a PRIVATE type and a name. It goes into
        // the intent alongside Type.CHAT and a null second argument.
        Session session = new Session();
        session.id = "u-ann";
        session.type = Session.Type.PRIVATE;
        session.name = "Ann";
        GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class,
                Bundler.groupSettingActivity(GroupSettingActivity.Type.CHAT, null, session).intent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs the main-looper tasks queued by setup, so posted view updates have happened before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        int[] groupRows = {R.id.ll_group_avatar, R.id.ll_group_name, R.id.ll_mute_notifications, R.id.ll_need_approve, R.id.ll_group_bulletin,
                R.id.ll_group_convert, R.id.ll_invite_permission, R.id.ll_group_file, R.id.ll_group_post, R.id.ll_group_qr, R.id.ll_group_talk_file};
        for (int row : groupRows) {
            // The resource entry name is the failure message, so a failing assertion names the row
            // that is still shown.
            assertFalse(settings.getResources().getResourceEntryName(row), settings.findViewById(row).isShown());
        }
        SignedInServer.assertOnScreen(settings.findViewById(R.id.cml_members));

        View history = settings.findViewById(R.id.ll_chat_history);
        SignedInServer.assertOnScreen(history);
        history.performClick();
        // Robolectric records starts instead of running them, and the next recorded intent must
        // name the history activity.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }
}
