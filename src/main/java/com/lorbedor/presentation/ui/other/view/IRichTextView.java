/*
 * View contract through which a presenter hands back QiNiuInfo token data for the screen to
 * render.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRichTextView extends IBaseView {
    void renderQiniuToken(QiNiuInfo qiNiuInfo);
}
