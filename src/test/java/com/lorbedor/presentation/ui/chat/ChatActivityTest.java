package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.R;
import com.lorbedor.app.common.ChatSocketServer;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityTest;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Opening a chat not yet synchronized: its history comes from the server, is stored, and its rows are shown, newest next to the input. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static final String HISTORY = "["
            + "{\"id\":\"m2\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"msg\":{\"con\":\"see you\"},\"time\":\"2020-05-01 09:01:00.000\"},"
            + "{\"id\":\"m1\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"msg\":{\"con\":\"hi\"},\"time\":\"2020-05-01 09:00:00.000\"}]";

    private MockWebServer mServer;
    private String mHistory = HISTORY;
    private String mOlder = "[]";
    private final List<String> mOlderAsked = new CopyOnWriteArrayList<>();
    private boolean mChatSocket;
    /** The chat socket, served when a test asks for it: it agrees to each "withdraw message" (or the event a test sets). */
    private ChatSocketServer mSocket = new ChatSocketServer("withdraw message", "[{}]");

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/socket.io/")) {
                    return mChatSocket ? mSocket.dispatch(request) : new MockResponse().setResponseCode(404); // no chat socket unless asked
                }
                if (!path.endsWith("/get_user_or_group_message")) {
                    return SignedInServer.ok("null");
                }
                // a page before a given time holds the older messages
                String since = request.getRequestUrl().queryParameter("message_id");
                if (since == null || since.isEmpty()) {
                    return mHistory == null ? new MockResponse().setResponseCode(503) : SignedInServer.ok(mHistory);
                }
                mOlderAsked.add(since);
                return SignedInServer.ok(mOlder);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // a message sent here and still retried over the absent socket would reach the next test's chat
        Thread cancel = new Thread(() -> LorbedorApp.getInstance().getSendMessageManager().cancelJobs(TagConstraint.ALL, SendMessageJob.TAG));
        cancel.start();
        cancel.join();
        SignedInServer.app().socketManager().destroy();
        SignedInServer.stop(mServer);
    }

    private ChatActivity openChat(int type) {
        return openChat(type, 0);
    }

    private ChatActivity openChat(int type, int unread) {
        return openChat(type, unread, 0);
    }

    private ChatActivity openChat(int type, int unread, int synchronizeStatus) {
        Session session = new Session();
        session.id = "u-ann";
        session.type = type;
        session.name = "Ann";
        session.count = unread;
        session.synchronizeStatus = synchronizeStatus;
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Bundler.chatActivity(session).intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    /** The texts of the rows drawn on screen, from the one nearest the input upwards. */
    private static List<String> bottomUp(ChatActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        rows.sort((a, b) -> b.getTop() - a.getTop());
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((ChatActivityAdapter) list.getAdapter()).getDataList().get(list.getChildAdapterPosition(row)).msg.con);
        }
        return texts;
    }

    @Test
    public void theNewestMessageSitsNextToTheInputAndASentOneGoesUnderIt() throws Exception {
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        assertEquals(Arrays.asList("see you", "hi"), bottomUp(chat));

        ((EditText) chat.findViewById(R.id.et_layout_chat_input)).setText("on my way");
        chat.findViewById(R.id.btn_layout_chat_input_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("on my way", "see you"), bottomUp(chat).subList(0, 2));
    }

    /** Messages "msg first" to "msg last-1" from Ann, a minute apart, newest first as the server sends them. */
    private static String messages(int first, int last) {
        StringBuilder page = new StringBuilder("[");
        for (int k = last - 1; k >= first; k--) {
            page.append(k == last - 1 ? "" : ",").append("{\"id\":\"m").append(k).append("\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"msg\":{\"con\":\"msg ")
                    .append(k).append("\"},\"time\":\"2020-05-01 09:").append(String.format("%02d", k)).append(":00.000\"}");
        }
        return page.append("]").toString();
    }

    /** The user's finger moves down the screen until the list's top shows: a step a frame, so the list hears each move. */
    private static void dragToTheTop(RecyclerView list) {
        for (int step = 0; step < 60 && list.canScrollVertically(-1); step++) {
            list.scrollBy(0, -100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Twenty messages on screen and five older ones on the server: dragging the list up to its top asks for the page before the oldest shown, and those messages come in above it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void draggingToTheTopLoadsTheOlderMessagesAbove() throws Exception {
        mHistory = messages(5, 25);
        mOlder = messages(0, 5);
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        assertEquals(20, ((ChatActivityAdapter) list.getAdapter()).getDataList().size());
        assertTrue(list.getHeight() > 0 && list.getHeight() <= 1920);

        dragToTheTop(list);
        assertEquals(Arrays.asList("2020-05-01 09:05:00.000"), mOlderAsked);
        assertEquals(25, ((ChatActivityAdapter) list.getAdapter()).getDataList().size());
        dragToTheTop(list); // and on through the rows that came in
        List<String> shown = bottomUp(chat);
        assertEquals(Arrays.asList("msg 5", "msg 4", "msg 3", "msg 2", "msg 1", "msg 0"), shown.subList(shown.size() - 6, shown.size()));
    }

    /** A group chat holding one message of each kind the server sends (but a place, whose map image the code asks of the map's outside host), from Ann and from me: scrolled through, each row is laid out. */
    @Test
    public void everyKindOfMessageGetsARow() throws Exception {
        String file = mServer.url("/f/").toString();
        String text = "\"type\":1,\"msg\":{\"con\":\"hi\"}";
        String reply = "\"type\":1,\"msg\":{\"con\":\"yes\"},\"refer\":{\"msgid\":\"q\",\"user\":{\"account_id\":\"u-ann\",\"full_name\":\"Ann\"},\"msg\":\"hi\"}";
        String picture = "\"type\":2,\"msg\":{\"files\":{\"name\":\"a.jpg\",\"url\":\"" + file + "a.jpg\"}}";
        String voice = "\"type\":3,\"msg\":{\"files\":{\"len\":5,\"read\":false,\"url\":\"" + file + "v.mp3\"}}";
        String document = "\"type\":4,\"msg\":{\"files\":{\"name\":\"plan.pdf\",\"url\":\"" + file + "plan.pdf\"}}";
        String video = "\"type\":7,\"msg\":{\"files\":{\"video_width\":720,\"video_height\":1280,\"video_duration\":\"12.5\",\"video_pic\":\"" + file + "v.jpg\",\"url\":\"" + file + "v.mp4\"}}";
        String[][] bodies = {{"u-me", text, reply, picture, voice, document, video,
                "\"type\":5,\"msg\":{\"con\":\"\"},\"card\":{\"md\":\"vote\",\"entityid\":\"p1\",\"title\":\"Lunch?\"}"},
                {"u-ann", text, reply, picture, voice, document, video,
                "\"type\":5,\"msg\":{\"con\":\"\"},\"card\":{\"md\":\"task\",\"entityid\":\"t1\",\"title\":\"Plan\"}",
                "\"type\":5,\"msg\":{\"con\":\"\"},\"card\":{\"md\":\"kcfile\",\"entityid\":\"k1\",\"title\":\"notes.docx\"}",
                "\"type\":1,\"iswd\":true,\"msg\":{\"con\":\"oops\"}",
                "\"type\":1,\"sysType\":1,\"msg\":{\"con\":\"Ann joined\"}"}};
        StringBuilder history = new StringBuilder("[");
        int n = 0;
        for (String[] side : bodies) {
            String from = side[0];
            String to = from.equals("u-me") ? "u-ann" : "u-me";
            for (int k = 1; k < side.length; k++) {
                history.append(n == 0 ? "" : ",").append("{\"id\":\"m").append(n).append("\",\"from\":{\"id\":\"").append(from)
                        .append("\",\"name\":\"").append(from).append("\"},\"to\":{\"id\":\"").append(to).append("\",\"name\":\"").append(to).append("\"},")
                        .append(side[k]).append(",\"time\":\"2020-05-01 09:").append(String.format("%02d", 59 - n)).append(":00.000\"}");
                n++;
            }
        }
        mHistory = history.append("]").toString();
        ChatActivity chat = openChat(Session.Type.GROUP);

        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        ChatActivityAdapter rows = (ChatActivityAdapter) list.getAdapter();
        assertEquals(n, rows.getDataList().size());
        for (int i = 0; i < rows.getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertTrue(row.itemView.getHeight() > 0);
        }
    }

    /** A link the server sends with no card kind: its row reads "Link" and the link's title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLinkWithNoCardKindIsShownAsALink() throws Exception {
        mHistory = "[{\"id\":\"m1\",\"from\":{\"id\":\"u-ann\",\"name\":\"Ann\"},\"to\":{\"id\":\"u-me\"},\"type\":5,\"msg\":{\"con\":\"\"},"
                + "\"card\":{\"entityid\":\"l1\",\"title\":\"Handbook\"},\"time\":\"2020-05-01 09:00:00.000\"}]";
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        View row = ((RecyclerView) chat.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Arrays.asList("Link", "Handbook"), Arrays.asList(((TextView) row.findViewById(R.id.tv_type)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_title)).getText().toString()));
    }

    /** A chat of fifteen messages, opened again while the server is out of reach: all fifteen it stored are listed, the oldest last. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStoredChatOfMoreThanTenMessagesListsThemAll() throws Exception {
        mHistory = messages(0, 15);
        openChat(Session.Type.PRIVATE).finish();

        mHistory = null;
        ChatActivity again = openChat(Session.Type.PRIVATE, 0, 1);
        List<SessionMsgEntity> rows = ((ChatActivityAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter()).getDataList();
        assertEquals(15, rows.size());
        assertEquals("msg 0", rows.get(14).msg.con);
    }

    /** "ok :]" typed, then the smiley panel's delete key: it takes the "]" alone, as no "[" opens an emoji before it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDeleteKeyTakesABracketThatClosesNoEmoji() throws Exception {
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        EditText input = chat.findViewById(R.id.et_layout_chat_input);
        input.setText("ok :]");
        input.setSelection(5);
        chat.findViewById(R.id.img_layout_chat_input_expression).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager panel = chat.findViewById(R.id.vp_layout_chat_input_face);
        GridView grid = (GridView) ((ViewPager) panel.getChildAt(0)).getChildAt(0);
        View delete = grid.getChildAt(grid.getChildCount() - 1);
        SignedInServer.assertOnScreen(delete);
        SignedInServer.fingerTap(delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ok :", input.getText().toString());
    }

    /** The one view inside the bar whose words (or, for an icon, its description) are these. */
    private static View find(View bar, String words, int flags) {
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, words, flags);
        assertEquals(words, 1, found.size());
        return found.get(0);
    }

    /** A chat with Ann: her name heads the screen, and "Chat detail" in the title bar's menu opens the chat's settings. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTitleBarShowsThePartnerAndItsMenuOpensTheChatSettings() throws Exception {
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        Toolbar bar = chat.findViewById(R.id.toolbar);
        SignedInServer.assertOnScreen(find(bar, "Ann", View.FIND_VIEWS_WITH_TEXT));

        // the bar's menu button, then "Chat detail" in the list it opens
        View more = find(bar, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View row = find(items, "Chat detail", View.FIND_VIEWS_WITH_TEXT);
        while (row.getParent() != items) {
            row = (View) row.getParent();
        }
        assertTrue(row.isShown() && row.getHeight() > 0);
        int at = items.getPositionForView(row);
        items.performItemClick(row, at, items.getItemIdAtPosition(at));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A chat with 30 unread messages, two of them loaded: "30 unread" shows over the messages, and a tap asks for the ones before the oldest shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void manyUnreadShowALabelThatLoadsThem() throws Exception {
        ChatActivity chat = openChat(Session.Type.PRIVATE, 30);
        View label = find(chat.getWindow().getDecorView(), "30 unread", View.FIND_VIEWS_WITH_TEXT);
        SignedInServer.assertOnScreen(label);

        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("2020-05-01 09:00:00.000"), mOlderAsked);
    }

    /** My message of a moment ago, long-pressed, "Withdraw", the server agreeing: the chat opened again (now synchronized, as the chat list hands it on) reads "You withdrew a message", not the text. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWithdrawnMessageStaysWithdrawnWhenTheChatIsOpenedAgain() throws Exception {
        mChatSocket = true;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        mHistory = "[{\"id\":\"m1\",\"from\":{\"id\":\"u-me\"},\"to\":{\"id\":\"u-ann\"},\"type\":1,\"msg\":{\"con\":\"wrong chat\"},\"time\":\"" + now + "\"}]";
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        for (int i = 0; i < 50 && !SignedInServer.app().socketManager().isConnected(); i++) {
            Thread.sleep(100);
        }
        View text = find(chat.findViewById(R.id.rv), "wrong chat", View.FIND_VIEWS_WITH_TEXT);
        SignedInServer.assertOnScreen(text);
        text.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View withdraw = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Withdraw", View.FIND_VIEWS_WITH_TEXT);
        SignedInServer.assertOnScreen(withdraw);
        withdraw.performClick();
        SessionMsgEntity mine = ((ChatActivityAdapter) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter()).getDataList().get(0);
        for (int i = 0; i < 50 && !mine.iswd; i++) {
            Thread.sleep(100); // the server's agreement comes in on the socket's thread
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mSocket.emitted.size());
        chat.finish();

        ChatActivity again = openChat(Session.Type.PRIVATE, 0, 1);
        SignedInServer.assertOnScreen(find(again.findViewById(R.id.rv), "You withdrew a message", View.FIND_VIEWS_WITH_TEXT));
    }

    /** The smiley button, the bear stickers' tab, the first bear tapped where it shows: my row shows that bear's picture, and the socket carries the bear's path as the file's key and url, "[Sticker]" as the text, as a received sticker has them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTappedStickerIsSentWithItsPathAndShowsItsPicture() throws Exception {
        mChatSocket = true;
        mSocket = new ChatSocketServer("send message", "[{}]");
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        for (int i = 0; i < 50 && !SignedInServer.app().socketManager().isConnected(); i++) {
            Thread.sleep(100);
        }
        View smiley = chat.findViewById(R.id.img_layout_chat_input_expression);
        SignedInServer.assertOnScreen(smiley);
        smiley.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bears = chat.findViewById(R.id.rbtn_layout_chat_input_face_xiong);
        SignedInServer.assertOnScreen(bears);
        bears.performClick();
        ViewPager panel = chat.findViewById(R.id.vp_layout_chat_input_face);
        for (int i = 0; i < 100; i++) {
            panel.computeScroll(); // the panel slides over to the bears
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        GridView grid = (GridView) ((ViewPager) panel.getChildAt(1)).getChildAt(0);
        View bear = grid.getChildAt(0);
        SignedInServer.assertOnScreen(bear);
        SignedInServer.fingerTap(bear);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list acts on a tap once it has shown it pressed

        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        ImageView picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_pic);
        SignedInServer.assertOnScreen(picture);
        assertTrue(picture.getDrawable() != null);
        for (int i = 0; i < 50 && shadowOf(picture.getDrawable()).getCreatedFromResId() == R.drawable.ic_default; i++) {
            Thread.sleep(100); // the bundled bear comes in through Glide in place of the placeholder
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.ic_default);
        JSONObject sent = new JSONArray(mSocket.emitted.poll(10, TimeUnit.SECONDS).replaceFirst("^\\d+:42\\d+", "")).getJSONObject(1);
        JSONObject file = sent.getJSONObject("msg").getJSONObject("files");
        assertEquals(Arrays.asList("emotion/bear/01.gif", "emotion/bear/01.gif", "[Sticker]"),
                Arrays.asList(file.getString("key"), file.getString("url"), sent.getJSONObject("msg").getString("con")));
    }

    /** A photo taken a moment ago is offered over the input when + is tapped; tapped, it opens picked in the preview, and the preview's Confirm puts it in the chat as my picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aJustTakenPhotoOfferedOverTheInputIsSentFromItsPreview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "just-taken.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        ImageSelectorActivityTest.Gallery.sPicture = photo.getAbsolutePath();
        ImageSelectorActivityTest.Gallery.sAdded = System.currentTimeMillis() / 1000;
        Robolectric.setupContentProvider(ImageSelectorActivityTest.Gallery.class, MediaStore.AUTHORITY);
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        View add = chat.findViewById(R.id.img_layout_chat_input_add);
        SignedInServer.assertOnScreen(add);
        SignedInServer.fingerTap(add);
        shadowOf(Looper.getMainLooper()).idle();
        View offered = chat.findViewById(R.id.ll_latest_image);
        SignedInServer.assertOnScreen(offered);
        SignedInServer.fingerTap(offered);
        shadowOf(Looper.getMainLooper()).idle();

        ImagePreviewWithOriginSelectionActivity preview = Robolectric.buildActivity(ImagePreviewWithOriginSelectionActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        List<SessionMsgEntity> rows = ((ChatActivityAdapter) list.getAdapter()).getDataList();
        View confirm = preview.findViewById(R.id.tv_done);
        SignedInServer.assertOnScreen(confirm);
        SignedInServer.fingerTap(confirm);
        shadowOf(Looper.getMainLooper()).idle();

        MsgFileEntity newest = rows.get(0).msg.fileEntity;
        assertEquals("no picture put in the chat", photo.getAbsolutePath(), newest == null ? null : newest.url);
        SignedInServer.assertOnScreen(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sdv_pic));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTaskPickedForTheChatIsSentAsATaskCard() throws Exception {
        mChatSocket = true;
        mSocket = new ChatSocketServer("send message", "[{}]");
        ChatActivity chat = openChat(Session.Type.PRIVATE);
        for (int i = 0; i < 50 && !SignedInServer.app().socketManager().isConnected(); i++) {
            Thread.sleep(100);
        }
        // the task picker the chat's task button opens hands the picked task back this way
        RelevanceControl task = new RelevanceControl(1, "t-42", null, null, null, null, "Ship it", null, null, null);
        MDEventBus.getBus().post(new AssociatedControlsEvent(ChatActivity.class, "u-ann", task));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rv);
        TextView type = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dbtv_type);
        assertTrue(type != null); // my row is drawn as a card, not as a file
        SignedInServer.assertOnScreen(type);
        assertEquals(chat.getString(R.string.task), type.getText().toString());
        JSONObject card = new JSONArray(mSocket.emitted.poll(10, TimeUnit.SECONDS).replaceFirst("^\\d+:42\\d+", ""))
                .getJSONObject(1).getJSONObject("card");
        assertEquals(Arrays.asList("task", "t-42", "Ship it"),
                Arrays.asList(card.getString("md"), card.getString("entityid"), card.getString("title")));
    }
}
