package com.lorbedor.domain.viewdata.apk.vm;

import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * An entity of an app (a project, worksheet or file folder) as a row of the app's entity lists.
 */
public class AppEntityDataVM extends ViewModel<AppEntityData> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
