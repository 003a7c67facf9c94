/*
 * Models one worksheet record that Gson fills from JSON. It holds display values in title, sub,
 * third and mFour groups, and can link to a parent and to child records to form a tree. Gson sets
 * the @SerializedName fields, and also any other non-transient field whose name matches a JSON
 * key. writeToParcel and the Parcel constructor move nearly every field through a Parcel in one
 * fixed order. While the children are written, their mParentEntity links are detached and then
 * restored, so no child writes its parent again. clone returns a shallow copy that shares lists
 * and controls with the original, and the three drag-related checks all return true.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Implements Cloneable so that super.clone in clone succeeds instead of throwing
 * CloneNotSupportedException.
 */
public class WorksheetRecordListEntity extends BaseItemData implements Parcelable, ItemDrag,Cloneable {

    @SerializedName("rowid")
    public String mRowId;
    @SerializedName("_id")
    public String mId;
    /*工作表id*/
    @SerializedName("wsid")
    public String mWsid;
    @SerializedName("caid")
    public String mCaid;
    /*拥有者id */
    @SerializedName("ownerid")
    public String mOwnerId;
    /*创建的时间*/
    @SerializedName("ctime")
    public String mCreateTime;
    /*更新时间*/
    @SerializedName("utime")
    public String mUpdateTime;
    /*是否未读*/
    @SerializedName("unreads")
    public boolean isUnread;
    /*是否只读*/
    @SerializedName("isviewdata")
    public boolean isviewdata;


    /**
     * Starts as an empty list, but createStringArrayList in the Parcel constructor returns null
     * when a null list was written, so the field can be null after unparceling.
     */
    @SerializedName("rows")
    public ArrayList<String> rows = new ArrayList<>();
    /*多表关联控件*/
    @SerializedName("relateControl")
    public RelateControl relateControl;
    /*关联表的相关信息 类似于 单个控件关联外单个部门表*/
    @SerializedName("path")
    public String mPath;

    /*如果是单选控件 formatTitle 会包含所有的 单选信息 格式为json*/
    public String formatTitle;
    /*控件原始值(上传表单校验使用）*/
    public String sourceValue;
    /*是否选中 在详情页中面选择数据使用*/
    public boolean isSelected;
    /*附件控件：封面信息*/
    public WorksheetTemplateControl abstractControl;


    /*封面*/
    public WorksheetTemplateControl coverControl;

    /**
     * Written whole by writeParcelable, so the parent's own fields and children travel with every
     * record that points to it, and the reader builds a new parent object rather than finding an
     * existing one.
     */
    public WorksheetRecordListEntity mParentEntity;
    /**
     * Null until assigned; code that needs to know whether children exist should go through
     * hasChildrenEntity, which treats null and empty alike.
     */
    public ArrayList<WorksheetRecordListEntity> mChildEntities;

    @SerializedName("pid")
    public String mParentId;
    /*子列表数据 以逗号分隔*/
    @SerializedName("childrenids")
    public String mChildrenIds;
    /*子列表数据 数据量*/
    public int mChidEntitiesCount;

    public int level;
    public boolean isShouqi;
    public boolean isHide;

    public String uniqueId;
    public String mParentUniqueId;

    /**
     * Returns false for both a null and an empty mChildEntities; mChidEntitiesCount and
     * mChildrenIds are not consulted, so they may disagree with the answer.
     */
    public boolean hasChildrenEntity(){
        return mChildEntities !=null && !mChildEntities.isEmpty();
    }


    public WorksheetTemplateControl getTitleControl() {
        return mTitleControl;
    }

    public void setTitleControl(WorksheetTemplateControl titleControl) {
        mTitleControl = titleControl;
    }

    public WorksheetTemplateControl mTitleControl;

    public void setFourtControl(WorksheetTemplateControl fourtControl) {
        mFourtControl = fourtControl;
    }

    public void setFourtControlId(String fourtControlId) {
        mFourtControlId = fourtControlId;
    }

