/*
 * Exercises global search against a mock server whose dispatcher answers the smart-search call
 * with one hit and every other call with a JSON null. Each test builds the screen, types words
 * into the search field and fires the keyboard's search action. It then idles the main looper
 * before reading the request, the adapter's items or the laid-out rows. Tests that need other hits
 * swap the dispatcher with setDispatcher before the screen is built, as searchLaunchAmongChats()
 * does for a single chat message. Several tests run at 360 by 640 dp in xxhdpi, which is 1080 by
 * 1920 pixels, and check positions against that size.
 */
package com.lorbedor.presentation.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Global search from the home screen: the words typed go to the server and its hits are listed. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The match is on the path without its query, so a smart-search call is answered
                // whatever parameters it carries. The body holds only a tasks section with one
                // task.
                return request.getRequestUrl().encodedPath().endsWith("/v1/search/smart_search")
                        ? SignedInServer.ok("{\"tasks\":{\"count\":1,\"tasks\":[{\"task_id\":\"t-1\",\"name\":\"Plan launch\"}]}}")
                        : SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theServersHitsForTheTypedWordsAreListed() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("plan");
        // Passes the search action to the field's editor-action handling, as the keyboard's search
        // key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = null;
        // Takes recorded requests in arrival order, skipping the other calls the screen makes,
        // until a smart-search one turns up. takeRequest returns null after 5 seconds without a
        // request, which ends the loop and leaves request null.
        for (RecordedRequest r; (r = mServer.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("smart_search")) {
                request = r;
                break;
            }
        }
        // The form body is parsed as a query string behind a fixed URL prefix, so keywords comes
        // back decoded.
        HttpUrl sent = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("plan", sent.queryParameter("keywords"));

        SearchAllTypeAdapter rows = (SearchAllTypeAdapter) ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter();
        List<String> tasks = new ArrayList<>();
        // The adapter holds items of several types; only task entities are collected and items of
        // any other type are skipped. With the one task hit, the list prints as "[Plan launch]".
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItem(i) instanceof GlobalSearch.TasksWrapperEntity.TasksEntity) {
                tasks.add(((GlobalSearch.TasksWrapperEntity.TasksEntity) rows.getItem(i)).name);
            }
        }
        assertEquals("[Plan launch]", tasks.toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theContactsSyncRowShowsAndOpensTheContactSearchSyncingFirst() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("plan");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = search.findViewById(R.id.recycler_view);
        View sync = null;
        // Only rows currently laid out as children are searched, and the last child whose holder
        // is a sync tip is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof SyncTipViewHolder) {
                sync = list.getChildAt(i);
            }
        }
        assertNotNull(sync);
        Rect onScreen = new Rect();
        assertTrue(sync.getGlobalVisibleRect(onScreen));
        assertTrue(sync.getHeight() > 0);
        // 1920 and 1080 are the screen's pixel height and width in this configuration: 640 dp and
        // 360 dp times the xxhdpi factor of 3.
        assertTrue(onScreen.top >= 0 && onScreen.bottom <= 1920 && onScreen.right <= 1080);
        sync.performClick();

        // Robolectric does not launch the started activity; the shadow only records its intent,
        // which is checked here.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        // -1 and false are the defaults returned when the extra is absent, so a missing extra
        // fails these checks. The sync row must send type 1 with the sync-first flag set.
        assertEquals(1, SearchActivityBundler.parse(opened).mType(-1));
        assertTrue(SearchActivityBundler.parse(opened).mSyncFirst(false));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSearchForAliListsItsHitsUnderTheFieldAtTheTopAndHidesTheShortcuts() {
        // Replaces the dispatcher from setUp before the screen is built, so even its first
        // requests are answered by this one; only the task's name differs.
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getRequestUrl().encodedPath().endsWith("/v1/search/smart_search")
                        ? SignedInServer.ok("{\"tasks\":{\"count\":1,\"tasks\":[{\"task_id\":\"t-1\",\"name\":\"Alibaba launch\"}]}}")
                        : SignedInServer.ok("null");
            }
        });
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        int[] shortcuts = {R.id.iv_address_book, R.id.iv_post, R.id.iv_task, R.id.iv_knowledge};
        for (int shortcut : shortcuts) {
            // All four shortcuts must be on screen before any search.
            SignedInServer.assertOnScreen(search.findViewById(shortcut));
        }
        EditText words = search.findViewById(R.id.et_search);
        words.setText("ali");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        for (int shortcut : shortcuts) {
            // After the search none of them may be shown. isShown also checks every ancestor, so a
            // shortcut under a hidden parent counts as not shown.
            assertFalse(search.findViewById(shortcut).isShown());
        }
        SignedInServer.assertOnScreen(words);
        int[] field = new int[2];
        words.getLocationInWindow(field);
        // The field's top must lie within 200 pixels of the window's top, about 67 dp at this
        // density.
        assertTrue(field[1] < 200);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        View hit = null;
        // Rows without a tv_title view are skipped; the hit is the row whose title equals the
        // task's name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && "Alibaba launch".contentEquals(title.getText())) {
                hit = list.getChildAt(i);
            }
        }
        assertNotNull(hit);
        SignedInServer.assertOnScreen(hit);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aChatMessageHitShowsItsSenderMessageAndTimeBesideTheAvatar() {
        SearchActivity search = searchLaunchAmongChats("{\"id\":\"m-1\",\"message_type\":1,"
                + "\"message\":\"Launch moves to noon\",\"time\":\"2026-12-18 10:30\","
                + "\"from\":{\"id\":\"u-2\",\"name\":\"Ann Lee\"}}");

        RecyclerView list = search.findViewById(R.id.recycler_view);
        View hit = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "Ann Lee".contentEquals(name.getText())) {
                hit = list.getChildAt(i);
            }
        }
        assertNotNull(hit);
        View avatar = hit.findViewById(R.id.iv_avatar);
        TextView message = hit.findViewById(R.id.tv_message);
        assertEquals("Launch moves to noon", message.getText().toString());
        int[] at = new int[2];
        avatar.getLocationInWindow(at);
        // This is the avatar's right edge in window coordinates: its left x plus its width.
        int avatarRight = at[0] + avatar.getWidth();
        // Each of the four views must be on screen. Every one but the avatar must start at or to
        // the right of that edge, so no text starts over or left of the avatar.
        for (int id : new int[] {R.id.iv_avatar, R.id.tv_name, R.id.tv_message, R.id.tv_time}) {
            View shown = hit.findViewById(id);
            SignedInServer.assertOnScreen(shown);
            if (id != R.id.iv_avatar) {
                shown.getLocationInWindow(at);
                assertTrue(at[0] >= avatarRight);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theUsersOwnGroupMessageHitOpensItsChatHistory() {
        // a group message has no recipient
        SearchActivity search = searchLaunchAmongChats("{\"id\":\"m-1\",\"message_type\":2,"
                + "\"message\":\"Launch moves to noon\",\"time\":\"2026-12-18 10:30\","
                + "\"from\":{\"id\":\"" + SignedInServer.USER_ID + "\",\"name\":\"Me\"}}");

        // Finds the message's text view in the list, then walks up through its parents to the
        // row's root view, which is the view the test clicks.
        View hit = SignedInServer.findText(search.findViewById(R.id.recycler_view), "Launch moves to noon");
        while (hit.getId() != R.id.ll_root) hit = (View) hit.getParent();
        hit.performClick();

        // The intent is only recorded, not launched, so only the class of the next started
        // activity is checked.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatHistoryTimelineActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Searches for "launch" where the server's one hit is the given chat message. */
    private SearchActivity searchLaunchAmongChats(final String chat) {
        // The parameter is final so the anonymous dispatcher can use it. The chat JSON becomes the
        // only element of the chats section, with a count of 1.
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getRequestUrl().encodedPath().endsWith("/v1/search/smart_search")
                        ? SignedInServer.ok("{\"chats\":{\"count\":1,\"chats\":[" + chat + "]}}")
                        : SignedInServer.ok("null");
            }
        });
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("launch");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }
}
