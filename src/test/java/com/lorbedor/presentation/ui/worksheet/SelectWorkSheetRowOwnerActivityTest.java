/*
 * Checks that the record owner picker still sends an owner change when the worksheet's info
 * request fails. The mock server answers GetWorksheetInfo with 503, keeps the body of every
 * UpdateWorksheetRowsOwner request, and answers all other requests with ok("true"). The test opens
 * the picker for row r1 of worksheet ws1, whose current owner is another user, taps the current
 * user's row, and expects exactly one change naming SignedInServer.USER_ID.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;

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
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A record's owner picker, opened from the record's owner screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectWorkSheetRowOwnerActivityTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** The worksheet's members could not be loaded: the user can still make themselves the record's owner. */
    @Test
    public void theUserTakesTheRecordWhenTheWorksheetFailedToLoad() throws Exception {
        // A CopyOnWriteArrayList, because MockWebServer calls dispatch on its own threads while
        // the test thread reads the list.
        final List<String> changes = new CopyOnWriteArrayList<>();
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // startsWith matches the endpoint whatever query string follows the path.
                if (request.getPath().startsWith("/api/V1/Worksheet/GetWorksheetInfo")) {
                    return new MockResponse().setResponseCode(503);
                }
                if (request.getPath().startsWith("/api/V1/Worksheet/UpdateWorksheetRowsOwner")) {
                    // Keeps the raw body text; the final assertion searches it for the worksheet,
                    // row and owner parameters.
                    changes.add(request.getBody().readUtf8());
                }
                // Update requests fall through to here as well, so the owner change gets a
                // successful answer.
                return SignedInServer.ok("true");
            }
        });
        Contact owner = new Contact();
        owner.contactId = "u-other";
        // ws1 and r1 are the worksheet and row ids that the sent body must carry.
        SelectWorkSheetRowOwnerActivity picker = Robolectric.buildActivity(SelectWorkSheetRowOwnerActivity.class,
                Bundler.selectWorkSheetRowOwnerActivity(owner, "ws1", "r1", false, WorkSheetRowOwnerActivity.class, "app1", "v1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        View me = picker.findViewById(R.id.rl_action_user);
        SignedInServer.assertOnScreen(me);
        me.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry means a single tap sent a single change, even though the info load
        // failed.
        assertEquals(1, changes.size());
        // The & on both sides of the expected fragment confine the match to whole parameters, so a
        // body whose ownerId merely starts with the user id fails; the body is the failure
        // message.
        assertTrue(changes.get(0), changes.get(0).contains("&worksheetId=ws1&rowIds=r1&ownerId=" + SignedInServer.USER_ID + "&"));
    }
}
