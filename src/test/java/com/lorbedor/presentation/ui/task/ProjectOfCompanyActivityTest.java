/*
 * Opens a company's project list against a per-test MockWebServer and checks the footer's More
 * control, the lists it reveals, the floating create button and the toolbar's search item. Each
 * test builds the activity from a Bundler intent and idles the main looper so replies and posts
 * run. It then clicks and idles again before each check. tearDown stops the server after every
 * test.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A company's projects, opened from the projects home: the footer's More reveals the other project lists. */
@RunWith(RobolectricTestRunner.class)
public class ProjectOfCompanyActivityTest {

    /**
     * Set by each test before the activity is built, and stopped in tearDown.
     */
    private MockWebServer mServer;

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFootersMoreSaysSoAndATapRevealsTheOtherLists() throws Exception {
        // Only the first-level folders call gets a body: one project, p1, charged to u-me. Every
        // other path answers null.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean projects = request.getPath().startsWith("/api/v1/task/get_first_level_folders_and_files_by_project_id");
                return SignedInServer.ok(projects ? "{\"folders\":[{\"folder_id\":\"p1\",\"folder_name\":\"Launch\",\"charge_user\":{\"account_id\":\"u-me\"}}]}" : "null");
            }
        });
        // as the projects home opens a company's projects
        ProjectOfCompanyActivity screen = Robolectric.buildActivity(ProjectOfCompanyActivity.class,
                Bundler.projectOfCompanyActivity("Acme", "c1", true).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView more = screen.findViewById(R.id.view_more);
        SignedInServer.assertOnScreen(more);
        assertEquals(screen.getString(R.string.more), more.getText().toString());

        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row is {container id, expected label}. The label is read from the container's first
        // child, so it must stay child 0.
        int[][] rows = {{R.id.rl_frag_task_hidden, R.string.task_project_hidden},
                {R.id.rl_frag_task_filed, R.string.archived_projects},
                {R.id.rl_frag_task_unlinked, R.string.task_project_unlinked_task}};
        for (int[] row : rows) {
            ViewGroup shown = screen.findViewById(row[0]);
            SignedInServer.assertOnScreen(shown);
            assertEquals(screen.getString(row[1]), ((TextView) shown.getChildAt(0)).getText().toString());
        }

        // the + opens the create-project button, which draws its icon (the top layer of its background)
        View plus = screen.findViewById(R.id.fam_task).findViewById(R.id.fab_expand_menu_button);
        SignedInServer.assertOnScreen(plus);
        plus.performClick();
        // The menu opens with an animation, so a full second of clock passes before the create
        // button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View create = screen.findViewById(R.id.fab_add_task_project);
        SignedInServer.assertOnScreen(create);
        // The cast requires a layered background. Index getNumberOfLayers() - 1 picks the last
        // layer, for example layer 1 of two, and a positive intrinsic width means that layer has
        // an image.
        LayerDrawable drawn = (LayerDrawable) create.getBackground();
        assertTrue(drawn.getDrawable(drawn.getNumberOfLayers() - 1).getIntrinsicWidth() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theToolbarOffersSearchAndItOpensTheSearchField() throws Exception {
        // Every path answers null, so the screen opens with no projects and only the toolbar is
        // under test.
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return SignedInServer.ok("null");
            }
        });
        ProjectOfCompanyActivity screen = Robolectric.buildActivity(ProjectOfCompanyActivity.class,
                Bundler.projectOfCompanyActivity("Acme", "c1", true).intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = screen.findViewById(R.id.base_toolbar);
        // The message explains a hidden item. If findItem returned null, the test would fail with
        // a NullPointerException instead.
        assertTrue("search is not offered", bar.getMenu().findItem(R.id.menu_common_search).isVisible());

        // clickMenuItem delivers the item selection to the activity through its shadow rather than
        // through a view tap.
        shadowOf(screen).clickMenuItem(R.id.menu_common_search);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(screen.findViewById(R.id.base_action_menu_view));
    }
}
