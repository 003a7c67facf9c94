/*
 * Seeds the local stores with one company, c1, and its one department, d1 Sales, and registers the
 * test on the app's event bus. It then opens the department picker for c1. The test checks that
 * tapping the name chooses the department, that Confirm shows the count, and that clicking Confirm
 * posts an EventDepartSelected holding only d1. The mock server answers every call with an empty
 * JSON array, so the department shown can only come from the seeded local data. Registering in
 * setUp and unregistering in tearDown come in pairs, so no event reaches a finished test instance.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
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
import java.util.Collections;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The department picker, opened as the worksheet department list opens it: a tap on a department's name chooses it, and Confirm hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewSelectDepartmentActivityTest {

    /**
     * Answers socket.io paths with 404 and every other path with an empty list.
     */
    private MockWebServer mServer;
    /**
     * Set by onDepartSelected and null until the picker posts, so the final asserts throw if
     * Confirm posted nothing.
     */
    private EventDepartSelected mSelected;

    /**
     * With no thread mode given, the bus delivers on the posting thread, which here is the main
     * looper that Confirm runs on.
     */
    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        mSelected = event;
    }

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // socket.io requests get a 404 with no body; everything else gets [].
                return request.getRequestUrl().encodedPath().startsWith("/socket.io/")
                        ? new MockResponse().setResponseCode(404) : SignedInServer.ok("[]");
            }
        });
        // The company is stored with status 1. toBlocking().single() waits for the write, so the
        // company exists before the activity reads it.
        Company company = new Company("c1", "Acme");
        company.status = 1;
        SignedInServer.app().companyDataSource().updateCompanyList(new ArrayList<>(Collections.singletonList(company))).toBlocking().single();
        CompanyDepartment sales = new CompanyDepartment();
        sales.department_id = "d1";
        sales.department_name = "Sales";
        // The departments are keyed by c1, the same company id the picker is opened with.
        SignedInServer.app().contactDataSource().updateCompanyDepartments("c1", new ArrayList<>(Collections.singletonList(sales)));
        // Registered after seeding, so only events from the test's own taps arrive.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistered first, so nothing posted while the server stops reaches this instance.
        MDEventBus.getBus().unregister(this);
        SignedInServer.stop(mServer);
    }

    @Test
    public void aTapOnTheNameChoosesTheDepartment() {
        // Opened with company c1, WorkSheetDepartmentListActivity as the caller, row id row1, a
        // true flag and an empty preselection, plus mHideSelectCurrentDepartment(true).
        // windowFocusChanged(true) gives the window focus.
        NewSelectDepartmentActivity activity = Robolectric.buildActivity(NewSelectDepartmentActivity.class,
                Bundler.newSelectDepartmentActivity("c1", WorkSheetDepartmentListActivity.class, "row1", true, new ArrayList<SelectDepartment>())
                        .mHideSelectCurrentDepartment(true).intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        // The department list lives in the fragment placed in frame_container, not in the
        // activity's own layout.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                .getView().findViewById(R.id.recycler_view);
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.tv_depart_name);
        assertEquals("Sales", name.getText().toString());
        SignedInServer.assertOnScreen(name);
        // A simulated finger tap, unlike performClick, goes through touch dispatch.
        SignedInServer.fingerTap(name);
        shadowOf(Looper.getMainLooper()).idle();

        TextView confirm = (TextView) activity.findViewById(R.id.tv_btn_confirm);
        // The label carries the number of chosen departments, here one.
        assertEquals("Confirm(1)", confirm.getText().toString());
        SignedInServer.assertOnScreen(confirm);
        // the chosen department's chip in the strip wraps its name, leaving room for more chips
        View chip = activity.mRecyclerView.getChildAt(0);
        // The chip must be shown and narrower than 540 px, half the 1080 px screen (360dp at 3×).
        assertTrue(chip.isShown() && chip.getWidth() > 0 && chip.getWidth() < 1080 / 2);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The event must carry exactly one department, and that department must be d1.
        assertEquals("d1", mSelected.mDepartments.get(0).departmentId);
        assertEquals(1, mSelected.mDepartments.size());
    }
}
