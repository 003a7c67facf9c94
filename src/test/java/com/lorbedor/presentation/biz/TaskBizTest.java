package com.lorbedor.presentation.biz;

import static org.junit.Assert.assertEquals;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A task's status note, for a task whose actual start lies ahead and that has no planned start. */
@RunWith(RobolectricTestRunner.class)
public class TaskBizTest {

    @Test
    public void aTaskStartingInTwoDaysWithNoPlannedStartSaysSo() {
        Task task = new Task();
        task.actualStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 50L * 3600 * 1000));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.start_behind_days, 2),
                TaskBiz.getTaskStatusDescString(task).toString());
    }
}
