/*
 * A row for the multi-item list library that can never be moved, dragged or shifted to another
 * list, since all three ItemDrag checks return false.
 */
package com.lorbedor.data.model.net.task;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;

public class CheckAddItem extends BaseItemData implements ItemDrag {
    @Override
    public boolean isCanMove() {
        return false;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return false;
    }

    @Override
    public boolean isCanDrag() {
        return false;
    }
}
