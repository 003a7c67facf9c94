/*
 * Models one app entry from several directions: Gson fills the annotated fields from JSON, DBFlow
 * stores a subset of them through HomeApp_Table, and Parcel support lets an entry move between
 * Android components. The fields without SerializedName (mHomeAppType, projectName, isSelected,
 * mSelectedProcess) are set locally and travel only through the parcel. isLock() and isExpire()
 * derive state from the raw flags. The two nested int constant sets hold permission levels and
 * home app kinds.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeApp extends BaseModel implements Parcelable {
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("id")
    public String appId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconColor")
    public String iconColor;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("permissionType")
    public int permissionType;
    @SerializedName("describe")
    public String describe;
    @SerializedName("isGoods")
    public boolean isGoods;
    /**
     * Starts true, so an object built by the no-arg constructor counts as not expired until JSON
     * or a parcel sets it to false.
     */
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true;
    @SerializedName("isLock")
    public boolean isLock;
    @SerializedName("goodsId")
    public boolean goodsId;
    @SerializedName("endTime")
    public boolean endTime;
    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("distributeId")
    public boolean distributeId;

    @SerializedName("appNaviStyle")
    public int mShowMode;
    public int mHomeAppType;
    public String projectName;
    public boolean isSelected;
    public WorkFlowProcess mSelectedProcess;


    public HomeApp() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with projectId at both the
     * start and the end; a change to one side must be mirrored in the other, or every later value
     * shifts.
     */
    protected HomeApp(Parcel in) {
        projectId = in.readString();
        appId = in.readString();
        name = in.readString();
        icon = in.readString();
        iconColor = in.readString();
        iconUrl = in.readString();
        isMarked = in.readByte() != 0;
        permissionType = in.readInt();
        projectName = in.readString();
        describe = in.readString();
        isNew = in.readByte() != 0;
        isGoods = in.readByte() != 0;
        isGoodsStatus = in.readByte() != 0;
        endTime = in.readByte() != 0;
        isLock = in.readByte() != 0;
        goodsId = in.readByte() != 0;
        distributeId = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        mShowMode = in.readInt();
        // Uses WorkFlowProcess's class loader so the nested parcelable can be rebuilt; a null
        // written by writeParcelable reads back as null.
        mSelectedProcess = in.readParcelable(WorkFlowProcess.class.getClassLoader());
        mHomeAppType = in.readInt();
        projectId = in.readString();
    }

    public HomeApp(String appId) {
        this.appId = appId;
    }

    /**
     * True only when the lock flag is set and the permission is not LOCKBUTCANDO: isLock true with
     * permissionType 100 gives true, and with 300 gives false.
     */
    public boolean isLock() {
        return isLock && permissionType != HomeApp.PermissionType.LOCKBUTCANDO;
    }

    public boolean isExpire() {
        return !isGoodsStatus;
    }

    /**
     * These annotations are retained only in source and vanish at compile time; the plain int
     * values are what gets stored and compared.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {
        int CUSTOM = 0;
        int READ = 10;
        int MEMBER = 50;
        int ADMIN = 100;
        int OWNER = 200;
        int LOCKBUTCANDO = 300;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeAppType {
        int Marked = 1;
        int NormalProject = 2;
        int Alone = 3;
        int External = 4;
        int Expire = 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(iconColor);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (isMarked ? 1 : 0));
        dest.writeInt(permissionType);
        dest.writeString(projectName);
        dest.writeString(describe);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isGoods ? 1 : 0));
        dest.writeByte((byte) (isGoodsStatus ? 1 : 0));
        dest.writeByte((byte) (endTime ? 1 : 0));
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeByte((byte) (goodsId ? 1 : 0));
        dest.writeByte((byte) (distributeId ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(mShowMode);
        dest.writeParcelable(mSelectedProcess, flags);
        dest.writeInt(mHomeAppType);
        dest.writeString(projectId);
    }

    public static final Creator<HomeApp> CREATOR = new Creator<HomeApp>() {
        @Override
        public HomeApp createFromParcel(Parcel source) {
            return new HomeApp(source);
        }

        @Override
        public HomeApp[] newArray(int size) {
            return new HomeApp[size];
        }
    };
}
