// Stand-in for the image editor's IMGLatlongTime (me.kareluo.imaging), which no reachable registry serves.
package me.kareluo.imaging.core;

/** The place and time stamped on a photo. */
public class IMGLatlongTime {
    private final String address;
    private final String time;

    public IMGLatlongTime(String address, String time) {
        this.address = address;
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
