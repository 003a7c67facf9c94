package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The project's stage board: the filter button at its foot shows and opens the filter drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProjectTaskStageViewActivityTest {

    private MockWebServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static void collect(View view, int id, List<View> shown) {
        if (view.getId() == id && view.isShown() && view.getHeight() > 0 && view.getWidth() > 0) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, shown);
            }
        }
    }

    @Test
    public void tappingTheFilterButtonOpensTheFilterDrawer() {
        ProjectTaskStageViewActivity board = Robolectric.buildActivity(ProjectTaskStageViewActivity.class,
                Bundler.projectTaskStageViewActivity("p-1", "c-1").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the board's pages repeat the screen's ids, so the filter button is the one shown with height
        List<View> shown = new ArrayList<>();
        collect(board.getWindow().getDecorView(), R.id.rl_filter, shown);
        assertEquals(1, shown.size());
        View filter = shown.get(0);
        int[] at = new int[2];
        filter.getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[0] + filter.getWidth() <= 1080 && at[1] >= 0 && at[1] + filter.getHeight() <= 1920);
        DrawerLayout drawer = board.findViewById(R.id.drawer);
        View panel = drawer.getChildAt(1);
        assertEquals(R.id.fl_filter, panel.getId());
        assertFalse(drawer.isDrawerOpen(panel));

        filter.performClick();
        // no frames are drawn: the slide moves as the looper steps and the drawer computes its scroll
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        panel.getLocationInWindow(at);
        assertTrue(panel.getWidth() > 0 && at[0] < 1080 && at[0] + panel.getWidth() <= 1080);
    }
}
