/*
 * Drives the card-style editor under Robolectric against a mock server that answers every request
 * with an empty JSON array. The test instance sits on the app's event bus, so the event the screen
 * posts is caught in a field. Each test puts the sheet's controls into the shared weak data holder
 * under a key built from the business id, builds a WorkSheetView, and starts the activity from a
 * Bundler intent. The first test checks the cover label and the event posted on back. The second
 * follows taps through the cover and cover-mode screens and reads the chosen style on the cover
 * screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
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

/** A gallery view's card style, opened as the view editor opens it; back hands the view on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EditWorkSheetCardStyleActivityTest {

    private MockWebServer mServer;
    /**
     * Set only by onCardStyleChanged and null until an event arrives, so if back posts nothing the
     * assertion that reads it ends in a NullPointerException.
     */
    private EventChangeCardShowFiled mPosted;
    // held here, as the view editor holds it, since the screen takes it by a weak reference
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    /**
     * The bus calls this for each EventChangeCardShowFiled posted while setUp's registration
     * holds; it keeps only the latest one.
     */
    @Subscribe
    public void onCardStyleChanged(EventChangeCardShowFiled event) {
        mPosted = event;
    }

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same empty array, so any list a screen fetches comes back
                // empty and what it shows comes from the data the test puts in by hand.
                return SignedInServer.ok("[]");
            }
        });
        // Registered after the server starts and unregistered in tearDown before it stops, so a
        // finished test instance no longer receives events.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MDEventBus.getBus().unregister(this);
        SignedInServer.stop(mServer);
    }

    /**
     * Sets only id, name and type; every other field keeps what the no-argument constructor gives
     * it.
     */
    private static WorksheetTemplateControl control(String id, String name, int type) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = id;
        control.mControlName = name;
        control.mType = type;
        return control;
    }

    /** The view's summary field was deleted from the sheet; the user looks at the card style and goes back. */
    @Test
    public void theCoverStaysWhenTheSummaryFieldIsGone() {
        mControls.add(control("c1", "Photo", 14));
        mControls.add(control("c2", "Name", 2));
        // The key ends with the same business id, bus-1, that goes into the intent below.
        WeakDataHolder.getInstance().saveData("WorkSheetControls" + "bus-1", mControls);
        // Stores null under the history key, so the screen finds no entry left over from an
        // earlier test in the shared holder.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", null);
        WorkSheetView view = new WorkSheetView("v1");
        view.viewType = 3;
        view.coverCid = "c1";
        view.displayControls = new ArrayList<>();
        view.displayControls.add("c2");
        view.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        // This id matches neither c1 nor c2, which is how the test stands for a summary field
        // deleted from the sheet.
        view.mWorkSheetViewAdvanceSetting.mAbstractControlId = "deleted-field";

        // Bundler builds the start intent from the view, the business id, an empty list and the
        // app id; windowFocusChanged(true) gives the window focus, as on a real launch.
        EditWorkSheetCardStyleActivity screen = Robolectric.buildActivity(EditWorkSheetCardStyleActivity.class,
                Bundler.editWorkSheetCardStyleActivity(view, "bus-1", new ArrayList<String>(), "app1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        // Runs the main-looper work queued during startup before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView cover = screen.findViewById(R.id.tv_show_cover_control_name);
        SignedInServer.assertOnScreen(cover);
        // The cover label still names c1 although the summary setting points at no control.
        assertEquals("Photo", cover.getText().toString());

        // Idling after back lets any work queued by the back press run before mPosted is read.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The cover id must come through unchanged in the posted view.
        assertEquals("c1", mPosted.mWorkSheetView.coverCid);
    }

    /** A view with no advance setting: the user picks the circle cover style, and the cover screen shows it. */
    @Test
    public void theChosenCircleStyleShowsOnAViewWithoutAdvanceSetting() {
        mControls.add(control("c1", "Photo", 14));
        WeakDataHolder.getInstance().saveData("WorkSheetControls" + "bus-1", mControls);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", null);
        WorkSheetView view = new WorkSheetView("v1");
        view.viewType = 3;
        view.coverCid = "c1";
        // mWorkSheetViewAdvanceSetting is left as the constructor gives it; that is the case this
        // test covers.
        view.displayControls = new ArrayList<>();

        EditWorkSheetCardStyleActivity screen = Robolectric.buildActivity(EditWorkSheetCardStyleActivity.class,
                Bundler.editWorkSheetCardStyleActivity(view, "bus-1", new ArrayList<String>(), "app1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View coverRow = screen.findViewById(R.id.ll_show_cover);
        SignedInServer.assertOnScreen(coverRow);
        // Robolectric only records the intent the tap starts, so the next screen is built by hand
        // from getNextStartedActivity.
        SignedInServer.fingerTap(coverRow);
        shadowOf(Looper.getMainLooper()).idle();
        NewTableSelectCardCoverActivity cover = Robolectric.buildActivity(NewTableSelectCardCoverActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View styleRow = cover.findViewById(R.id.ll_show_style);
        SignedInServer.assertOnScreen(styleRow);
        SignedInServer.fingerTap(styleRow);
        shadowOf(Looper.getMainLooper()).idle();
        // The mode screen is likewise built from the intent recorded on the cover screen.
        NewSelectCoverModeActivity mode = Robolectric.buildActivity(NewSelectCoverModeActivity.class,
                shadowOf(cover).getNextStartedActivity()).setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        View circle = mode.findViewById(R.id.rb_circle);
        SignedInServer.assertOnScreen(circle);
        SignedInServer.fingerTap(circle);
        shadowOf(Looper.getMainLooper()).idle();

        // The label is read on the cover screen, not on the mode screen, so the assertion passes
        // only if the tapped choice reached the cover screen.
        TextView style = cover.findViewById(R.id.tv_cover_style);
        SignedInServer.assertOnScreen(style);
        assertEquals("Circle", style.getText().toString());
    }
}
