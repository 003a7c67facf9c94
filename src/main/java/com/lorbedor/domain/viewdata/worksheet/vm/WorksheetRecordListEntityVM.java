package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A worksheet row in the row pickers and calendar lists; the selection marks a picked row.
 */
public class WorksheetRecordListEntityVM extends ViewModel<WorksheetRecordListEntity> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
