package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task opened from a post or a notification asks for that task and shows its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewTaskDetailCheckListActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theTaskIsAskedForByItsIdAndItsDetailShown() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        && "t-1".equals(request.getRequestUrl().queryParameter("task_id"))) {
                    return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                return SignedInServer.ok("null");
            }
        });

        // the detail loads once its window first has focus, as on a phone
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, detail.findViewById(R.id.snl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_permission).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDescriptionOpensInTheRichTextEditor() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok(request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        ? "{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"des\":\"<p>Plan</p>\",\"charge_user\":{\"account_id\":\"u-me\"}}" : "null");
            }
        });
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View description = detail.findViewById(R.id.v_editor_cover);
        SignedInServer.assertOnScreen(description);
        description.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(RichTextEditorActivity.class.getName(), opened.getComponent().getClassName());

        // frame by frame, as the screen draws: the editor's layout settles and its page loads in its frame
        ShadowChoreographer.setPaused(true);
        RichTextEditorActivity editor = Robolectric.buildActivity(RichTextEditorActivity.class, opened).setup().get();
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertFalse(editor.getWindow().getDecorView().isLayoutRequested());
        SignedInServer.assertOnScreen(editor.findViewById(R.id.rl_root));
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) editor.findViewById(R.id.re_editor)).getLastLoadedUrl());
    }
}
