// Stand-in for the image editor's IMGMode (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core;

/** What a touch on the picture does. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP, TEXT, RECT, OVAL, ARROW
}
