/*
 * Tests the worksheet settings screen under Robolectric against a mock web server started before
 * each test and stopped after it. The dispatcher answers every request, and it keeps the body of
 * the worksheet-info edit call in a shared field. The first test checks that the setting rows are
 * on screen and that the description row starts the description editor. The second test goes
 * through the editor to an empty description, confirms the settings, and then reads the captured
 * body. The order of steps matters: settings, then editor save, then settings confirm, then idle.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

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

/** Worksheet settings opened as the worksheet's menu opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetSettingActivityTest {

    private MockWebServer mServer;
    /**
     * The dispatcher thread writes this field and the test thread reads it, hence volatile; it
     * stays null until an edit request arrives, so the final assertion then fails with the message
     * "null".
     */
    private volatile String mEdit;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A prefix match, so the edit call is caught whatever follows the path, such as a
                // query string.
                if (request.getPath().startsWith("/api/V1/AppManage/EditWorkSheetInfoForApp")) {
                    mEdit = request.getBody().readUtf8();
                    return SignedInServer.ok("true");
                }
                // Every other call, including any load the screen makes on start, gets the body
                // "null".
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void theSettingRowsAreOnScreenUnderTheIconPages() {
        WorkSheetDetail detail = new WorkSheetDetail();
        detail.mWorksheetId = "ws1";
        // The detail carries only the worksheet id, so the rows must appear without a description
        // or other detail fields set.
        WorkSheetSettingActivity settings = Robolectric.buildActivity(WorkSheetSettingActivity.class,
                Bundler.workSheetSettingActivity(new AppWorkSheet("ws1"), detail, "app1", null, "s1", false, false)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        // Runs the tasks posted to the main thread during setup, so the views are in their final
        // state before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        SignedInServer.assertOnScreen(settings.findViewById(R.id.ll_delete_worksheet));
        SignedInServer.assertOnScreen(settings.findViewById(R.id.rl_custom_bg));
        View desc = settings.findViewById(R.id.ll_desc);
        SignedInServer.assertOnScreen(desc);
        // Under Robolectric the started activity is not launched; the intent is only queued, and
        // getNextStartedActivity reads it back.
        desc.performClick();
        assertEquals(EditWorkSheetDescActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The description emptied in its editor, then the settings confirmed: the edit sends an empty description. */
    @Test
    public void aDescriptionEmptiedInItsEditorIsSentEmpty() {
        WorkSheetDetail detail = new WorkSheetDetail();
        detail.mWorksheetId = "ws1";
        // A non-empty starting description, so an empty value in the request can only come from
        // the edit made in the editor.
        detail.mDesc = "Old notes";
        WorkSheetSettingActivity settings = Robolectric.buildActivity(WorkSheetSettingActivity.class,
                Bundler.workSheetSettingActivity(new AppWorkSheet("ws1", "Deals"), detail, "app1", null, "s1", false, false)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View desc = settings.findViewById(R.id.ll_desc);
        SignedInServer.assertOnScreen(desc);
        desc.performClick();
        // The editor is built from the exact intent the settings screen queued, so it receives
        // whatever extras that screen passed.
        EditWorkSheetDescActivity editor = Robolectric.buildActivity(EditWorkSheetDescActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        ((EditText) editor.findViewById(R.id.et_work_sheet_desc)).setText("");
        // Save in the editor first, then confirm in the settings; the idle afterwards lets the
        // resulting work run before the assertion.
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        shadowOf(Looper.getMainLooper()).idle();

        // The form body must end with the describe parameter and nothing after it, e.g.
        // "...&describe="; had "Old notes" been kept, text would follow the "=".
        assertTrue(String.valueOf(mEdit), mEdit != null && mEdit.endsWith("&describe="));
    }
}
