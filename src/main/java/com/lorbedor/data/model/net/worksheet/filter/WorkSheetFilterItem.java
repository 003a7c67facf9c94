/*
 * Describes one worksheet filter or sort condition: the control it targets, how its single value,
 * value list or min/max pair is compared, and how it joins the neighbouring condition. Gson fills
 * the annotated fields from JSON, while mRuleType, isNewControl, isNewAddSort, oriControlId and
 * sourceControlType carry no SerializedName. The nested annotation types only group int constants;
 * the fields themselves are plain ints and accept any number. writeToParcel and the Parcel
 * constructor move every field, these unannotated ones included, in one fixed order, with
 * DefSource lists going through DefSource.CREATOR.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.DefSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterItem implements Parcelable {

    /**
     * The codes are not contiguous (9, 10, 19, 20 and 23 are absent here), so compare filterType
     * against the named constants rather than a numeric range; with SOURCE retention only the
     * inlined ints reach the compiled code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        static final int Default = 0;
        // 包含
        static final int Like = 1;
        static final int Eq = 2;
        static final int Start = 3;
        static final int End = 4;
        static final int NContain = 5;
        // 不等于
        static final int Ne = 6;
        static final int IsNull = 7;
        static final int HasValue = 8;
        static final int Between = 11;
        static final int NBetween = 12;
        static final int Gt = 13;
        static final int Gte = 14;
        static final int Lt = 15;
        static final int Lte = 16;
        static final int DateEnum = 17;
        static final int NDateEnum = 18;
        // 关联控件条件 等于
        static final int RelevanceIs = 24;
        // 关联控件条件 不等于
        static final int RelevanceNotIs = 25;
        // 未读
        static final int UnRead = 22;
        // 属于我
        static final int MySelf = 21;
    }

    /**
     * Runs from 0 to 18 without gaps. WorkSheetReport.RangeType uses other numbers for similar
     * names (THIS_MONTH is 7 here but 8 there), so a value from one set cannot be used as the
     * other.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeEnum {
        static final int Default = 0;
        //今天
        static final int TODAY = 1;
        //昨天
        static final int YESTERDAY = 2;
        //明天
        static final int TOMORROW = 3;
        //这周
        static final int THIS_WEEK = 4;
        //上周
        static final int LAST_WEEK = 5;
        //下周
        static final int NEXT_WEEK = 6;
        //这月
        static final int THIS_MONTH = 7;
        //上月
        static final int LAST_MONTH = 8;
        //下月
        static final int NEXT_MONTH = 9;
        //前几天
        static final int TODAY_PRE_DAYS = 10;
        //后几天
        static final int TODAY_LATER_DAYS = 11;
        //本季
        static final int THIS_QUARTER = 12;
        //上季
        static final int LAST_QUARTER = 13;
        //下季
        static final int NEXT_QUARTER = 14;
        //今年
        static final int THIS_YEAR = 15;
        //上年
        static final int LAST_YEAR = 16;
        //下年
        static final int NEXT_YEAR = 17;
        //自定义
        static final int CUSTOM = 18;
    }

    /**
     * Starts at 1, so an int field left at its default of 0 matches none of these units.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeType {
        static final int Day = 1;
        static final int Week = 2;
        static final int Month = 3;
        static final int Quarter = 4;
        static final int Year = 5;
    }

    /**
     * A freshly built item has spliceType 0, which is neither AND nor OR until a value is assigned
     * or read from JSON.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpliceType {
        static final int AND = 1;
        static final int OR = 2;
    }

    /**
     * Field initializers run in this constructor too, so controlId starts with its declared
     * initial string until JSON or a caller replaces it.
     */
    public WorkSheetFilterItem() {
    }

    /**
     * 控件ID
     */
    @SerializedName("controlId")
    public String controlId = "";

    /**
     * 控件数据类型
     */
    @SerializedName("dataType")
    public int dataType;


    /**
     * 最小值（当输入为范围值时使用）
     */
    @SerializedName("minValue")
    public String minValue;

    /**
     * 最大值（当输入为范围值时使用）
     */
    @SerializedName("maxValue")
    public String maxValue;

    /**
     * 是否升序
     */
    @SerializedName("isAsc")
    public boolean isAsc;

    /**
     * 控件的值
     */
    @SerializedName("value")
    public String value;

    /**
     * 跟value有关
     * Like = 1,
     * Eq = 2,
     * Start = 3,
     * End = 4,
     * NContain = 5,
     * Ne = 6,
     * IsNull = 7,
     * HasValue = 8,
     * Between = 11,
     * NBetween = 12,
     * Gt = 13,
     * Gte = 14,
     * Lt = 15,
     * Lte = 16,
     * DateEnum = 17,
     * NDateEnum = 18,
     */
    @SerializedName("filterType")
    public int filterType;


    /**
     * 1=And;2=Or
     */
    @SerializedName("spliceType")
    public int spliceType;

    /**
     * control为日期时，表示上下浮动历年
     */
    @SerializedName("dateRange")
    public int dateRange;

    /**
     * 根据dateRangeEnum 决定 dateRangeType
     */
    @SerializedName("dateRangeType")
    public int dateRangeType;

    /**
     * Holds the several-values form of a condition beside the single value string; it is parcelled
     * as a string list and rebuilt as an ArrayList.
     */
    @SerializedName("values")
    public List<String> values;

    /**
     * 关联表的规则ID
     */
    public int mRuleType;

    /**
     * 是否是动态选项
     */
    @SerializedName("isDynamicsource")
    public boolean isDynamicsource;

    /**
     * 动态数据源
     */
    @SerializedName("dynamicSource")
    public ArrayList<DefSource> mDefSources;

    /**
     * 是否是新添加的条件控件
     */
    public boolean isNewControl;

    /**
     * 是否是新添加的条件控件（自动生成排序）
     */
    public boolean isNewAddSort;

    /**
     * 控件本身的oriControlId
     */
    public String oriControlId;

    /**
     * 关联的是哪个控件
     */
    public int sourceControlType;

    /**
     * 是否是关联搜索字段
     */
    public boolean isRelevanceDataModel() {
        // Returns true only when dataType equals one of six fixed codes; any other code, including
        // the 0 of an unset item, gives false.
        return (dataType == 26
                || dataType == 27
                || dataType == 29
                || dataType == 19
                || dataType == 23
                || dataType == 24);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the Parcel constructor reads the same eighteen
        // fields in the same sequence. A field added, removed or moved on one side only would
        // shift every later read.
        dest.writeString(this.controlId);
        dest.writeInt(this.dataType);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        // Booleans are stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeInt(this.filterType);
        dest.writeInt(this.spliceType);
        dest.writeInt(this.dateRange);
        dest.writeInt(this.dateRangeType);
        dest.writeStringList(this.values);
        dest.writeInt(this.mRuleType);
        dest.writeByte(this.isDynamicsource ? (byte) 1 : (byte) 0);
        // The typed-list form lets each DefSource write itself, and the reader rebuilds them
        // through DefSource.CREATOR, so DefSource's own parcel layout is part of this one.
        dest.writeTypedList(this.mDefSources);
        dest.writeByte(this.isNewControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddSort ? (byte) 1 : (byte) 0);
        dest.writeString(this.oriControlId);
        dest.writeInt(this.sourceControlType);
    }

    /**
     * Instance initializers run before this body, so controlId first gets its declared value and
     * is then replaced by the parcelled string.
     */
    protected WorkSheetFilterItem(Parcel in) {
        this.controlId = in.readString();
        this.dataType = in.readInt();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.isAsc = in.readByte() != 0;
        this.value = in.readString();
        this.filterType = in.readInt();
        this.spliceType = in.readInt();
        this.dateRange = in.readInt();
        this.dateRangeType = in.readInt();
        this.values = in.createStringArrayList();
        this.mRuleType = in.readInt();
        this.isDynamicsource = in.readByte() != 0;
        this.mDefSources = in.createTypedArrayList(DefSource.CREATOR);
        this.isNewControl = in.readByte() != 0;
        this.isNewAddSort = in.readByte() != 0;
        this.oriControlId = in.readString();
        this.sourceControlType = in.readInt();
    }

    /**
     * Android rebuilds instances through this static field; WorkSheetFilterList and
     * WorkSheetReport pass it to createTypedArrayList for their condition lists.
     */
    public static final Creator<WorkSheetFilterItem> CREATOR = new Creator<WorkSheetFilterItem>() {
        @Override
        public WorkSheetFilterItem createFromParcel(Parcel source) {
            return new WorkSheetFilterItem(source);
        }

        @Override
        public WorkSheetFilterItem[] newArray(int size) {
            return new WorkSheetFilterItem[size];
        }
    };
}
