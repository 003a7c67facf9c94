/*
 * Models one schedule event in full as Gson parses it from the server: times, place, category,
 * members, attachments, repeat settings, flags and a role value. Two source-retention int
 * annotations restrict type and color to listed constants during lint checks only; at run time any
 * int from JSON or a Parcel is accepted. writeToParcel and the protected constructor move all
 * thirty-two fields in one shared order, and each list is handed to its element type's CREATOR.
 * Equality rests on the event id alone.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDetail implements Parcelable {

    public ScheduleDetail() {
    }

    /**
     * Source retention means this annotation exists only for lint and the compiler. It adds no
     * run-time check, so type can still hold values other than 0 or 1 after parsing or
     * unparcelling.
     */
    @IntDef({ScheduleType.PRIVATE, ScheduleType.PUBLIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleType {
        int PRIVATE = 0;
        int PUBLIC = 1;
    }

    /**
     * The constants are not declared in numeric order, and two of them lie outside the 0 to 6 run.
     * Lint only checks that code assigns color one of these nine names; values arriving from JSON
     * are stored as they come.
     */
    @IntDef({ScheduleColor.Red, ScheduleColor.Cyan,
            ScheduleColor.Purple, ScheduleColor.Orange,
            ScheduleColor.Blue, ScheduleColor.Green,
            ScheduleColor.Yellow, ScheduleColor.Task,
            ScheduleColor.Work})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleColor {
        int Red = 0;
        int Cyan = 2;
        int Purple = 1;
        int Orange = 3;
        int Blue = 4;
        int Green = 5;
        int Yellow = 6;
        int Task = 102;
        int Work = 99;
    }


    /**
     * 日程编号
     */
    @SerializedName("event_id")
    public String id;

    /**
     * 日程表名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 开始时间
     */
    @SerializedName("begin_date")
    public String beginDate;

    /**
     * 结束时间
     */
    @SerializedName("end_date")
    public String endDate;

    /**
     * 是否全天
     */

    @SerializedName("is_all_day_event")
    public boolean isAllDay;


    /**
     * 提醒地点
     */
    @SerializedName("address")
    public String address;

    /**
     * 内容
     */
    @SerializedName("event_description")
    public String description;

    /**
     * 日程类型 0私有日程 1公开日程 默认为 私有0日程
     */
    @ScheduleType
    @SerializedName("type")
    public int type;

    /**
     * 创建人
     */
    @SerializedName("create_account")
    public Contact createAccount;

    /**
     * 日程颜色
     */
    @ScheduleColor
    @SerializedName("color")
    public int color;

    /**
     * 是否是重复日程
     */
    @SerializedName("is_recurring")
    public boolean isRecurring;

    /**
     * 是否来源于任务
     */
    @SerializedName("is_from_task")
    public boolean isFromTask;

    /**
     * 是否私密日程
     */
    @SerializedName("is_private_event")
    public boolean isPrivate;

    /**
     * 重复描述
     */
    @SerializedName("event_recurring_time")
    public String recurringTime;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * 成员
     */
    @SerializedName("event_members")
    public List<ScheduleUser> members;

    /**
     * 分组id
     */
    @SerializedName("category_id")
    public String categoryId;

    /**
     * 分组名称
     */
    @SerializedName("category_name")
    public String categoryName;

    /**
     * 由他人添加时提醒时间
     */
    @SerializedName("remind_time")
    public int remindTime;

    /**
     * 由他人添加时提醒类型
     */
    @SerializedName("reminder_type")
    public int reminderType;

    /**
     * 是否语音提醒
     */
    @SerializedName("voice_remind")
    public boolean voiceRemind;

    /**
     * 附件
     */
    @SerializedName("attachments")
    public ArrayList<ScheduleFile> attachments;

    /**
     * 订阅日程的 URL 地址
     **/
    @SerializedName("share_url")
    public String shareUrl;

    /**
     * 重复间隔 n日/n周/n月/n年
     **/
    @SerializedName("repeat_interval")
    public int repeatInterval;

    /**
     * 重复结束日期
     **/
    @SerializedName("repeat_end_date")
    public String repeatEndDate;

    /**
     * 重复星期
     */
    @SerializedName("repeat_week_day")
    public int repeatWeekDay;

    /**
     * 重复发生次数
     **/
    @SerializedName("repeat_times")
    public int repeatTimes;

    /**
     * 重复频率
     */
    @SerializedName("repeat_frequency")
    public int repeatFrequency;

    /**
     * 第三方成员列表
     **/
    @SerializedName("third_party_users")
    public List<ScheduleThirdUser> thirdPartyUsers;

    /**
     * 是否是独立子日程
     */
    @SerializedName("is_independent_sub_event")
    public boolean isIndependentSubEvent;

    /**
     * 是否与其他日程冲突
     */
    @SerializedName("is_conflicting")
    public boolean isConflict;

    /**
     * Checked by lint against the ScheduleUserRole constants; like type and color, it is stored
     * and parcelled as a plain int.
     */
    @ScheduleUserRole
    @SerializedName("role_in_this_event")
    public int roleInThisEvent;

    @Override
    public boolean equals(Object o) {
        // Compares only the id and ignores every other field, including times and members, so two
        // copies of one event with different contents are equal.
        if (o instanceof ScheduleDetail) {
            return id.equals(((ScheduleDetail) o).id);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each line here must match the constructor line at the same position, because the order
        // is the only schema. Adding a field means inserting it at the same place in both methods.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        // Booleans travel as byte 1 or 0, and the constructor reads any nonzero byte as true.
        dest.writeByte(this.isAllDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.color);
        dest.writeByte(this.isRecurring ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromTask ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurringTime);
        dest.writeString(this.createTime);
        // Typed lists store a count and then each element without class names, so the reader must
        // name the element CREATOR. Null lists are written as -1 and come back as null.
        dest.writeTypedList(this.members);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.reminderType);
        dest.writeByte(this.voiceRemind ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.repeatInterval);
        dest.writeString(this.repeatEndDate);
        dest.writeInt(this.repeatWeekDay);
        dest.writeInt(this.repeatTimes);
        dest.writeInt(this.repeatFrequency);
        dest.writeTypedList(this.thirdPartyUsers);
        dest.writeByte(this.isIndependentSubEvent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConflict ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roleInThisEvent);
    }

    protected ScheduleDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.isAllDay = in.readByte() != 0;
        this.address = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        // Contact's class loader lets readParcelable resolve the class recorded by
        // writeParcelable.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.color = in.readInt();
        this.isRecurring = in.readByte() != 0;
        this.isFromTask = in.readByte() != 0;
        this.isPrivate = in.readByte() != 0;
        this.recurringTime = in.readString();
        this.createTime = in.readString();
        // ScheduleUser.CREATOR reads each member's Contact part first and then its two
        // ScheduleUser fields, matching what ScheduleUser.writeToParcel wrote.
        this.members = in.createTypedArrayList(ScheduleUser.CREATOR);
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.remindTime = in.readInt();
        this.reminderType = in.readInt();
        this.voiceRemind = in.readByte() != 0;
        this.attachments = in.createTypedArrayList(ScheduleFile.CREATOR);
        this.shareUrl = in.readString();
        this.repeatInterval = in.readInt();
        this.repeatEndDate = in.readString();
        this.repeatWeekDay = in.readInt();
        this.repeatTimes = in.readInt();
        this.repeatFrequency = in.readInt();
        // The third-party users are the last list. The two flags and the role int after it were
        // written after it, so they must be read after it.
        this.thirdPartyUsers = in.createTypedArrayList(ScheduleThirdUser.CREATOR);
        this.isIndependentSubEvent = in.readByte() != 0;
        this.isConflict = in.readByte() != 0;
        this.roleInThisEvent = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a ScheduleDetail from a Parcel or to
     * allocate an array of them.
     */
    public static final Parcelable.Creator<ScheduleDetail> CREATOR = new Parcelable.Creator<ScheduleDetail>() {
        @Override
        public ScheduleDetail createFromParcel(Parcel source) {
            return new ScheduleDetail(source);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };
}
