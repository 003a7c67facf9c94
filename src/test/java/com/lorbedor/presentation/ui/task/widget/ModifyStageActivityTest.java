/*
 * A single test checks that a stage change the server refuses leaves the old stage ticked on the
 * stage screen. Every request gets a 503, and the task starts in stage s-1 with the two stages s-1
 * and s-2. RxJava's IO scheduler is replaced by one that posts each action 100 ms later on the
 * main looper, so the tap's own change to the screen happens before the failed response comes
 * back. After the tap, the test runs the looper past that delay and checks that the tick is back
 * on the first row.
 */
package com.lorbedor.presentation.ui.task.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.SignedInServer;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;

import in.workarounds.bundler.Bundler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A task's stage, changed from its structure page: the stages of its project, the current one ticked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ModifyStageActivityTest {

    private MockWebServer mServer;

    @After
    public void stopServer() throws Exception {
        SignedInServer.stop(mServer);
    }

    @Test
    public void aStageChangeTheServerRefusesLeavesTheOldStageTicked() throws Exception {
        mServer = SignedInServer.start(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request fails with a 503, including the stage change.
                return new MockResponse().setResponseCode(503);
            }
        });
        Task task = new Task();
        task.task_id = "t-1";
        // s-1 is the current stage, and it is the first entry of the stages list built below.
        task.stage_id = "s-1";
        task.folder = new Project();
        task.folder.folder_id = "f-1";
        task.folder.folder_name = "Launch";
        task.stages = new ArrayList<>();
        // Stages are added in order, s-1 "To do" and then s-2 "Done", so the second list row is
        // "Done".
        for (String[] stage : new String[][]{{"s-1", "To do"}, {"s-2", "Done"}}) {
            ProjectBoard board = new ProjectBoard();
            board.stage_id = stage[0];
            board.stage_name = stage[1];
            task.stages.add(board);
        }
        // as the task structure page's stage row opens it
        ModifyStageActivity screen = Robolectric.buildActivity(ModifyStageActivity.class,
                Bundler.modifyStageActivity(task).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // as on a phone, the server answers after the tap has ticked the new stage
        Handler later = new Handler(Looper.getMainLooper());
        // Each action meant for the IO scheduler is posted with a 100 ms delay on the main looper.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(command -> later.postDelayed(command, 100)));
        RecyclerView stages = screen.findViewById(R.id.recycler_view);
        View done = stages.getChildAt(1);
        SignedInServer.assertOnScreen(done);
        SignedInServer.fingerTap(done);
        // Advancing 100 ms runs the delayed request, and the following idle runs whatever it
        // posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();

        // The tick has to be back on s-1 and gone from s-2.
        assertEquals(View.VISIBLE, stages.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.INVISIBLE, stages.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
    }
}
