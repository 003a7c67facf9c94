package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Uploads the address used for QR code attendance.
 */
public interface ISendAddressPresenter extends IPresenter {

    void uploadAddress(String address, String unique_id);
}
