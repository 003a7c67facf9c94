/*
 * A single Robolectric test opens the task structure screen for t-1 with editing allowed, taps
 * "add subtask", checks the name field's hint and submits "Draft" with the IME done action. It
 * then picks the add_task request out of everything the mock server recorded and decodes its form
 * body. The server is started inside the test and stopped in tearDown.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task's structure, opened from its detail's subtask row by someone who may add subtasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskStructureActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Add subtask opens a name field that asks for the subtask's name; the name typed is sent under the task. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void addSubtaskAsksForTheNameAndSendsIt() throws Exception {
        // Copy-on-write because the dispatcher appends on the server thread while the test thread
        // later iterates over the list.
        List<RecordedRequest> asked = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                // Matches add_task whether or not it carries a query string, and replies with the
                // new task t-2.
                if (request.getPath().startsWith("/api/v1/task/add_task?") || request.getPath().equals("/api/v1/task/add_task")) {
                    return SignedInServer.ok("{\"task_id\":\"t-2\",\"task_name\":\"Draft\",\"charge_user\":{\"account_id\":\"u-me\"}}");
                }
                // get_task_detail with a query string returns t-1; every other path gets a JSON
                // null body.
                return SignedInServer.ok(request.getPath().startsWith("/api/v1/task/get_task_detail?")
                        ? "{\"task_id\":\"t-1\",\"task_name\":\"Write plan\",\"charge_user\":{\"account_id\":\"u-me\"}}" : "null");
            }
        });
        // The Task handed in through Bundler carries only an id and a name.
        Task task = new Task();
        task.task_id = "t-1";
        task.task_name = "Write plan";
        TaskStructureActivity screen = Robolectric.buildActivity(TaskStructureActivity.class,
                Bundler.taskStructureActivity(task).mCanEdit(true).mIsSubTskInto(true).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View add = screen.findViewById(R.id.tv_add_sub_task);
        SignedInServer.assertOnScreen(add);
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(R.id.et_sub_task_name);
        SignedInServer.assertOnScreen(name);
        assertEquals("Enter subtask name", String.valueOf(name.getHint()));

        name.setText("Draft");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last add_task request. If none was sent, sent stays null and the test fails on
        // the next line.
        RecordedRequest sent = null;
        for (RecordedRequest request : asked) {
            if (request.getPath().startsWith("/api/v1/task/add_task")) sent = request;
        }
        // The form body is decoded by putting it after "?" in a throwaway URL.
        HttpUrl form = HttpUrl.get("http://form/?" + sent.getBody().readUtf8());
        assertEquals("Draft", form.queryParameter("task_name"));
        // task_id carries the parent task's id, so the new subtask is filed under t-1.
        assertEquals("t-1", form.queryParameter("task_id"));
    }
}
