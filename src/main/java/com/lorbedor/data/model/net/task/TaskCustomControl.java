/*
 * Holds one custom form control decoded from JSON by Gson: its grid position (row, col), an
 * integer type code, a string value and a list of options. Instances pass between Android
 * components as a Parcel, with writeToParcel and the Parcel constructor using the same field
 * order. compareTo sorts controls by row, then by column. The two option helpers turn the stored
 * value into selected options: one treats it as a decimal sum of option keys, the other as a
 * string of binary digits. The nested annotation interfaces only group int constants and are kept
 * in source only.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskCustomControl implements Parcelable,Comparable<TaskCustomControl>{

    @SerializedName("control_id")
    public String controlId;
    @SerializedName("control_name")
    public String controlName;
    /**
     * Together with col, this is the only input to compareTo.
     */
    @SerializedName("row")
    public int row;
    @SerializedName("col")
    public int col;
    @SerializedName("hint")
    public String hint;
    @SerializedName("type")
    public int type;
    @SerializedName("enum_default")
    public int enum_default;
    @SerializedName("dot")
    public int dot;
    @SerializedName("unit")
    public String unit;
    /**
     * Read by getOptionSelectIndex, which parses each option key as a double, so keys must be
     * numeric.
     */
    @SerializedName("options")
    public List<TaskControlOption> options;
    /**
     * Read as a decimal number by getOptionSelectIndex and as a string of digits by
     * getOptionSelectIndexBinary.
     */
    @SerializedName("value")
    public String value;
    @SerializedName("data_source")
    public String dataSource;
    @SerializedName("desc")
    public String mDesc;

    public TaskCustomControl() {
    }

    /**
     * Passes this control's own type to the static check.
     */
    public boolean isSupportFiled() {
       return  isSupportFiled(type);
    }

    /**
     * Returns true only for the ControlType codes listed here. Codes such as CheckBoxControl (36),
     * Summary (37), FormulaDate (38), Location (40), RichText (41), Signature (42) and
     * SunRelevanceRow (34) return false, as does any code not declared in ControlType.
     */
    public static boolean isSupportFiled(int type){
        return type == ControlType.WORKFLOW_TITLE || type == ControlType.WORKFLOW_NOTIFY||type == ControlType.WORKSHEET_DETAIL_HEADER_TITLE
                ||type == ControlType.EMAIL||type == ControlType.MONEY||type == ControlType.PHONE_NUM
                ||type == ControlType.MultipleLevel ||type == ControlType.TextStitching||type == ControlType.Formula
                ||type == ControlType.GRADE ||type == ControlType.RADIO
                ||type == ControlType.CHECKBOX ||type == ControlType.DROPDOWM||type == ControlType.ATTACHMENT
                ||type == ControlType.AREA1 ||type == ControlType.AREA2 ||type == ControlType.AREA3
                ||type == ControlType.SelectMember || type == ControlType.NUMBER || type == ControlType.LANDLINE
                ||type == ControlType.TEXTAREA || type == ControlType.TEXT||type == ControlType.AutoNumber
                ||type == ControlType.Relevance  ||type == ControlType.LINE
                ||type == ControlType.CARD ||type == ControlType.CapitalMoney ||type == ControlType.DATE
                ||type == ControlType.DATETIME ||type == ControlType.DATESLOT ||type == ControlType.DATETIMESLOT
                ||type == ControlType.DEPARTMENT_SELECT ||type == ControlType.RelevanceRow
                ||type == ControlType.RelevanceRowField ||type == ControlType.Remarks;
    }

    @Override
    public int compareTo(TaskCustomControl o) {
        // Row is compared first and column only breaks ties. For example, (2,3) against (2,5)
        // gives -1, (3,0) against (2,9) gives 1, and equal row and column give 0. The initial -1
        // covers the case where this row is smaller.
        int i = -1;
        if (row >= o.row){
            if (row == o.row){
                if (col >= o.col){
                    return col > o.col ?1:0;
                }else {
                    return -1;
                }
            }else {
                return 1;
            }
        }
        return i;
    }

    /**
     * Splits the numeric value into option keys and returns the matching option indexes, assuming
     * the options are sorted by ascending key. The scan stops at the first key larger than the
     * remainder and takes the option before it. When the whole list is smaller, it takes the last
     * option. Either way it subtracts that key and restarts the scan from the first option.
     * Example: keys 1,2,4,8 with indexes 1..4 and value 13 give index 4 (remainder 5), then index
     * 3 (remainder 1), then an exact match on key 1, so the result is [4,3,1].
     */
    public List<Integer> getOptionSelectIndex() {
        List<Integer> mIndexs = new ArrayList<>();
        // A null or empty value means nothing is selected.
        if (TextUtils.isEmpty(value)){
            return mIndexs;
        }
        // A value that is not a number throws NumberFormatException.
        double totalValue = Double.parseDouble(value);
        // Zero or a negative sum selects nothing. This also ends the loop before options is read,
        // so options may be null in that case.
        if (totalValue <= 0){
            return mIndexs;
        }
        for (int i=0;i<options.size();i++){
            if(Double.parseDouble(options.get(i).key) == totalValue){
                mIndexs.add(options.get(i).index);
                return mIndexs;
            }else if (Double.parseDouble(options.get(i).key) > totalValue){
                // If even the smallest key is larger than the remainder, no key fits, and the
                // method returns the indexes gathered so far.
                if (i == 0){
                   return mIndexs;
                }
                // Takes the largest key below the remainder. Setting i to -1 makes the loop's
                // increment restart the scan at index 0.
                mIndexs.add(options.get(i-1).index);
                totalValue =totalValue-Double.parseDouble(options.get(i-1).key);
                //重新比较开始
                i=-1;
            }else if (i == options.size()-1){
                // Every key is below the remainder, so the largest (last) key is taken and the
                // scan restarts.
                mIndexs.add(options.get(i).index);
                totalValue =totalValue-Double.parseDouble(options.get(i).key);
                //重新比较开始
                i=-1;
            }
        }

        return mIndexs;
    }

    /**
     * For each '1' in the value, adds a string with a '1' followed by a '0' for every later
     * character, which is the single-bit part for that position. Example: "1010" gives
     * ["1000","10"].
     */
    public List<String> getOptionSelectIndexBinary() {

        List<String> mKeys = new ArrayList<>();
        if (TextUtils.isEmpty(value)){
            return mKeys;
        }

        for (int i=0;i<value.length();i++){
            String string = String.valueOf(value.charAt(i));
            // Digits other than 1 are skipped, and any non-digit character throws
            // NumberFormatException.
            if (Integer.parseInt(string) == 1){
                mKeys.add("1"+value.substring(i+1,value.length()).replace("1","0"));
            }
        }

        return mKeys;
    }

    /**
     * Source retention means these annotations are dropped at compile time, so the constants are
     * used as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationType {
       int  ALL  = 0;
       int  TASK  = 1;
       int  PROJECT  = 2;
       int  SCHEDULE  = 3;
       int  KNOWLEDGE  = 4;
       int  APPROVAL  = 5;
       int  WORKSHEET  = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CredType {
       int IDCARD  = 1;
       int PASSPORT  = 2;
       int HKMACAULAISSEXPASSER  = 3;
       int MTP  = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
        int NONE  = 1; // 不限制
        int CURRENT  = 2; // 当前时间
        int NEXT_DAY  = 3; // 次日
        int DESIGNATED_TIME  = 4; // 指定时间
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeRangeType {
        int NONE  = 1; // 不限制
        int THIS_WEEK  = 2; // 本周
        int LAST_SEVEN_DAYS  = 3; // 过去七天
        int THIS_MONTH  = 4; // 本月
        int DESIGNATED_TIME  = 5; // 指定时间
        int CURRENT  = 6; // 当前时间
    }

    /**
     * Type codes held in the type field. The values are not contiguous and not in declaration
     * order (for example LANDLINE is 4 and CARD is 7), so checks must compare by name, never by
     * range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ControlType {
        int TEXT = 1 ;//文本(单行)
        int TEXTAREA = 2 ;//文本(多行)
        int PHONE_NUM = 3 ;//电话号码
        int CARD = 7 ;//证件
        int NUMBER = 6 ;//数值
        int EMAIL = 5 ;//邮箱
        int MONEY = 8 ;//金额
        int LANDLINE = 4 ;//座机
        int RADIO = 9 ;//单选
        int CHECKBOX = 10 ;//多选
        int DROPDOWM =11 ;//下拉
        int AREA1 = 19 ;//省
        int AREA2 = 23 ;//省市
        int AREA3 = 24 ;//省市区县
        int ATTACHMENT = 14 ;//附件
        int CapitalMoney = 25 ;//大写金额
        int DATE = 15 ;//日期
        int DATETIME = 16 ;//日期时间
        int DATESLOT = 17 ;//日期区间
        int DATETIMESLOT = 18 ;//日期详细区间
        int SelectMember = 26 ;//选择成员
        int CheckBoxControl = 36 ;//勾选框
        int DEPARTMENT_SELECT = 27 ;//组织
        int GRADE   = 28 ;//评分
        int RelevanceRow   = 29 ;//关联记录
        int RelevanceRowField   = 30 ;//关联记录字段
        int Formula  = 31 ;//公式
        int AutoNumber  = 33 ;//自动编号
        int TextStitching  = 32 ;//文本拼接
        int Relevance  = 21 ;//关联表
        int LINE  = 22 ;//连接
        int Remarks  = 10010 ;//备注(产品)
        int WORKFLOW_TITLE   = 101 ;
        int WORKFLOW_NOTIFY   = 102 ;
        int WORKSHEET_DETAIL_HEADER_TITLE   = 103 ;
        int RichText   = 41 ;//富文本
        int Signature   = 42 ;//签名
        int MultipleLevel  = 35 ;//多级关联
        int SunRelevanceRow = 34 ;//值为图片：关联记录 ；值为文本：人员或部门
        int Location = 40; // 定位

        int FormulaDate = 38 ;//日期公式
        int Summary = 37 ;//汇总
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMemberType{
        int SINGLE = 0;
        int MULTI = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GradeType{
        int Star = 1;//星星
        int SeekBar = 2;//滑杆
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FormulateDataEnumDefault{
        int TowDateDuration = 1;//两日期之间时间
        int OneDateFormula = 2;//日期与常量相差
        int DateBetweenToday = 3;//日期与当前时间相差
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FormulateDataUnit{
        int Minute = 1;//分钟
        int Hour = 2;//小时
        int Day = 3;//天
        int Month = 4;//月
        int Year = 5;//年
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault{
        int Single = 1;//单关联
        int Mulltipe = 2;//多关联
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoMemberStyleType{
        int OrginAutoNumber = 0;//原始自动编号
        int CustomDigitNumber = 1;//自定自动编号
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeInt(this.row);
        dest.writeInt(this.col);
        dest.writeString(this.hint);
        dest.writeInt(this.type);
        dest.writeInt(this.enum_default);
        dest.writeInt(this.dot);
        dest.writeString(this.unit);
        dest.writeTypedList(this.options);
        dest.writeString(this.value);
        dest.writeString(this.dataSource);
        dest.writeString(this.mDesc);
    }

    /**
     * Reads fields in the same order that writeToParcel wrote them. Reordering either side would
     * shift every later field.
     */
    protected TaskCustomControl(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.row = in.readInt();
        this.col = in.readInt();
        this.hint = in.readString();
        this.type = in.readInt();
        this.enum_default = in.readInt();
        this.dot = in.readInt();
        this.unit = in.readString();
        this.options = in.createTypedArrayList(TaskControlOption.CREATOR);
        this.value = in.readString();
        this.dataSource = in.readString();
        this.mDesc = in.readString();
    }

    /**
     * Used by Android and by typed-list reads to rebuild controls from a Parcel through the
     * protected constructor.
     */
    public static final Creator<TaskCustomControl> CREATOR = new Creator<TaskCustomControl>() {
        @Override
        public TaskCustomControl createFromParcel(Parcel source) {
            return new TaskCustomControl(source);
        }

        @Override
        public TaskCustomControl[] newArray(int size) {
            return new TaskCustomControl[size];
        }
    };
}
