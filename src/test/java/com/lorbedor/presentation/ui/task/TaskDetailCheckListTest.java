/*
 * Robolectric tests drive the task list and the task detail screen against a mock server whose
 * dispatcher answers each task API call by its path. The dispatcher also records the latest
 * request for each path in mAsked. Tests wait for adapters to fill through idleUntil, which pumps
 * the main looper, and then check what is on screen and what form bodies were sent. A test that
 * needs other check items must set mCheckItems before it builds a detail screen, because the
 * dispatcher reads it only when the check lists are requested.
 */
package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import in.workarounds.bundler.Bundler;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task opened from my task list: its title, sub-tasks and check lists show above the tabs, and a new check item is sent to its list. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailCheckListTest {

    /**
     * Head of a sub-task object, left open after "task_id": so that each use appends a quoted id
     * and a closing brace; get_task_detail uses it twice, for sub-tasks t-2 and t-3.
     */
    private static final String SUB_TASK = "{\"charge_user\":{\"account_id\":\"u-me\"},\"task_id\":";
    /**
     * Keyed by the path without its API prefix, so a second request to the same path replaces the
     * first. The map is concurrent because the dispatcher writes from the server's thread while
     * the test thread reads.
     */
    private final Map<String, RecordedRequest> mAsked = new ConcurrentHashMap<>();
    private MockWebServer mServer;
    /**
     * Volatile because the test thread writes it and the server thread reads it. The default "[]"
     * gives check list cl-1 no items.
     */
    private volatile String mCheckItems = "[]";

    @Before
    public void setUp() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so
                // "/api/v1/task/get_task_detail?task_id=t-1" reaches the switch as
                // "get_task_detail" whatever its parameters are.
                String path = request.getRequestUrl().encodedPath().replace("/api/v1/task/", "");
                mAsked.put(path, request);
                switch (path) {
                    case "get_task_list":
                        // A single group holding the single task t-1, so the list adapter settles
                        // at one row.
                        return SignedInServer.ok("[{\"tasks\":[{\"task_id\":\"t-1\",\"task_name\":\"Task 1\",\"charge_user\":{\"account_id\":\"u-me\"}}]}]");
                    case "get_task_detail":
                        // The detail carries permission 1 and the two sub-tasks t-2 and t-3. The
                        // reply is the same whichever task_id is asked for.
                        return SignedInServer.ok("{\"task_id\":\"t-1\",\"task_name\":\"Task 1\",\"permission\":1,\"charge_user\":{\"account_id\":\"u-me\"},"
                                + "\"tags\":[],\"members\":[],\"sub_tasks\":[" + SUB_TASK + "\"t-2\"}," + SUB_TASK + "\"t-3\"}]}");
                    case "get_check_detail_list":
                        // A single check list, cl-1, whose items are whatever mCheckItems holds
                        // when the request arrives. Every task asked for gets this same list.
                        return SignedInServer.ok("[{\"checklist_id\":\"cl-1\",\"name\":\"Launch\",\"items\":" + mCheckItems + "}]");
                    case "add_check_items":
                        // Replies as if the item "Polish" had been added, whatever the body asked
                        // for.
                        return SignedInServer.ok("{\"items\":[{\"name\":\"Polish\"}]}");
                    case "get_id_for_item_convert_task":
                        return SignedInServer.ok("{}");
                    // The task created from a check item comes back as t-9 named "Step B".
                    case "add_task":
                        return SignedInServer.ok("{\"task_id\":\"t-9\",\"task_name\":\"Step B\"}");
                    default:
                        // Any path not listed gets a JSON null body.
                        return SignedInServer.ok("null");
                }
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        SignedInServer.stop(mServer);
    }

    /**
     * Checks the condition first and returns as soon as it holds. Otherwise it idles the main
     * looper and sleeps 10 ms so the server thread can answer, for up to 20 s. It returns without
     * throwing when time runs out, so an unmet condition shows up in the caller's next step.
     */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !done.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aNewCheckItemGoesToTheCheckListOfTheTaskOpenedFromTheList() throws Exception {
        // setup() runs the list screen through create, start and resume, which makes it ask for
        // get_task_list.
        TaskActivity list = Robolectric.buildActivity(TaskActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.rv_task);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click started; the next lines build the detail screen from it, so the
        // task id the list put into it is what the detail uses.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NewTaskDetailCheckListActivity.class.getName(), opened.getComponent().getClassName());

        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class, opened)
                .setup().windowFocusChanged(true).get();
        final RecyclerView checkLists = detail.findViewById(R.id.rv_check_list);
        // One row, because get_check_detail_list always returns one check list.
        idleUntil(() -> checkLists.getAdapter().getItemCount() == 1);
        // Confirms that the detail asked the server for the task that was tapped, t-1.
        assertEquals("t-1", mAsked.get("get_task_detail").getRequestUrl().queryParameter("task_id"));

        // the title, then (scrolled to them) the sub-task rows and the check list show above the tabs
        View content = detail.findViewById(R.id.snl);
        RecyclerView subTasks = detail.findViewById(R.id.rv_sub_task);
        SignedInServer.assertOnScreen(detail.findViewById(R.id.tv_title));
        // The content view is scrolled so the sub-task list's top meets the top of the view, and
        // the looper is idled so the layout settles before the on-screen check.
        content.scrollTo(0, subTasks.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 2 is a third row, although the server sent two sub-tasks.
        SignedInServer.assertOnScreen(subTasks.findViewHolderForAdapterPosition(2).itemView);
        content.scrollTo(0, checkLists.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        View row = checkLists.findViewHolderForAdapterPosition(0).itemView;
        SignedInServer.assertOnScreen(row);
        EditText newItem = row.findViewById(R.id.et_new_check_item);
        newItem.setText("Polish");
        // IME_ACTION_DONE is what submits the typed item, and it leads to the add_check_items
        // request.
        newItem.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil(() -> mAsked.containsKey("add_check_items"));
        // The form-encoded body is placed after "?" in a throwaway URL so that HttpUrl decodes its
        // pairs; the host "form" is never contacted.
        HttpUrl form = HttpUrl.get("http://form/?" + mAsked.get("add_check_items").getBody().readUtf8());
        // section_id must carry the id of the check list the row belongs to, cl-1.
        assertEquals("cl-1", form.queryParameter("section_id"));
        assertEquals("Polish", form.queryParameter("name"));
    }

    @Test
    public void aCheckListWithFourOfSevenItemsDoneShows57Percent() throws Exception {
        // Builds seven items, i-0 to i-6, with status true for i below 4, that is i-0 to i-3. Four
        // of seven done is 4/7 = 0.571, which is expected to show as 57%.
        StringBuilder items = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            items.append(i == 0 ? "" : ",").append("{\"item_id\":\"i-").append(i).append("\",\"name\":\"Step\",\"status\":")
                    .append(i < 4).append('}');
        }
        // Must be set before the detail is built, because the dispatcher reads it when
        // get_check_detail_list is requested.
        mCheckItems = items.append(']').toString();
        // Opened straight from a Bundler intent for t-1 rather than through the list.
        NewTaskDetailCheckListActivity detail = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        final RecyclerView checkLists = detail.findViewById(R.id.rv_check_list);
        idleUntil(() -> checkLists.getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.snl).scrollTo(0, checkLists.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        TextView progress = checkLists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_progress);
        SignedInServer.assertOnScreen(progress);
        assertEquals("57%", progress.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCheckItemMadeATaskInASubTaskLeavesTheParentTasksCheckListAlone() throws Exception {
        // The dispatcher answers the same for every task, so the parent t-1 and the sub-task t-2
        // each show cl-1 with these two items. The parent's list can therefore only change if the
        // conversion reaches it.
        mCheckItems = "[{\"item_id\":\"i-0\",\"name\":\"Step A\"},{\"item_id\":\"i-1\",\"name\":\"Step B\"}]";
        // the parent task's detail stays behind the sub-task's, as after opening a sub-task from it
        RecyclerView parentItems = checkItemsOf(Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-1").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get());
        NewTaskDetailCheckListActivity sub = Robolectric.buildActivity(NewTaskDetailCheckListActivity.class,
                Bundler.newTaskDetailCheckListActivity("t-2").intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView subItems = checkItemsOf(sub);

        // the sub-task's second item: its more button, then "change to task"
        View row = subItems.findViewHolderForAdapterPosition(1).itemView;
        // The item row is clicked first and the looper idled; only then is the more button checked
        // as on screen and tapped.
        row.findViewById(R.id.ll_check_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View more = row.findViewById(R.id.iv_more);
        SignedInServer.assertOnScreen(more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        SignedInServer.assertOnScreen(choices.getChildAt(0));
        choices.performItemClick(choices.getChildAt(0), 0, choices.getItemIdAtPosition(0));
        // get_id_for_item_convert_task answers {}, and the test waits until the sub-task screen
        // has started its next activity.
        idleUntil(() -> shadowOf(sub).peekNextStartedActivity() != null);
        // The create screen is built from the sub-task screen's own intent. menu_finish then sends
        // add_task, which comes back as "Step B".
        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class, shadowOf(sub).getNextStartedActivity())
                .setup().get();
        shadowOf(create).clickMenuItem(R.id.menu_finish);
        idleUntil(create::isFinishing);

        // The sub-task's list drops from two items to one, while the parent keeps both and "Step
        // A" stays first.
        assertEquals(1, subItems.getAdapter().getItemCount());
        assertEquals(2, parentItems.getAdapter().getItemCount());
        assertEquals("Step A", ((TextView) parentItems.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.check_item_name)).getText().toString());
    }

    /** The items of the detail's first check list, scrolled into view. */
    private static RecyclerView checkItemsOf(NewTaskDetailCheckListActivity detail) throws Exception {
        // Waits for the single check list and scrolls it into view. It then returns the nested
        // recycler_view inside that list's first row, which holds the items.
        final RecyclerView checkLists = detail.findViewById(R.id.rv_check_list);
        idleUntil(() -> checkLists.getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.snl).scrollTo(0, checkLists.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        return checkLists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
    }
}
