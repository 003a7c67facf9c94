/*
 * Sends a list of CompanyJob entries with a target class and id, and check lets a receiver match
 * the event to itself. The jobs are rebuilt through CompanyJob.CREATOR, and the parcel order is
 * jobs, class, id on both sides.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class EventSlectJobs implements Parcelable {

    public ArrayList<CompanyJob> mJobs;
    public Class mClass;
    public String mId;

    public EventSlectJobs(ArrayList<CompanyJob> jobs, Class clazz, String id) {
        mJobs = jobs;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        // mClass must be non-null, since equals is called on it. The ids are compared with
        // TextUtils.equals, so a null stored id matches only a null argument.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mJobs);
        dest.writeSerializable(mClass);
        dest.writeString(mId);
    }

    protected EventSlectJobs(Parcel in) {
        this.mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
    }

    public static final Creator<EventSlectJobs> CREATOR = new Creator<EventSlectJobs>() {
        @Override
        public EventSlectJobs createFromParcel(Parcel source) {
            return new EventSlectJobs(source);
        }

        @Override
        public EventSlectJobs[] newArray(int size) {
            return new EventSlectJobs[size];
        }
    };
}
