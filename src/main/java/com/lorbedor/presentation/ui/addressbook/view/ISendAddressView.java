package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.map.Location;

import org.greenrobot.eventbus.Subscribe;

/**
 * Send-address page: picks a place nearby or from a search and sends or uploads it.
 */
public interface ISendAddressView extends IBaseView {

    void showSuccess();

    void ShowFailed(String msg);

    @Subscribe
    void updataLocation(Location location);
}
