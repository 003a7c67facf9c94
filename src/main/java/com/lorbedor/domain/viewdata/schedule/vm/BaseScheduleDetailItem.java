/*
 * Holds the display fields shared by schedule list items that wrap a ScheduleDetail: a day label,
 * a time label, a day-of-week id, a show-date flag, a month and a year. Subclasses write these six
 * fields first through super.writeToParcel and restore them through the Parcel constructor, then
 * handle their own fields. The write order and the read order here must therefore stay matched.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public abstract class BaseScheduleDetailItem extends ViewModel<ScheduleDetail> implements IScheduleListDetailItem,
        Parcelable {
    /**
     * 今天在星期中的 id 为 -1
     */
    public static final int TODAY_IN_WEEK = -1;

    /**
     * 明天在星期中的 id 为 -2
     */
    public static final int TOMORROW_IN_WEEK = -2;

    private String dayStr;

    /**
     * Can hold the negative markers TODAY_IN_WEEK or TOMORROW_IN_WEEK defined above, so code
     * reading it must not assume a non-negative index.
     */
    private int dayOfWeek;

    private String timeStr;

    private boolean isShowDate;

    private int month;

    private int year;

    public BaseScheduleDetailItem() {
    }

    /**
     * month and year are restored from the parcel together with the other fields.
     */
    protected BaseScheduleDetailItem(Parcel in) {
        dayStr = in.readString();
        timeStr = in.readString();
        dayOfWeek = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, to match writeToParcel; any
        // nonzero byte reads back as true.
        isShowDate = in.readByte() != 0;
        month = in.readInt();
        year = in.readInt();
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // None of the parceled fields are file descriptors, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is dayStr, timeStr, dayOfWeek, isShowDate, month, year; the Parcel constructor
        // reads in the same order, and subclasses read right after it.
        dest.writeString(dayStr);
        dest.writeString(timeStr);
        dest.writeInt(dayOfWeek);
        // Stored as a byte because a plain boolean write is not used; the constructor turns it
        // back with != 0.
        dest.writeByte(isShowDate ? (byte) 1 : (byte) 0);
        dest.writeInt(month);
        dest.writeInt(year);
    }
}
