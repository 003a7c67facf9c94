package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The rich text view of task and project descriptions. setEditable(false) makes it a plain
 * viewer: no typing and no keyboard.
 */
public class MDRichEditor extends RichEditor {

    public MDRichEditor(Context context) {
        super(context);
    }

    public MDRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditable(boolean editable) {
        setInputEnabled(editable);
        setFocusable(editable);
        setFocusableInTouchMode(editable);
    }
}
