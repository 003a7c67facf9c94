package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Common view of the inbox message lists: a first page replaces the list, later pages append.
 */
public interface IMessageBaseView<T extends MessageBase> extends IBaseView {

    void notifyDataSetChanged();

    boolean isRefreshing();

    void renderData(List<T> data);

    void addData(List<T> data);
}
