/*
 * Carries a selected Node, tagged with a class and an id that check matches against.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcNodeSelectedEvent {
    public Node mNode;
    public Class mClass;
    public String mId;

    public boolean check(Class cls, String id) {
        // False when no class is set; ids compare null-safely.
        return mClass != null && mClass.equals(cls) && TextUtils.equals(mId, id);
    }
}
