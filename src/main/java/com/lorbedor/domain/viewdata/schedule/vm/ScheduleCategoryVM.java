/*
 * Wraps a ScheduleCategory for the view layer and supplies two fixed categories built through
 * VMUtil.toVM: work (id "1", color 99) and task (id "2", color 5). Equality goes to the wrapped
 * category and accepts either another wrapper or a bare ScheduleCategory. Parceling writes the
 * wrapped model and then the selection flag, and the Parcel constructor reads them back in that
 * order.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.lorbedor.domain.viewdata.util.VMUtil;

public class ScheduleCategoryVM extends ViewModel<ScheduleCategory> implements Parcelable {

    public static final String SCHEDULE_WORK_CATE_ID = "1";
    public static final String SCHEDULE_TASK_CATE_ID = "2";
    public static final int SCHEDULE_TASK_COLOR_TYPE = 5;
    public static final int SCHEDULE_WORK_COLOR_TYPE = 99;

    public ScheduleCategoryVM() {
    }

    protected ScheduleCategoryVM(Parcel in) {
        mT = in.readParcelable(ScheduleCategory.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    /**
     * The model gets only an id and a color, so categoryName stays at its default.
     */
    public static ScheduleCategoryVM createTaskCategory() {
        ScheduleCategory scheduleCategory = new ScheduleCategory();
        scheduleCategory.categoryId = SCHEDULE_TASK_CATE_ID;
        scheduleCategory.color = SCHEDULE_TASK_COLOR_TYPE;
        return VMUtil.toVM(scheduleCategory, ScheduleCategoryVM.class);
    }

    public static ScheduleCategoryVM createWorkCategory() {
        ScheduleCategory scheduleCategory = new ScheduleCategory();
        scheduleCategory.categoryId = SCHEDULE_WORK_CATE_ID;
        scheduleCategory.color = SCHEDULE_WORK_COLOR_TYPE;
        return VMUtil.toVM(scheduleCategory, ScheduleCategoryVM.class);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ScheduleCategoryVM) {
            // Assumes this wrapper holds data; a null getData() on this side throws
            // NullPointerException.
            return getData().equals(((ScheduleCategoryVM) o).getData());
        } else if (o instanceof ScheduleCategory) {
            // Lets a wrapper compare equal to a bare model, so a raw category can be matched
            // against wrappers.
            return getData().equals(o);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The model goes first and the flag second, which is the order the Parcel constructor
        // reads.
        dest.writeParcelable(mT, flags);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ScheduleCategoryVM> CREATOR = new Creator<ScheduleCategoryVM>() {
        @Override
        public ScheduleCategoryVM createFromParcel(Parcel source) {
            return new ScheduleCategoryVM(source);
        }

        @Override
        public ScheduleCategoryVM[] newArray(int size) {
            return new ScheduleCategoryVM[size];
        }
    };

    /**
     * Builds a fresh model that copies only color, name and id, so the copy shares no model object
     * with this one; the selection flag is not copied.
     */
    public ScheduleCategoryVM cloneNewOne() {
        ScheduleCategory s = new ScheduleCategory();
        s.color = getData().color;
        s.categoryName = getData().categoryName;
        s.categoryId = getData().categoryId;
        return VMUtil.toVM(s, ScheduleCategoryVM.class);
    }
}
