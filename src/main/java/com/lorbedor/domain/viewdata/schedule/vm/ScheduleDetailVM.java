/*
 * Wraps a ScheduleDetail for schedule screens and adds editing state the model lacks:
 * recurrence-choice flags, confirmation flags, a cached recurrence time and locally added email
 * invitees. Role checks read bit flags in roleInThisEvent, with bit 8 for the creator and bit 4
 * for a member. Member counts combine the creator, members, third-party users and email users.
 * Many getters return an empty string, zero or null when there is no data, but getUser, getTitle,
 * getId, isAllCalendar, isNone, getScheduleCategory and the setters assume data is set. The parcel
 * layout appends this class's fields and the wrapped model after the base item's fields.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailVM extends BaseScheduleDetailItem implements Parcelable {

    private boolean mIsAllCalendar = false;

    private boolean mIsSelectRecur = false;

    private boolean mIsUnconfirmed = false;

    private String mRecurTime = "";

    private boolean mIsNeedConfirm = false;

    private boolean mRefused = false;

    private boolean mAccepted = false;

    /**
     * Null until an email user is added or a list is set; addEmailUser creates the list lazily.
     */
    private List<ScheduleEmailUser> mEmailUsers;

    public boolean isRefused() {
        return mRefused;
    }

    public void setRefused(boolean refused) {
        this.mRefused = refused;
    }

    public boolean isAccepted() {
        return mAccepted;
    }

    public void setAccepted(boolean accepted) {
        this.mAccepted = accepted;
    }

    public boolean isNeedConfirm() {
        return mIsNeedConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.mIsNeedConfirm = needConfirm;
    }

    /**
     * Wraps a bare address in a ScheduleEmailUser that has only its email set.
     */
    public void addEmailUser(String email) {
        ScheduleEmailUser user = new ScheduleEmailUser();
        user.email = email;
        addEmailUser(user);
    }

    public void addEmailUser(ScheduleEmailUser user) {
        if (mEmailUsers == null) {
            mEmailUsers = new ArrayList<>();
        }
        mEmailUsers.add(user);
    }

    public List<ScheduleEmailUser> getEmailUsers() {
        return mEmailUsers;
    }

    public void setEmailUsers(List<ScheduleEmailUser> emailUsers) {
        mEmailUsers = emailUsers;
    }

    /**
     * Creates an empty model if none is set, then forces the work category and color, overwriting
     * any category already on the model.
     */
    public void init() {
        if (getData() == null) {
            setData(new ScheduleDetail());
        }

        getData().categoryId = ScheduleCategoryVM.SCHEDULE_WORK_CATE_ID;
        getData().color = ScheduleCategoryVM.SCHEDULE_WORK_COLOR_TYPE;
    }

    public String getRecurTime() {
        // The local value wins. When it is empty or null, it falls back to the model's
        // recurringTime, and once that is non-empty later calls keep it even if the model changes;
        // data must be set.
        if (TextUtils.isEmpty(mRecurTime)) {
            mRecurTime = getData().recurringTime;
        }
        return mRecurTime;
    }

    public void setRecurTime(String recurTime) {
        this.mRecurTime = recurTime;
    }

    public int getAttachmentCount() {
        int count = 0;
        if (getData() != null && getData().attachments != null) {
            count += getData().attachments.size();
        }
        return count;
    }

    public ArrayList<ScheduleFile> getFiles() {
        // Returns the model's own list rather than a copy, so changes made through it alter the
        // model.
        return getData() != null && getData().attachments != null ? getData().attachments : null;
    }

    public boolean isUnconfirmed() {
        return mIsUnconfirmed;
    }

    public void setUnconfirmed(boolean unconfirmed) {
        this.mIsUnconfirmed = unconfirmed;
    }

    public boolean isSelectRecur() {
        return mIsSelectRecur;
    }

    public boolean isAllCalendar() {
        // An independent sub-event never counts as an all-calendar edit, whatever the flag says.
        return mIsAllCalendar && !getData().isIndependentSubEvent;
    }

    public void setAllCalendar(boolean allCalendar) {
        mIsAllCalendar = allCalendar;
    }

    /**
     * Unlike setAllCalendar, this also records that a recurrence choice was made, which
     * updateChildCalendar requires.
     */
    public void selectAllCalendar(boolean allCalendar) {
        mIsSelectRecur = true;
        mIsAllCalendar = allCalendar;
    }

    /**
     * Bit 8 of roleInThisEvent marks the creator: role 12 (8|4) is both creator and member, while
     * role 4 is only a member. Missing data gives false.
     */
    public boolean isCreator() {
        // a schedule without id is a new one being created by the current user
        return getData() != null
                ? (
                TextUtils.isEmpty(getData().id) || (getData().roleInThisEvent & 8) > 0
        )
                : false;
    }

    public boolean isMember() {
        return getData() != null && (getData().roleInThisEvent & 4) > 0;
    }

    public Contact getUser() {
        return getData().createAccount;
    }

    public boolean isShare() {
        return !TextUtils.isEmpty(getData().shareUrl);
    }

    public void closeShare() {
        getData().shareUrl = "";
    }

    public String getTitle() {
        return getData().name;
    }

    public String getId() {
        return getData().id;
    }

    public String getUrl() {
        return getData().shareUrl;
    }

    /**
     * Counts the creator once, each member with confirmStatus 1 and every third-party user; with
     * no creator the result is 0 even if members exist. For example, a creator, three members of
     * whom two confirmed, and one third-party user give 1+2+1 = 4. Email users are not counted.
     */
    public int getJoinMemberCount() {
        int result = 0;
        if (getData() != null && getData().createAccount != null) {
            result++;
            if (getData().members != null) {
                for (ScheduleUser scheduleUser : getData().members) {
                    if (scheduleUser.confirmStatus == 1) {
                        result++;
                    }
                }
            }
            if (getData().thirdPartyUsers != null) {
                result += getData().thirdPartyUsers.size();
            }
        }
        return result;
    }

    public int getAllMembersCount() {
        int result = 0;
        if (getData() != null && getData().createAccount != null) {
            result++;
            if (getData().members != null) {
                // Replaces the creator increment with members plus one, which is the same total;
                // for example, 3 members give 4.
                result = getData().members.size() + 1;
            }
            if (getData().thirdPartyUsers != null) {
                result += getData().thirdPartyUsers.size();
            }
        }
        // Email users are counted even when there is no data or creator, unlike the other groups.
        if (mEmailUsers != null) {
            result += mEmailUsers.size();
        }
        return result;
    }

    public List<ScheduleUser> getMembers() {
        return getData() != null && getData().members != null ? getData().members : null;
    }

    /**
     * Returns a new list, which is empty when there is no data or no members.
     */
    public List<ScheduleUser> getConfrimedMembers() {
        ArrayList<ScheduleUser> result = new ArrayList<>();
        if (getData() != null && getData().members != null) {
            for (ScheduleUser scheduleUser : getData().members) {
                if (scheduleUser.confirmStatus == 1) {
                    result.add(scheduleUser);
                }
            }
        }
        return result;
    }

    /**
     * Collects the creator and confirmed members, leaving out the current user; a missing creator
     * or missing data adds nothing.
     */
    public ArrayList<Contact> getJoinMembersToTask(CurUser curUser) {
        ArrayList<Contact> result = new ArrayList<>();
        // curUser must not be null, and a creator or confirmed member with a null contactId throws
        // NullPointerException.
        if (getData() != null && getData().createAccount != null
                && !getData().createAccount.contactId.equals(curUser.contactId)) {
            result.add(getData().createAccount);
        }
        if (getData() != null && getData().members != null) {
            for (ScheduleUser scheduleUser : getData().members) {
                if (scheduleUser.confirmStatus == 1 && !scheduleUser.contactId
                        .equals(curUser.contactId)) {
                    // ScheduleUser is assignable to Contact, so confirmed members go into the list
                    // as they are, without copying.
                    Contact contact = scheduleUser;
                    result.add(contact);
                }
            }
        }
        return result;
    }

    public String getStartTime() {
        // Missing data gives an empty string rather than null.
        return getData() != null ? getData().beginDate : "";
    }

    public String getEndTime() {
        return getData() != null ? getData().endDate : "";
    }

    public String getAddress() {
        return getData() != null ? getData().address : "";
    }

    public boolean isRecur() {
        return getData() != null && getData().isRecurring;
    }

    public boolean isChildCalendar() {
        return getData() != null && getData().isIndependentSubEvent;
    }

    /**
     * Marks the model as an independent sub-event only when it recurs, a choice was made through
     * selectAllCalendar, and that choice did not cover the whole series. Once it is set,
     * isAllCalendar stays false.
     */
    public void updateChildCalendar() {
        if (getData() != null && isRecur() && isSelectRecur() && !isAllCalendar()) {
            getData().isIndependentSubEvent = true;
        }
    }

    public int getReminderType() {
        return getData() != null ? getData().reminderType : 0;
    }

    public void setReminderType(int reminderType) {
        getData().reminderType = reminderType;
    }

    public int getRemindTime() {
        return getData() != null ? getData().remindTime : 0;
    }

    public void setRemindTime(int remindTime) {
        getData().remindTime = remindTime;
    }

    /**
     * Builds a detached category from the model's id, name and color, so changing it does not
     * affect the model.
     */
    public ScheduleCategory getScheduleCategory() {
        ScheduleCategory category = new ScheduleCategory();
        category.categoryId = getData().categoryId;
        category.categoryName = getData().categoryName;
        category.color = getData().color;
        return category;
    }

    public boolean isAllDay() {
        return getData() != null && getData().isAllDay;
    }

    public String getDes() {
        return getData() != null ? getData().description : "";
    }

    public int getColor() {
        // Missing data falls back to the work color, 99.
        return getData() != null ? getData().color : ScheduleCategoryVM.SCHEDULE_WORK_COLOR_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ScheduleDetailVM) {
            return getData().equals(((ScheduleDetailVM) o).getData());
        } else if (o instanceof ScheduleDetail) {
            return getData().equals(o);
        }
        // Other types fall back to the base class's equality.
        return super.equals(o);
    }

    @Override
    public int getType() {
        // Gives type 4 only for a schedule not from a task whose role value is exactly 2;
        // everything else, including missing data, gives type 2. A role of 2 combined with other
        // bits, such as 6, also gives type 2.
        return getData() != null && !getData().isFromTask && getData().roleInThisEvent == 2 ?
                4 : 2;
    }

    public boolean isNone() {
        // Compares the whole role value, so any set bit makes this false; it throws when data is
        // missing.
        return getData().roleInThisEvent == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields first, then the seven local fields, the email users, the model
        // and the selection flag; the Parcel constructor must read in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.mIsAllCalendar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSelectRecur ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUnconfirmed ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRecurTime);
        dest.writeByte(this.mIsNeedConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRefused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAccepted ? (byte) 1 : (byte) 0);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.mEmailUsers);
        dest.writeParcelable(mT, flags);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }

    public ScheduleDetailVM() {
    }

    protected ScheduleDetailVM(Parcel in) {
        super(in);
        this.mIsAllCalendar = in.readByte() != 0;
        this.mIsSelectRecur = in.readByte() != 0;
        this.mIsUnconfirmed = in.readByte() != 0;
        this.mRecurTime = in.readString();
        this.mIsNeedConfirm = in.readByte() != 0;
        this.mRefused = in.readByte() != 0;
        this.mAccepted = in.readByte() != 0;
        this.mEmailUsers = in.createTypedArrayList(ScheduleEmailUser.CREATOR);
        mT = in.readParcelable(ScheduleDetail.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ScheduleDetailVM> CREATOR = new Parcelable.Creator<ScheduleDetailVM>() {
        @Override
        public ScheduleDetailVM createFromParcel(Parcel source) {
            return new ScheduleDetailVM(source);
        }

        @Override
        public ScheduleDetailVM[] newArray(int size) {
            return new ScheduleDetailVM[size];
        }
    };
}
