/*
 * Writes a parent task whose one sub task points back at it into a Parcel and reads it back. The
 * test expects the read sub task's parent_task to be the read parent object itself, not a separate
 * copy, and the written objects to keep their links.
 */
package com.lorbedor.data.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A task tree, whose sub tasks point back at their parent, survives a trip through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void aParentWithASubTaskPointingBackIsParcelled() {
        Task parent = new Task();
        parent.task_id = "t-1";
        Task child = new Task();
        child.task_id = "t-2";
        child.parent_task = parent;
        parent.sub_tasks = new ArrayList<>();
        parent.sub_tasks.add(child);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parent, 0);
        parcel.setDataPosition(0);
        Task read = parcel.readParcelable(Task.class.getClassLoader());
        parcel.recycle();

        assertEquals("t-2", read.sub_tasks.get(0).task_id);
        // assertSame checks identity, so an equal but separate parent object would fail here.
        assertSame(read, read.sub_tasks.get(0).parent_task);
        // Writing to the Parcel leaves the original child still pointing at the original parent.
        assertSame(parent, child.parent_task);
    }
}
