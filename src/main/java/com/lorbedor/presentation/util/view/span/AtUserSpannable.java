package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * The text of a user mention, "@name ", the mention span over "@name".
 */
public class AtUserSpannable extends SpannableString {

    public AtUserSpannable(String accountId, String name) {
        super("@" + name + " ");
        setSpan(new UserColorSpan(accountId, name), 0, length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
