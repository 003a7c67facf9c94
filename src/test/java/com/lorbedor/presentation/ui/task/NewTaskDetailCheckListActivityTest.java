/*
 * Drives the task detail screen under Robolectric against a MockWebServer whose dispatcher answers
 * each endpoint the screen calls, with most dispatchers replying SignedInServer.ok("null") to
 * paths they don't match. Each test starts that server into mServer, builds the activity for task
 * t-1 from a Bundler intent, then advances the main looper, either with idle() or with frames(),
 * before it looks up views and clicks or taps them. Tests that check what the screen writes record
 * each request in a CopyOnWriteArrayList, then take the last one on the update path and read its
 * form body through formField. Screens the detail starts are read back with getNextStartedActivity
 * and, where their content matters, built in turn from that intent; tearDown hands the server to
 * SignedInServer.stop after each test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task opened from a post or a notification asks for that task and shows its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewTaskDetailCheckListActivityTest {

    /**
     * JUnit makes a new test instance for each test, so this holds only the server the current
     * test started.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTaskIsAskedForByItsIdAndItsDetailShown() throws Exception {
        // Only a task_id of t-1 gets the detail, so a request for any other id falls through to
        // the null reply; the single photo attachment points its thumbnail at /files/site.png on
        // this same server.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        && "t-1".equals(request.getRequestUrl().queryParameter("task_id"))) {
                    // resolve builds an absolute URL from the incoming request's URL, so the
                    // thumbnail path carries the mock server's own host and port.
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"charge_user\":{\"account_id\":\"u-me\"},"
                            + "\"tags\":[],\"sub_tasks\":[],\"attachment_count\":1,\"attachments\":[{\"file_id\":\"f-1\",\"file_name\":\"site.png\",\"original_file_name\":\"site\",\"file_type\":1,"
                            + "\"thumbnail_full_path\":\"" + request.getRequestUrl().resolve("/files/site.png") + "\"}]}");
                }
                // The thumbnail request from the attachment tile lands here and gets the reply
                // SignedInServer.photo builds from 400 and 300.
                if (request.getPath().equals("/files/site.png")) {
                    return SignedInServer.photo(400, 300);
                }
                return SignedInServer.ok("null");
            }
        });

        // the detail loads once its window first has focus, as on a phone
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        // Runs what is queued on the main looper so the detail reply is bound before the
        // visibility checks.
        shadowOf(Looper.getMainLooper()).idle();

        // With a successful reply the content container shows and the no-permission layout stays
        // gone, the opposite of the next test.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.snl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_permission).getVisibility());
        // the attached photo, once loaded, fills its tile
        frames();
        View tile = ((RecyclerView) detail.findViewById(R.id.recycler_view_attachment)).getChildAt(0);
        ImageView picture = tile.findViewById(R.id.image);
        SignedInServer.awaitPhoto(picture);
        SignedInServer.assertOnScreen(picture);
        // Equal heights show that the loaded picture spans its card from top to bottom rather than
        // keeping a smaller or empty size.
        assertEquals(tile.findViewById(R.id.card).getHeight(), picture.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTaskTheUserMayNotSeeSaysSoAboveTheRequestButton() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the detail call gets an unsuccessful body, with error_code 30001, built as
                // a bare MockResponse rather than through SignedInServer.ok.
                return request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        ? new MockResponse().setBody("{\"success\":false,\"error_code\":30001,\"error_msg\":\"no\"}")
                        : SignedInServer.ok("null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView said = detail.findViewById(R.id.tv_no_permission);
        SignedInServer.assertOnScreen(said);
        SignedInServer.assertOnScreen(detail.findViewById(R.id.btn_permission_apply));
        // Compared against the string resource, so the check follows whatever text the resource
        // holds.
        assertEquals(detail.getString(R.string.no_permission), said.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDescriptionOpensInTheRichTextEditorAndItsSavedHtmlIsSent() throws Exception {
        // MockWebServer runs the dispatcher on its own threads while the test thread reads this
        // list afterwards, so a copy-on-write list lets both sides use it without locking.
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The detail carries des <p>Plan</p> and permission 1; every other path, the
                // description update included, gets the null reply.
                return SignedInServer.ok(request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        ? "{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"des\":\"<p>Plan</p>\",\"permission\":1,\"charge_user\":{\"account_id\":\"u-me\"}}" : "null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View description = detail.findViewById(R.id.v_editor_cover);
        SignedInServer.assertOnScreen(description);
        description.performClick();
        // Robolectric records the started intent instead of launching the activity, so the editor
        // is built from it by hand below.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(RichTextEditorActivity.class.getName(), opened.getComponent().getClassName());

        // frame by frame, as the screen draws: the editor's layout settles and its page loads in its frame
        ShadowChoreographer.setPaused(true);
        RichTextEditorActivity editor = Robolectric.buildActivity(RichTextEditorActivity.class, opened).setup().get();
        frames();
        // No pending layout request means the editor's layout settled within those ten frames.
        assertFalse(editor.getWindow().getDecorView().isLayoutRequested());
        SignedInServer.assertOnScreen(editor.findViewById(R.id.rl_root));
        WebView page = editor.findViewById(R.id.re_editor);
        // The editor's WebView loads the page bundled in the app's assets.
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());

        // the toolbar's menu offers Edit; in edit mode it offers Finish, which asks the page for its content
        tapOverflowItem(editor, "Edit");
        tapOverflowItem(editor, "Finish");
        // Finish asks for the content by loading javascript:sendContent() into the WebView, which
        // becomes its last loaded URL.
        assertEquals("javascript:sendContent()", shadowOf(page).getLastLoadedUrl());

        // SignedInServer.pageSaves gives the page <p>Plan, then build</p> as its saved HTML; after
        // the next frames the editor should finish and the detail send the update.
        SignedInServer.pageSaves(page, "<p>Plan, then build</p>");
        frames();

        assertTrue(editor.isFinishing());
        RecordedRequest sent = null;
        // The loop keeps the last matching request, so if the update went out more than once the
        // final one is checked.
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/v1/task/update_task_description")) sent = request;
        }
        assertNotNull(sent);
        assertEquals("t-1", formField(sent, "task_id"));
        // formField decodes the URL-encoded body, so the HTML comes back with its angle brackets
        // and spaces restored.
        assertEquals("<p>Plan, then build</p>", formField(sent, "description"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCommentShowsEachOfItsDocumentsAndTheSecondOpens() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_task_detail?")) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                // Only a discussions request whose source_id is t-1 gets the comment; its two
                // attachments both have fileType 4 and differ in id and name.
                if (request.getPath().startsWith("/api/v1/discussion/get_discussions?")
                        && "t-1".equals(request.getRequestUrl().queryParameter("source_id"))) {
                    return SignedInServer.ok("{\"count\":1,\"discussions\":[{\"discussionId\":\"d-1\",\"sourceId\":\"t-1\","
                            + "\"message\":\"Both files\",\"createAccount\":{\"accountId\":\"u-2\",\"fullname\":\"Ann\"},\"location\":{},"
                            + "\"attachments\":[{\"fileID\":\"f-1\",\"fileType\":4,\"originalFilename\":\"plan.docx\"},"
                            + "{\"fileID\":\"f-2\",\"fileType\":4,\"originalFilename\":\"budget.xlsx\"}]}]}");
                }
                return SignedInServer.ok("null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        // one row per document, each with its name
        View plan = (View) find(detail.getWindow().getDecorView(), "plan.docx", View.FIND_VIEWS_WITH_TEXT).getParent();
        View budget = (View) find(detail.getWindow().getDecorView(), "budget.xlsx", View.FIND_VIEWS_WITH_TEXT).getParent();
        SignedInServer.assertOnScreen(plan);
        SignedInServer.assertOnScreen(budget);
        budget.performClick();

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's PreviewFile reaches the preview through WeakDataHolder under
        // preview_file rather than through the intent, so its id f-2 shows the second document
        // opened.
        assertEquals("f-2", ((PreviewFile) WeakDataHolder.getInstance().getData("preview_file")).getFileId());
    }

    /**
     * In a task's attachment field, the first of its 2 photos opens the picture viewer at 1/2, and its document, a knowledge
     * link the user may not view, the file preview, which says so.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anAttachmentFieldsPhotoOpensAt1Of2AndItsDocumentInTheFilePreview() throws Exception {
        // Single quotes become double quotes first; Gson's toJson of a String then yields a
        // quoted, escaped JSON string, so the field's value is text holding the array, not the
        // array itself.
        String files = new Gson().toJson(("[{'file_id':'f-1','file_name':'site.png','original_file_name':'site.png','file_type':1},"
                + "{'file_id':'f-2','file_name':'yard.png','original_file_name':'yard.png','file_type':1},"
                + "{'file_id':'f-3','file_name':'plan.url','original_file_name':'plan.url','file_type':4,'is_knowledge':true,'node_id':'n-3'}]").replace('\'', '"'));
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_task_detail?")) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"has_controls\":true,\"tags\":[],\"sub_tasks\":[],"
                            + "\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                if (request.getPath().startsWith("/api/v1/task/get_task_controls?")) {
                    // One control, a-1 of type 14, carries that string as its value: photos f-1
                    // and f-2 and the knowledge link f-3 with node_id n-3.
                    return SignedInServer.ok("[{\"control_id\":\"a-1\",\"control_name\":\"Site\",\"type\":14,\"value\":" + files + "}]");
                }
                return SignedInServer.ok("null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        // Ten frames, not a single idle, so the detail and its controls reply are bound and the
        // nested attachment strip is laid out before its view holders are looked up.
        frames();

        RecyclerView strip = detail.findViewById(R.id.rv_custom_control).findViewById(R.id.rv_attachment);
        SignedInServer.assertTwoPhotosAndADocumentSideBySide(strip);
        // Adapter position 0 is f-1, the first of the two photos.
        View photo = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        SignedInServer.assertOnScreen(photo);
        SignedInServer.fingerTap(photo);
        frames();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ImagePreviewActivity.class.getName(), opened.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter reads 1/2: the viewer counts the two photos, leaving out the document, and
        // starts at the tapped first one.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());

        // the document, brought into view along the strip
        strip.scrollToPosition(2);
        frames();
        View document = strip.findViewHolderForAdapterPosition(2).itemView;
        SignedInServer.assertOnScreen(document);
        SignedInServer.fingerTap(document);
        frames();
        opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), opened.getComponent().getClassName());
        // held here through the start: WeakDataHolder holds it weakly
        PreviewFile link = (PreviewFile) WeakDataHolder.getInstance().getData("preview_file");
        assertEquals("f-3", link.getFileId());
        FilePreviewActivity linkPreview = Robolectric.buildActivity(FilePreviewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The link preview is built under replies that are null for every path but the detail and
        // controls, and it shows the no_preview_authority text.
        TextView unauthorized = linkPreview.findViewById(R.id.tv_link_unauthorized);
        SignedInServer.assertOnScreen(unauthorized);
        assertEquals(linkPreview.getString(R.string.no_preview_authority), unauthorized.getText().toString());
    }

    /** A task's Grade field in the slider form shows on its detail; a tap at the bar's middle sends 5. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGradeSliderInTheTasksFieldsShowsAndATapSendsItsScore() throws Exception {
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                if (path.startsWith("/api/v1/task/get_task_detail?")) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"has_controls\":true,\"tags\":[],\"sub_tasks\":[],"
                            + "\"permission\":1,\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                if (path.startsWith("/api/v1/task/get_task_controls?")) {
                    // Control g1 has type 28, enum_default 2 and a stored value of "3", so a sent
                    // 5 differs from what was loaded.
                    return SignedInServer.ok("[{\"control_id\":\"g1\",\"control_name\":\"Quality\",\"type\":28,"
                            + "\"enum_default\":2,\"value\":\"3\"}]");
                }
                // The control update is answered "true"; all other unmatched paths get null.
                return SignedInServer.ok(path.startsWith("/api/v1/task/update_control_value_with_out_attachment") ? "true" : "null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        frames();

        View slider = detail.findViewById(R.id.rv_custom_control).findViewById(R.id.seek_bar);
        SignedInServer.assertOnScreen(slider);
        // The seek bar is tapped through SignedInServer.fingerTap rather than performClick, so the
        // score comes from where the touch lands.
        SignedInServer.fingerTap(slider);
        frames();

        RecordedRequest sent = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/v1/task/update_control_value_with_out_attachment")) sent = request;
        }
        assertNotNull(sent);
        assertEquals("g1", formField(sent, "item_id"));
        // item_id carries the control's id and value_json the score as plain text.
        assertEquals("5", formField(sent, "value_json"));
    }

    /** A task linked in a task's field opens on a tap on its row, level with the row's clear mark but away from it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLinkedTasksRowOpensThatTaskAndOnlyItsMarkClearsIt() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/api/v1/task/get_task_detail?")) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"permission\":1,\"has_controls\":true,"
                            + "\"tags\":[],\"sub_tasks\":[],\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                if (path.startsWith("/api/v1/task/get_task_controls?")) {
                    // The value is itself an escaped JSON string holding one linked task, sid t-2
                    // named Draft with fullname Ann.
                    return SignedInServer.ok("[{\"control_id\":\"l-1\",\"control_name\":\"Linked\",\"type\":21,"
                            + "\"value\":\"[{\\\"type\\\":1,\\\"sid\\\":\\\"t-2\\\",\\\"name\\\":\\\"Draft\\\",\\\"fullname\\\":\\\"Ann\\\"}]\"}]");
                }
                return SignedInServer.ok("null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        frames();
        // Searched only within the controls list, so text elsewhere on the detail cannot match;
        // the parent of the name is the row.
        View row = (View) find(detail.findViewById(R.id.rv_custom_control), "Draft", View.FIND_VIEWS_WITH_TEXT).getParent();
        View clear = row.findViewById(R.id.iv_clear);
        // SignedInServer.fingerTapBeside touches the row at a point level with the clear mark but
        // outside it.
        SignedInServer.fingerTapBeside(row, clear);
        frames();

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(NewTaskDetailCheckListActivity.class.getName(), opened.getComponent().getClassName());
        // The generated Bundler parser reads the extras back; t-2 rather than t-1 shows the linked
        // task opened, not the current one.
        assertEquals("t-2", NewTaskDetailCheckListActivityBundler.parse(opened.getExtras()).mTaskId());

        // the mark itself offers to take the link off
        SignedInServer.fingerTap(clear);
        frames();
        // getLatestDialog returns the most recently created dialog, which must be showing after
        // the mark is tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRegionRemovedInItsPickerIsSentEmpty() throws Exception {
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                if (path.startsWith("/api/v1/task/get_task_detail?")) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"permission\":1,\"has_controls\":true,"
                            + "\"tags\":[],\"sub_tasks\":[],\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                if (path.startsWith("/api/v1/task/get_task_controls?")) {
                    // Control k-1 of type 23 starts with the value Zhejiang/Hangzhou.
                    return SignedInServer.ok("[{\"control_id\":\"k-1\",\"control_name\":\"Region\",\"type\":23,\"value\":\"Zhejiang/Hangzhou\"}]");
                }
                return SignedInServer.ok(path.startsWith("/api/v1/task/update_control_value_with_out_attachment") ? "true" : "null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View region = (View) find(detail.findViewById(R.id.rv_custom_control), "Region", View.FIND_VIEWS_WITH_TEXT).getParent();
        TextView value = region.findViewById(R.id.tv_control_value);
        assertEquals("Zhejiang/Hangzhou", value.getText().toString());
        SignedInServer.assertOnScreen(region);
        region.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the region picker's Remove
        Dialog picker = ShadowDialog.getLatestDialog();
        View remove = picker.findViewById(R.id.btn_remove);
        SignedInServer.assertOnScreen(remove);
        assertEquals(picker.getContext().getString(R.string.remove), ((TextView) remove).getText().toString());
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Remove closes the picker as well as sending the update.
        assertFalse(picker.isShowing());
        RecordedRequest sent = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/v1/task/update_control_value_with_out_attachment")) sent = request;
        }
        assertNotNull(sent);
        assertEquals("k-1", formField(sent, "item_id"));
        // An empty field arrives as value_json=, which split("=", 2) turns into ["value_json",
        // ""], so formField returns an empty string; a missing field would give null instead.
        assertEquals("", formField(sent, "value_json"));
        // The value view read before the picker opened is cleared on screen too.
        assertEquals("", value.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRegionPickedInTheSourceRecordLeavesTheTasksRegionAlone() throws Exception {
        List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                if (path.startsWith("/api/v1/task/get_task_detail?")) {
                    // source_type 3 with a source_id that is an escaped JSON object naming sheet
                    // ws1, record r1 and app a1 gives the detail a source record to open.
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"permission\":1,\"has_controls\":true,"
                            + "\"source_type\":3,\"source_id\":\"{\\\"sheetId\\\":\\\"ws1\\\",\\\"recordId\\\":\\\"r1\\\",\\\"appId\\\":\\\"a1\\\"}\","
                            + "\"tags\":[],\"sub_tasks\":[],\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                if (path.startsWith("/api/v1/task/get_task_controls?")) {
                    return SignedInServer.ok("[{\"control_id\":\"k-1\",\"control_name\":\"Region\",\"type\":23,\"value\":\"Zhejiang/Ningbo\"}]");
                }
                // The worksheet endpoints use the capitalised /api/V1/ prefix, so they are matched
                // separately from the task paths.
                if (path.startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Visits\",\"resultCode\":1,"
                            + "\"template\":{\"templateId\":\"tp1\",\"controls\":[{\"controlId\":\"c2\",\"controlName\":\"Area\",\"type\":23}]},\"views\":[]}");
                }
                if (path.startsWith("/api/V1/Worksheet/GetRowById")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"rowId\":\"r1\",\"allowEdit\":true,\"resultCode\":1,"
                            + "\"receiveControls\":[{\"controlId\":\"c2\",\"controlName\":\"Area\",\"type\":23}]}");
                }
                // Province and city lookups are matched with contains, and the city list only for
                // a query carrying task_id=330000, the id of the single province in the reply
                // before.
                if (path.contains("/get_provice")) {
                    return SignedInServer.ok("[{\"id\":\"330000\",\"name\":\"Zhejiang\"}]");
                }
                if (path.contains("/get_city_area") && path.contains("task_id=330000")) {
                    return SignedInServer.ok("[{\"id\":\"330100\",\"name\":\"Hangzhou\"}]");
                }
                // socket.io requests get a 404 rather than the null reply.
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                return SignedInServer.ok(path.startsWith("/api/v1/task/update_control_value_with_out_attachment") ? "true" : "null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        // the task's Region opens its picker, which is closed untouched by a tap above it
        View region = (View) find(detail.findViewById(R.id.rv_custom_control), "Region", View.FIND_VIEWS_WITH_TEXT).getParent();
        SignedInServer.assertOnScreen(region);
        region.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog taskPicker = ShadowDialog.getLatestDialog();
        // A click on the picker's view above its content closes it without a pick.
        View above = taskPicker.findViewById(R.id.view);
        SignedInServer.assertOnScreen(above);
        above.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(taskPicker.isShowing());

        // the task's source record, and Zhejiang then Hangzhou in its Area field
        View source = detail.findViewById(R.id.rl_source_type);
        SignedInServer.assertOnScreen(source);
        source.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        Activity record = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, opened)
                .setup().visible().windowFocusChanged(true).get();
        // The record screen is idled for 500 ms of looper time, giving its worksheet and row
        // requests time to come back and be bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View area = (View) find(record.getWindow().getDecorView(), "Area", View.FIND_VIEWS_WITH_TEXT).getParent();
        SignedInServer.assertOnScreen(area);
        area.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog recordPicker = ShadowDialog.getLatestDialog();
        // Two picks in one picker: the province, then a city on the pager's next page.
        pickArea(recordPicker, "Zhejiang");
        pickArea(recordPicker, "Hangzhou");
        assertFalse(recordPicker.isShowing());
        area = (View) find(record.getWindow().getDecorView(), "Area", View.FIND_VIEWS_WITH_TEXT).getParent();
        // The record's own Area field now reads Zhejiang/Hangzhou.
        assertEquals("Zhejiang/Hangzhou", ((TextView) area.findViewById(R.id.et_control_value)).getText().toString());

        // the task sent nothing and its Region reads as before
        for (RecordedRequest request : requests) {
            // Each recorded body is cloned before reading so the buffer stays intact, and it is
            // the failure message; the prefix catches any control update path.
            assertFalse(request.getBody().clone().readUtf8(), request.getPath().startsWith("/api/v1/task/update_control_value"));
        }
        // The task's Region row, found before the record opened, still shows its original
        // Zhejiang/Ningbo.
        assertEquals("Zhejiang/Ningbo", ((TextView) region.findViewById(R.id.tv_control_value)).getText().toString());
    }

    /** Taps the row of the open area picker that reads name. */
    private static void pickArea(Dialog picker, String name) {
        // The name is searched in the whole picker window and the row is the text's parent.
        View row = (View) find(picker.getWindow().getDecorView(), name, View.FIND_VIEWS_WITH_TEXT).getParent();
        SignedInServer.assertOnScreen(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // computeScroll on the view pager steps its pending scroll so the next page settles before
        // the following pick.
        picker.findViewById(R.id.my_view_pager).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's ⋮ button, then the item in its list that reads title. */
    private static void tapOverflowItem(Activity activity, String title) {
        // The overflow button carries no text, so it is found by its content description.
        View more = find(activity.findViewById(R.id.base_toolbar), "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        frames();
        // The open overflow menu is the application's latest popup window, whose content view is a
        // ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View item = find(items, title, View.FIND_VIEWS_WITH_TEXT);
        while (item.getParent() != items) item = (View) item.getParent();
        // A shown row with real height shows the popup was laid out before the click.
        assertTrue(item.isShown() && item.getHeight() > 0);
        int at = items.getPositionForView(item);
        // performItemClick goes through the list's item click listener with the row's position and
        // adapter id, as a touch on that row would.
        items.performItemClick(item, at, items.getItemIdAtPosition(at));
        frames();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches text containing the words regardless of
     * case, so "Region" would also match "Regional"; the assertion then fails on anything but one
     * match, naming the words.
     */
    private static View find(View in, String words, int flags) {
        ArrayList<View> found = new ArrayList<>();
        in.findViewsWithText(found, words, flags);
        assertEquals(words, 1, found.size());
        return found.get(0);
    }

    /**
     * Each step moves the main looper clock on by one choreographer frame delay, running the frame
     * callbacks and posted work that come due; ten steps give layout, binding and nested lists
     * time to settle.
     */
    private static void frames() {
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    private static String formField(RecordedRequest request, String name) throws Exception {
        // The body buffer is cloned because readUtf8 consumes what it reads, and the same request
        // is read more than once.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            // Limit 2 splits at the first "=" only, so a value holding "=" stays whole and an
            // empty value stays an empty string.
            String[] kv = pair.split("=", 2);
            // URLDecoder turns "+" back into spaces and %3C into "<", so
            // "%3Cp%3EPlan%2C+then+build" decodes to "<p>Plan, then build".
            if (kv[0].equals(name)) return URLDecoder.decode(kv[1], "UTF-8");
        }
        // No field by that name gives null, which the assertions report as a mismatch.
        return null;
    }
}
