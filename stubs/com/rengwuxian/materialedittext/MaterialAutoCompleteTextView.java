// Stand-in for MaterialEditText's MaterialAutoCompleteTextView (com.rengwuxian.materialedittext), whose version with inner icons no reachable registry serves.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/** An auto-completing text field in the same style as MaterialEditText. */
public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The label shown for the field, as its hint. */
    public void setFloatingLabelText(CharSequence floatingLabelText) {
        setHint(floatingLabelText);
    }
}
