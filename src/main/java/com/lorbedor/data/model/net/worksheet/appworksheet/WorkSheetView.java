/*
 * Describes one worksheet view as Gson maps it from JSON, and carries it between Android
 * components as a Parcelable. Nested types cover the card cover controls and the advanced
 * settings, which travel inside the outer parcel through their own CREATORs. Some values are
 * derived rather than read: parseAdvanceSetting must be called after deserialization to fill
 * mHideEmptyData from the advanced settings, and the boolean helpers turn the integer and string
 * codes into checks against the constant holders ViewType, ChildType and CoverPosition. Each
 * writeToParcel and its Parcel constructor must list fields in the same order.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 视图
 */
public class WorkSheetView implements Parcelable {

    @SerializedName("viewId")
    public String viewId;//视图
    @SerializedName("unRead")
    public boolean unRead;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("sortCid")
    public String sortCid;
    @SerializedName("sortType")
    public int sortType;//0-升序 1-降序
    @SerializedName("createAccountId")
    public String createAccountId;
    @SerializedName("controls")
    public ArrayList<String> mHideControlIds;
    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilterItems;
    @SerializedName("coverCid")
    public String coverCid;//封面字段ID
    /**
     * Starts as true from the field initializer, so an object built by Gson through the no-arg
     * constructor keeps true when the JSON has no customDisplay key; the Parcel constructor always
     * overwrites it.
     */
    @SerializedName("customDisplay")
    public boolean customDisplay = true;//是否显示所有字段，字段权限为基础时，是否配置控制
    /**
     * Initialized to an empty list for the same reason; after a parcel round trip it can be null
     * if a null list was written, since createStringArrayList returns null for that case.
     */
    @SerializedName("displayControls")
    public ArrayList<String> displayControls = new ArrayList<>();//字段排序
    @SerializedName("viewType")
    public int viewType;//0-表格，1-看板，2-层级，3-画廊,4-日历
    @SerializedName("viewControl")
    public String viewControl;//看板控件id
    @SerializedName("coverType")
    public int coverType;//0-适应，1-填充，2-圆形，3-方形
    @SerializedName("showControlName")
    public boolean showControlName;//是否显示控件名称
    @SerializedName("moreSort")
    public ArrayList<WorkSheetFilterItem> moreSortItems = new ArrayList<>();//高级排序
    @SerializedName("layersName")
    public ArrayList<String> layersName;//层级名称排序
    @SerializedName("childType")
    public int mChildeType;//单层级：1，多层级：2
    @SerializedName("viewControls")
    public ArrayList<ViewControl> mViewControls;//卡片视图的封面
    @SerializedName("controlsSorts")
    public ArrayList<String> mControlsSorts;//卡片视图hide的字段排序
    @SerializedName("showControls")
    public ArrayList<String> showControls;//卡片视图显示的字段
    @SerializedName("advancedSetting")
    public WorkSheetViewAdvanceSetting mWorkSheetViewAdvanceSetting;//高级设置

    /**
     * No SerializedName, so Gson maps it by its field name; it is not transient, so unlike
     * mHideEmptyData it survives the parcel round trip.
     */
    public int maxLayer;//层级最大level数值
    /**
     * Being transient, Gson skips it, and writeToParcel does not write it either, so a copy
     * rebuilt from a Parcel starts with false until parseAdvanceSetting runs again.
     */
    public transient boolean mHideEmptyData;//隐藏空记录，高级设置中的hidenone解析字段

