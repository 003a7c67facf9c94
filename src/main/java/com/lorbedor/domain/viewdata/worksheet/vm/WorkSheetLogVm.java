package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * An entry of the change log of a worksheet or of one of its rows.
 */
public class WorkSheetLogVm extends ViewModel<WorkSheetLog> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
