/*
 * Opens the custom field c-1 "Budget" of task t-1 as the task's detail does, against a local
 * server whose dispatcher each test sets. The first test types 5, presses the negative button and
 * confirms. It then reads the update request's form and finds value_json=-5 between the task and
 * item ids. The second has the server refuse the update with a message, and checks that the
 * message is shown and the screen stays open.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.task.TaskCustomControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task's own number field, opened from the task's detail, takes a negative value. */
@RunWith(RobolectricTestRunner.class)
public class TaskControlInputActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theNegativeButtonSendsTheNumberWithItsSign() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, the update included, is answered the same way, so the confirm
                // succeeds.
                return SignedInServer.ok("true");
            }
        });
        TaskControlInputActivity input = openNumberField();
        TextView negative = input.findViewById(R.id.tv_negative_number);
        TextView sign = input.findViewById(R.id.tv_sign);
        SignedInServer.assertOnScreen(negative);
        // The minus sign stays hidden until the negative button is pressed.
        assertFalse(sign.isShown());

        ((EditText) input.findViewById(R.id.et_input_single)).setText("5");
        negative.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(sign);
        // After the press, the button shows the set_positive string.
        assertEquals(input.getString(R.string.set_positive), negative.getText().toString());
        shadowOf(input).clickMenuItem(R.id.action_confirm);

        RecordedRequest request;
        // Other requests may reach the server first, so the loop takes requests until the update's
        // path arrives. If none comes within 5 s, takeRequest gives null and the loop stops with
        // an exception.
        do {
            request = mServer.takeRequest(5, TimeUnit.SECONDS);
        } while (!request.getPath().endsWith("/update_control_value_with_out_attachment"));
        // The body is a URL-encoded form; it is decoded whole so that the minus sign and the
        // separators can be matched as plain text. The match depends on the order task_id,
        // value_json, item_id.
        String form = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("task_id=t-1&value_json=-5&item_id=c-1&"));
    }

    /** The server refuses the value with its own reason: the field stays open and the reason is shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRefusedValueShowsTheServersReason() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the update request gets success false with its reason; the others are
                // answered as in the first test.
                return request.getPath().endsWith("/update_control_value_with_out_attachment")
                        ? new MockResponse().setBody("{\"success\":false,\"error_code\":10001,\"error_msg\":\"No right to edit\"}")
                        : SignedInServer.ok("true");
            }
        });
        TaskControlInputActivity input = openNumberField();
        ((EditText) input.findViewById(R.id.et_input_single)).setText("5");
        shadowOf(input).clickMenuItem(R.id.action_confirm);
        // One idle runs the work posted after the confirm before the screen is searched for the
        // reason.
        shadowOf(Looper.getMainLooper()).idle();

        // The reason is searched for by its text from the activity's decor view down.
        TextView reason = SignedInServer.findText(input.getWindow().getDecorView(), "No right to edit");
        assertNotNull(reason);
        SignedInServer.assertOnScreen(reason);
        // The screen has not been asked to close.
        assertFalse(input.isFinishing());
    }

    /** Opens a number field of task t-1 as the task's detail does. */
    private static TaskControlInputActivity openNumberField() {
        TaskCustomControl control = new TaskCustomControl();
        control.controlId = "c-1";
        control.controlName = "Budget";
        control.type = 6;
        // The value starts empty, so the field opens blank and "5" is the whole entry.
        control.value = "";
        // The detail activity's class is passed along with the control and the task id, as the
        // detail screen does when it opens the field.
        TaskControlInputActivity input = Robolectric.buildActivity(TaskControlInputActivity.class,
                Bundler.taskControlInputActivity(control, "t-1", NewTaskDetailCheckListActivity.class)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return input;
    }
}
