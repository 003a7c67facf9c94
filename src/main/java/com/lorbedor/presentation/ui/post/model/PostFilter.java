/*
 * Holds the criteria of a post list filter: a type, a filter type, an optional selected group and
 * an optional date range, where -1 in the int fields and null in the others mean unset.
 * checkIsDefault tells whether nothing is set, getSelectCount counts active criteria, and
 * checkSame compares two filters field by field. copy and the Parcelable methods move a filter
 * around; mMaxId travels through the parcel but takes no part in comparison, the default check or
 * copy.
 */
package com.lorbedor.presentation.ui.post.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.Calendar;

public class PostFilter implements Parcelable {


    public Calendar mStartDate;
    public Calendar mEndDate;
    /**
     * -1 means no filter type chosen; for value 5, getSelectCount counts it only when a group is
     * selected.
     */
    public int mFilterType = -1;
    /**
     * Carried through the parcel only; checkSame, checkIsDefault and copy ignore it, so a copy
     * starts with 0.
     */
    public long mMaxId;
    /**
     * -1 means no type chosen.
     */
    public int mType = -1;
    public PostGroupVM mSelectedGroupVM;

    public PostFilter() {
    }

    public PostFilter(int type, int filterType, PostGroupVM selectedGroupVM, Calendar startDate, Calendar endDate) {
        this.mType = type;
        mFilterType = filterType;
        mSelectedGroupVM = selectedGroupVM;
        this.mEndDate = endDate;
        this.mStartDate = startDate;
    }

    /**
     * True only when the other filter is non-null and every criterion matches; groups and dates
     * use null-tolerant equality, so two nulls count as equal, and mMaxId is not compared.
     */
    public boolean checkSame(PostFilter postFilter) {
        return postFilter != null
                && mType == postFilter.mType
                && mFilterType == postFilter.mFilterType
                && checkSelectedGroup(postFilter.mSelectedGroupVM)
                && checkDate(mStartDate, postFilter.mStartDate)
                && checkDate(mEndDate, postFilter.mEndDate);
    }

    private boolean checkSelectedGroup(PostGroupVM selectedGroupVM) {
        return mSelectedGroupVM == null ? selectedGroupVM == null : mSelectedGroupVM.equals(selectedGroupVM);
    }

    /**
     * Both null counts as equal; otherwise Calendar.equals, which compares the calendar settings
     * such as time zone as well as the instant.
     */
    private boolean checkDate(Calendar o, Calendar filterBean) {
        return o == null ? filterBean == null : o.equals(filterBean);
    }

    public boolean checkIsDefault() {
        return mType == -1
                && mStartDate == null
                && mEndDate == null
                && mFilterType == -1
                && mSelectedGroupVM == null;
    }

    /**
     * Counts active criteria, with the date range counting once even when both ends are set.
     * Example: type 2, only a start date and filter type 5 with no group gives 2; with a group
     * selected it gives 3.
     */
    public int getSelectCount() {
        int count = 0;
        if (mType != -1) {
            count++;
        }
        if (mStartDate != null || mEndDate != null) {
            count++;
        }
        if (mFilterType != -1) {
            if (mFilterType == 5) {
                if (mSelectedGroupVM != null) {
                    count++;
                }
            } else {
                count++;
            }
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calendars are written as Serializable and the group as a nested Parcelable; the order
        // must match the Parcel constructor.
        dest.writeSerializable(this.mStartDate);
        dest.writeSerializable(this.mEndDate);
        dest.writeInt(this.mFilterType);
        dest.writeInt(this.mType);
        dest.writeParcelable(this.mSelectedGroupVM, flags);
        dest.writeLong(this.mMaxId);
    }

    protected PostFilter(Parcel in) {
        this.mStartDate = (Calendar) in.readSerializable();
        this.mEndDate = (Calendar) in.readSerializable();
        this.mFilterType = in.readInt();
        this.mType = in.readInt();
        // PostGroupVM's class loader is passed so the nested parcelable's class can be resolved.
        this.mSelectedGroupVM = in.readParcelable(PostGroupVM.class.getClassLoader());
        this.mMaxId = in.readLong();
    }

    public static final Creator<PostFilter> CREATOR = new Creator<PostFilter>() {
        @Override
        public PostFilter createFromParcel(Parcel source) {
            return new PostFilter(source);
        }

        @Override
        public PostFilter[] newArray(int size) {
            return new PostFilter[size];
        }
    };

    /**
     * Shallow copy: the Calendar and group objects are shared with this filter, so changing a
     * Calendar in one shows in the other; mMaxId is not copied.
     */
    public PostFilter copy() {
        return new PostFilter(mType, mFilterType, mSelectedGroupVM, mStartDate, mEndDate);
    }
}
