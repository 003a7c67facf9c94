/*
 * Checks that AppLibraryListActivity, started through Bundler with an AppCategory, asks the stub
 * server for that category's apps and binds one recycler row per app in the reply. The dispatcher
 * returns the two-app array only when both the path and the categoryId query parameter match. Any
 * other request gets "null", so a wrong id or path leaves the list without its two rows.
 */
package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.net.app.AppCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A category of the app library, opened as its home row opens it, lists the server's apps. */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryListActivityTest {

    /**
     * Set by the test itself so that tearDown can stop the server the test started.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        // Runs after each test whether its assertions passed or failed.
        SignedInServer.stop(mServer);
    }

    @Test
    public void theCategoryShowsEachAppOfTheServerAsABoundRow() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching "cat-1" shows that the activity sent the categoryId from the
                // AppCategory it was handed in its intent.
                if (request.getPath().startsWith("/api/V1/AppManage/GetAppsLibraryInfo?")
                        && "cat-1".equals(request.getRequestUrl().queryParameter("categoryId"))) {
                    return SignedInServer.ok("[{\"libraryId\":\"l1\",\"name\":\"Purchasing\",\"intro\":\"Orders\",\"iconColor\":\"#2196F3\"},"
                            + "{\"libraryId\":\"l2\",\"name\":\"Recruiting\",\"intro\":\"Hiring\",\"iconColor\":\"#4CAF50\"}]");
                }
                return SignedInServer.ok("null");
            }
        });
        AppCategory category = new AppCategory();
        category.categoryId = "cat-1";
        category.name = "Operations";

        AppLibraryListActivity activity = Robolectric.buildActivity(AppLibraryListActivity.class,
                Bundler.appLibraryListActivity(category).intent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling the main looper runs the posted reply handling before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An explicit measure and layout at 1080×1920 makes the RecyclerView create its child
        // rows, so getChildCount counts the bound rows; that height holds both.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // Row 0 takes the first array entry's name and row 1 the second entry's intro, so the
        // server's order is kept.
        assertEquals("Purchasing", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hiring", ((TextView) list.getChildAt(1).findViewById(R.id.tv_intro)).getText().toString());
    }
}
