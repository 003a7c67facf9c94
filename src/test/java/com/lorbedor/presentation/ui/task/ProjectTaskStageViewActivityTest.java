package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The project's stage board: a stage shows as a column with its title and task rows, and the filter button at its
 * foot opens the filter drawer, whose choice the button's count then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProjectTaskStageViewActivityTest {

    private MockWebServer mServer;
    /** The stages the local server lists for the project; none answered while null. */
    private String mStages;
    /** The sort that the last stage list request asked for. */
    private String mSort;

    @Before
    public void startServer() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/get_folder_task_list")) {
                    mSort = request.getRequestUrl().queryParameter("sort");
                }
                if (mStages != null && request.getPath().contains("/get_folder_task_list")) {
                    return SignedInServer.ok("{\"stages\":" + mStages + "}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    private static ProjectTaskStageViewActivity openBoard() {
        ProjectTaskStageViewActivity board = Robolectric.buildActivity(ProjectTaskStageViewActivity.class,
                Bundler.projectTaskStageViewActivity("p-1", "c-1").intent(RuntimeEnvironment.getApplication()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return board;
    }

    private static void slideDrawer(DrawerLayout drawer, boolean open) {
        // no frames are drawn: the slide moves as the looper steps and the drawer computes its scroll
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.RIGHT) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void aStageShowsItsTitleAndTaskRowAndTheRowOpensTheTask() {
        mStages = "[{\"stage_id\":\"s-1\",\"stage_name\":\"Doing\",\"task_count\":1,"
                + "\"tasks\":[{\"task_id\":\"t-1\",\"task_name\":\"Write the report\"}]}]";
        ProjectTaskStageViewActivity board = openBoard();

        View pager = board.findViewById(R.id.dvp_frag_task_project_section_view);
        TextView stageTitle = pager.findViewById(R.id.tv_item_stage_title);
        SignedInServer.assertOnScreen(stageTitle);
        assertTrue(stageTitle.getText().toString().startsWith("Doing"));
        TextView taskTitle = pager.findViewById(R.id.tv_item_stage_task_title);
        assertEquals("Write the report", taskTitle.getText().toString());
        SignedInServer.assertOnScreen(taskTitle);
        View taskRow = pager.findViewById(R.id.ll_true_task);
        SignedInServer.assertOnScreen(taskRow);
        assertTrue(taskRow.getHeight() > taskTitle.getHeight());
        // the card ends under the task: no blank line with no word below it (the stage has its own Load more)
        assertFalse(pager.findViewById(R.id.tv_item_stage_task_load_more).isShown());

        ((View) taskRow.getParent()).performClick();
        Intent started = shadowOf(board).getNextStartedActivity();
        assertEquals(NewTaskDetailCheckListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingTheFilterButtonOpensTheFilterDrawerAndItsCountShowsTheChoice() {
        ProjectTaskStageViewActivity board = openBoard();

        View filter = board.findViewById(R.id.rl_filter);
        SignedInServer.assertOnScreen(filter);
        DrawerLayout drawer = board.findViewById(R.id.drawer);
        View panel = drawer.getChildAt(1);
        assertEquals(R.id.fl_filter, panel.getId());
        assertFalse(drawer.isDrawerOpen(panel));

        filter.performClick();
        slideDrawer(drawer, true);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        assertTrue(panel.getWidth() > 0 && at[0] < 1080 && at[0] + panel.getWidth() <= 1080);

        // choosing finished tasks and confirming closes the drawer, and the bar's count shows the one filter set
        TextView count = board.findViewById(R.id.tv_count);
        assertFalse(count.isShown());
        View finished = panel.findViewById(R.id.tv_finished);
        // the choices' list scrolls its last rows into view, as a swipe does
        View list = panel.findViewById(R.id.recycler_view);
        list.scrollBy(0, list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        SignedInServer.assertOnScreen(finished);
        finished.performClick();
        View confirm = panel.findViewById(R.id.tv_confirm);
        SignedInServer.assertOnScreen(confirm);
        confirm.performClick();
        slideDrawer(drawer, false);
        SignedInServer.assertOnScreen(count);
        assertEquals("1", count.getText().toString());
    }

    /** A finger's tap: down and up at the view's centre, sent through its window. */
    private static void tap(View view) {
        SignedInServer.fingerTap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFingerTapOnASortChoiceAndConfirmReloadsTheBoardWithThatSort() {
        mStages = "[]";
        ProjectTaskStageViewActivity board = openBoard();
        assertEquals("10", mSort);
        board.findViewById(R.id.rl_filter).performClick();
        DrawerLayout drawer = board.findViewById(R.id.drawer);
        slideDrawer(drawer, true);

        View expireDate = drawer.getChildAt(1).findViewById(R.id.rb_sort_expire_date);
        SignedInServer.assertOnScreen(expireDate);
        tap(expireDate);
        View confirm = drawer.getChildAt(1).findViewById(R.id.tv_confirm);
        tap(confirm);
        slideDrawer(drawer, false);
        assertEquals("2", mSort);
    }
}
