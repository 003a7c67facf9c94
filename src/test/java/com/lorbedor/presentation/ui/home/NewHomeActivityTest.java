/*
 * Checks the home screen in two ways. The first test saves a user and an auth row under one id and
 * sets them on the app's GlobalEntity. It then expects four tabs, and expects the messages tab's +
 * button to show a fully visible, correctly worded label beside each of five actions. The second
 * test runs against a server that reports one new friend and expects the badge on the messages
 * fragment's inner contacts tab. It also moves RxJava's IO scheduler onto the main looper, so
 * server answers are handled only when the test idles the looper.
 */
package com.lorbedor.presentation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/** After sign-in the home screen opens on its tabs: messages, apps, contacts and me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewHomeActivityTest {

    @Test
    public void homeOpensWithItsTabs() {
        // The same id "u-1" goes into the stored user and the auth row, and both objects are also
        // handed to GlobalEntity, so the screen finds a signed-in user in memory as well as in
        // storage.
        CurUser user = new CurUser();
        user.contactId = "u-1";
        user.curUserId = "u-1";
        user.save();
        AuthEntity auth = new AuthEntity();
        auth.curUserId = "u-1";
        auth.save();
        GlobalEntity global = ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent().globalEntity();
        global.setUser(user);
        global.setAuthEntity(auth);

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.findViewById(R.id.tl_home_tabs);
        assertEquals(4, tabs.getTabCount());

        // the messages tab's + opens its menu: each action has its word beside it
        View messages = home.getSupportFragmentManager().findFragmentByTag("tab_message").getView();
        // Looked up inside the "tab_message" fragment's own view, which keeps the lookup to that
        // tab.
        View plus = messages.findViewById(R.id.fab_expand_menu_button);
        SignedInServer.assertOnScreen(plus);
        plus.performClick();
        // One second of fake time lets the menu finish expanding before any label's alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Each pair holds a button id and the string resource its label must show.
        int[][] actions = {{R.id.fab_chat, R.string.initiate_a_chat}, {R.id.fab_create_group, R.string.create_group},
                {R.id.fab_send_post, R.string.send_post}, {R.id.fab_schedule, R.string.create_schedule},
                {R.id.fab_task, R.string.create_task}};
        for (int[] action : actions) {
            // The label is not found by id: each button keeps its TextView as a tag under the key
            // R.id.fab_label.
            TextView word = (TextView) messages.findViewById(action[0]).getTag(R.id.fab_label);
            SignedInServer.assertOnScreen(word);
            // Alpha exactly 1 with zero tolerance means the label has fully faded in, not stopped
            // partway through.
            assertEquals(1f, word.getAlpha(), 0f);
            assertEquals(home.getString(action[1]), word.getText().toString());
        }
    }

    /** A friend request waiting: the messages tab's own contacts tab shows its red dot. */
    @Test
    public void aWaitingFriendRequestPutsTheDotOnTheMessagesTabsContactsTab() throws Exception {
        MockWebServer server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Socket.io paths get a 404; only the unread-count path returns data, one new
                // friend, and every other path gets a JSON null.
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                if (path.startsWith("/api/v1/passport/get_un_read_count?")) {
                    return SignedInServer.ok("{\"new_friends\":1}");
                }
                return SignedInServer.ok("null");
            }
        });
        try {
            // as on a phone, the answers come after the screen is up, not inside its onCreate
            RxJavaHooks.setOnIOScheduler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
            NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            Fragment messages = home.getSupportFragmentManager().findFragmentByTag("tab_message");
            TabLayout tabs = messages.getView().findViewById(R.id.tab_layout);
            // Tab 1 of the messages fragment's own TabLayout, not of the home TabLayout; its badge
            // sits in the tab's custom view.
            View contactsDot = tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_badge);
            SignedInServer.assertOnScreen(contactsDot);
            // the Messages tab has no dot of its own
            assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_badge).isShown());
        } finally {
            // The finally block stops the server even when an assertion fails.
            SignedInServer.stop(server);
        }
    }
}
