package com.lorbedor.presentation.util.share;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;

/**
 * Sets up the share targets at start: the app registers itself with WeChat, so WeChat accepts
 * shares from it and answers to it. Variants that hide WeChat sharing skip it.
 */
public class ShareConfig {

    private ShareConfig() {
    }

    public static void init() {
        if (!OemTypeEnumBiz.isNeedHideWxShare()) {
            LorbedorApp.getInstance().getWxApi();
        }
    }
}
