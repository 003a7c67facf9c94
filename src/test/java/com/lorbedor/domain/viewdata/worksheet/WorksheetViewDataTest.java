/*
 * Checks WorksheetViewData.generatedEntity on a page of three JSON records built in memory, with
 * null constructor arguments since no repository is called. Records whose isviewdata is false are
 * expected to be skipped and the rest appended in order. The page's template should still hold its
 * two controls after the call.
 */
package com.lorbedor.domain.viewdata.worksheet;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page of records shown in a view: the records the view holds are kept, in order, and the template is whole again after. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetViewDataTest {

    @Test
    public void aRecordOutsideTheViewLeavesTheRecordsAfterItInTheList() {
        WorksheetTemplateControl title = new WorksheetTemplateControl(2);
        title.mControlId = "c1";
        title.mAttribute = 1;
        WorksheetTemplateControl attachment = new WorksheetTemplateControl(22);
        attachment.mControlId = "c2";
        WorkSheetRecordHistoryEntity page = new WorkSheetRecordHistoryEntity();
        page.mTemplates.mControls.add(title);
        page.mTemplates.mControls.add(attachment);
        // r2 alone has isviewdata false, so r1 and r3 should remain, in that order.
        page.mDatas = new String[]{
                "{\"rowid\":\"r1\",\"c1\":\"Acme\",\"isviewdata\":true}",
                "{\"rowid\":\"r2\",\"c1\":\"Globex\",\"isviewdata\":false}",
                "{\"rowid\":\"r3\",\"c1\":\"Initech\",\"isviewdata\":true}"};
        List<WorksheetRecordListEntity> shown = new ArrayList<>();

        new WorksheetViewData(null, null, null).generatedEntity(shown, page, 1, "Unnamed", true, null, new WorkSheetView(), false);

        assertEquals(2, shown.size());
        assertEquals("r1", shown.get(0).mRowId);
        assertEquals("r3", shown.get(1).mRowId);
        // Two controls after the call shows the template was left as it was built.
        assertEquals(2, page.mTemplates.mControls.size());
    }
}
