// Stand-in for SelectableTextHelper (com.jaeger.library), which no reachable registry serves.
// Makes a TextView's text selectable and copyable by long press, with the platform's own
// selection handles and menu instead of the library's custom ones.
package com.jaeger.library;

import android.widget.TextView;

public class SelectableTextHelper {

    private final TextView mTextView;

    public SelectableTextHelper(TextView textView) {
        mTextView = textView;
        mTextView.setTextIsSelectable(true);
    }
}
