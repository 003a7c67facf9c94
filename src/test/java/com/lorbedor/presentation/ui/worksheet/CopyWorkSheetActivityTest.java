/*
 * Opens the worksheet copy screen under Robolectric for worksheet ws1 and checks that the project
 * name from the worksheet info is on screen. The mock server answers the info call with a name, a
 * project and a charge account but no template, and any other path with a null body. The screen
 * must therefore show the project even when the template is absent.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorbedor.app.common.SignedInServer;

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

/** Copying a worksheet: the screen shows the worksheet's name, charger and organisation to copy it into. */
@RunWith(RobolectricTestRunner.class)
public class CopyWorkSheetActivityTest {

    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path includes its query string, and startsWith still matches whatever query
                // follows the prefix.
                if (request.getPath().startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return SignedInServer.ok("{\"worksheetId\":\"ws1\",\"name\":\"Orders\",\"projectId\":\"c1\",\"projectName\":\"Acme\","
                            + "\"chargeAccount\":{\"accountId\":\"u-ann\",\"fullname\":\"Ann\"}}");
                }
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** A worksheet that comes without its template still shows the organisation it is copied into. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aWorksheetWithoutTemplateShowsItsOrganisation() {
        CopyWorkSheetActivity screen = Robolectric.buildActivity(CopyWorkSheetActivity.class,
                Bundler.copyWorkSheetActivity("ws1", "a1", "s1").intent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs the posted work so the info answer reaches the screen before the text lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // The project name is looked up across the whole window, so any view that shows it passes.
        View organisation = SignedInServer.findText(screen.getWindow().getDecorView(), "Acme");
        assertNotNull("the organisation is not shown", organisation);
        SignedInServer.assertOnScreen(organisation);
    }
}
