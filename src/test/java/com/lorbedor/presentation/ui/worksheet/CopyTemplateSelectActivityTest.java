/*
 * Checks the template field picker under Robolectric. Two template controls go in through the
 * Bundler intent, and a single tap on the copy-all box must check the box in each row of the list.
 * The mock server answers every request with a null body, so the screen works only from the fields
 * it was given.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Choosing which fields of a worksheet's template a copy takes. */
@RunWith(RobolectricTestRunner.class)
public class CopyTemplateSelectActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        // Every path gets the same null answer, and the test checks none of the calls made to the
        // server.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** The first tap on "copy all" checks every field. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFirstTapOnCopyAllChecksEveryField() {
        ArrayList<WorksheetTemplateControl> fields = new ArrayList<>();
        // Only the control name is set on each field, because the rows' check state is all the
        // test reads.
        for (String name : new String[]{"Amount", "Supplier"}) {
            WorksheetTemplateControl field = new WorksheetTemplateControl();
            field.mControlName = name;
            fields.add(field);
        }
        CopyTemplateSelectActivity screen = Robolectric.buildActivity(CopyTemplateSelectActivity.class,
                Bundler.copyTemplateSelectActivity(fields).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CheckBox copyAll = screen.findViewById(R.id.cb_copy_all);
        SignedInServer.assertOnScreen(copyAll);
        // performClick toggles the CheckBox and fires its listener, which is the single tap this
        // test is about.
        copyAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Two rows for the two fields. The 360 by 640 dp screen fits both, so both are laid-out
        // children.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox row = rows.getChildAt(i).findViewById(R.id.cb_checked);
            SignedInServer.assertOnScreen(row);
            // Rows are paired with fields by position, so the list must keep the order of the
            // fields in the intent.
            assertTrue(fields.get(i).mControlName + " is not checked", row.isChecked());
        }
    }
}
