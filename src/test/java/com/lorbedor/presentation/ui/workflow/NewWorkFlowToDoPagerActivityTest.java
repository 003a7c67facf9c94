/*
 * Drives the workflow to-do pager screen under Robolectric against a MockWebServer whose
 * dispatcher answers the to-do count and to-do list requests by path, and every other request with
 * a null body. One test loads the screen, recreates it as a turn would, and checks that the count
 * and the finished tab stay shown before it switches to the finished page. The other test opens
 * the finished page and taps its viewed tab to check what lands in the filter drawer. Both tests
 * call finishedPage to settle the pager's slide before they look for the page fragment.
 */
package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.time.Duration;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The user's workflows: the to-do lists with their counts, and the finished lists on the other tab. */
@RunWith(RobolectricTestRunner.class)
public class NewWorkFlowToDoPagerActivityTest {

    /**
     * Started before each test and stopped after it, so no request or dispatcher carries over from
     * one test to the next.
     */
    private MockWebServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Matches by substring rather than by prefix, so any path that contains the name
                // hits, whatever its API prefix or query.
                if (path.contains("getTodoCount")) {
                    // The count 2 served here is the number the first test expects inside the
                    // formatted num_of_to_do_approval string.
                    return SignedInServer.ok("{\"waitingApproval\":2}");
                }
                if (path.contains("getTodoList")) {
                    // A single to-do item. This branch answers every getTodoList request the same
                    // way, so the first test finds this title on the finished page too.
                    return SignedInServer.ok("[{\"id\":\"i1\",\"workId\":\"w1\",\"title\":\"Expense 42\",\"status\":1,"
                            + "\"flowNodeType\":4,\"createDate\":\"2026-12-01 09:00:00\",\"flowNode\":{\"id\":\"n1\",\"name\":\"Review\",\"type\":4}}]");
                }
                // Every request not stubbed gets a null body, so the screen has to cope with empty
                // answers for all of them.
                return SignedInServer.ok("null");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /** Turned while open, the screen still shows the loaded count on its list, and its finished tab opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void afterTurningTheCountStaysOnTheListAndTheFinishedTabOpens() {
        ActivityController<NewWorkFlowToDoPagerActivity> controller = Robolectric.buildActivity(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(null).intent(RuntimeEnvironment.getApplication())).setup();
        // Runs the posted work so the served count is loaded before the recreate, and the check
        // below really covers a count loaded before the turn.
        shadowOf(Looper.getMainLooper()).idle();
        // Recreates the activity as a configuration change would, so the checks below run on the
        // new instance from controller.get, not on the first one built.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        NewWorkFlowToDoPagerActivity screen = controller.get();

        View decor = screen.getWindow().getDecorView();
        // The lookup uses the exact formatted string, so a change to the string's wording or to
        // its argument fails here.
        View count = SignedInServer.findText(decor, screen.getString(R.string.num_of_to_do_approval, 2));
        assertNotNull("the loaded count is not on the shown list", count);
        SignedInServer.assertOnScreen(count);
        View finished = screen.findViewById(R.id.ll_finished);
        SignedInServer.assertOnScreen(finished);
        finished.performClick();
        // The title is looked up inside the page fragment's own view rather than the whole window,
        // after finishedPage has settled the slide.
        SignedInServer.assertOnScreen(SignedInServer.findText(finishedPage(screen).getView(), "Expense 42"));
    }

    /** On the finished lists, the tab picked puts its own filter page into the tab's filter drawer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFinishedTabPickedGetsItsFilterPage() {
        NewWorkFlowToDoPagerActivity screen = Robolectric.buildActivity(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(null).intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_finished).performClick();
        Fragment page = finishedPage(screen);
        // The text match lands on the tab's label, and its parent is taken as the clickable tab
        // view.
        View viewed = (View) SignedInServer.findText(page.getView().findViewById(R.id.tab_layout),
                screen.getString(R.string.work_flow_looked)).getParent();
        SignedInServer.assertOnScreen(viewed);
        viewed.performClick();
        // Lets the tab's click handler run its posted work before the drawer content is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no filter page for the viewed tab", SignedInServer.findText(
                page.getView().findViewById(R.id.fl_filter2), screen.getString(R.string.filter_already_looked)));
    }

    /** Ends the pager's slide to the finished lists and gives their page. */
    private static Fragment finishedPage(NewWorkFlowToDoPagerActivity screen) {
        ViewPager pages = screen.findViewById(R.id.view_pager);
        // Twenty steps of 50 ms move the main looper's clock one second in all. Calling
        // computeScroll after each step advances the ViewPager's scroller by hand, since no frames
        // are drawn to drive it.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pages.computeScroll();
        }
        // Finds the page by its type among the activity's fragments, and the first
        // WorkFlowFinishedFragment found is returned.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof WorkFlowFinishedFragment) {
                return page;
            }
        }
        throw new AssertionError("no finished page");
    }
}
