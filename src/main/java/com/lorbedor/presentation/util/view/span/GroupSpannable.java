package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * The text of a group mention, "@group ", the mention span over "@group".
 */
public class GroupSpannable extends SpannableString {

    public GroupSpannable(String groupId, String groupName) {
        super("@" + groupName + " ");
        setSpan(new GroupColorSpan(groupId, groupName), 0, length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
