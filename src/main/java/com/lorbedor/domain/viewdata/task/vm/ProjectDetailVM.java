package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A project folder as a row of the project picker; the selection marks the folder already linked.
 */
public class ProjectDetailVM extends ViewModel<ProjectDetail> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
