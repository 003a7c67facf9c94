/*
 * Eager singleton holding the private-deployment flag set by init, plus helpers that derive an
 * upload zone and an HTTPS choice from NetConstant.PrivateQiniuUp. UploadManagerBuilder reads all
 * three when it first builds its shared uploader.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.lorbedor.data.net.common.NetConstant;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public class MyQiniuZone {

    private static MyQiniuZone instance = new MyQiniuZone();
    public boolean needUserZone;

    private MyQiniuZone() {
    }

    public static MyQiniuZone getInstance() {
        return instance;
    }

    public void init(boolean needUserZone) {
        this.needUserZone = needUserZone;
    }

    /**
     * An empty address or a bare scheme gives null. Otherwise the scheme is stripped and the
     * remaining host becomes the single fixed upload host.
     */
    public Zone getZone() {
        return !TextUtils.isEmpty(NetConstant.PrivateQiniuUp) && !NetConstant.PrivateQiniuUp.equals("http://") && !NetConstant.PrivateQiniuUp.equals("https://") ?
                new FixedZone(new String[] { NetConstant.PrivateQiniuUp.replace("http://", "").replace("https://", "") }) : null;
    }

    public boolean isHttps () {
        return !TextUtils.isEmpty(NetConstant.PrivateQiniuUp) && !NetConstant.PrivateQiniuUp.equals("http://") && !NetConstant.PrivateQiniuUp.equals("https://") ?
                NetConstant.PrivateQiniuUp.contains("https") : false;
    }
}
