/*
 * Callback contract through which an app description editor receives QiNiuInfo to render.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditAppDescriptionView extends IBaseView{
   void renderQiniuToken(QiNiuInfo qiNiuInfo);
}
