package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * Paged list of the people a company invited.
 */
public interface IInviteRecordsView extends IBaseLoadMoreView {


}
