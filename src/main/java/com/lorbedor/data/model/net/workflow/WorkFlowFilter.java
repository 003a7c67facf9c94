package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;

/**
 * The filter of a workflow list. Filter types: 0 handled, 1 viewed, 2 my finished (the finished lists); 3 waiting for me, 4 waiting for my view, 5 my started (the to-do lists).
 */
public class WorkFlowFilter implements Parcelable {
    public int mToDoType;

    public int mDurationType;

    public int statusResult;

    public int handleResult;

    public HomeApp selectApp;

    public Contact createAccount;

    /** A filter with no list type chosen (-100): the list uses its own type. */
    public WorkFlowFilter() {
        mToDoType = -100;
    }

    protected WorkFlowFilter(Parcel in) {
        this.mToDoType = in.readInt();
        this.mDurationType = in.readInt();
        this.statusResult = in.readInt();
        this.handleResult = in.readInt();
        this.selectApp = in.readParcelable(HomeApp.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mToDoType);
        dest.writeInt(this.mDurationType);
        dest.writeInt(this.statusResult);
        dest.writeInt(this.handleResult);
        dest.writeParcelable(this.selectApp, flags);
        dest.writeParcelable(this.createAccount, flags);
    }

    public static final Creator<WorkFlowFilter> CREATOR = new Creator<WorkFlowFilter>() {
        @Override
        public WorkFlowFilter createFromParcel(Parcel source) {
            return new WorkFlowFilter(source);
        }

        @Override
        public WorkFlowFilter[] newArray(int size) {
            return new WorkFlowFilter[size];
        }
    };

    /** The time range a new filter covers: the last three months. */
    public static final int DEFAULT_DURATION_TYPE = 2;

    public WorkFlowFilter(int toDoType) {
        mToDoType = toDoType;
        mDurationType = DEFAULT_DURATION_TYPE;
    }

    {
        mDurationType = DEFAULT_DURATION_TYPE;
    }

    /**
     * The list type (mToDoType) a filter of the given type starts with.
     */
    private int defaultToDoType(int filterType) {
        switch (filterType) {
            case 3:
                return -1;
            case 4:
                return 5;
            case 5:
                return 0;
            default:
                return mToDoType;
        }
    }

    /**
     * Back to what a new filter holds, keeping the list type.
     */
    public void reset() {
        reset(-1);
    }

    /**
     * Back to what a new filter of the given type holds.
     */
    public void reset(int filterType) {
        mToDoType = defaultToDoType(filterType);
        mDurationType = DEFAULT_DURATION_TYPE;
        statusResult = 0;
        handleResult = 0;
        selectApp = null;
        createAccount = null;
    }

    /**
     * Whether nothing was chosen beyond what a new filter of the given type holds.
     */
    public boolean isDefault(int filterType) {
        return mToDoType == defaultToDoType(filterType)
                && mDurationType == DEFAULT_DURATION_TYPE
                && statusResult == 0
                && handleResult == 0
                && selectApp == null
                && createAccount == null;
    }
}
