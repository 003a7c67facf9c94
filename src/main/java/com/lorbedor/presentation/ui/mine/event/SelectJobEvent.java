/*
 * Wraps one CompanyJob in a Parcelable event. The job is written as a nested Parcelable and
 * restored through CREATOR and the Parcel constructor, so the write and read steps must handle the
 * same single field.
 */
package com.lorbedor.presentation.ui.mine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyJob;

/**
 * 选择职位
 */

public class SelectJobEvent implements Parcelable{
    public CompanyJob mCompanyJob;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCompanyJob, flags);
    }

    public SelectJobEvent(CompanyJob companyJob) {
        mCompanyJob = companyJob;
    }

    public SelectJobEvent() {
    }

    protected SelectJobEvent(Parcel in) {
        // CompanyJob's own class loader lets the nested object be created; a null job comes back
        // as null.
        this.mCompanyJob = in.readParcelable(CompanyJob.class.getClassLoader());
    }

    public static final Creator<SelectJobEvent> CREATOR = new Creator<SelectJobEvent>() {
        @Override
        public SelectJobEvent createFromParcel(Parcel source) {
            return new SelectJobEvent(source);
        }

        @Override
        public SelectJobEvent[] newArray(int size) {
            return new SelectJobEvent[size];
        }
    };
}
