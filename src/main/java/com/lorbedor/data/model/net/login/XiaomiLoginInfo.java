package com.lorbedor.data.model.net.login;

/**
 * The Xiaomi account a user signs in with.
 */
public class XiaomiLoginInfo {
    public String openId;
    public String nickname;
    public String headimgurl;

    public XiaomiLoginInfo() {
    }

    public XiaomiLoginInfo(String openId, String nickname, String headimgurl) {
        this.openId = openId;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }
}