    public void setFourTitle(String fourTitle) {
        mFourTitle = fourTitle;
    }

    public void setFourValue(String fourValue) {
        mFourValue = fourValue;
    }

    public void setFourType(int fourType) {
        mFourType = fourType;
    }

    public void setFourEnumDefault(int fourEnumDefault) {
        mFourEnumDefault = fourEnumDefault;
    }

    public WorksheetTemplateControl getFourtControl() {
        return mFourtControl;
    }

    public String getFourtControlId() {
        return mFourtControlId;
    }

    public String getFourTitle() {
        return mFourTitle;
    }

    /**
     * Returns true only for "caid", "ownerid", "ctime" and "utime", the JSON keys of mCaid,
     * mOwnerId, mCreateTime and mUpdateTime. For example, "ctime" gives true and "rowid" gives
     * false. A null id gives false because the constants are the receivers of equals.
     */
    public boolean checkIsSystemFiled(String controlId){
        if ("caid".equals(controlId) || "ownerid".equals(controlId) || "ctime".equals(controlId) || "utime".equals(controlId)){
            return true;
        }
        return false;
    }

    public String getFourValue() {
        return mFourValue;
    }

    public int getFourType() {
        return mFourType;
    }

    public int getFourEnumDefault() {
        return mFourEnumDefault;
    }

    public WorksheetTemplateControl mFourtControl;
    public String mFourtControlId;
    public String mFourTitle;
    public String mFourValue;
    public int mFourType;
    public int mFourEnumDefault;

    /*工作流节点其他控件集合  */
    public ArrayList<WorksheetTemplateControl> mStageShowControls = new ArrayList<>();
    /*工作流节点及其节点内所有相应控件 */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /*根据工作流恢复的row */
    public transient String rootRowId;

    /**
     * Like mStageShowControls and mAllControls, starts empty and is written with writeTypedList,
     * so after unparceling any of the three is null if it was null when written.
     */
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    /*子列表详情 其他展开的控件*/
    public transient ArrayList<WorksheetTemplateControl> mRowDetailControls;

    /**
     * Gson builds instances through this public no-argument constructor, so the list initializers
     * still apply to records whose JSON lacks those keys.
     */
    public WorksheetRecordListEntity() {
    }

