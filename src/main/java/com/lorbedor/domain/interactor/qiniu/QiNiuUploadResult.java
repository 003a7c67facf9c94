/*
 * Mutable record that QiNiuOnSubscribe fills and re-emits on each upload progress or completion
 * event.
 */
package com.lorbedor.domain.interactor.qiniu;

public class QiNiuUploadResult {

    public double percent;

    public boolean success;

    public String key;

    public String server;

    public long size;

    public String hash;

    public int ft;

}
