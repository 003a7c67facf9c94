/*
 * Builds the member-field default screen for a control whose default list holds one creator
 * contact, serialized with Gson as the screen stores it. The test then opens the custom member
 * picker, backs out of the screen without running the picker, and checks the event the screen
 * posted on the app's event bus. The test instance subscribes in setUp before any screen exists
 * and unsubscribes in tearDown before the mock server stops. The event lands in mPosted, which the
 * assertions read once the main looper is drained.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import org.greenrobot.eventbus.Subscribe;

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

/** A member field's default, opened as the field's editor opens it; back hands the default on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectWorkSheetMemberFiledDefaultStyleActivityTest {

    private MockWebServer mServer;
    /**
     * Set only by onDefaultChosen; if the screen posts nothing it stays null, and the final
     * assertions fail with a NullPointerException rather than an assertion message.
     */
    private EventSelectWorkSheetMemberCustom mPosted;

    /**
     * Receives events only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    public void onDefaultChosen(EventSelectWorkSheetMemberCustom event) {
        mPosted = event;
    }

    @Before
    public void setUp() throws Exception {
        // Every request, whatever its path, is answered with SignedInServer.ok("[]").
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("[]");
            }
        });
        // Registering before the test builds the screen lets an event posted at the back press
        // reach onDefaultChosen.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Leaving the shared bus first keeps this finished instance from receiving events in later
        // tests.
        MDEventBus.getBus().unregister(this);
        SignedInServer.stop(mServer);
    }

    /** The creator is the default; the user opens the member picker, leaves it without a pick and goes back. */
    @Test
    public void theCreatorStaysTheDefaultWhenThePickerIsLeftWithoutAPick() {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = "c1";
        control.mEnumDefault = 1;
        control.mDefaultMen = new ArrayList<>();
        Contact creator = new Contact();
        creator.contactId = "user-self";
        // as the screen's own Creator choice stores it
        control.mDefaultMen.add(new Gson().toJson(creator));
        // Bundler puts the control into the intent; setup, visible and window focus carry the
        // activity through start-up so its views can be found and tapped.
        SelectWorkSheetMemberFiledDefaultStyleActivity screen = Robolectric.buildActivity(SelectWorkSheetMemberFiledDefaultStyleActivity.class,
                Bundler.selectWorkSheetMemberFiledDefaultStyleActivity(control).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        // Drains queued main-thread work so the creator mark is checked after the screen has
        // applied the default.
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(screen.findViewById(R.id.iv_creater));

        View custom = screen.findViewById(R.id.rl_custom_member);
        SignedInServer.assertOnScreen(custom);
        custom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent proves the tap opened the picker; that activity never runs, so no
        // pick comes back.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The list must still hold exactly one entry, and that entry must be the serialized
        // creator, found by its id user-self.
        assertEquals(1, mPosted.mTemplateControl.mDefaultMen.size());
        assertTrue(mPosted.mTemplateControl.mDefaultMen.get(0).contains("user-self"));
    }
}
