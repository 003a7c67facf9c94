package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A file of a project folder, as a row of the project's file list.
 */
public class ProjectFileVM extends ViewModel<ProjectFile> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
