/*
 * Carries a list of selected nodes tagged with a class and id; check matches both, the id
 * null-safely.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class NodeSelectResultEvent {
    public Class mClass;
    public String mId;
    public List<Node> mSelectedNodeList;

    public boolean check(Class cls, String id) {
        // mClass must be set, as equals is called on it directly.
        return mClass.equals(cls) && TextUtils.equals(mId, id);
    }
}
