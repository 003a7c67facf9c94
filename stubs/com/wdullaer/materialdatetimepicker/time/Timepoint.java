// Stand-in for MaterialDateTimePicker (com.wdullaer.materialdatetimepicker) in the version with a clear button, which no reachable registry serves (the served 3.6.4 has none).
package com.wdullaer.materialdatetimepicker.time;

/** A time of day: hour, minute and second. */
public class Timepoint implements Comparable<Timepoint> {

    private final int hour;
    private final int minute;
    private final int second;

    public Timepoint(int hour) {
        this(hour, 0, 0);
    }

    public Timepoint(int hour, int minute) {
        this(hour, minute, 0);
    }

    public Timepoint(int hour, int minute, int second) {
        this.hour = hour % 24;
        this.minute = minute % 60;
        this.second = second % 60;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    int toSeconds() {
        return hour * 3600 + minute * 60 + second;
    }

    @Override
    public int compareTo(Timepoint other) {
        return Integer.compare(toSeconds(), other.toSeconds());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timepoint && ((Timepoint) o).toSeconds() == toSeconds();
    }

    @Override
    public int hashCode() {
        return toSeconds();
    }
}
