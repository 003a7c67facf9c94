/*
 * Carries one updated SummaryRole for normal-member permissions and goes through a Parcel as that
 * single nested Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event.role;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

public class EventUpdateNormalMemberPermission implements Parcelable {

    public EventUpdateNormalMemberPermission(SummaryRole summaryRole) {
        this.mSummaryRole = summaryRole;
    }

    /**
     * Leaves mSummaryRole null; writeParcelable stores that as a null marker, and the reader
     * restores null.
     */
    public EventUpdateNormalMemberPermission() {

    }

    public SummaryRole mSummaryRole;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mSummaryRole, flags);
    }

    protected EventUpdateNormalMemberPermission(Parcel in) {
        // The class loader resolves the class name that writeParcelable stored, so the nested
        // SummaryRole can be rebuilt.
        this.mSummaryRole = in.readParcelable(SummaryRole.class.getClassLoader());
    }

    public static final Creator<EventUpdateNormalMemberPermission> CREATOR = new Creator<EventUpdateNormalMemberPermission>() {
        @Override
        public EventUpdateNormalMemberPermission createFromParcel(Parcel source) {
            return new EventUpdateNormalMemberPermission(source);
        }

        @Override
        public EventUpdateNormalMemberPermission[] newArray(int size) {
            return new EventUpdateNormalMemberPermission[size];
        }
    };
}
