/*
 * Renders each step of widget setup: the home apps, then one app's detail, then a worksheet's
 * custom pages.
 */
package com.lorbedor.widget.view;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWidgetSelectAppView extends IBaseView {

    void renderData(HomeAppsData data);

    void renderAppDetail(AppDetailData data);

    void renderPageData(CustomPageData customPageData);
}
