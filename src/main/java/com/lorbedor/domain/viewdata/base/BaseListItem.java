package com.lorbedor.domain.viewdata.base;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A view model that is an ordinary row of a list, as opposed to the HeaderListItem rows between
 * its groups.
 */
public class BaseListItem<T> extends ViewModel<T> implements IListItem {

    public static final int TYPE_ITEM = 1;

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