    /**
     * Only overwrites mHideEmptyData when hidenone is present and non-empty: "1" gives true, any
     * other text such as "0" gives false, and a null setting or empty hidenone leaves the previous
     * value in place.
     */
    public void parseAdvanceSetting() {
        if (mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.hidenone)) {
            mHideEmptyData = mWorkSheetViewAdvanceSetting.hidenone.equals("1");
        }
    }

    public boolean hasWorkSheetAdvanceSetting() {
        return mWorkSheetViewAdvanceSetting != null;
    }

    /**
     * True only when the advanced setting exists and coverposition equals "2", the
     * CoverPosition.Top code; the emptiness check keeps equals from being called on a null string,
     * and any other value, including a null setting, counts as not on top.
     */
    public boolean isCoverTop() {
        return hasWorkSheetAdvanceSetting()
                && !TextUtils.isEmpty(mWorkSheetViewAdvanceSetting.coverposition)
                && mWorkSheetViewAdvanceSetting.coverposition.equals("2");
    }

    /**
     * Source-retention annotation used as a holder of int constants for viewType; the values match
     * the numbering noted on the viewType field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int Table = 0;
        int Stage = 1;
        int Structure = 2;
        int Gallery = 3;
        int Calendar = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverType {
        int FIT = 0;
        int FULL = 1;
        int Circle = 2;
        int Square = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildType {
        int Default = 0;
        int SingleGrade = 1;
        int MultipleGrade = 2;
    }

    /**
     * String codes for WorkSheetViewAdvanceSetting.mAppCardShowType, which is held as text, so the
     * constants are strings rather than ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppCardShowType {
        String Default = "0";
        String OneLineOne = "1";
        String OneLineTwo = "2";
    }

    /**
     * String codes for coverposition; Right is "0" and Left is "1", matching the order given in
     * the advanced setting comment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverPosition {
        String Left = "1";
        String Right = "0";
        String Top = "2";
    }

    public WorkSheetView() {
    }

    public WorkSheetView(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Treats both 0 (Default, which is also what an omitted childType leaves in the int field) and
     * 1 as single-level; 2 and any unknown value return false.
     */
    public boolean isSinglGrade() {
        return mChildeType == ChildType.Default || mChildeType == ChildType.SingleGrade;
    }

    public boolean isTable() {
        return viewType == ViewType.Table;
    }

    public boolean isStage() {
        return viewType == ViewType.Stage;
    }

    public boolean isStructure() {
        return viewType == ViewType.Structure;
    }

    public boolean isGallery() {
        return viewType == ViewType.Gallery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format; the Parcel constructor reads the same sequence, so
     * booleans go out as bytes and lists through writeStringList or writeTypedList to match
     * createStringArrayList and createTypedArrayList on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.viewId);
        dest.writeByte(this.unRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeString(this.sortCid);
        dest.writeInt(this.sortType);
        dest.writeString(this.createAccountId);
        dest.writeStringList(this.mHideControlIds);
        dest.writeTypedList(this.mFilterItems);
        dest.writeString(this.coverCid);
        dest.writeByte(this.customDisplay ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.displayControls);
        dest.writeInt(this.viewType);
        dest.writeString(this.viewControl);
        dest.writeInt(this.coverType);
        dest.writeByte(this.showControlName ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.moreSortItems);
        dest.writeStringList(this.layersName);
        dest.writeInt(this.mChildeType);
        dest.writeTypedList(this.mViewControls);
        dest.writeStringList(this.mControlsSorts);
        dest.writeStringList(this.showControls);
        // writeParcelable also records the concrete class name, so a null setting is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.mWorkSheetViewAdvanceSetting, flags);
        dest.writeInt(this.maxLayer);
    }

    protected WorkSheetView(Parcel in) {
        this.viewId = in.readString();
        this.unRead = in.readByte() != 0;
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.sortCid = in.readString();
        this.sortType = in.readInt();
        this.createAccountId = in.readString();
        this.mHideControlIds = in.createStringArrayList();
        this.mFilterItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.coverCid = in.readString();
        this.customDisplay = in.readByte() != 0;
        this.displayControls = in.createStringArrayList();
        this.viewType = in.readInt();
        this.viewControl = in.readString();
        this.coverType = in.readInt();
        this.showControlName = in.readByte() != 0;
        this.moreSortItems = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.layersName = in.createStringArrayList();
        this.mChildeType = in.readInt();
        this.mViewControls = in.createTypedArrayList(ViewControl.CREATOR);
        this.mControlsSorts = in.createStringArrayList();
        this.showControls = in.createStringArrayList();
        // The class loader of the nested type lets readParcelable instantiate
        // WorkSheetViewAdvanceSetting from the class name written by writeParcelable.
        this.mWorkSheetViewAdvanceSetting = in.readParcelable(WorkSheetViewAdvanceSetting.class.getClassLoader());
        this.maxLayer = in.readInt();
    }

    public static final Parcelable.Creator<WorkSheetView> CREATOR = new Parcelable.Creator<WorkSheetView>() {
        @Override
        public WorkSheetView createFromParcel(Parcel source) {
            return new WorkSheetView(source);
        }

        @Override
        public WorkSheetView[] newArray(int size) {
            return new WorkSheetView[size];
        }
    };

    /**
     * Per-control cover configuration listed in mViewControls; parceled field by field like the
     * outer type, in the order written by its writeToParcel.
     */
    public static class ViewControl implements Parcelable {
        @SerializedName("worksheetId")
        public String worksheetId;
        @SerializedName("controlId")
        public String controlId;
        @SerializedName("controlName")
        public String controlName;
        @SerializedName("coverCid")
        public String coverCid;
        @SerializedName("coverType")
        public int coverType;
        @SerializedName("showControls")
        public List<String> showControls;

        public ViewControl() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.worksheetId);
            dest.writeString(this.controlId);
            dest.writeString(this.controlName);
            dest.writeString(this.coverCid);
            dest.writeInt(this.coverType);
            dest.writeStringList(this.showControls);
        }

        protected ViewControl(Parcel in) {
            this.worksheetId = in.readString();
            this.controlId = in.readString();
            this.controlName = in.readString();
            this.coverCid = in.readString();
            this.coverType = in.readInt();
            // showControls is declared as a List but is always rebuilt as an ArrayList, or null
            // when a null list was written.
            this.showControls = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ViewControl> CREATOR = new Parcelable.Creator<ViewControl>() {
            @Override
            public ViewControl createFromParcel(Parcel in) {
                return new ViewControl(in);
            }

            @Override
            public ViewControl[] newArray(int size) {
                return new ViewControl[size];
            }
        };
    }

    /**
     * hidenone	String	是否隐藏空记录(1:隐藏)
     * checkradioid	String	选择显示字段id
     * coverposition	String	封面位置类型（0:右,1:左,2:上）
     * begindate controlId of date
     * enddate controlId of date
     */
    public static class WorkSheetViewAdvanceSetting implements Parcelable {
        /**
         * Every field is kept as a string, so code that reads these settings compares text codes,
         * as parseAdvanceSetting does with hidenone and isCoverTop with coverposition.
         */
        @SerializedName("hidenone")
        public String hidenone;//是否隐藏空记录:1隐藏
        @SerializedName("appshowtype")
        public String mAppCardShowType;//App卡片显示格式1一行1个2一行2个
        @SerializedName("abstract")
        public String mAbstractControlId;//摘要字段id
        @SerializedName("checkradioid")
        public String checkradioid;//选择显示字段id
        @SerializedName("coverposition")
        public String coverposition;//封面位置类型（0:右,1:左,2上）
        @SerializedName("begindate")
        public String begindate;
        @SerializedName("enddate")
        public String enddate;
        @SerializedName("unlunar")
        public String unlunar;
        @SerializedName("unweekday")
        public String unweekday;
        @SerializedName("colorid")
        public String colorid;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hidenone);
            dest.writeString(this.mAppCardShowType);
            dest.writeString(this.mAbstractControlId);
            dest.writeString(this.checkradioid);
            dest.writeString(this.coverposition);
            dest.writeString(this.begindate);
            dest.writeString(this.enddate);
            dest.writeString(this.unlunar);
            dest.writeString(this.unweekday);
            dest.writeString(this.colorid);
        }

        public WorkSheetViewAdvanceSetting() {
        }

        protected WorkSheetViewAdvanceSetting(Parcel in) {
            this.hidenone = in.readString();
            this.mAppCardShowType = in.readString();
            this.mAbstractControlId = in.readString();
            this.checkradioid = in.readString();
            this.coverposition = in.readString();
            this.begindate = in.readString();
            this.enddate = in.readString();
            this.unlunar = in.readString();
            this.unweekday = in.readString();
            this.colorid = in.readString();
        }

        public static final Parcelable.Creator<WorkSheetViewAdvanceSetting> CREATOR = new Parcelable.Creator<WorkSheetViewAdvanceSetting>() {
            @Override
            public WorkSheetViewAdvanceSetting createFromParcel(Parcel source) {
                return new WorkSheetViewAdvanceSetting(source);
            }

            @Override
            public WorkSheetViewAdvanceSetting[] newArray(int size) {
                return new WorkSheetViewAdvanceSetting[size];
            }
        };

        /**
         * These three checks split the date settings by which of begindate and enddate are
         * non-empty, treating null and empty alike; for example begindate set and enddate null
         * makes only isBeginOnly true, and with neither set all three return false.
         */
        public boolean isBeginAndEndAllHave(){
            return !TextUtils.isEmpty(begindate) && !TextUtils.isEmpty(enddate);
        }
        public boolean isBeginOnly(){
            return !TextUtils.isEmpty(begindate) && TextUtils.isEmpty(enddate);
        }
        public boolean isEndOnly(){
            return !TextUtils.isEmpty(enddate) && TextUtils.isEmpty(begindate);
        }
    }
}
