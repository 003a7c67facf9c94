package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Contact's more-info page.
 */
public interface IContactMoreInfoView extends IBaseView {


}
