/*
 * Extends Contact with a member's confirmation status and rejection reason for a schedule, and
 * presents the contact through IScheduleUser. Parcel data is layered: Contact's own writeToParcel
 * and Parcel constructor handle the inherited part, and this class appends its two fields after it
 * and reads them back after it. The copy constructor lifts selected Contact fields into a new
 * member whose status starts at UnConfirmed.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleUser extends Contact implements IScheduleUser{

    @IntDef({ScheduleConfirmStatus.UnConfirmed, ScheduleConfirmStatus.Confirmed, ScheduleConfirmStatus.Refused})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleConfirmStatus{
        int UnConfirmed = 0;
        int Confirmed = 1;
        int Refused = 2;
    }

    /**
     * 拒绝原因（仅当确认状态为已拒绝时，该字段才会有值）
     */
    @SerializedName("reason_for_rejecting")
    public String rejectReason;

    /**
     * 成员确认状态 0未确认 1已确认 2已拒绝
     */
    @ScheduleConfirmStatus
    @SerializedName("member_confirmation_status")
    public int confirmStatus = 0;

    protected ScheduleUser(Parcel in) {
        // super(in) consumes the Contact part, which precedes rejectReason and confirmStatus in
        // the Parcel.
        super(in);
        rejectReason = in.readString();
        confirmStatus = in.readInt();
    }

    /**
     * Copies sixteen Contact fields by plain assignment, so rejectReason stays null and
     * confirmStatus keeps its initial 0. Any Contact field not listed here stays at its default.
     */
    public ScheduleUser(Contact contact) {
        this.contactId = contact.contactId;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.avatar = contact.avatar;
        this.companyId = contact.companyId;
        this.companyName = contact.companyName;
        this.createTime = contact.createTime;
        this.department = contact.department;
        this.email = contact.email;
        this.enFullName = contact.enFullName;
        this.fullName = contact.fullName;
        this.initial = contact.initial;
        this.isShield = contact.isShield;
        this.message = contact.message;
        this.mobilePhone = contact.mobilePhone;
        this.profession = contact.profession;
    }

    @Override
    public String getName() {
        return this.fullName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public ScheduleUser() {
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when this member has a non-empty contactId and the other object is a Contact
        // of any kind, including a plain Contact, with the same contactId. A member with a null or
        // empty contactId is equal to nothing, not even itself.
        return !TextUtils.isEmpty(contactId) && (o instanceof Contact && contactId.equals(((Contact) o).contactId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rejectReason);
        // confirmStatus is written last and read last. It is a plain int, so values outside 0 to 2
        // survive the round trip unchanged.
        dest.writeInt(this.confirmStatus);
    }

    public static final Parcelable.Creator<ScheduleUser> CREATOR = new Parcelable.Creator<ScheduleUser>() {
        @Override
        public ScheduleUser createFromParcel(Parcel source) {
            return new ScheduleUser(source);
        }

        @Override
        public ScheduleUser[] newArray(int size) {
            return new ScheduleUser[size];
        }
    };
}
