/*
 * Holds the filter and sort choices for a task list, created through the nested Builder, copied
 * with clone, and passed between Android components as a Parcelable. Each reset method pairs with
 * a check method: reset then checkIsDefault, resetForProject then checkIsDefaultForProject, and
 * resetForCoolleague(p) then checkIsDefaultForColleague(p) each return true. The count methods
 * tally how many criteria differ from those reset values. The Builder and the filter each have
 * their own parcel layout, and within each the write and read order must match.
 */
package com.lorbedor.domain.viewdata.task.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.facebook.stetho.common.ArrayListAccumulator;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskFilter implements Parcelable {

    /**
     * Holding TASK_FILTER_PROJECT_ALL counts as no project filter in checkIsDefault and
     * getFilterCount.
     */
    public String projectId = TASK_FILTER_PROJECT_ALL;
    public String tFolderId;
    public String stageId;

    public int filterType;

    /**
     * May become null through clone or parcel reading; every check and reset treats null as an
     * empty list.
     */
    public List<TaskTagVM> mTagVMList = new ArrayList<>();
    public List<SelectCustomOptions> selectCustomList = new ArrayList<>();
    /**
     * Holds per-folder option groups whose isSelected flags resetForProject clears in place, while
     * selectCustomList holds the chosen options that getSelectOptions renders.
     */
    public List<TaskOptionsInFolder> allCustomList = new ArrayListAccumulator<>();

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one means no charge filter in the
     * project checks and counts.
     */
    public String mChargeIds = "";

    public int status;
    public String other;
    public int classifys;
    public String isTop;
    public int sort;
    /**
     * Has no Builder setter, so clone copies it onto the built filter directly. The reset value is
     * 1.
     */
    public int subTaskSort;
    public String completeTime;
    public String keywords;
    public boolean isStar;

    /**
     * Has no setter in this class; it is only written and read through the parcel. Otherwise it
     * keeps the int default 0, which equals Structure.NORMAL_LIST.
     */
    @Structure
    private int mStructure;




    public static final String TASK_FILTER_PROJECT_ALL = "all";
    @IntDef(value = {
            FilterType.ALL,
            FilterType.MY_CHARGE,
            FilterType.MY_ENTRUST,
            FilterType.MY_PARTICIPATE,
            FilterType.COOPERATE,
            FilterType.STAR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int ALL = 6;
        int MY_PARTICIPATE = 1;
        int MY_CHARGE = 2;
        int MY_ENTRUST = 3;
        int COOPERATE = 7;
        int STAR = 8;
    }

    @IntDef(value = {
            Status.ALL,
            Status.UNFINISH,
            Status.NOTSTART,
            Status.FINISH,
            Status.OVERNOTSTART,
            Status.EXPIREUNFINISH,
            Status.DOING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{
        // ALL is -1, outside the range of the other status codes.
        int ALL = -1;
        int UNFINISH = 0;
        int NOTSTART = 2;
        int FINISH = 1;
        int OVERNOTSTART = 4;
        int EXPIREUNFINISH = 5;
        int DOING = 3;
    }

    @IntDef(value = {
            Sort.PRIORITY,
            Sort.CHARACTER,
            Sort.EXPIRE_DATE,
            Sort.CREATE_TIME,
            Sort.PROJECT,
            Sort.CHARGER,
            Sort.FINISH_TIME,
            Sort.LAST_MODIFIED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sort{
        // The codes skip values such as 6 and 9, so they cannot serve as list positions.
        int PRIORITY = 0;
        int CHARACTER = 1;
        int EXPIRE_DATE = 2;
        int CREATE_TIME = 3;
        int PROJECT = 4;
        int CHARGER = 5;
        int FINISH_TIME = 8;
        int LAST_MODIFIED = 10;
    }

    @IntDef(value = {
            Structure.NORMAL_LIST,
            Structure.WITH_FOLDER_NAME,
            Structure.PERSONAL_SETTING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Structure{
        int NORMAL_LIST = 0;
        int WITH_FOLDER_NAME = 1;
        int PERSONAL_SETTING = 2;
    }

    /**
     * Its defaults match the values the reset methods write, so new Builder().build() passes both
     * checkIsDefault and checkIsDefaultForProject. The Builder is itself Parcelable, so a
     * half-filled builder can be handed across components.
     */
    public static final class Builder implements Parcelable {

        public boolean isStar;
        private String projectId = TASK_FILTER_PROJECT_ALL;
        private String tFolderId;
        private String stageId;
        private int filterType = FilterType.ALL;
        private List<TaskTagVM> mTagVMList = new ArrayList<>();
        private int status = Status.UNFINISH;
        private String tags;
        private String other;
        private int classifys = -1;
        private String isTop;
        private int sort = Sort.LAST_MODIFIED;
        private int subTaskSort = 1;
        private String completeTime;
        private String keywords;

        private String chargeIds = "";

        public Builder() {
        }

        /**
         * Reads fields in exactly the order writeToParcel below writes them, starting with isStar.
         * That order differs from the filter's own parcel layout, so a Builder parcel cannot be
         * read as a TaskFilter.
         */
        protected Builder(Parcel in) {
            isStar = in.readByte() != 0;
            projectId = in.readString();
            tFolderId = in.readString();
            stageId = in.readString();
            filterType = in.readInt();
            mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
            status = in.readInt();
            tags = in.readString();
            other = in.readString();
            classifys = in.readInt();
            isTop = in.readString();
            sort = in.readInt();
            subTaskSort = in.readInt();
            completeTime = in.readString();
            keywords = in.readString();
            chargeIds = in.readString();
        }

        public Builder projectId(String val) {
            projectId = val;
            return this;
        }
        public Builder chargeIds(String val) {
            chargeIds = val;
            return this;
        }

        public Builder tFolderId(String val) {
            tFolderId = val;
            return this;
        }

        public Builder stageId(String val) {
            stageId = val;
            return this;
        }

        public Builder filterType(@FilterType int val) {
            filterType = val;
            return this;
        }

        /**
         * Stores the caller's list object, and the filter built from it keeps that same object.
         */
        public Builder tagList(List<TaskTagVM> val) {
            mTagVMList = val;
            return this;
        }

        public Builder status(@Status int val) {
            status = val;
            return this;
        }

        public Builder tags(String val) {
            tags = val;
            return this;
        }

        public Builder other(String val) {
            other = val;
            return this;
        }

        public Builder classifys(int val) {
            classifys = val;
            return this;
        }

        public Builder isTop(String val) {
            isTop = val;
            return this;
        }

        public Builder sort(@Sort int val) {
            sort = val;
            return this;
        }

        public Builder completeTime(String val) {
            completeTime = val;
            return this;
        }

        public Builder keywords(String val) {
            keywords = val;
            return this;
        }

        public Builder isStar(boolean val) {
            isStar = val;
            return this;
        }

        /**
         * Each call makes a new filter, but all filters built from one builder share its tag list.
         */
        public TaskFilter build() {
            return new TaskFilter(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
            dest.writeString(this.projectId);
            dest.writeString(this.tFolderId);
            dest.writeString(this.stageId);
            dest.writeInt(this.filterType);
            dest.writeTypedList(this.mTagVMList);
            dest.writeInt(this.status);
            dest.writeString(this.tags);
            dest.writeString(this.other);
            dest.writeInt(this.classifys);
            dest.writeString(this.isTop);
            dest.writeInt(this.sort);
            dest.writeInt(this.subTaskSort);
            dest.writeString(this.completeTime);
            dest.writeString(this.keywords);
            dest.writeString(this.chargeIds);
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

    }

    /**
     * Field initializers run first, so selectCustomList and allCustomList keep their fresh initial
     * lists and mStructure stays 0. The builder's values then overwrite the rest.
     */
    private TaskFilter(Builder builder) {
        projectId = builder.projectId;
        tFolderId = builder.tFolderId;
        stageId = builder.stageId;
        filterType = builder.filterType;
        mTagVMList = builder.mTagVMList;
        status = builder.status;
        other = builder.other;
        classifys = builder.classifys;
        isTop = builder.isTop;
        sort = builder.sort;
        completeTime = builder.completeTime;
        keywords = builder.keywords;
        isStar = builder.isStar;
        subTaskSort = builder.subTaskSort;
        mChargeIds = builder.chargeIds;
    }

    @Override
    public TaskFilter clone(){
        // The tag list and the custom option lists are copied into new lists, so resetting one
        // filter does not clear the other's. mStructure is not passed along, so the clone gets
        // the field default for it.
        TaskFilter filter = new TaskFilter.Builder()
                .projectId(projectId)
                .chargeIds(mChargeIds)
                .tFolderId(tFolderId)
                .stageId(stageId)
                .filterType(filterType)
                .tagList(mTagVMList == null ? null : new ArrayList<>(mTagVMList))
                .status(status)
                .other(other)
                .classifys(classifys)
                .isTop(isTop)
                .sort(sort)
                .completeTime(completeTime)
                .keywords(keywords)
                .isStar(isStar)
                .build();
        // The Builder has no setters for subTaskSort or the custom lists, so they are assigned
        // after build.
        filter.subTaskSort = subTaskSort;
        filter.selectCustomList = selectCustomList == null ? null : new ArrayList<>(selectCustomList);
        filter.allCustomList = allCustomList == null ? null : new ArrayList<>(allCustomList);
        return filter;
    }

    /**
     * Ignores subTaskSort, the custom option lists and mChargeIds; only the project, tags, status,
     * filter type and sort decide.
     */
    public boolean checkIsDefault() {
        return TextUtils.equals(projectId, TASK_FILTER_PROJECT_ALL)
                && (mTagVMList == null || mTagVMList.size() == 0)
                && status == Status.UNFINISH
                && filterType == FilterType.ALL
                && sort == Sort.LAST_MODIFIED;
    }

    /**
     * Counts at most four criteria and never sort. A filter that differs only in sort returns 0
     * even though checkIsDefault returns false. Example: projectId "p1" with status FINISH gives
     * 2.
     */
    public int getFilterCount() {
        int filterCount = 0;

        if (!TextUtils.equals(projectId, TASK_FILTER_PROJECT_ALL)){
            filterCount ++;
        }

        if (mTagVMList != null && mTagVMList.size() > 0){
            filterCount ++;
        }

        if (status != Status.UNFINISH){
            filterCount ++;
        }

        if (filterType != FilterType.ALL){
            filterCount ++;
        }
        return filterCount;
    }

    public boolean checkIsDefaultForColleague(boolean personalSettings) {
        // 默认状态
        if (personalSettings) {
            // With personal settings the default filter type is MY_CHARGE rather than ALL.
            return filterType == FilterType.MY_CHARGE && status == Status.UNFINISH;
        }
        return status == Status.UNFINISH;
    }

    /**
     * With personal settings this sets filterType to MY_CHARGE, matching
     * checkIsDefaultForColleague(true).
     */
    public void resetForCoolleague(boolean personalSettings) {
        status = Status.UNFINISH;
        // Without personal settings filterType is left unchanged, and
        // checkIsDefaultForColleague(false) does not test it.
        if (personalSettings) {
            filterType = TaskFilter.FilterType.MY_CHARGE;
        }
    }

    /**
     * Leaves subTaskSort, the custom option lists, mChargeIds and the folder and stage ids
     * untouched.
     */
    public void reset() {
        projectId = TASK_FILTER_PROJECT_ALL;
        if (mTagVMList == null){
            mTagVMList = new ArrayList<>();
        }else {
            // The existing list is cleared in place rather than replaced, so a builder or caller
            // holding the same list object sees it emptied.
            mTagVMList.clear();
        }
        status = Status.UNFINISH;
        filterType = FilterType.ALL;
        sort = Sort.LAST_MODIFIED;
    }


    /**
     * Keeps projectId, tFolderId and stageId, so the filter stays scoped to the same project.
     */
    public void resetForProject() {
        if (mTagVMList == null){
            mTagVMList = new ArrayList<>();
        }else {
            mTagVMList.clear();
        }

        if (selectCustomList == null) {
            selectCustomList = new ArrayList<>();
        } else {
            selectCustomList.clear();
        }

        if (allCustomList == null) {
            allCustomList = new ArrayList<>();
        } else {
            // The groups stay in the list and only their isSelected flags are cleared. Each
            // option.options must be non-null, or the inner loop throws.
            for (TaskOptionsInFolder option : allCustomList) {
                for (TaskProjectOption projectOption : option.options) {
                    if (projectOption.isSelected) {
                        projectOption.isSelected = false;
                    }
                }
            }
        }

        status = Status.UNFINISH;
        sort = Sort.LAST_MODIFIED;
        subTaskSort = 1;
        filterType = FilterType.ALL;
        mChargeIds = "";
    }


    /**
     * Tests the same seven fields that resetForProject writes, apart from allCustomList, whose
     * selection flags it does not read.
     */
    public boolean checkIsDefaultForProject() {
        return status == Status.UNFINISH
                && filterType == FilterType.ALL
                && sort == Sort.LAST_MODIFIED
                && subTaskSort == 1
                && (mTagVMList == null || mTagVMList.size() == 0)
                && (selectCustomList == null || selectCustomList.size() == 0)
                && TextUtils.isEmpty(mChargeIds);
    }

    /**
     * Counts up to seven criteria. subTaskSort is compared with Sort.CHARACTER, which is 1, the
     * value resetForProject writes, so a freshly reset filter counts 0. Example: status FINISH
     * plus mChargeIds "a,b" gives 2.
     */
    public int getProjectTaskListFilterCount() {
        int filterCount = 0;

        if (status != Status.UNFINISH){
            filterCount ++;
        }

        if (filterType != FilterType.ALL){
            filterCount ++;
        }

        if (sort != Sort.LAST_MODIFIED){
            filterCount ++;
        }

        if (subTaskSort != Sort.CHARACTER){
            filterCount ++;
        }

        if (mTagVMList != null && mTagVMList.size() > 0){
            filterCount ++;
        }

        if (selectCustomList != null && selectCustomList.size() > 0){
            filterCount ++;
        }

        if (!TextUtils.isEmpty(mChargeIds)) {
            filterCount ++;
        }

        return filterCount;
    }

    /**
     * Same test as checkIsDefaultForProject except that subTaskSort is not checked.
     */
    public boolean checkIsDefaultStageView() {
        return status == Status.UNFINISH
                && filterType == FilterType.ALL
                && sort == Sort.LAST_MODIFIED
                && (mTagVMList == null || mTagVMList.size() == 0)
                && (selectCustomList == null || selectCustomList.size() == 0)
                && TextUtils.isEmpty(mChargeIds);
    }

    public String getSelectOptions() {
        // Relies on ArrayList.toString, which renders "[a, b]" from each element's toString, and
        // then swaps every bracket for a brace, including brackets inside element text. A null
        // selectCustomList throws here.
        return selectCustomList.toString().replace("[", "{").replace("]", "}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must stay identical to the protected Parcel constructor below, because a
     * mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.tFolderId);
        dest.writeString(this.stageId);
        dest.writeInt(this.filterType);
        // A null list is written as a marker and comes back as null from createTypedArrayList,
        // which the checks treat as empty.
        dest.writeTypedList(this.mTagVMList);
        dest.writeString(this.other);
        dest.writeInt(this.classifys);
        dest.writeString(this.isTop);
        dest.writeInt(this.status);
        dest.writeString(this.completeTime);
        dest.writeString(this.keywords);
        dest.writeInt(this.sort);
        dest.writeInt(this.subTaskSort);
        dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.selectCustomList);
        dest.writeTypedList(this.allCustomList);
        dest.writeString(this.mChargeIds);
        dest.writeInt(this.mStructure);
    }

    /**
     * Reads fields in the write order of writeToParcel and ends with mStructure, the only way that
     * field is ever set.
     */
    protected TaskFilter(Parcel in) {
        this.projectId = in.readString();
        this.tFolderId = in.readString();
        this.stageId = in.readString();
        this.filterType = in.readInt();
        this.mTagVMList = in.createTypedArrayList(TaskTagVM.CREATOR);
        this.other = in.readString();
        this.classifys = in.readInt();
        this.isTop = in.readString();
        this.status = in.readInt();
        this.completeTime = in.readString();
        this.keywords = in.readString();
        this.sort = in.readInt();
        this.subTaskSort = in.readInt();
        this.isStar = in.readByte() != 0;
        // Each list is rebuilt with its element type's CREATOR, so the element types must match
        // those written by writeTypedList.
        this.selectCustomList = in.createTypedArrayList(SelectCustomOptions.CREATOR);
        this.allCustomList = in.createTypedArrayList(TaskOptionsInFolder.CREATOR);
        this.mChargeIds = in.readString();
        this.mStructure = in.readInt();
    }

    /**
     * Lets Parcel and Intent extras rebuild filters through the protected Parcel constructor.
     */
    public static final Creator<TaskFilter> CREATOR = new Creator<TaskFilter>() {
        @Override
        public TaskFilter createFromParcel(Parcel source) {
            return new TaskFilter(source);
        }

        @Override
        public TaskFilter[] newArray(int size) {
            return new TaskFilter[size];
        }
    };
}
