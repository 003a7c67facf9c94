package com.lorbedor.data.model.local;

/**
 * One check of the push self-test: what is checked and its state (0 not checked yet).
 */
public class PushPermission {
    public String desc;

    public int status;

    public PushPermission(String desc, int status) {
        this.desc = desc;
        this.status = status;
    }
}
