// Stand-in for the image editor's IMGText (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core;

/** A text sticker: its words and colour. */
public class IMGText {
    private final String text;
    private final int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }
}
