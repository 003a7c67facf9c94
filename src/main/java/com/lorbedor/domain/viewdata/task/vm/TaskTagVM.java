/*
 * Wraps a TaskTag for display and selection. The parcel form carries the tag plus its selection
 * flag, and a static helper joins tag ids into one comma-separated string. equals decides when two
 * tags are the same tag, and compareTo orders colour tags ahead of plain ones.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;
import com.dalteza.utils.StringUtil;

import java.util.List;

public class TaskTagVM extends ViewModel<TaskTag> implements Parcelable, Comparable<TaskTagVM> {

    public TaskTagVM() {}

    /**
     * Fields are read in the same order writeToParcel writes them: the tag first, then the
     * selection flag as a single byte where non-zero means selected.
     */
    protected TaskTagVM(Parcel in) {
        this.mT = in.readParcelable(TaskTag.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<TaskTagVM> CREATOR = new Parcelable.Creator<TaskTagVM>() {
        @Override
        public TaskTagVM createFromParcel(Parcel source) {
            return new TaskTagVM(source);
        }

        @Override
        public TaskTagVM[] newArray(int size) {
            return new TaskTagVM[size];
        }
    };

    /**
     * Joins only non-empty ids, each followed by a comma, so ids "a", "", "b" give "a,b"; a null
     * list gives null, while an empty list or one with no ids gives "".
     */
    public static String getTagIdString(List<TaskTagVM> tagVMList) {
        if (tagVMList == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (TaskTagVM tagVM : tagVMList) {
                if (!TextUtils.isEmpty(tagVM.getTagId())) {
                    sb.append(tagVM.getTagId()).append(",");
                }
            }
            // Every appended id ends with a comma, so the last comma is always the trailing one;
            // removing it turns "a,b," into "a,b".
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","));
            }
            return sb.toString();
        }
    }

    public String getTagId() {
        // A null id becomes "" so getTagIdString and equals can test for emptiness without
        // handling null.
        return mT.mTagId == null ? "" : mT.mTagId;
    }

    public String getTagName() {
        return mT.mTagName;
    }

    public boolean isColorTag() {
        return !TextUtils.isEmpty(mT.mTagColor);
    }

    @ColorInt
    public int getTagColor() {
        // Returns 0 when no colour is set; otherwise the string must be in a form Color.parseColor
        // accepts, such as "#RRGGBB", or that call throws IllegalArgumentException.
        return !TextUtils.isEmpty(mT.mTagColor) ? Color.parseColor(mT.mTagColor) : 0;
    }

    @Override
    public boolean equals(Object another) {
        // If either tag has a blank id, the tags match on name plus whether both or neither are
        // colour tags; if both have ids, only the ids are compared.
        if (another instanceof TaskTagVM) {
            //任一方没有标签ID时，按名称和是否颜色标签比较
            if (StringUtil.isBlank(getTagId()) || StringUtil.isBlank(((TaskTagVM) another).getTagId())) {
                return TextUtils.equals(getTagName(), ((TaskTagVM) another).getTagName())
                        && isColorTag() == ((TaskTagVM) another).isColorTag();
            } else {
                return TextUtils.equals(getTagId(), ((TaskTagVM) another).getTagId());
            }
        }
        return false;
    }

    @Override
    public int compareTo(TaskTagVM another) {
        // Colour tags sort before plain tags, and any two tags in the same group compare as 0, so
        // a stable sort keeps their existing order within each group.
        if (isColorTag() && !another.isColorTag()) {
            return -1;
        } else if (!isColorTag() && another.isColorTag()) {
            return 1;
        }
        return 0;
    }
}
