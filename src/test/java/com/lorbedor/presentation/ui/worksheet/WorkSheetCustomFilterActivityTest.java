/*
 * Three Robolectric tests of the worksheet view's custom filter screen. In each one the mock
 * server answers every request with ok("null"), and a template is saved in WeakDataHolder under
 * report_fragment plus ws-1 before Bundler builds the screen. The first test opens the option
 * picker sheet from an empty condition and checks that the deleted option has a header. The second
 * closes the field picker the screen opens and checks the toolbar menu twice. The third destroys
 * the screen while a picker is open, clears the field stored for that picker, rebuilds the screen
 * from saved state and expects the picker to be gone.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A worksheet view's filter, opened as the view's settings open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WorkSheetCustomFilterActivityTest {

    /**
     * Set by whichever test runs; tearDown stops it.
     */
    private MockWebServer mServer;
    // held here, as the view's settings below the filter hold it, since the screen takes it by a weak reference
    private final WorksheetTemplateEntity mTemplate = new WorksheetTemplateEntity();

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** The option picker heads the deleted options with a header that says so. */
    @Test
    public void theDeletedOptionsOfThePickerAreHeadedDeleted() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = "c-colour";
        control.mControlName = "Colour";
        control.mType = 9;
        control.mOptions = new ArrayList<>();
        // Two options in order red then blue; blue, at index 1, is flagged deleted below, so only
        // its row should show the header.
        String[][] options = {{"k-red", "Red"}, {"k-blue", "Blue"}};
        for (String[] o : options) {
            TaskProjectOption option = new TaskProjectOption();
            option.key = o[0];
            option.value = o[1];
            control.mOptions.add(option);
        }
        control.mOptions.get(1).mIsDelete = true;
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mSourceId = "s-1";
        template.mControls.add(control);
        // One condition on c-colour with an empty value list, so its value cell starts empty and
        // opens the picker.
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = "c-colour";
        item.dataType = 9;
        item.filterType = 2;
        item.spliceType = 1;
        item.values = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        items.add(item);
        // as WorkSheetViewDataSetActivity opens the view's filter
        WeakDataHolder.getInstance().saveData("report_fragment" + "ws-1", template);
        // The last argument is the same ws-1 that is appended to the holder key above.
        WorkSheetCustomFilterActivity screen = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class,
                Bundler.workSheetCustomFilterActivity(null, 3, true, "ws-1").mProjectId("p-1").mItems(items)
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the condition's empty value cell opens the option picker
        View add = ((RecyclerView) screen.findViewById(R.id.recycler_view_text_flow)).getChildAt(0);
        SignedInServer.assertOnScreen(add);
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is looked up by the empty tag it was shown under; its current step is whatever
        // fragment sits in fl_container.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        Fragment step = sheet.getChildFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView picker = step.getView().findViewById(R.id.recycler_view);
        // Child positions follow option order, red at 0 and blue at 1, as long as both rows fit on
        // the 640dp-high screen.
        View red = picker.getChildAt(0);
        View blue = picker.getChildAt(1);
        TextView redHeader = red.findViewById(R.id.tv_delete_tab);
        TextView blueHeader = blue.findViewById(R.id.tv_delete_tab);
        View blueName = blue.findViewById(R.id.tv_name);
        assertEquals(View.GONE, redHeader.getVisibility());
        SignedInServer.assertOnScreen(blueHeader);
        SignedInServer.assertOnScreen(blueName);
        assertEquals("Deleted", blueHeader.getText().toString());
        // Window coordinates from getLocationInWindow; index 1 holds y, so the check compares the
        // bottom of the header with the top of the name.
        int[] h = new int[2];
        int[] n = new int[2];
        blueHeader.getLocationInWindow(h);
        blueName.getLocationInWindow(n);
        // the header heads the deleted option, above its name
        assertTrue(h[1] + blueHeader.getHeight() <= n[1]);
    }

    /** A custom filter with no condition: each ⋮ lists one Finish, and it cannot be tapped. */
    @Test
    public void theMenuOfAnEmptyCustomFilterListsOneDisabledFinish() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        // as the filter sheet's Custom filter opens it, with no custom conditions yet
        WeakDataHolder.getInstance().saveData("report_fragment" + "ws-1", new WorksheetTemplateEntity());
        WorkSheetCustomFilterActivity screen = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class,
                Bundler.workSheetCustomFilterActivity(null, 1, true, "ws-1").mProjectId("p-1")
                        .intent(RuntimeEnvironment.getApplication()))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the field picker it opens at once is closed unused
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Opening the menu a second time checks that it still lists one Finish and not a duplicate
        // left over from the first opening.
        for (int open = 0; open < 2; open++) {
            ArrayList<View> more = new ArrayList<>();
            // The overflow button has no id here, so it is found inside the toolbar by its content
            // description More options.
            screen.findViewById(R.id.base_toolbar).findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            SignedInServer.assertOnScreen(more.get(0));
            SignedInServer.fingerTap(more.get(0));
            shadowOf(Looper.getMainLooper()).idle();
            // The most recent popup is the menu this tap opened.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            assertEquals(1, list.getChildCount());
            assertEquals("Finish", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
            // With no condition in the filter, the single Finish row must be disabled.
            assertFalse(list.getChildAt(0).isEnabled());
            // Dismissed so that the next tap on the button opens a fresh menu.
            popup.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A level field's "is one of" picker is open when the filter screen is let go and built again; the picker's own copy
     * of the field went with the old screen, so the picker closes and the filter shows.
     */
    @Test
    public void aLevelPickerWhoseFieldWentWithTheOldScreenClosesWhenItIsBuiltAgain() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = "c-region";
        control.mControlName = "Region";
        control.mType = 35;
        control.mDataSource = "ws-2";
        // The test's field is used rather than a local, so the template stays strongly reachable
        // after the old screen is destroyed and the new one reads it by weak reference.
        mTemplate.mSourceId = "s-1";
        mTemplate.mControls.add(control);
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = "c-region";
        item.dataType = 35;
        item.filterType = 11;
        item.spliceType = 1;
        item.values = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
        items.add(item);
        WeakDataHolder.getInstance().saveData("report_fragment" + "ws-1", mTemplate);
        Intent intent = Bundler.workSheetCustomFilterActivity(null, 3, true, "ws-1").mProjectId("p-1").mItems(items)
                .intent(RuntimeEnvironment.getApplication());
        // Keeping the controller lets the test drive pause, stop, save and destroy one step at a
        // time.
        ActivityController<WorkSheetCustomFilterActivity> old = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View add = ((RecyclerView) old.get().findViewById(R.id.recycler_view_text_flow)).getChildAt(0);
        SignedInServer.assertOnScreen(add);
        SignedInServer.fingerTap(add);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is shown under the empty tag.
        assertNotNull(old.get().getSupportFragmentManager().findFragmentByTag(""));

        // the screen is let go in the background, and built again from its saved state
        Bundle state = new Bundle();
        // State is saved after stop and before destroy, and the Bundle is later passed to
        // setup(state) for the rebuilt screen.
        old.pause().stop().saveInstanceState(state).destroy();
        // Dropping the controller and view references releases the test's hold on the old screen.
        old = null;
        add = null;
        shadowOf(Looper.getMainLooper()).idle();
        // the field the old screen handed the picker has since been collected
        WeakDataHolder.getInstance().saveData("WorkSheetControl" + "c-region", null);
        // The same intent plus the saved state, so the fragment manager restores the open picker
        // into the new screen.
        WorkSheetCustomFilterActivity screen = Robolectric.buildActivity(WorkSheetCustomFilterActivity.class, intent).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();

        // No fragment under the empty tag means the restored picker closed itself.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(""));
        // The condition's value cell is visible again once the picker has closed.
        SignedInServer.assertOnScreen(((RecyclerView) screen.findViewById(R.id.recycler_view_text_flow)).getChildAt(0));
    }
}
