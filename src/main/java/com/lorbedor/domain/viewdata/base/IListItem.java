package com.lorbedor.domain.viewdata.base;

/**
 * A row of a list; the adapters use getType() as the row's view type.
 */
public interface IListItem {

    int getType();
}
