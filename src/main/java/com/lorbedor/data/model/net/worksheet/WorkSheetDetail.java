/*
 * Holds one worksheet's configuration as Gson fills it from JSON, and lets it travel between
 * Android components as a Parcelable. Most fields take one JSON key each through @SerializedName.
 * writeToParcel and the Parcel constructor copy every field in one fixed order, so the two must
 * always be edited together. parseSwitch turns the raw list from the "switches" key into eight
 * boolean flags and should run after the object is deserialized. Those flags and the Contact lists
 * are parcelled as well, so a copy read back from a Parcel keeps them without parsing again.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

//客户表单配置
public class WorkSheetDetail implements Parcelable {

    /**
     * Filled from the "apkEntity" key. mApk below reads the separate "apk" key, so the two
     * ApkEntity fields are set independently.
     */
    @SerializedName("apkEntity")
    public ApkEntity apkEntity;
    @SerializedName("worksheetId")
    public String mWorksheetId;
    /**
     * 模版id
     */
    @SerializedName("templateId")
    public String mTemplateId;
    /**
     * 表单名称
     */
    @SerializedName("name")
    public String mName;
    /**
     * 拼音简写
     */
    @SerializedName("pyName")
    public String mPyName;
    /**
     * 表格单位
     */
    @SerializedName(value = "entityname",alternate = "entityName")
    public String mEntityname;
    /**
     * 表格描述
     */
    @SerializedName("desc")
    public String mDesc;
    /**
     * 表单状态
     */
    @SerializedName("status")
    public int mStatus;
    /**
     * 负责人
     */
    @SerializedName("chargeAccount")
    public Contact mChargeAccount;
    /**
     * 按钮名
     */
    @SerializedName("btnName")
    public String mBtnName;
    /**
     * 数据来源
     */
    @SerializedName("sourceType")
    public int mSourceType;
    /**
     * 项目id(来源于project时有效)
     */
    @SerializedName("projectId")
    public String mProjectId;
    /**
     * 项目名(来源于project时有效)
     */
    @SerializedName("projectName")
    public String mProjectName;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    public String mCreateTime;
    /**
     * 创建人
     */
    @SerializedName("createAccount")
    public Contact mCreateAccount;
    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    public String mUpdateTime;
    /**
     * 浏览次数
     */
    @SerializedName("browseNum")
    public int mBrowseNum;
    /**
     * 下载次数
     */
    @SerializedName("downloadNum")
    public int mDownloadNum;
    /**
     * 分享范围（见 ShareRange）
     */
    @SerializedName("shareRange")
    public int mShareRange;
    /**
     * 行业id
     */
    @SerializedName("industryId")
    public String mIndustryId;
    /**
     * 是否公开
     */
    @SerializedName("isPublic")
    public boolean mIsPublic;

    /**
     * Starts as an empty list. When Gson builds the object through the public no-arg constructor
     * and the JSON has no "member" key, the list is therefore empty rather than null.
     */
    @SerializedName("member")
    public ArrayList<WorksheetMember> member = new ArrayList<>();

    /**
     * SOURCE retention drops this annotation at compile time, so it only marks which ints are
     * meant for mPermissionType; nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorksheetPermissionType {
        int PRINCIPAL = 1; // 负责人
        int ADMIN = 2; // 管理员
        int MEMBER = 3; // 群成员
        int NOTICE_USER = 5; // 动态接收人
        int VISITOR = 100; // 访问者
    }
    @WorksheetPermissionType
    public int mPermissionType = WorksheetPermissionType.VISITOR;

    @SerializedName("resultCode")
    public int mResultCode;

    @SerializedName("apk")
    public ApkEntity mApk;

    @SerializedName("template")
    public WorksheetTemplateEntity template;

    @SerializedName("views")
    public ArrayList<WorkSheetView> mWorkSheetViews;

    @SerializedName("allowAdd")
    public boolean allowAdd;

    /**
     * 后端返回的权限
     */
    @SerializedName("roleType")
    public int mRoleType;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("appId")
    public String appId;

    /**
     * Int codes Normal = 1 and Empty = 2; as a SOURCE-retained annotation this enforces nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetType {
        int Normal = 1;//普通表格
        int Empty = 2;//空表
    }

    @SerializedName("visibleType")
    public int visibleType;

    @SerializedName("publicShareUrl")
    public String publicShareUrl;

    @SerializedName("publicWorksheetName")
    public String publicWorksheetName;

    @SerializedName("publicDesc")
    public String publicDesc;

    @SerializedName("type")
    public int type;

    /**
     * Android rebuilds instances by looking up this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<WorkSheetDetail> CREATOR = new Creator<WorkSheetDetail>() {
        @Override
        public WorkSheetDetail createFromParcel(Parcel in) {
            return new WorkSheetDetail(in);
        }

        @Override
        public WorkSheetDetail[] newArray(int size) {
            return new WorkSheetDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later value.
     * Booleans go out as one byte, 1 for true and 0 for false. Lists go through writeTypedList,
     * which records a null list so that it comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.apkEntity, flags);
        dest.writeString(this.mWorksheetId);
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mName);
        dest.writeString(this.mPyName);
        dest.writeString(this.mEntityname);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mStatus);
        dest.writeParcelable(this.mChargeAccount, flags);
        dest.writeString(this.mBtnName);
        dest.writeInt(this.mSourceType);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mProjectName);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mUpdateTime);
        dest.writeInt(this.mBrowseNum);
        dest.writeInt(this.mDownloadNum);
        dest.writeInt(this.mShareRange);
        dest.writeString(this.mIndustryId);
        dest.writeByte(this.mIsPublic ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.member);
        dest.writeInt(this.mPermissionType);
        dest.writeParcelable(this.template, flags);
        dest.writeInt(this.mResultCode);
        dest.writeParcelable(this.mApk, flags);
        dest.writeTypedList(this.mWorkSheetViews);
        dest.writeByte(this.allowAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRoleType);
        dest.writeString(this.groupId);
        dest.writeString(this.appId);
        dest.writeInt(this.visibleType);
        dest.writeString(this.publicShareUrl);
        dest.writeString(this.publicWorksheetName);
        dest.writeString(this.publicDesc);
        dest.writeInt(this.type);
        // Both the raw switch list and the eight flags derived from it are parcelled, so a
        // received copy needs no second parseSwitch call.
        dest.writeTypedList(this.mWorkSheetSwitches);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.mSwitchCreateRowOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchViewShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowSendInputOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowFileDownloadOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mInWorksheet ? (byte) 1 : (byte) 0);
        // The seven Contact lists are written last and must keep this order to match the reads.
        dest.writeTypedList(this.mAllMembers);
        dest.writeTypedList(this.mAdminMembers);
        dest.writeTypedList(this.mAdminMembersFromApk);
        dest.writeTypedList(this.mNormalMembers);
        dest.writeTypedList(this.mNoticeMembers);
        dest.writeTypedList(this.mApplyMembers);
        dest.writeTypedList(this.mApkMembers);
    }

    /**
     * Field initializers run here, which gives empty Contact and member lists and VISITOR
     * permission.
     */
    public WorkSheetDetail() {
    }

    /**
     * Reads values back in exactly writeToParcel's order. A byte becomes a boolean by testing for
     * non-zero, so any byte other than 0 reads as true. Each typed list is rebuilt with its
     * element type's CREATOR.
     */
    protected WorkSheetDetail(Parcel in) {
        this.apkEntity = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = in.readString();
        this.mTemplateId = in.readString();
        this.mName = in.readString();
        this.mPyName = in.readString();
        this.mEntityname = in.readString();
        this.mDesc = in.readString();
        this.mStatus = in.readInt();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = in.readString();
        this.mSourceType = in.readInt();
        this.mProjectId = in.readString();
        this.mProjectName = in.readString();
        this.mCreateTime = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = in.readString();
        this.mBrowseNum = in.readInt();
        this.mDownloadNum = in.readInt();
        this.mShareRange = in.readInt();
        this.mIndustryId = in.readString();
        this.mIsPublic = in.readByte() != 0;
        this.member = in.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = in.readInt();
        this.template = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = in.readInt();
        this.mApk = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = in.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = in.readByte() != 0;
        this.mRoleType = in.readInt();
        this.groupId = in.readString();
        this.appId = in.readString();
        this.visibleType = in.readInt();
        this.publicShareUrl = in.readString();
        this.publicWorksheetName = in.readString();
        this.publicDesc = in.readString();
        this.type = in.readInt();
        this.mWorkSheetSwitches = in.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = in.readString();
        this.mSwitchCreateRowOpen = in.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = in.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = in.readByte() != 0;
        this.mSwitchViewShareOpen = in.readByte() != 0;
        this.mSwitchRowShareOpen = in.readByte() != 0;
        this.mSwitchRowSendInputOpen = in.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = in.readByte() != 0;
        this.mSwitchRowLogOpen = in.readByte() != 0;
        this.mInWorksheet = in.readByte() != 0;
        this.mAllMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = in.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Gson holder for an account whose JSON uses snake_case keys such as "account_id". Unlike the
     * outer class it is not Parcelable, and mCreateAccount above is typed as Contact, not as this
     * class.
     */
    public static class CreateAccountBean {

        @SerializedName("account_id")
        public String mAccountId;
        @SerializedName("full_name")
        public String mFullName;
        @SerializedName("company_name")
        public String mCompanyName;
        @SerializedName("profession")
        public String mProfession;
        @SerializedName("avatar")
        public String mAvatar;
        @SerializedName("status")
        public int mStatus;
        @SerializedName("email")
        public String mEmail;
        @SerializedName("mobile_phone")
        public String mMobilePhone;
        @SerializedName("en_full_name")
        public String mEnFullName;

    }

    // 分享范围
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareRange {
        /**
         * CLOSE is 1 and OPEN is 2; these are the ints meant for mShareRange.
         */
        int CLOSE = 1;
        int OPEN = 2;
    }

    public boolean mSwitchCreateRowOpen;
    public boolean mSwitchWorkSheetCommentOpen;
    public boolean mSwitchWorkSheetLogOpen;
    public boolean mSwitchViewShareOpen;
    public boolean mSwitchRowShareOpen;
    public boolean mSwitchRowSendInputOpen;
    public boolean mSwitchRowFileDownloadOpen;
    public boolean mSwitchRowLogOpen;

    /**
     * Has no JSON key annotation and is not set by any method here; it only travels through the
     * Parcel.
     */
    public boolean mInWorksheet;
    /**
     * Package-private, unlike the other fields. Gson still fills it from the "switches" key. Code
     * outside this package sees it only through parseSwitch's flags and isSwitchEmpty.
     */
    @SerializedName("switches")
    ArrayList<WorkSheetSwitch> mWorkSheetSwitches;

    /**
     * Copies each switch's open state into the matching flag by type code. For example, a list
     * holding {type 30, state true} and {type 34, state false} sets mSwitchRowShareOpen to true
     * and mSwitchRowLogOpen to false and leaves the other flags as they were. Codes 13, 21 and 32
     * have no case and are skipped. If a type appears twice, the later entry wins. A null or empty
     * list changes nothing. An exception, such as one from a null entry, is printed and ends the
     * loop, keeping any flags already set.
     */
    public void parseSwitch(){
        try {
            if(mWorkSheetSwitches != null && mWorkSheetSwitches.size() > 0){
                for (WorkSheetSwitch workSheetSwitch :
                        mWorkSheetSwitches) {
                    switch (workSheetSwitch.mSwitchType){
                        case WorkSheetSwitchType.CreateRow:
                            mSwitchCreateRowOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetComment:
                            mSwitchWorkSheetCommentOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetLog:
                            mSwitchWorkSheetLogOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.ViewShare:
                            mSwitchViewShareOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowShare:
                            mSwitchRowShareOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowSendInput:
                            mSwitchRowSendInputOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowFileDownload:
                            mSwitchRowFileDownloadOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowLog:
                            mSwitchRowLogOpen = workSheetSwitch.mOpenState;
                            break;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns true for a null list as well as an empty one, so callers need no separate null
     * check.
     */
    public boolean isSwitchEmpty(){
        return mWorkSheetSwitches == null || mWorkSheetSwitches.isEmpty();
    }
    /**
     * Codes fall in three bands, 10–13, 20–21 and 30–34. parseSwitch maps eight of these eleven
     * codes to flags.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetSwitchType {
        int CreateRow = 10;//添加记录
        int WorkSheetComment = 11;//评论
        int WorkSheetLog = 12;//工作表日志
        int WorkSheetImport = 13;//导入
        int ViewExport = 21;//导出
        int ViewShare = 20;//视图分享
        int RowShare = 30;//行分享
        int RowSendInput = 31;//行抄送
        int RowPrint = 32;//打印
        int RowFileDownload = 33;//附件下载
        int RowLog = 34;//行操作日志
    }
    /**
     * One entry of the "switches" list: an int code from WorkSheetSwitchType under "type" and an
     * on/off state under "state". It is Parcelable so the list can travel inside WorkSheetDetail's
     * Parcel.
     */
    public static class WorkSheetSwitch implements Parcelable {
        @SerializedName("type")
        public int mSwitchType;
        @SerializedName("state")
        public boolean mOpenState;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the code and then the state as one byte; the Parcel constructor reads them in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mSwitchType);
            dest.writeByte(this.mOpenState ? (byte) 1 : (byte) 0);
        }

        public WorkSheetSwitch() {
        }

        protected WorkSheetSwitch(Parcel in) {
            this.mSwitchType = in.readInt();
            this.mOpenState = in.readByte() != 0;
        }

        public static final Creator<WorkSheetSwitch> CREATOR = new Creator<WorkSheetSwitch>() {
            @Override
            public WorkSheetSwitch createFromParcel(Parcel source) {
                return new WorkSheetSwitch(source);
            }

            @Override
            public WorkSheetSwitch[] newArray(int size) {
                return new WorkSheetSwitch[size];
            }
        };
    }
    public ArrayList<Contact> mAllMembers = new ArrayList<>();
    public ArrayList<Contact> mAdminMembers = new ArrayList<>();
    public ArrayList<Contact> mAdminMembersFromApk = new ArrayList<>();
    public ArrayList<Contact> mNormalMembers = new ArrayList<>();
    public ArrayList<Contact> mNoticeMembers = new ArrayList<>();
    public ArrayList<Contact> mApplyMembers = new ArrayList<>();
    public ArrayList<Contact> mApkMembers = new ArrayList<>();

    /**
     * Declared last, but written to the Parcel right after the switch list. The reads follow its
     * position in writeToParcel, not its place here.
     */
    @SerializedName("iconUrl")
    public String iconUrl;
}
