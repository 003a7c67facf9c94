/*
 * Writes only the child row of a two-level tree into a Parcel. The read copy is expected to bring
 * its parent along, together with the parent's child list, and that list's entry points back at
 * the same read parent.
 */
package com.lorbedor.data.model.net.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A row of a tree view, passed between screens, comes back with its parent and the parent's children. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRecordListEntityTest {

    @Test
    public void aChildRowIsParcelledWithItsParent() {
        WorksheetRecordListEntity parent = new WorksheetRecordListEntity();
        parent.mRowId = "r-1";
        WorksheetRecordListEntity child = new WorksheetRecordListEntity();
        child.mRowId = "r-2";
        child.mParentEntity = parent;
        parent.mChildEntities = new ArrayList<>();
        parent.mChildEntities.add(child);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(child, 0);
        parcel.setDataPosition(0);
        WorksheetRecordListEntity read = parcel.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        parcel.recycle();

        assertEquals("r-1", read.mParentEntity.getRowId());
        assertEquals("r-2", read.mParentEntity.mChildEntities.get(0).getRowId());
        // The identity check fails if the child in the parent's list and the parent read here are
        // linked to two different parent objects.
        assertSame(read.mParentEntity, read.mParentEntity.mChildEntities.get(0).mParentEntity);
        // The original child keeps its link to the original parent after being written.
        assertSame(parent, child.mParentEntity);
    }
}
