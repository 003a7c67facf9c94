/*
 * Opens home on the apps tab against a server that returns an empty object for the user's home
 * apps and a single app category. It then selects the tab again and expects the pager to stay on
 * page 1. Finally it clicks the first category row and expects AppLibraryListActivity to start
 * with that category's id. The server is started inside the test and stopped in tearDown through
 * mServer.
 */
package com.lorbedor.presentation.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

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

/** The home's apps tab: with no app of their own, tapping the tab again takes the user to the app library. */
@RunWith(RobolectricTestRunner.class)
public class HomeApkTabFragmentTest {

    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void withNoAppTheAppsTabTappedAgainShowsTheLibraryWhoseCategoryOpensItsList() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/socket.io/")) {
                    return new MockResponse().setResponseCode(404);
                }
                // startsWith is case-sensitive, so the capital "V1" in these paths must match what
                // the app requests exactly; the empty object is the case of a user with no app.
                if (path.startsWith("/api/V1/AppManage/GetHomeApp?")) {
                    return SignedInServer.ok("{}");
                }
                if (path.startsWith("/api/V1/AppManage/GetAppsCategoryInfo?")) {
                    // One category, id "cat-1", which becomes the first row clicked below and the
                    // id checked at the end.
                    return SignedInServer.ok("[{\"id\":\"cat-1\",\"name\":\"Operations\"}]");
                }
                return SignedInServer.ok("null");
            }
        });
        // mTabIndex makes home open directly on TAB_APPS through the Bundler-built intent.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, Bundler.newHomeActivity()
                .mTabIndex(NewHomeActivity.TAB_APPS).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TabLayout) home.findViewById(R.id.tl_home_tabs)).getTabAt(NewHomeActivity.TAB_APPS).select();
        // Runs the work from selecting the current tab again; the pager is then expected on page
        // 1.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tab_apps");
        RecyclerView categories = null;
        // The category list lives in a child fragment of the "tab_apps" fragment. The last
        // HomeAppCategoryListFragment found wins; if there is none, categories stays null and
        // measure throws a NullPointerException.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeAppCategoryListFragment) {
                categories = page.getView().findViewById(R.id.recycler_view);
            }
        }
        // Measuring and laying out at 1080x1920 makes the adapter bind its rows, so getChildAt(0)
        // is the "cat-1" row.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 1920);
        categories.getChildAt(0).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppLibraryListActivity.class.getName(), next.getComponent().getClassName());
        // Parsing the started intent with the generated Bundler gives back the category extra,
        // whose id must be the server's "cat-1".
        assertEquals("cat-1", AppLibraryListActivityBundler.parse(next).mAppCategory().categoryId);
    }
}