    /**
     * Returns a shallow copy: super.clone copies every field by reference, so rows, the control
     * lists, mChildEntities, the control objects and mParentEntity are shared, and adding to a
     * list on the copy changes the original too. If cloning throws, the stack trace is printed and
     * null is returned.
     */
    public WorksheetRecordListEntity clone()  {
        WorksheetRecordListEntity tabItem = null;
        try {
            tabItem = (WorksheetRecordListEntity)super.clone();//浅复制
            // These assignments store the same values that super.clone has already copied.
            tabItem.mRowId = this.mRowId;
            tabItem.mId = this.mId;
            tabItem.mWsid = this.mWsid;
            tabItem.mCaid = this.mCaid;
            tabItem.mOwnerId = this.mOwnerId;
            tabItem.mCreateTime = this.mCreateTime;
            tabItem.mUpdateTime = this.mUpdateTime;
            tabItem.isUnread = this.isUnread;
            tabItem.isviewdata = this.isviewdata;
            tabItem.mParentId = this.mParentId;
            tabItem.mChildrenIds = this.mChildrenIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabItem;
    }


    public static Creator<WorksheetRecordListEntity> getCREATOR() {
        return CREATOR;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added or moved in one
     * method must change at the same position in the other, or every later read takes the wrong
     * bytes. rootRowId, mRowDetailControls and whatever BaseItemData holds are neither written nor
     * read, so they come back null or at their defaults.
     */
    protected WorksheetRecordListEntity(Parcel in) {
        mRowId = in.readString();
        mId = in.readString();
        mWsid = in.readString();
        mCaid = in.readString();
        mOwnerId = in.readString();
        mCreateTime = in.readString();
        mUpdateTime = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isUnread = in.readByte() != 0;
        isviewdata = in.readByte() != 0;
        rows = in.createStringArrayList();
        // Reads the presence byte written before relateControl; only when it is non-zero does
        // RelateControl(Parcel) consume its int and string. Being an inner class, the new
        // RelateControl is bound to this entity.
        relateControl = in.readByte() != 0 ? new RelateControl(in) : null;
        mPath = in.readString();
        formatTitle = in.readString();
        sourceValue = in.readString();
        isSelected = in.readByte() != 0;
        // readParcelable returns null wherever writeParcelable was given null, so each control
        // field can come back null; the class loader lets the Parcel find the control's CREATOR.
        abstractControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mTitle = in.readString();
        mSubTitle = in.readString();
        mSubControlId = in.readString();
        mSubValue = in.readString();
        mSubType = in.readInt();
        mSubEnumDefault = in.readInt();
        mSubControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mFourtControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        coverControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        // Each child in mChildEntities is written without its mParentEntity and is linked back to
        // this entity below.
        mParentEntity = in.readParcelable(WorksheetRecordListEntity.class.getClassLoader());
        mChildEntities = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        if (mChildEntities != null) {
            for (WorksheetRecordListEntity child : mChildEntities) {
                // Null entries in the list are skipped rather than relinked.
                if (child != null) child.mParentEntity = this;
            }
        }
        mParentId = in.readString();
        mChildrenIds = in.readString();
        mChidEntitiesCount = in.readInt();
        level = in.readInt();
        isShouqi = in.readByte() != 0;
        isHide = in.readByte() != 0;
        uniqueId = in.readString();
        mParentUniqueId = in.readString();
        // These three replace the empty lists from the field initializers; a list written as null
        // reads back as null.
        mStageShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mAllControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mShowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        mTitleControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        mThirdControlId = in.readString();
        mThirdTitle = in.readString();
        mThirdValue = in.readString();
        mThirdType = in.readInt();
        mThridEnumDefault = in.readInt();
        mFourtControlId = in.readString();
        mFourTitle = in.readString();
        mFourValue = in.readString();
        mFourType = in.readInt();
        mFourEnumDefault = in.readInt();
        mDiscussUnreads = in.readByte() != 0;
        mAllowedit = in.readByte() != 0;
        mAllowshare = in.readByte() != 0;
        mAllowprint = in.readByte() != 0;
        mSharerange = in.readInt();
        mStatus = in.readInt();
        mLines = in.readInt();
        mIsDeleted = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        mIsEdited = in.readByte() != 0;
    }

    public int getSubEnumDefault() {
        return mSubEnumDefault;
    }

    public void setSubEnumDefault(int subEnumDefault) {
        mSubEnumDefault = subEnumDefault;
    }

    public int getThridEnumDefault() {
        return mThridEnumDefault;
    }

    public void setThridEnumDefault(int thridEnumDefault) {
        mThridEnumDefault = thridEnumDefault;
    }

    public int getSubType() {
        return mSubType;
    }

    public void setSubType(int subType) {
        mSubType = subType;
    }

    public int getThirdType() {
        return mThirdType;
    }

    public void setThirdType(int thirdType) {
        mThirdType = thirdType;
    }

    public WorksheetTemplateControl getSubControl() {
        return mSubControl;
    }

    public void setSubControl(WorksheetTemplateControl subControl) {
        mSubControl = subControl;
    }

    public WorksheetTemplateControl getThirdControl() {
        return mThirdControl;
    }

    public void setThirdControl(WorksheetTemplateControl thirdControl) {
        mThirdControl = thirdControl;
    }

    /**
     * Used by Android to rebuild entities from a Parcel and by createTypedArrayList in the Parcel
     * constructor to rebuild each child; newArray only allocates, leaving every slot null.
     */
    public static final Creator<WorksheetRecordListEntity> CREATOR = new Creator<WorksheetRecordListEntity>() {
        @Override
        public WorksheetRecordListEntity createFromParcel(Parcel in) {
            return new WorksheetRecordListEntity(in);
        }

        @Override
        public WorksheetRecordListEntity[] newArray(int size) {
            return new WorksheetRecordListEntity[size];
        }
    };

    @Override
    public String toString() {
        // Prints only a subset of fields and none of mParentEntity, mChildEntities or the control
        // objects, so printing never walks the record tree.
        return "WorksheetRecordListEntity{" +
                "mRowId='" + mRowId + '\'' +
                ", mWsid='" + mWsid + '\'' +
                ", mCaid='" + mCaid + '\'' +
                ", isUnread=" + isUnread +
                ", mTitle='" + mTitle + '\'' +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mSubValue='" + mSubValue + '\'' +
                ", mThirdTitle='" + mThirdTitle + '\'' +
                ", mThirdValue='" + mThirdValue + '\'' +
                ", mLines=" + mLines +
                ", isChecked=" + isChecked +
                '}';
    }

    public String getRowId() {
        return mRowId;
    }

    public void setRowId(String rowId) {
        mRowId = rowId;
    }

    public String mTitle;
    /*sub*/
    public String mSubTitle;
    public String mSubControlId;
    public String mSubValue;
    public int mSubType;
    public int mSubEnumDefault;
    public WorksheetTemplateControl mSubControl;

    /*draft*/
    public boolean mIsEdited;

    /* third */
    public String mThirdControlId;
    public String mThirdTitle;
    public String mThirdValue;
    public int mThirdType;
    public int mThridEnumDefault;

    public WorksheetTemplateControl mThirdControl;
    /*讨论*/
    @SerializedName("discussunreads")
    public boolean mDiscussUnreads;
    /*是否可编辑*/
    @SerializedName("allowedit")
    public boolean mAllowedit;
    @SerializedName("allowshare")
    public boolean mAllowshare;
    @SerializedName("allowprint")
    public boolean mAllowprint;
    @SerializedName("sharerange")
    public int mSharerange;

    @SerializedName("status")
    public int mStatus;
    public int mLines;
    public boolean mIsDeleted;

    public boolean isDiscussUnreads() {
        return mDiscussUnreads;
    }

    public void setDiscussUnreads(boolean discussUnreads) {
        mDiscussUnreads = discussUnreads;
    }

    public String getWsid() {
        return mWsid;
    }

    public void setWsid(String wsid) {
        mWsid = wsid;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getSubValue() {
        return mSubValue;
    }

    public void setSubValue(String subValue) {
        mSubValue = subValue;
    }

    public String getThirdTitle() {
        return mThirdTitle;
    }

    public void setThirdTitle(String thirdTitle) {
        mThirdTitle = thirdTitle;
    }

    public String getSubControlId() {
        return mSubControlId;
    }

    public void setSubControlId(String subControlId) {
        mSubControlId = subControlId;
    }

    public String getThirdControlId() {
        return mThirdControlId;
    }

    public void setThirdControlId(String thirdControlId) {
        mThirdControlId = thirdControlId;
    }

    public String getThirdValue() {
        return mThirdValue;
    }

    public void setThirdValue(String thirdValue) {
        mThirdValue = thirdValue;
    }

    public int getLines() {
        return mLines;
    }

    public void setLines(int lines) {
        mLines = lines;
    }

    public String getCaid() {
        return mCaid;
    }

    public void setCaid(String caid) {
        mCaid = caid;
    }

    /**
     * This and the next two checks return true unconditionally, whatever the record's state.
     */
    public boolean isCanMove() {
        return true;
    }

    public boolean isCanChangeRecycler() {
        return true;
    }


    public boolean isCanDrag() {
        return true;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Nulls are handled field by field: strings and Parcelables write null markers, lists write a
     * null count, and relateControl writes its own presence byte first, so each null reads back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRowId);
        dest.writeString(mId);
        dest.writeString(mWsid);
        dest.writeString(mCaid);
        dest.writeString(mOwnerId);
        dest.writeString(mCreateTime);
        dest.writeString(mUpdateTime);
        dest.writeByte((byte) (isUnread ? 1 : 0));
        dest.writeByte((byte) (isviewdata ? 1 : 0));
        dest.writeStringList(rows);
        // The 1 or 0 byte tells the reader whether a type and name follow for relateControl or
        // whether the next value is already mPath.
        dest.writeByte((byte) (relateControl != null ? 1 : 0));
        if (relateControl != null) relateControl.writeToParcel(dest, flags);
        dest.writeString(mPath);
        dest.writeString(formatTitle);
        dest.writeString(sourceValue);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeParcelable(abstractControl, flags);
        dest.writeString(mTitle);
        dest.writeString(mSubTitle);
        dest.writeString(mSubControlId);
        dest.writeString(mSubValue);
        dest.writeInt(mSubType);
        dest.writeInt(mSubEnumDefault);
        dest.writeParcelable(mSubControl, flags);
        dest.writeParcelable(mThirdControl, flags);
        dest.writeParcelable(mFourtControl, flags);
        dest.writeParcelable(coverControl, flags);
        // The parent is written together with its own children, whose back links are detached by
        // the same steps below while it is written.
        dest.writeParcelable(mParentEntity, flags);
        // A null list is written as a marker so it can be read back as null. An empty list comes
        // back as an empty list. Each child is written without its mParentEntity, which would
        // write this entity again; the reader links it back.
        ArrayList<WorksheetRecordListEntity> parents = new ArrayList<>();
        if (mChildEntities != null) {
            for (WorksheetRecordListEntity child : mChildEntities) {
                parents.add(child == null ? null : child.mParentEntity);
                if (child != null) child.mParentEntity = null;
            }
        }
        dest.writeTypedList(mChildEntities);
        // When mChildEntities is null, parents is empty, so this loop does nothing and get is
        // never called on a null list.
        for (int i = 0; i < parents.size(); i++) {
            if (mChildEntities.get(i) != null) mChildEntities.get(i).mParentEntity = parents.get(i);
        }
        dest.writeString(mParentId);
        dest.writeString(mChildrenIds);
        dest.writeInt(mChidEntitiesCount);
        dest.writeInt(level);
        dest.writeByte((byte) (isShouqi ? 1 : 0));
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeString(uniqueId);
        dest.writeString(mParentUniqueId);
        dest.writeTypedList(mStageShowControls);
        dest.writeTypedList(mAllControls);
        dest.writeTypedList(mShowControls);
        dest.writeParcelable(mTitleControl, flags);
        dest.writeString(mThirdControlId);
        dest.writeString(mThirdTitle);
        dest.writeString(mThirdValue);
        dest.writeInt(mThirdType);
        dest.writeInt(mThridEnumDefault);
        dest.writeString(mFourtControlId);
        dest.writeString(mFourTitle);
        dest.writeString(mFourValue);
        dest.writeInt(mFourType);
        dest.writeInt(mFourEnumDefault);
        dest.writeByte((byte) (mDiscussUnreads ? 1 : 0));
        dest.writeByte((byte) (mAllowedit ? 1 : 0));
        dest.writeByte((byte) (mAllowshare ? 1 : 0));
        dest.writeByte((byte) (mAllowprint ? 1 : 0));
        dest.writeInt(mSharerange);
        dest.writeInt(mStatus);
        dest.writeInt(mLines);
        dest.writeByte((byte) (mIsDeleted ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (mIsEdited ? 1 : 0));
    }


    /**
     * RelateControl is a non-static inner class and has no CREATOR. The entity therefore writes
     * and reads its fields directly instead of using readParcelable. Gson can set its fields, but it
     * creates the object without an outer instance.
     */
    public class RelateControl implements Parcelable {
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;

        public RelateControl() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
        }

        protected RelateControl(Parcel in) {
            type = in.readInt();
            name = in.readString();
        }
    }

    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
