/*
 * Holds one worksheet field definition and answers type-driven questions about it: whether it can
 * be sorted, filtered, deleted, OCR-filled or used as a title, which labels to show, and whether
 * its value counts as empty. Gson fills the serialized fields, accepting several alternate key
 * spellings. Android passes it between components through the Parcelable constructor and
 * writeToParcel, which must read and write fields in the same order. mType selects behavior, and
 * for type 30 most checks use mSourceControlType instead. Permission and strDefault strings are
 * flag strings read character by character, so the matching parse method must run before the
 * boolean fields it sets are read.
 */
package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 工作表Control字段
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {

    /**
     * These source-retention annotations act only as named groups of int constants. They are not
     * kept in the class file and the fields they describe stay plain ints, for example
     * RelevanceRowEnumDefault2 in canOcr and WorkSheetFilterRuleType in getFilterRuleTypeByType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationDefault2 {
        int NotLimit = 0;
        int CurrentLocation = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationEnumDefault {
        int NotSet = 0;
        int CurrentLocation = 1;
        int CustomLocation = 2;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceEnumdefault {
        int Single = 1;//单条关联
        int Multiple = 2;//多条关联
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Attribute {
        int NORMAL = 0;//普通字段
        int TITLE = 1;//设为标题字段
    }

    /**
     * Compared with mEnumDefault2 in canOcr: a type 29 control with 10 or 11 here cannot be
     * OCR-filled, while 0 and 1 leave OCR allowed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault2 {
        int All_CAN = 0;//全部
        int NOT_ADD = 1;//不允许新增
        int NOT_RELEVANCE_EXIST = 10;//不显示关联，已存在记录
        int ALL_NOT = 11;//不显示全部
    }

    /**
     * These are the values returned by getFilterRuleTypeByType. Each value groups several control
     * type codes into one filter kind.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterRuleType {
        int TEXT = 1;//文本
        int NUMBER = 2;//数值
        int OPTION = 3;//选项
        int BOOLEAN = 4;
        int DATE = 5;//时间控件
        int RelevanceRow = 6;
        int RelevanceMutipleLevel = 7;
        int SunRelevanceRow = 8;
    }


    /**
     * Both directions go through the Parcel constructor below. The same CREATOR also rebuilds the
     * nested relationControls list, so nested controls are restored field by field in the same
     * order.
     */
    public static final Parcelable.Creator<WorksheetTemplateControl> CREATOR = new Parcelable.Creator<WorksheetTemplateControl>() {
        @Override
        public WorksheetTemplateControl createFromParcel(Parcel in) {
            return new WorksheetTemplateControl(in);
        }

        @Override
        public WorksheetTemplateControl[] newArray(int size) {
            return new WorksheetTemplateControl[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface GatherType {
        int cavg = 1;//平均值
        int cmax = 2;//最大值
        int cmin = 3;//最小值
        int cproduct = 4;//乘积
        int csum = 5;//求和
        int ccounta = 6;
        int cabs = 7;//绝对值
        int cint = 8;//向下取整
        int cmod = 9;//余数 取余运算
        int cround = 10;//四舍五入
        int croundup = 11;//向上取舍
        int crounddown = 12;//向下取舍
        int ccounty = 13;
        int ccountn = 14;
    }

    /**
     * This field has no SerializedName, so Gson matches it by its own field name. It is parceled
     * right after mType and is copied by super.clone.
     */
    public int mOrginType;//控件原始类型

    @SerializedName(value = "controlId", alternate = {"ControlId", "mControlId"})
    public String mControlId = UUID.randomUUID().toString();
    /**
     * transient keeps these fields out of Gson reading and writing. writeToParcel also never lists
     * them, so after a parcel round trip they return to their initializer values.
     */
    public transient boolean filedPermissionAdd;
    public transient boolean formatChina;
    public transient boolean isNewControl;
    //是否是逆向关联字段，不能编辑
    public boolean isReverseRelevanceFiled;
    public transient String lastControlId;
    public transient boolean cantCalculate;
    public transient boolean defaultFormated;
    public transient String mFieldBg;
    public transient boolean showUnique;


    @SerializedName(value = "controlName", alternate = {"ControlName", "mControlName"})
    public String mControlName;
    @SerializedName(value = "isFilter", alternate = "IsFilter")
    public boolean mIsFilter;
    @SerializedName(value = "type", alternate = {"Type", "mType"})
    public int mType;
    @SerializedName(value = "row", alternate = "Row")
    public int mRow;
    @SerializedName(value = "attribute", alternate = "Attribute")
    public @Attribute int mAttribute;
    @SerializedName(value = "col", alternate = "Col")
    public int mCol;
    @SerializedName(value = "hint", alternate = {"Hint", "mHint"})
    public String mHint;
    @SerializedName(value = "default", alternate = {"Default", "mDefault"})
    public String mDefault;
    @SerializedName(value = "default2", alternate = {"Default2", "mDefault2"})
    public String mDefault2;
    @SerializedName(value = "validate", alternate = {"Validate"})
    public boolean mValidate;
    @SerializedName(value = "dot", alternate = {"Dot"})
    public int mDot;
    @SerializedName(value = "unit", alternate = {"Unit"})
    public String mUnit;
    @SerializedName(value = "enumDefault", alternate = {"EnumDefault", "mEnumDefault"})
    public int mEnumDefault;
    @SerializedName(value = "enumDefault2", alternate = {"EnumDefault2", "mEnumDefault2"})
    public int mEnumDefault2;
    @SerializedName(value = "dataSource", alternate = {"DataSource", "mDataSource"})
    public String mDataSource;//数据源
    @SerializedName(value = "printHide", alternate = {"PrintHide", "mPrintHide"})
    public boolean mPrintHide;
    @SerializedName(value = "required", alternate = "Required")
    public boolean mRequired;
    @SerializedName(value = "tempId", alternate = "TempId")
    public int mTempId;
    @SerializedName(value = "formId", alternate = "FormId")
    public String mFormId;
    @SerializedName(value = "innerRow", alternate = "InnerRow")
    public int mInnerRow;

    @SerializedName(value = "needEvaluate", alternate = "NeedEvaluate")
    public boolean mNeedEvaluate = false; //是否是评分
    @SerializedName(value = "display", alternate = "Display")
    public boolean mDisplay;
    @SerializedName(value = "half", alternate = "Half")
    public boolean mHalf;
    @SerializedName(value = "options", alternate = "Options")
    public ArrayList<TaskProjectOption> mOptions;
    @SerializedName(value = "value", alternate = "Value")
    public String value;

    @SerializedName("coverCid")
    public String coverCid;

    @SerializedName("disable")
    public boolean mDisable;
    @SerializedName("sourceControlId")
    public String mSourceContrilId;
    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;
    @SerializedName("sourceControlType")
    public int mSourceControlType;
    public String cityId;

    /**
     * The list starts empty so code can add to it directly. The Parcel constructor replaces it
     * with whatever createTypedArrayList returns.
     */
    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();
    @SerializedName("sourceEntityName")
    public String sourceEntityName;

    @SerializedName("noticeItem")
    public int noticeItem;
    @SerializedName("userPermission")
    public int userPermission;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("showControls")
    public ArrayList<String> showControls;
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;
    @SerializedName("unique")
    public boolean isUnique;
    @SerializedName("titleName")
    public String titleName;

    /**
     * Several readers call parse() on this object before they read scanInput, inputSubmit or
     * defSourceList. Readers of filters, checkrange, allowadd and allowcancelRelevance use the raw
     * fields without calling it.
     */
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    //权限
    @SerializedName("controlPermissions")
    public String controlPermissions;
    @SerializedName("fieldPermission")
    public String fieldPermission = "111";
    //非json解析
    public transient boolean filedPermissionView = true;
    public transient boolean filedPermissionEdit;

    //关联表数据
    public ArrayList<WorkSheetRelevanceRowData> relevanceList;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList;
    public transient WorkSheetDetail relevanceWorkSheetDetail;
    public transient WorkSheetDetail sunRelevanceDetail;
    public transient boolean mRelevanceLoaded = true;

    //是否可编辑
    public boolean mCanEditable = true;

    //动态条件筛选
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems = new ArrayList<>();
    public transient ArrayList<WorkSheetFilterItem> ruleFilters = new ArrayList<>();
    public transient boolean ruleHide;
    public transient int selectedCount = 0;
    public transient boolean mIsSelected = false;
    public transient boolean mIsCardShow = false;
    public transient boolean needRemove;
    /**
     * The color string is parsed once for each instance, including instances rebuilt from a
     * Parcel.
     */
    public transient int mTitleColor = Color.parseColor("#9e9e9e");
    public transient boolean mIsChanged;
    public transient String oneToMoreControlName;

    //附件额外信息
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans = new ArrayList<>();
    public transient boolean uploading;
    //上传错误提示的文件
    public transient boolean hasUploadFileError;
    public transient double mFileUploadPercent;
    public transient ArrayList<SunRowData> mSunRows = new ArrayList<>();
    //隐藏
    public transient boolean isHide;

    public transient boolean isHideControl;


    @SerializedName("desc")
    public String mDesc;//描述
    @SerializedName("strDefault")
    public String strDefault;


    public transient boolean isSystemFiled;

    //关联记录 strDefault 解析结果
    public boolean validateRelate;
    public boolean photoDisabledRelte;
    //文本 strDefault 解析结果
    public transient boolean textOnlyScan;
    public transient boolean textScanPhotoDisabled;
    //附件 strDefault 解析结果
    public boolean attachmentPhotoDisabled;
    public boolean attachmentOnlyMobile;

    /**
     * This counter is parceled and copied by clone, while the uploading state fields around it are
     * transient and lost on a parcel round trip.
     */
    public int mFileUploadCompleteNum;
    public boolean onlyQrCodeRelate;
    public transient String mSortValue;//Sort Show Value
    public transient boolean mIsAsc;
    public transient boolean mShowErrorInput;


    public transient boolean mShowMustInputError;
    //rang error
    public transient boolean mShowRangeError;
    //只读状态
    public transient boolean mOnlyRead;

    /**
     * Gson uses this no-arg constructor, so field initializers such as the UUID id, "111"
     * permission and empty lists apply before JSON values are written.
     */
    public WorksheetTemplateControl() {

    }

    /**
     * Sets only the type, leaving every other field at its initializer value.
     */
    public WorksheetTemplateControl(int type) {
        mType = type;
    }

    /**
     * The read order must match writeToParcel exactly: inserting or moving one read shifts every
     * later field. Booleans travel as a byte, with non-zero read as true. Field initializers run
     * first, so transient fields end up at their defaults and the random id is replaced by the
     * parceled one.
     */
    protected WorksheetTemplateControl(Parcel in) {
        mControlId = in.readString();
        mControlName = in.readString();
        mIsFilter = in.readByte() != 0;
        mType = in.readInt();
        mOrginType = in.readInt();
        mRow = in.readInt();
        mAttribute = in.readInt();
        mCol = in.readInt();
        mHint = in.readString();
        mDefault = in.readString();
        mDefault2 = in.readString();
        mValidate = in.readByte() != 0;
        mDot = in.readInt();
        mUnit = in.readString();
        mEnumDefault = in.readInt();
        mEnumDefault2 = in.readInt();
        mDataSource = in.readString();
        mPrintHide = in.readByte() != 0;
        mRequired = in.readByte() != 0;
        mTempId = in.readInt();
        mFormId = in.readString();
        mInnerRow = in.readInt();
        mNeedEvaluate = in.readByte() != 0;
        mDisplay = in.readByte() != 0;
        mHalf = in.readByte() != 0;
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        cityId = in.readString();
        // Nested controls are rebuilt through this class's own CREATOR, so each nested control
        // goes through this same constructor.
        relationControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        sourceEntityName = in.readString();
        noticeItem = in.readInt();
        userPermission = in.readInt();
        appId = in.readString();
        viewId = in.readString();
        showControls = in.createStringArrayList();
        mDefaultMen = in.createStringArrayList();
        isUnique = in.readByte() != 0;
        titleName = in.readString();
        // The class loader of WorkSheetRowAdvanceSetting is passed so that readParcelable can
        // resolve that class while unparceling.
        mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        controlPermissions = in.readString();
        fieldPermission = in.readString();
        relevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        reverseRelevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        isReverseRelevanceFiled = in.readByte() != 0;
        mDesc = in.readString();
        strDefault = in.readString();
        mCanEditable = in.readByte() != 0;
        mFileUploadCompleteNum = in.readInt();
        validateRelate = in.readByte() != 0;
        photoDisabledRelte = in.readByte() != 0;
        onlyQrCodeRelate = in.readByte() != 0;
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
    }


    /**
     * Turns the two permission strings into filedPermissionView, filedPermissionEdit,
     * filedPermissionAdd and mCanEditable, choosing the rule by detailType. Example with
     * detailType 2, controlPermissions "101" and fieldPermission "111": edit needs '1' at index 1
     * in both, but "101" has '0' there, so edit is false; view is true; add is true; mCanEditable
     * becomes false.
     */
    public void parseFiledPermission(int detailType) {
        // An empty permission string is treated as full permission. After these two steps both
        // strings are non-empty for every later branch.
        if (TextUtils.isEmpty(controlPermissions)) {
            controlPermissions = "111";
        }
        if (TextUtils.isEmpty(fieldPermission)) {
            fieldPermission = "111";
        }
        // Detail types 2 and 6 grant a right only when both strings have '1' at that index. A
        // string too short for an index leaves the earlier value of that flag unchanged.
        if (detailType == 2 || detailType == 6) {
            if (controlPermissions.length() > 1 && fieldPermission.length() > 1)
                filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == fieldPermission.charAt(1);
            if (controlPermissions.length() > 0 && fieldPermission.length() > 0)
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == fieldPermission.charAt(0);
            mCanEditable = filedPermissionEdit;
        } else if (detailType == 1 || detailType == 5) {
            if (controlPermissions.length() > 1 && fieldPermission.length() > 1)
                filedPermissionEdit = '1' == fieldPermission.charAt(1);
            if (detailType == 1) {
                if (controlPermissions.length() > 0 && fieldPermission.length() > 0)
                    filedPermissionView = '1' == fieldPermission.charAt(0);
            } else if (detailType == 5) {
                // Only controlPermissions is length-checked here. fieldPermission.charAt(0) exists
                // because the empty case was replaced with "111" above.
                if (controlPermissions.length() > 0)
                    filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == fieldPermission.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (detailType == 4) {
            if (controlPermissions.length() > 0)
                filedPermissionView = '1' == controlPermissions.charAt(0);
        }
        // The add flag is computed for every detailType, and only when both strings have at least
        // three characters.
        if (controlPermissions.length() > 2 && fieldPermission.length() > 2)
            filedPermissionAdd = '1' == controlPermissions.charAt(2) && '1' == fieldPermission.charAt(2);
        // This runs last, so it overrides any edit grant above. filedPermissionEdit itself is left
        // as computed.
        if (isReverseRelevanceFiled) {
            mCanEditable = false;
        }
    }

    /**
     * Reads strDefault as up to three flags: index 0 sets validateRelate, 1 sets
     * photoDisabledRelte and 2 sets onlyQrCodeRelate. Example "101" gives true, false, true. A
     * shorter string leaves the later flags at their previous values instead of resetting them.
     */
    public void parseRelateRowStrDefault() {
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0)
                validateRelate = '1' == strDefault.charAt(0);
            if (strDefault.length() > 1)
                photoDisabledRelte = '1' == strDefault.charAt(1);
            if (strDefault.length() > 2)
                onlyQrCodeRelate = '1' == strDefault.charAt(2);
        }
    }

    /**
     * Index 0 sets attachmentPhotoDisabled and index 1 sets attachmentOnlyMobile. Example "01"
     * gives false and true. With a single character, attachmentOnlyMobile keeps its earlier value.
     */
    public void parseAttachmentStrDefault() {
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0)
                attachmentPhotoDisabled = '1' == strDefault.charAt(0);
            if (strDefault.length() > 1)
                attachmentOnlyMobile = '1' == strDefault.charAt(1);
        }
    }

    /**
     * Acts only when strDefault has exactly two characters: index 0 sets textScanPhotoDisabled and
     * index 1 sets textOnlyScan. Example "01" enables only-scan. Any other length, such as "011",
     * leaves both flags as they were.
     */
    public void parseTextStrDefault() {
        if (!TextUtils.isEmpty(strDefault) && strDefault.length() == 2) {
            if (strDefault.length() > 0)
                textScanPhotoDisabled = '1' == strDefault.charAt(0);
            textOnlyScan = '1' == strDefault.charAt(1);
        }
    }

    /**
     * A fixed whitelist of type codes. Any code not listed returns false, for example 36 or 39,
     * while 10010 and 101 to 103 are included.
     */
    public static boolean isSupportFiled(int type) {
        return type == 19 || type == 23 || type == 24 || type == 14 || type == 7 || type == 10 || type == 25
                || type == 17 || type == 18 || type == 16 || type == 15 || type == 27 || type == 11 || type == 5
                || type == 31 || type == 38 || type == 28 || type == 4 || type == 22 || type == 8 || type == 6
                || type == 3 || type == 9 || type == 30 || type == 29 || type == 21 || type == 10010 || type == 26
                || type == 2 || type == 1 || type == 32 || type == 101 || type == 102 || type == 103 || type == 33
                || type == 37 || type == 41 || type == 40 || type == 42 || type == 35 || type == 34;
    }

    /**
     * super.clone already copies every field shallowly, and the assignments below repeat that
     * copy. Only mOptions gets a list of its own. relevanceList, mSunRows, relationControls,
     * controlBeans and the advanced setting stay shared with the original. If any step inside the
     * try throws, the method returns null.
     */
    @Override
    public WorksheetTemplateControl clone() {
        WorksheetTemplateControl cusControl = null;
        try {
            cusControl = (WorksheetTemplateControl) super.clone();
            cusControl.mControlId = this.mControlId;
            cusControl.mControlName = this.mControlName;
            cusControl.mIsFilter = this.mIsFilter;
            cusControl.mType = this.mType;
            cusControl.mRow = this.mRow;
            cusControl.mAttribute = this.mAttribute;
            cusControl.mCol = this.mCol;
            cusControl.mHint = this.mHint;
            cusControl.mDefault = this.mDefault;
            cusControl.mDefault2 = this.mDefault2;
            cusControl.mValidate = this.mValidate;
            cusControl.mDot = this.mDot;
            cusControl.mUnit = this.mUnit;
            cusControl.mEnumDefault = this.mEnumDefault;
            cusControl.mEnumDefault2 = this.mEnumDefault2;
            cusControl.mDataSource = this.mDataSource;
            cusControl.mPrintHide = this.mPrintHide;
            cusControl.mRequired = this.mRequired;
            cusControl.mTempId = this.mTempId;
            cusControl.mFormId = this.mFormId;
            cusControl.mInnerRow = this.mInnerRow;

            cusControl.mNeedEvaluate = this.mNeedEvaluate;
            cusControl.mDisplay = this.mDisplay;
            cusControl.mHalf = this.mHalf;
            // The copy gets a new list filled with option.clone() results, so adding to or
            // removing from the copy's options does not change the original's list.
            if (mOptions != null) {
                cusControl.mOptions = new ArrayList<>();
                for (TaskProjectOption option : mOptions) {
                    cusControl.mOptions.add(option.clone());
                }
            } else {
                cusControl.mOptions = null;
            }
            cusControl.value = this.value;
            cusControl.cityId = this.cityId;
            cusControl.isNewControl = this.isNewControl;
            cusControl.selectedCount = this.selectedCount;
            cusControl.mIsSelected = this.mIsSelected;
            cusControl.mIsAsc = this.mIsAsc;
            cusControl.mSortValue = this.mSortValue;
            cusControl.mShowErrorInput = this.mShowErrorInput;
            cusControl.mShowMustInputError = this.mShowMustInputError;
            cusControl.mIsChanged = this.mIsChanged;
            cusControl.filedPermissionAdd = this.filedPermissionAdd;
            cusControl.relevanceList = this.relevanceList;
            cusControl.mCanEditable = this.mCanEditable;
            cusControl.isReverseRelevanceFiled = this.isReverseRelevanceFiled;
            cusControl.mWorkSheetRowAdvanceSetting = this.mWorkSheetRowAdvanceSetting;
            cusControl.mSunRows = this.mSunRows;
            cusControl.mFileUploadCompleteNum = this.mFileUploadCompleteNum;
        } catch (Exception e) {
            L.e(e);
        }
        return cusControl;
    }

    /**
     * Prints a subset of fields only, labelling mType as mNodeType.
     */
    @Override
    public String toString() {
        return "TemplateControl{" +
                "mControlId='" + mControlId + '\'' +
                ", mControlName='" + mControlName + '\'' +
                ", mIsFilter=" + mIsFilter +
                ", mNodeType=" + mType +
                ", mRow=" + mRow +
                ", mCol=" + mCol +
                ", mHint='" + mHint + '\'' +
                ", mDefault='" + mDefault + '\'' +
                ", mDefault2='" + mDefault2 + '\'' +
                ", mValidate=" + mValidate +
                ", mDot=" + mDot +
                ", mUnit='" + mUnit + '\'' +
                ", mEnumDefault=" + mEnumDefault +
                ", mEnumDefault2=" + mEnumDefault2 +
                ", mDataSource='" + mDataSource + '\'' +
                ", mPrintHide=" + mPrintHide +
                ", mRequired=" + mRequired +
                ", mTempId=" + mTempId +
                ", mFormId='" + mFormId + '\'' +
                ", mInnerRow=" + mInnerRow +
                ", mNeedEvaluate=" + mNeedEvaluate +
                ", mDisplay=" + mDisplay +
                ", mHalf=" + mHalf +
                '}';
    }


    /**
     * 是否可以排序
     */
    public boolean canSort() {
        // canSort(int) does not list 30, so a type 30 control is sortable only through its source
        // type. Example: type 30 with source 16 returns true, and with source 14 returns false.
        return canSort(mType) || (mType == 30 && canSort(mSourceControlType));
    }


    /**
     * 是否可以排序
     */
    public boolean canSort(int type){
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 6 || type == 8 || type == 5 || type == 15
                || type == 16 || type == 25 || type == 7 || type == 28 || type == 29 || type == 31 || type == 32
                || type == 36 || type == 37 || type == 11 || type == 9 || type == 10 || type == 26 || type == 42
                || type == 34 || type == 27;
    }

    /**
     * 是否可以新建筛选
     */
    public boolean canNewFilter() {
        // Unlike canSort and canFilter, this check uses mType directly, with no type 30 redirect.
        // Every code except the six excluded ones returns true, including unknown codes.
        return canNewFilter(mType);
    }

    /**
     * 是否可以新建筛选
     */
    public boolean canNewFilter(int type) {
        return type != 18 && type != 17 && type != 22 && type != 37 && type != 41 && type != 40;
    }

    /**
     * 是否可以筛选
     */
    public boolean canFilter(){
        // Only codes 9, 10 and 11 pass, either directly or as the source type of a type 30
        // control.
        return  canFilter(mType) || (mType == 30 && canFilter(mSourceControlType));
    }

    /**
     * 是否可以筛选
     */
    public boolean canFilter(int type) {
        return type == 9 || type == 10 || type == 11;
    }


    /**
     * 排序的文案
     */
    public String[] getSortSting(Context context) {
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        String[] values;
        switch (type) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                values = (new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)});
                break;
            case 15://日期
            case 16://日期时间
                values = (new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)});
                break;
            case 29:
            case 32:
                // For 29 and 32, mEnumDefault 1 picks the alphabetical pair and any other value
                // picks the numeric pair.
                values = mEnumDefault == 1 ? new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)}
                        : new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                break;
            case 36:
                values = (new String[]{context.getString(R.string.selected), context.getString(R.string.un_selected)});
                break;
            case 37:
                // Type 37 picks its wording from mEnumDefault2: 6 gives the numeric pair, 15 or 16
                // the date pair, and anything else follows mEnumDefault as types 29 and 32 do.
                switch (mEnumDefault2) {
                    case 6:
                        values = (new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)});
                        break;
                    case 15:
                    case 16:
                        values = (new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)});
                        break;
                    default:
                        values = mEnumDefault == 1 ? new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)}
                                : new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                }
                break;
            case 42:
                values = (new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)});
                break;
            default:
                values = (new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)});
        }
        return values;
    }


    /**
     * Uses the same grouping as getSortSting with three differences: 32 and 37 fall to the default
     * pair, only 29 checks mEnumDefault, and 36 uses the filter_selected wording.
     */
    public String[] getFilterSting(Context context) {
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        String[] values;
        switch (type) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                values = new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                break;
            case 15://日期
            case 16://日期时间
                values = new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
                break;
            case 29:
                values = mEnumDefault == 1 ? new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)}
                        : new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                break;
            case 36:
                values = new String[]{context.getString(R.string.filter_selected), context.getString(R.string.filter_un_selected)};
                break;
            case 42:
                values = new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
                break;
            default:
                values = new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
        return values;
    }


    /**
     * Gives the single label for a sort direction: sortType 1 picks the second label of the
     * matching getSortSting pair, and any other value picks the first. Unlike getSortSting, codes
     * 17 and 18 also get the date wording here.
     */
    public String getSortStingBySortType(Context context, int sortType) {
        String value;
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        switch (type) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                value = sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                value = sortType == 1 ? context.getString(R.string.newest_front) : context.getString(R.string.oldest_front);
                break;
            case 29:
            case 32:
                value = mEnumDefault == 1 ? sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2)
                        : sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                break;
            case 37:
                switch (mEnumDefault2) {
                    case 6:
                        value = sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                        break;
                    case 15:
                    case 16:
                        value = sortType == 1 ? context.getString(R.string.newest_front) : context.getString(R.string.oldest_front);
                        break;
                    default:
                        value = mEnumDefault == 1 ? sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2)
                                : sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                }
                break;
            case 36:
                value = sortType == 1 ? context.getString(R.string.un_selected) : context.getString(R.string.selected);
                break;
            case 42:
                value = sortType == 1 ? context.getString(R.string.signature_no_empty) : context.getString(R.string.signature_empty);
                break;
            default:
                value = sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
        }
        return value;
    }

    /**
     * 排序的默认属性
     */
    public int getDefaultSortType() {
        // 1 倒序 2 正序
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        // The result stays 2 unless the effective type is 15 to 18. Example: a type 30 control
        // whose source type is 16 returns 1.
        int result = 2;
        switch (type) {
            case 15:
            case 16:
            case 17:
            case 18:
                result = 1;
                break;
        }
        return result;
    }


    /**
     * 选项选中，二进制值
     */
    public List<String> getOptionSelectIndexBinary() {
        // Parses this control's own value. See the overload for its empty and failure cases.
        return getOptionSelectIndexBinary(value);
    }

    /**
     * Expects a JSON array of strings, so ["a","b"] gives a list of two keys. An empty value, or
     * text Gson cannot parse, returns the empty list created above. A JSON literal null makes Gson
     * return null instead.
     */
    public List<String> getOptionSelectIndexBinary(String value) {
        ArrayList<String> mKeys = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                mKeys = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mKeys;
    }

    /**
     * The keys of the options marked selected (SelectOptionDialog marks them on this control), as the JSON list that
     * getOptionSelectIndexBinary reads; "" when none is.
     */
    public String getSelectedOptionKeysJson() {
        // Keys follow the order of mOptions. Example: options a, b, c with b and c selected give
        // ["b","c"]. The empty string, rather than "[]", makes TextUtils.isEmpty(value) true when
        // nothing is selected.
        ArrayList<String> keys = new ArrayList<>();
        for (TaskProjectOption option : mOptions) {
            if (option.isSelected) {
                keys.add(option.key);
            }
        }
        return keys.isEmpty() ? "" : new Gson().toJson(keys);
    }


    /**
     * Picks a localized default name by type. 9 and 11 share a label, 22 gets an empty name, and
     * any unlisted code gets the not-supported label.
     */
    public String getDefaultControlName(Context context) {
        String controlName;
        switch (mType) {
            case 1:
            case 2:
                controlName = context.getString(R.string.text_box);
                break;
            case 3:
            case 4:
                controlName = context.getString(R.string.register_phone_num);
                break;
            case 5:
                controlName = context.getString(R.string.email2);
                break;
            case 6:
                controlName = context.getString(R.string.number_value);
                break;
            case 7:
                controlName = context.getString(R.string.id_card);
                break;
            case 8:
                controlName = context.getString(R.string.money);
                break;
            case 9:
                controlName = context.getString(R.string.single_drop_menu);
                break;
            case 10:
                controlName = context.getString(R.string.multi_box);
                break;
            case 11:
                controlName = context.getString(R.string.single_drop_menu);
                break;
            case 14:
                controlName = context.getString(R.string.attachment);
                break;
            case 15://日期控件
            case 16://日期时间
                controlName = context.getString(R.string.time);
                break;
            case 17:
            case 18:
                controlName = context.getString(R.string.time_range);
                break;
            case 19:
            case 23:
            case 24:
                controlName = context.getString(R.string.area);
                break;
            case 21:
                controlName = context.getString(R.string.relevance_default_name);
                break;
            case 22:
                controlName = "";
                break;
            case 25:
                controlName = context.getString(R.string.capital_amount);
                break;
            case 26:
                controlName = context.getString(R.string.staff_selection);
                break;
            case 27:
                controlName = context.getString(R.string.department_selection);
                break;
            case 28:
                controlName = context.getString(R.string.grade);
                break;
            case 40:
                controlName = context.getString(R.string.location_filed);
                break;
            case 42:
                controlName = context.getString(R.string.signature_filed);
                break;
            case 10010:
                controlName = context.getString(R.string.remark);
                break;
            default:
                controlName = context.getString(R.string.not_support_worksheet_filed);
        }
        return controlName;
    }

    /**
     * 判断业务是否一样
     */
    @Override
    public boolean equals(Object o) {
        // The argument must be a non-null WorksheetTemplateControl, since the cast and
        // o.mControlId are used first. Two controls are equal when id and type match. Type 26 also
        // requires the same mEnumDefault. The type 9 branch only re-checks the type.
        WorksheetTemplateControl templateControl = ((WorksheetTemplateControl) o);
        boolean aBoolean = ((WorksheetTemplateControl) o).mControlId.equals(mControlId);
        aBoolean = aBoolean && ((WorksheetTemplateControl) o).mType == mType;
        if (mType == 9) {
            aBoolean = mType == templateControl.mType && aBoolean;
        } else if (mType == 26) {
            aBoolean = mEnumDefault == templateControl.mEnumDefault && aBoolean;
        } else {
            aBoolean = ((WorksheetTemplateControl) o).mControlId.equals(mControlId)
                    && ((WorksheetTemplateControl) o).mType == mType;
        }
        return aBoolean;
    }

    /**
     * Returns true for the listed codes. 38 appears twice, which does not change the result.
     */
    public boolean canNotBatchChange() {
        return mType == 29 || mType == 21 || mType == 30 || mType == 32 || mType == 38 || mType == 31 || mType == 10010
                || mType == 25 || mType == 14 || mType == 22 || mType == 33 || mType == 37 || mType == 38 || mType == 40
                || mType == 41 || mType == 42 || mType == 35;
    }

    /**
     * 是否是他表字段
     */
    public boolean isOtherRowFiled() {
        return mType == 30;
    }

    /**
     * && binds tighter than ||, so types 1 and 2 form one term: they can be deleted only when
     * mAttribute is not TITLE. Example: type 1 with mAttribute 1 returns false, and type 2 with
     * mAttribute 0 returns true.
     */
    public boolean canDelete() {
        return mType == 36 || mType == 3 || mType == 4 || mType == 5 || mType == 8 || mType == 25 || mType == 6
                || mType == 7 || mType == 19 || mType == 23 || mType == 24 || mType == 10 || mType == 9 || mType == 15
                || mType == 16 || mType == 17 || mType == 18 || mType == 14 || mType == 26 || mType == 27 || mType == 11
                || mType == 21 || mType == 28 || mType == 22 || mType == 10010 || mType == 33
                || (mType == 2 || mType == 1) && mAttribute != Attribute.TITLE
                || mType == 40 || mType == 42 || mType == 41 || mType == 35;
    }

    public boolean isSupportFiled() {
        return isSupportFiled(mType);
    }

    /**
     * Type 29 qualifies only with mEnumDefault 1, which is RelevanceEnumdefault.Single.
     */
    public boolean canBeStageFiled() {
        return mType == 9 || mType == 11 || mType == 28
                || (mType == 29 && mEnumDefault == 1) || mType == 26;
    }

    /**
     * True only for type 29 with mEnumDefault 1 whose mDataSource equals workId. workId must be
     * non-null in that case, because equals is called on it.
     */
    public boolean canBeGradeViewFiled(String workId) {
        boolean canShowGrade = false;
        if (mType == 29 && mEnumDefault == 1) {
            canShowGrade = workId.equals(mDataSource);
        }
        return canShowGrade;
    }

    /**
     * An empty value counts as empty at once for every type except 29. Type 29 goes on to
     * setRelevanceRow, where an empty value also ends as empty. Non-empty values use a per-type
     * check, and any type without one, such as 36, counts as filled.
     */
    public boolean isEmpty() {
        boolean isEmpty = TextUtils.isEmpty(value) && mType != 29;
        if (!isEmpty) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            switch (mType) {
                case 14://附件
                    try {
                        // setAttachment lets parse errors escape, so a malformed attachment value
                        // is caught here and treated as empty.
                        isEmpty = setAttachment(value, gson, parser);
                    } catch (Exception e) {
                        isEmpty = true;
                        L.e(e);
                    }
                    break;
                case 21://关联表
                    isEmpty = setRelation(value, gson, parser);
                    break;
                case 26://成员
                    isEmpty = setMember(mEnumDefault, value, gson, parser);
                    break;
                case 27://部门
                    isEmpty = setDepartment(value, gson, parser);
                    break;
                case 28://等级
                    isEmpty = setLevelValue(value, mEnumDefault);
                    break;
                case 29://关联表记录
                    isEmpty = setRelevanceRow(value, gson, parser, this);
                    break;
                case 30://他表字段
                    isEmpty = setRelevanceField(value, gson, parser, this);
                    break;
                case 36:
                    isEmpty = false;
                    break;
                default:
                    isEmpty = false;
                    break;
            }
        }
        return isEmpty;
    }

    /**
     * First tries to read a JSON string array, and falls back to splitting on commas when that
     * fails. The split of a non-empty string always has at least one element, so in practice only
     * "[]" or a JSON null counts as empty.
     */
    private boolean setRelevanceField(String value, Gson gson, JsonParser parser, WorksheetTemplateControl control) {
        boolean isEmpty = false;
        List<String> mList = new ArrayList<>();
        try {
            mList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            String[] values = value.split(",");
            mList = new ArrayList<>(Arrays.asList(values));
        }
        if (mList == null || mList.isEmpty()) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * With mEnumDefault 2 (RelevanceEnumdefault.Multiple) the value is a count: "0" is empty and
     * "3" is not. Otherwise the value must be a JSON array with at least one element.
     */
    private boolean setRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl control) {
        boolean isEmpty;
        try {
            if (control.mEnumDefault == 2) {//多条
                if (!TextUtils.isEmpty(value)) {
                    Integer relation_List = Integer.parseInt(value);
                    isEmpty = (relation_List == 0);
                } else {
                    isEmpty = true;
                }
            } else {
                JsonArray jsonArray = parser.parse(value).getAsJsonArray();
                if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            }
        } catch (Exception e) {
            // Any parse failure lands here. A non-empty string that split leaves with at least one
            // element counts as filled. "," counts as empty, because split drops trailing empty
            // strings and returns no elements.
            try {
                if (!TextUtils.isEmpty(value)) {
                    String[] values = value.split(",");
                    if (values.length > 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }
                } else {
                    isEmpty = true;
                }
            } catch (Exception e1) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /**
     * The value must parse as a JSON array. "[]" is empty, a non-empty array is filled, and text
     * that is not an array throws and is treated as empty.
     */
    private boolean setDepartment(String value, Gson gson, JsonParser parser) {
        boolean isEmpty = false;
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                isEmpty = true;
            } else if (jsonArray.size() == 0) {
                isEmpty = true;
            }
        } catch (Exception e) {
            isEmpty = true;
            L.e(e);
        }
        return isEmpty;
    }

    /**
     * Only "" or "0" counts as empty, so "3" is filled. enumRange does not change the result.
     */
    private boolean setLevelValue(String value, int enumRange) {
        return TextUtils.isEmpty(value) || "0".equals(value);
    }

    /**
     * Same rule as setDepartment: an empty or unparseable JSON array is empty. enumDefault does
     * not change the result.
     */
    private boolean setMember(int enumDefault, String value, Gson gson, JsonParser parser) {
        boolean isEmpty = false;
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                isEmpty = true;
            } else if (jsonArray.size() == 0) {
                isEmpty = true;
            }
        } catch (Exception e) {
            isEmpty = true;
            L.e(e);
        }
        return isEmpty;
    }

    /**
     * isDate true selects the pattern with hours and minutes, and false the date-only pattern.
     * isImportBJ chooses DateUtil.getDateFromAPI over DateUtil.getDate for the parse.
     */
    private void setDateTime(String value, boolean isDate, boolean isImportBJ) {
        Calendar mCalendar = Calendar.getInstance();
        Date date;
        if (isImportBJ) {
            date = DateUtil.getDateFromAPI(value, isDate ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            date = DateUtil.getDate(value, isDate ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        }
        mCalendar.setTime(date);
        if (isDate) {
            DateUtil.getStr(date, "yyyy/MM/dd HH:mm");
        } else {
            DateUtil.getStr(date, "yyyy/MM/dd");
        }
    }

    /**
     * A non-empty array counts as filled only if its first element converts to a RelevanceControl
     * object. "[1]" throws in getAsJsonObject and is treated as empty.
     */
    private boolean setRelation(String value, Gson gson, JsonParser parser) {
        boolean isEmpty = false;
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
                isEmpty = true;
            } else {
                RelevanceControl relevanceControl = gson.fromJson(jsonArray.get(0).getAsJsonObject(), RelevanceControl.class);
            }
        } catch (Exception e) {
            isEmpty = true;
            L.e(e);
        }
        return isEmpty;
    }


    /**
     * Needs the advanced setting with scanInput on after parse(). Types 1 and 2 then use
     * textOnlyScan, type 29 uses onlyQrCodeRelate, and any other type returns true. The parse
     * calls update those flag fields as a side effect. Example: type 2 with strDefault "01"
     * returns true, while "011" leaves textOnlyScan unchanged.
     */
    public boolean needAddScanInput() {
        boolean addScanInput = false;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.scanInput) {
                if (mType == 1 || mType == 2) {
                    parseTextStrDefault();
                    addScanInput = textOnlyScan;
                } else if (mType == 29) {
                    parseRelateRowStrDefault();
                    addScanInput = onlyQrCodeRelate;
                } else {
                    addScanInput = true;
                }
            }
        }
        return addScanInput;
    }

    /**
     * True only when the advanced setting exists and reports inputSubmit after parse().
     */
    public boolean needMustSubmit() {
        boolean mustScanInputer = false;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.inputSubmit) {
                mustScanInputer = true;
            }
        }
        return mustScanInputer;
    }


    /**
     * Returns true whenever the filters string is non-empty, even if that JSON fails to parse. In
     * that case dynmicFilterItems keeps its earlier contents.
     */
    public boolean hasDynamicFilter() {
        boolean has = false;
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filters)) {
            parseDynamicFilter();
            has = true;
        }
        return has;
    }


    private void parseDynamicFilter() {
        try {
            Gson gson = new Gson();
            dynmicFilterItems = gson.fromJson(mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for mEnumDefault 0 or 1, and false for every other value.
     */
    public boolean isNewFirst() {
        return mEnumDefault == 0 || mEnumDefault == 1;
    }

    public boolean isOcrSingleSeleted() {
        return mType == 5 || mType == 6 || mType == 8 || mType == 15 || mType == 16 || mType == 3 || mType == 4
                || mType == 7 || mType == 29;
    }


    /**
     * Recognizes the four fixed ids by exact, case-sensitive match. canBeSetTitle reads the
     * isSystemFiled field instead of calling this check.
     */
    public boolean checkIsSystemFiled() {
        return "caid".equals(mControlId) || "ownerid".equals(mControlId)
                || "ctime".equals(mControlId)
                || "utime".equals(mControlId);
    }

    /**
     * Enabled only when checkrange is exactly "1". A missing setting or any other value disables
     * it.
     */
    public boolean needCheckRange() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.checkrange)
                && mWorkSheetRowAdvanceSetting.checkrange.equals("1");
    }

    /**
     * isTextInputNumberType is the subset of these codes, 6 and 8, that hold numbers.
     */
    public boolean isTextInputType() {
        return mType == 1 || mType == 2 || mType == 6 || mType == 8 || mType == 5 || mType == 3 || mType == 4
                || mType == 7;
    }

    public boolean isTextInputNumberType() {
        return mType == 6 || mType == 8;
    }


    public boolean canBeCaptialMoney() {
        return mType == 8 || mType == 6 || mType == 31 || mType == 37;
    }

    /**
     * Empty ids sort last. A system field (caid, ownerid, ctime, utime) sorts after every other
     * field, and two system fields compare as equal. Other fields sort by row, then by column.
     */
    @Override
    public int compareTo(@NonNull WorksheetTemplateControl o) {

        int result;
        if (TextUtils.isEmpty(mControlId) && TextUtils.isEmpty(o.mControlId)) {
            result = 0;
        } else if (TextUtils.isEmpty(mControlId)) {
            result = 1;
        } else if (TextUtils.isEmpty(o.mControlId)) {
            result = -1;
        } else {
            if (checkIsSystemFiled() && o.checkIsSystemFiled()) {
                result = 0;
            } else if (checkIsSystemFiled()) {
                result = 1;
            } else if (o.checkIsSystemFiled()) {
                result = -1;
            } else if (mRow < o.mRow) {
                result = -1;
            } else if (mRow == o.mRow) {
                if (mCol < o.mCol) {
                    result = -1;
                } else if (mCol == o.mCol) {
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
        }
        return result;
    }

    /**
     * notHeaderTitleType below is its exact negation over the same three codes.
     */
    public boolean isOwnCreateType() {
        return mType == 101 || mType == 102 || mType == 103;
    }

    /**
     * Both formula checks need type 38, mEnumDefault 3 and a non-empty mSourceContrilId. A "$" in
     * the id selects the moving variant and its absence the static one, so both return false when
     * the id is empty.
     */
    public boolean isFormaluateDataStaticWithToday() {
        return mType == 38 && mEnumDefault == 3 && !TextUtils.isEmpty(mSourceContrilId) && !mSourceContrilId.contains("$");
    }

    public boolean isFormaluateDataMoveWithToday() {
        return mType == 38 && mEnumDefault == 3 && !TextUtils.isEmpty(mSourceContrilId) && mSourceContrilId.contains("$");
    }


    public boolean canBeSetTitle() {
        boolean canTitle = true;
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        // The multiple-relevance test always reads this control's own mEnumDefault. Example: a
        // type 30 control with source type 29 and mEnumDefault 2 cannot be a title. The
        // isSystemFiled field blocks any type.
        canTitle = !(isSystemFiled || type == 36 || type == 14
                || isMultipleRelevance(type)//多条关联记录
                || type == 21
                || type == 22
                || type == 10010
                || type == 41
                || type == 42
                || type == 34
                || type == 37);
        return canTitle;
    }

    private boolean isMultipleRelevance(int type) {
        return type == 29 && mEnumDefault == 2;
    }

    public boolean notHeaderTitleType() {
        return mType != 101
                && mType != 103
                && mType != 102;
    }

    public boolean canTableTextClick() {
        int type;
        // Type 30 uses its source type. Codes 3, 4, 5 and 40 are clickable.
        if (mType != 30) {
            type = mType;
        } else {
            type = mSourceControlType;
        }
        return type == 3 || type == 4 || type == 5 || type == 40;
    }

    public boolean isOptionList() {
        // Any non-empty mDataSource counts, whatever the control type.
        return !TextUtils.isEmpty(mDataSource);
    }

    public boolean canUserAddOption() {
        // Allowed only when allowadd is exactly "1".
        return mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd)
                && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isOptionControl() {
        return mType == 9
                || mType == 11
                || mType == 10;
    }

    public boolean isArea() {
        int type = mType;
        if (mType == 30) {
            type = mSourceControlType;
        }
        return type == 19 || type == 23 || type == 24;
    }

    public boolean allowCancelRelevance() {
        // Cancelling is allowed by default, when the setting or the field is missing or empty.
        // Only a non-empty value other than "1", such as "0", forbids it.
        return mWorkSheetRowAdvanceSetting == null
                || TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance)
                || "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }

    /**
     * Unlike the other checks, this one has no catch. A non-array value throws to isEmpty, which
     * treats it as empty.
     */
    private boolean setAttachment(String value, Gson gson, JsonParser parser) {
        boolean isEmpty = false;
        JsonArray jsonArray = parser.parse(value).getAsJsonArray();
        if (jsonArray.isJsonNull() || jsonArray.size() <= 0) {
            isEmpty = true;
        } else if (jsonArray.size() == 0) {
            isEmpty = true;
        }
        return isEmpty;
    }

    public int getFilterRuleTypeByType() {
        return getFilterRuleTypeByType(this);
    }

    /**
     * Works on the given control, not on this one, and resolves type 30 to its source type.
     * Example: type 30 with source 8 gives NUMBER. Type 37 uses mEnumDefault2: 6 gives NUMBER, 15
     * or 16 gives DATE, and anything else gives RelevanceRow. Unlisted codes give TEXT.
     */
    public int getFilterRuleTypeByType(WorksheetTemplateControl control) {
        int rule = WorkSheetFilterRuleType.TEXT;
        int type = control.mType;
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 8:
            case 25:
            case 31:
            case 33:
                rule = WorkSheetFilterRuleType.NUMBER;
                break;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
                rule = WorkSheetFilterRuleType.OPTION;
                break;
            case 14:
            case 21:
            case 36:
            case 42:
                rule = WorkSheetFilterRuleType.BOOLEAN;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                rule = WorkSheetFilterRuleType.DATE;
                break;
            case 29:
                rule = WorkSheetFilterRuleType.RelevanceRow;
                break;
            case 34:
                rule = WorkSheetFilterRuleType.SunRelevanceRow;
                break;
            case 35:
                rule = WorkSheetFilterRuleType.RelevanceMutipleLevel;
                break;
            case 37:
                switch (control.mEnumDefault2) {
                    case 6:
                        rule = WorkSheetFilterRuleType.NUMBER;
                        break;
                    case 15:
                    case 16:
                        rule = WorkSheetFilterRuleType.DATE;
                        break;
                    default:
                        rule = WorkSheetFilterRuleType.RelevanceRow;
                        break;
                }
                break;
            default:
                rule = WorkSheetFilterRuleType.TEXT;
                break;
        }
        return rule;
    }


    public boolean canOcr() {
        // && binds tighter than ||, so the listed input types always qualify. Type 29 also
        // qualifies unless mEnumDefault2 is 10 or 11. Example: type 29 with mEnumDefault2 1
        // returns true.
        return (mType == 1 || mType == 2 || mType == 5 || mType == 6 || mType == 8 || mType == 15 || mType == 16
                || mType == 3 || mType == 4 || mType == 7)
                || mType == 29 && (mEnumDefault2 != RelevanceRowEnumDefault2.NOT_RELEVANCE_EXIST
                && mEnumDefault2 != RelevanceRowEnumDefault2.ALL_NOT);
    }


    public boolean needOcrHandleNumber() {
        return mType == 6 || mType == 8;
    }

    public boolean needOcrCheckRule() {
        return mType == 5 || mType == 3 || mType == 7
                || mType == 16 || mType == 15 || mType == 4;
    }

    /**
     * The first default source's staticValue overrides mEnumDefault when it is numeric. A
     * non-numeric value yields 4, and an empty one keeps mEnumDefault. Example: "2" gives 2, "abc"
     * gives 4. The method below returns the matching default text.
     */
    public int getDateTimeDefaultEnumdefault() {
        int enumDefault = mEnumDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null
                    && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defaultSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defaultSource.staticValue)) {
                    try {
                        enumDefault = Integer.parseInt(defaultSource.staticValue);
                    } catch (Exception e) {
                        enumDefault = 4;
                        e.printStackTrace();
                    }
                }
            }
        }
        return enumDefault;
    }

    /**
     * Returns staticValue only when it is non-numeric, and otherwise mDefault. Example: "abc"
     * returns "abc", while "2" returns mDefault, because the number is already reported by
     * getDateTimeDefaultEnumdefault.
     */
    public String getDateTimeDefaultEnumdefaultValue() {
        String defaultValue = mDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null
                    && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defaultSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defaultSource.staticValue)) {
                    try {
                        Integer.parseInt(defaultSource.staticValue);
                    } catch (Exception e) {
                        defaultValue = defaultSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        return defaultValue;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the Parcelable contract value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field. Transient fields are
        // left out. writeTypedList and writeStringList accept null lists, and the matching create
        // calls restore them as null.
        dest.writeString(mControlId);
        dest.writeString(mControlName);
        dest.writeByte(this.mIsFilter ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mType);
        dest.writeInt(this.mOrginType);
        dest.writeInt(this.mRow);
        dest.writeInt(this.mAttribute);
        dest.writeInt(this.mCol);
        dest.writeString(this.mHint);
        dest.writeString(this.mDefault);
        dest.writeString(this.mDefault2);
        dest.writeByte(this.mValidate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDot);
        dest.writeString(this.mUnit);
        dest.writeInt(this.mEnumDefault);
        dest.writeInt(this.mEnumDefault2);
        dest.writeString(this.mDataSource);
        dest.writeByte(this.mPrintHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mTempId);
        dest.writeString(this.mFormId);
        dest.writeInt(this.mInnerRow);
        dest.writeByte(this.mNeedEvaluate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDisplay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHalf ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mOptions);
        dest.writeString(this.value);
        dest.writeString(this.coverCid);
        dest.writeByte(this.mDisable ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSourceContrilId);
        dest.writeString(this.sourceTitleControlId);
        dest.writeInt(this.mSourceControlType);
        dest.writeString(this.cityId);
        dest.writeTypedList(this.relationControls);
        dest.writeString(this.sourceEntityName);
        dest.writeInt(this.noticeItem);
        dest.writeInt(this.userPermission);
        dest.writeString(this.appId);
        dest.writeString(this.viewId);
        dest.writeStringList(this.showControls);
        dest.writeStringList(this.mDefaultMen);
        dest.writeByte(this.isUnique ? (byte) 1 : (byte) 0);
        dest.writeString(this.titleName);
        // The same flags pass through so the nested advanced setting is written under the same
        // parcel rules.
        dest.writeParcelable(this.mWorkSheetRowAdvanceSetting, flags);
        dest.writeString(this.controlPermissions);
        dest.writeString(this.fieldPermission);
        dest.writeTypedList(this.relevanceList);
        dest.writeTypedList(this.reverseRelevanceList);
        dest.writeByte(this.isReverseRelevanceFiled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mDesc);
        dest.writeString(this.strDefault);
        dest.writeByte(this.mCanEditable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mFileUploadCompleteNum);
        dest.writeByte(this.validateRelate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photoDisabledRelte ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlyQrCodeRelate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentPhotoDisabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.attachmentOnlyMobile ? (byte) 1 : (byte) 0);
    }
}
