/*
 * Carries a request to find or refresh an application package and open it: a load type, a package
 * id and optional package data. The event can be written to and read from a Parcel. writeToParcel
 * and the Parcel constructor must keep the same order, int then string then parcelable, or values
 * land in the wrong fields.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.lorbedor.data.model.net.apk.ApkOutData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventApkInboxJump implements Parcelable {

    /**
     * Holds one of the LoadType values; the IntDef is only checked by lint on source, so any int
     * is accepted at run time.
     */
    public @LoadType
    int mLoadType;

    public String mApkId;

    public ApkOutData mApkOutData;

    /**
     * Leaves mApkOutData null; writeParcelable then writes a null marker, and reading gives back
     * null.
     */
    public EventApkInboxJump(@LoadType int loadType, String apkId) {
        mLoadType = loadType;
        mApkId = apkId;
    }

    public EventApkInboxJump(@LoadType int loadType, String apkId, ApkOutData apkOutData) {
        mLoadType = loadType;
        mApkId = apkId;
        mApkOutData = apkOutData;
    }

    @IntDef({
            LoadType.FIND_APK_IN_LOCAL,
            LoadType.UPDATE_LOCAL_APK_AND_OPEN,
            LoadType.FIND_APK_IN_LOCAL_FROM_LAUNCHER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType {
        int FIND_APK_IN_LOCAL = 0;
        int UPDATE_LOCAL_APK_AND_OPEN = 1;
        int FIND_APK_IN_LOCAL_FROM_LAUNCHER = 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mLoadType);
        dest.writeString(this.mApkId);
        dest.writeParcelable(this.mApkOutData, flags);
    }

    protected EventApkInboxJump(Parcel in) {
        this.mLoadType = in.readInt();
        this.mApkId = in.readString();
        // Passing ApkOutData's class loader lets the unmarshalled object's class be resolved.
        this.mApkOutData = in.readParcelable(ApkOutData.class.getClassLoader());
    }

    public static final Creator<EventApkInboxJump> CREATOR = new Creator<EventApkInboxJump>() {
        @Override
        public EventApkInboxJump createFromParcel(Parcel source) {
            return new EventApkInboxJump(source);
        }

        @Override
        public EventApkInboxJump[] newArray(int size) {
            return new EventApkInboxJump[size];
        }
    };
}
