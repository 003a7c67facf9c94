package com.lorbedor.presentation.common.constant;

import com.lorbedor.presentation.biz.OemTypeEnumBiz;

/**
 * Keys of the third-party services (WeChat, QQ, Xiaomi push, Umeng). Each app variant registers
 * its own keys, so init() picks the set of the variant and must run before any of them is read
 * (LorbedorApp.onCreate calls it first thing).
 */
public class ThirdPartyConstant {

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    // original id of the WeChat mini program that shared pages open
    public static String WECHAT_PROGRAM_APP_ID = "YOUR_WECHAT_PROGRAM_APP_ID";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void init() {
        if (OemTypeEnumBiz.isPrivateOem()) {
            WECHAT_APP_ID = "YOUR_OEM_WECHAT_APP_ID";
            WECHAT_APP_SECRET = "YOUR_OEM_WECHAT_APP_SECRET";
            QQ_APP_ID = "YOUR_OEM_QQ_APP_ID";
            XIAOMI_APP_ID = "YOUR_OEM_XIAOMI_APP_ID";
            XIAOMI_APP_KEY = "YOUR_OEM_XIAOMI_APP_KEY";
            UMENG_APP_KEY = "YOUR_OEM_UMENG_APP_KEY";
        }
    }
}
