package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/** A worksheet field's settings, opened from the field list as it opens them, offer only what that type has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditFiledDetailActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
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

    @Test
    public void anAutoNumberFieldOffersNoRequiredSwitchNorDefaultValue() {
        Activity settings = openFieldSettings(33, "No.");

        SignedInServer.assertOnScreen(settings.findViewById(R.id.sb_is_title_filed));
        assertFalse(settings.findViewById(R.id.sb_input_must).isShown());
        assertFalse(settings.findViewById(R.id.tv_filed_text_value).isShown());
    }

    /** A text field switched to scan-only input previews the scan prompt. */
    @Test
    public void aTextFieldSwitchedToScanOnlyPreviewsTheScanPrompt() {
        Activity settings = openFieldSettings(2, "Serial");
        View scanOnly = settings.findViewById(R.id.sb_only_mobile_input);
        SignedInServer.assertOnScreen(scanOnly);
        SignedInServer.fingerTap(scanOnly);
        shadowOf(Looper.getMainLooper()).idle();

        TextView preview = settings.findViewById(R.id.tv_value_preview);
        SignedInServer.assertOnScreen(preview);
        assertEquals(settings.getString(R.string.scan_input), preview.getText().toString());
    }

    /** A photo attachment field stored as mobile-only offers its scan-input rows as soon as its settings open. */
    @Test
    public void aMobileOnlyAttachmentFieldOffersScanInputOnOpening() {
        WorksheetTemplateControl field = field(14, "Photos");
        field.mEnumDefault2 = 1;
        field.strDefault = "01";
        Activity settings = openFieldSettings(field);

        SignedInServer.assertOnScreen(settings.findViewById(R.id.sb_input_before_show));
        SignedInServer.assertOnScreen(settings.findViewById(R.id.sb_input_must_submit));
    }

    /** The settings of a worksheet's only field, of the given type and name, as the field editor opens them. */
    private static Activity openFieldSettings(int type, String name) {
        return openFieldSettings(field(type, name));
    }

    private static WorksheetTemplateControl field(int type, String name) {
        WorksheetTemplateControl field = new WorksheetTemplateControl();
        field.mType = type;
        field.mControlName = name;
        return field;
    }

    /** The settings of a worksheet whose only field is the given one, as the field editor opens them. */
    private static Activity openFieldSettings(WorksheetTemplateControl field) {
        ArrayList<WorksheetTemplateControl> fields = new ArrayList<>();
        fields.add(field);
        Activity settings = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "ws-1", field, fields)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }
}
