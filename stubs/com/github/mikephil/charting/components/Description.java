// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.components;

/** The chart's caption, drawn at its bottom right when enabled. */
public class Description extends ComponentBase {
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
