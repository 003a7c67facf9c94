/*
 * Tests the post detail screen, opened through a Bundler intent for post id "p1", against a
 * MockWebServer whose dispatcher answers each request by its path. open() starts that server with
 * the given details JSON, builds and resumes the activity, gives it window focus and drains the
 * main looper, so the loaded post is on screen when it returns. Both tests then read the rows
 * under the first list item: one checks the document rows and the preview launch, and the other
 * checks the vote options, their picture, the vote dialog and the vote request.
 */
package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A post's detail, opened by its id as a notification or a chat card opens it, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    private MockWebServer server;
    /**
     * The dispatcher adds to this list from the server's thread and the test reads it from the
     * main thread, so a thread-safe list is used.
     */
    private final List<RecordedRequest> votes = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(server);
    }

    private PostDetailActivity open(final String details) throws Exception {
        server = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Anything not matched here, including query strings, is routed by path alone.
                switch (request.getRequestUrl().encodedPath()) {
                    case "/api/v1/post/get_post_detail":
                        // The word PHOTO in the details is replaced by an absolute URL resolved
                        // against the incoming request, so the picture link points back at this
                        // server on whatever port it got.
                        return SignedInServer.ok("{\"post_id\":\"p1\",\"message\":\"see these\",\"create_time\":\"2020-05-01 09:00:00\","
                                + "\"user\":{\"account_id\":\"u2\",\"full_name\":\"Ann\"},\"details\":"
                                + details.replace("PHOTO", request.getRequestUrl().resolve("/files/photo.png").toString()) + "}");
                    case "/files/photo.png":
                        return SignedInServer.photo(400, 300);
                    case "/api/v1/post/vote":
                        // Each vote request is kept so its body can be read after the dialog is
                        // confirmed.
                        votes.add(request);
                        return new MockResponse().setBody("{\"success\":true}");
                    default:
                        // Any other endpoint gets an empty JSON array, so side requests still
                        // receive a well-formed answer.
                        return SignedInServer.ok("[]");
                }
            }
        });
        Intent intent = Bundler.postDetailActivity("p1").intent(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, and idling the main looper
        // afterwards runs the work posted while it loaded.
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup rows(PostDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_post_detail);
        // Position 0 is the post itself, and this container gets one child per document or vote
        // option, plus the vote button row in the vote test.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_other_content_container);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bothDocumentsShowAndTheSecondOpensInThePreview() throws Exception {
        PostDetailActivity activity = open("{\"docs\":[{\"file_name\":\"f1.pdf\",\"original_file_name\":\"plan.pdf\"},"
                + "{\"file_name\":\"f2.xlsx\",\"original_file_name\":\"budget.xlsx\"}]}");

        ViewGroup rows = rows(activity);
        assertEquals(2, rows.getChildCount());
        SignedInServer.assertOnScreen(rows.getChildAt(0));
        View second = rows.getChildAt(1);
        assertEquals("budget.xlsx", ((TextView) second.findViewById(R.id.tv_doc_name)).getText().toString());
        SignedInServer.assertOnScreen(second);
        // Clicking the second row should open the preview for budget.xlsx, not for the first
        // document.
        second.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), started.getComponent().getClassName());
        // The chosen file is handed over through WeakDataHolder under "preview_file" rather than
        // in the started intent, so the check reads it from there.
        assertEquals("budget.xlsx", ((PreviewFile) WeakDataHolder.getInstance().getData("preview_file")).getName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eachVoteOptionAndTheVoteButtonShowAndTheChosenOptionIsSent() throws Exception {
        PostDetailActivity activity = open("{\"vote\":{\"available_number\":1,\"dead_line\":\"2099-01-01 00:00:00\","
                + "\"options\":[{\"option_name\":\"Mon\",\"original_pic\":\"PHOTO\"},{\"option_name\":\"Tue\"},{\"option_name\":\"Wed\"}]}}");

        ViewGroup rows = rows(activity);
        // Three option rows plus one row holding the vote button, which is why the button is
        // looked up in child 3.
        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            SignedInServer.assertOnScreen(rows.getChildAt(i).findViewById(R.id.tv_option_title));
        }
        // the first option's picture shows as an 80dp thumbnail once loaded
        ImageView picture = rows.getChildAt(0).findViewById(R.id.iv_option_img);
        SignedInServer.awaitPhoto(picture);
        SignedInServer.assertOnScreen(picture);
        // xxhdpi scales by 3, so an 80dp thumbnail is 240 px on each side even though the served
        // photo is 400 by 300.
        assertEquals(240, picture.getHeight());
        assertEquals(240, picture.getWidth());
        View vote = rows.getChildAt(3).findViewById(R.id.btn_vote);
        SignedInServer.assertOnScreen(vote);
        vote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking vote shows a MaterialDialog that lists the options.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        View wed = options.getChildAt(2);
        SignedInServer.assertOnScreen(wed);
        // Picks position 2, "Wed", passing the adapter's own id for that position.
        options.performItemClick(wed, 2, options.getItemIdAtPosition(2));
        View confirm = dialog.getActionButton(DialogAction.POSITIVE);
        SignedInServer.assertOnScreen(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, votes.size());
        assertEquals("/api/v1/post/vote", votes.get(0).getPath());
        // The option at index 2 is sent as 3, counted from one, after the signed-in token and the
        // post id.
        assertEquals("access_token=" + SignedInServer.TOKEN + "&post_id=p1&option_ids=3", votes.get(0).getBody().readUtf8());
    }
}
