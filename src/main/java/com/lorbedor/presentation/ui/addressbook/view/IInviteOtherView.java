/*
 * Contract for the other-invite list screen, letting a presenter open the add and edit dialogs,
 * show a bottom sheet for a given row's ViewHolder, and trigger a refresh.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import android.support.v7.widget.RecyclerView;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteOtherView extends IBaseView {
    void showInputDialog();
    void showEditDialog(String contactId);
    void showBottomSheet(RecyclerView.ViewHolder viewHolder);
    void refresh();
}
