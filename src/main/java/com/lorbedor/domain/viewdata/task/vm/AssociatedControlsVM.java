/*
 * Wraps a RelevanceControl and turns its numeric type code into one of the list item type
 * constants declared here, so items in a list can be told apart by type.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class AssociatedControlsVM extends ViewModel<RelevanceControl> implements IListItem {

    public static final int TYPE_TASK = 10;
    public static final int TYPE_PROJECT = 11;
    public static final int TYPE_SCHEDULE = 12;//日程
    public static final int TYPE_NODE = 13;//流程
    public static final int TYPE_FORM = 14;//表单

    @Override
    public int getType() {
        // Codes 1 to 5 map in order to 10 to 14; any other code falls through to 2, which matches
        // none of the constants (for example, type 7 yields 2).
        switch (mT.type) {
            case 1:
                return TYPE_TASK;
            case 2:
                return TYPE_PROJECT;
            case 3:
                return TYPE_SCHEDULE;
            case 4:
                return TYPE_NODE;
            case 5:
                return TYPE_FORM;
        }
        return 2;
    }
}
