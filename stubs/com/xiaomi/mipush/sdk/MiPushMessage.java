// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk), which no reachable registry serves.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A message delivered by Xiaomi push: its payload is the content string. */
public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
