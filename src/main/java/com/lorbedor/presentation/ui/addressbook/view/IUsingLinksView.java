/*
 * View contract for a paged list of invitation links: it asks for confirmation for the entry at a
 * position and deletes by that position.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Lists the invitation links still in use.
 */
public interface IUsingLinksView extends IBaseLoadMoreView {

    void showConfirmDialog(int position, InvitationEntityVM record);

    void delete(int position);
}
