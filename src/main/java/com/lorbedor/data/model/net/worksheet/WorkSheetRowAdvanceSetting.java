/*
 * Holds the advanced settings of a worksheet control. They arrive from JSON mostly as strings such
 * as "0" or "1", and parse and parseMultipleLevel turn them into typed transient fields. Call
 * these methods after Gson fills the object or after unparceling, because the derived fields are
 * not parceled: scanInput, inputSubmit, scanIntType, defSourceList, canSelectAnyLevel and
 * mShowAllPath. disableHandInput is the only derived value that travels in the Parcel. Everything
 * else written to the Parcel is the raw strings plus showtype.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRowAdvanceSetting implements Parcelable {
    /**
     * These constants, 0, 1 and 2, match the values that parse stores in scanIntType for a
     * scantype of "0", "1" or "2".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScanType {
        int QR_ONE_D = 0;
        int ONE_D = 1;
        int QR_CODE = 2;
    }

    /**
     * 1是卡片，2列表  3下拉框
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RlevanceShowType {
        int Card = 1;
        int List = 2;
        int DropDown = 3;
    }

    public static final String DefaultDistance = "100";

    /**
     * When the key is missing from the JSON, this default of "0" stays, so parse yields false. An
     * explicit JSON null still leaves the field null, which parse also handles.
     */
    @SerializedName("getinput")
    public String getinput = "0";
    @SerializedName("getsave")
    public String getsave = "0";
    @SerializedName("defsource")
    public String defSource;
    @SerializedName("filters")
    public String filters;
    @SerializedName("distance")
    public String distance;
    @SerializedName("scantype")
    public String scantype;
    @SerializedName("dismanual")
    public String dismanual;
    @SerializedName("checkrange")
    public String checkrange;
    @SerializedName("min")
    public String min;
    @SerializedName("max")
    public String max;

    // 1是卡片，2列表  3下拉框
    @SerializedName("showtype")
    public int showtype;
    @SerializedName("allowlink")
    public String allowLink;

    //所有层级
    @SerializedName("anylevel")
    public String mAnyLevel;
    //显示完整路径
    @SerializedName("allpath")
    public String mAllPath;

    //是否允许录入负数
    @SerializedName("hideneg")
    public String mHideNeg;

    //是否允许多选
    @SerializedName("ddset")
    public String ddset;

    //日期格式
    @SerializedName("dateformulatype")
    public String mDateFormulatype = "1";

    //是否保留小数
    @SerializedName("showxy")
    public String mShowXy = "0";

    //默认
    public transient ArrayList<DefSource> defSourceList = new ArrayList<>();

    public transient boolean scanInput;//扫码录入

    /**
     * parse sets this to 0, 1 or 2. Any other scantype string leaves its earlier value unchanged,
     * which is 0 on a new object.
     */
    public transient int scanIntType;

    public transient boolean inputSubmit;//保存后继续录入

    /**
     * 是否允许选择所有层级
     */
    public transient boolean canSelectAnyLevel = false;

    /**
     * 是否显示完整路径
     */
    public transient boolean mShowAllPath = false;

    /**
     * This field is not transient, so Gson also reads and writes it by its field name. parse then
     * overwrites it from dismanual.
     */
    public boolean disableHandInput;

    @SerializedName("allowtime")
    public String allowtime; // 时间

    @SerializedName("allowweek")
    public String allowweek; // 星期

    @SerializedName("timeinterval")
    public String timeinterval; // 时长

    /**
     * Returns true only when ddset is exactly "1". Values such as "true", "2" or null give false.
     */
    public boolean isDdSet() {
        return !TextUtils.isEmpty(ddset) && "1".equals(ddset);
    }

    /**
     * Call this after the strings are filled in; nothing else here calls it. canSelectAnyLevel is
     * true when mAnyLevel is empty, "0" or "false", and false for anything else such as "1".
     * mShowAllPath is true only for "1" or "true".
     */
    public void parseMultipleLevel() {
        //解析多层级属性
        canSelectAnyLevel = TextUtils.isEmpty(mAnyLevel) || "0".equals(mAnyLevel) || "false".equals(mAnyLevel);
        mShowAllPath = "1".equals(mAllPath) || "true".equals(mAllPath);
    }

    public void parse() {
        // An empty or null value means false. Otherwise only the exact string "1" enables the
        // option, so "true" gives false.
        if (TextUtils.isEmpty(getinput)) {
            scanInput = false;
        } else {
            scanInput = getinput.equals("1");
        }

        if (TextUtils.isEmpty(getsave)) {
            inputSubmit = false;
        } else {
            inputSubmit = getsave.equals("1");
        }

        // defSource holds a JSON array of DefSource, for example "[{...}]". When defSource is
        // empty, the earlier list is kept. A malformed string makes Gson throw, and that exception
        // leaves parse before the later flags are set.
        if (!TextUtils.isEmpty(defSource)) {
            defSourceList = new Gson().fromJson(defSource, new TypeToken<List<DefSource>>() {
            }.getType());
        }

        if (TextUtils.isEmpty(scantype)) {
            scanIntType = 0;
        } else {
            // The switch has no default case. A value like "3" keeps the previous scanIntType
            // instead of resetting it.
            switch (scantype) {
                case "0":
                    scanIntType = 0;
                    break;
                case "1":
                    scanIntType = 1;
                    break;
                case "2":
                    scanIntType = 2;
                    break;
            }
        }

        // Hand input is disabled by any non-empty value other than "0", for example "1" or "true".
        if (TextUtils.isEmpty(dismanual) || "0".equals(dismanual)) {
            disableHandInput = false;
        } else {
            disableHandInput = true;
        }

    }

    public WorkSheetRowAdvanceSetting() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fixed and mirrored by the constructor. allowadd and
        // allowcancelRelevance are declared at the end of the class but travel in the middle of
        // the Parcel.
        dest.writeString(this.getinput);
        dest.writeString(this.getsave);
        dest.writeString(this.defSource);
        dest.writeString(this.filters);
        dest.writeString(this.distance);
        dest.writeString(this.scantype);
        dest.writeString(this.dismanual);
        dest.writeString(this.checkrange);
        dest.writeString(this.min);
        dest.writeString(this.max);
        dest.writeInt(this.showtype);
        dest.writeString(this.allowLink);
        dest.writeString(this.mAnyLevel);
        dest.writeString(this.mAllPath);
        dest.writeString(this.mDateFormulatype);
        dest.writeString(this.mHideNeg);
        dest.writeString(this.ddset);
        dest.writeString(this.mShowXy);
        dest.writeString(this.allowadd);
        dest.writeByte(this.disableHandInput ? (byte) 1 : (byte) 0);
        dest.writeString(this.allowcancelRelevance);
        dest.writeString(this.allowtime);
        dest.writeString(this.allowweek);
        dest.writeString(this.timeinterval);
    }

    /**
     * This reads in exactly the order of writeToParcel. Field initializers such as the empty
     * defSourceList still run first, and transient derived fields keep their defaults until parse
     * is called.
     */
    protected WorkSheetRowAdvanceSetting(Parcel in) {
        this.getinput = in.readString();
        this.getsave = in.readString();
        this.defSource = in.readString();
        this.filters = in.readString();
        this.distance = in.readString();
        this.scantype = in.readString();
        this.dismanual = in.readString();
        this.checkrange = in.readString();
        this.min = in.readString();
        this.max = in.readString();
        this.showtype = in.readInt();
        this.allowLink = in.readString();
        this.mAnyLevel = in.readString();
        this.mAllPath = in.readString();
        this.mDateFormulatype = in.readString();
        this.mHideNeg = in.readString();
        this.ddset = in.readString();
        this.mShowXy = in.readString();
        this.allowadd = in.readString();
        this.disableHandInput = in.readByte() != 0;
        this.allowcancelRelevance = in.readString();
        this.allowtime = in.readString();
        this.allowweek = in.readString();
        this.timeinterval = in.readString();
    }

    public static final Creator<WorkSheetRowAdvanceSetting> CREATOR = new Creator<WorkSheetRowAdvanceSetting>() {
        @Override
        public WorkSheetRowAdvanceSetting createFromParcel(Parcel source) {
            return new WorkSheetRowAdvanceSetting(source);
        }

        @Override
        public WorkSheetRowAdvanceSetting[] newArray(int size) {
            return new WorkSheetRowAdvanceSetting[size];
        }
    };

    /**
     * Although these fields are declared after CREATOR, they belong to both the Gson mapping and
     * the Parcel layout.
     */
    @SerializedName("allowadd")
    public String allowadd;

    //是否允许取消关联
    @SerializedName("allowcancel")
    public String allowcancelRelevance;
}
