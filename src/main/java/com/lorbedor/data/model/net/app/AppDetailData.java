/*
 * Describes one app's detail page as the server returns it: identity, icon, permissions, worksheet
 * sections and display flags. Gson fills the fields through the SerializedName keys. The helper
 * methods turn raw flags into the answers screens need. The Parcelable part copies all fourteen
 * fields in one fixed order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class AppDetailData implements Parcelable {

    /**
     * Member status codes; SOURCE retention keeps them for lint only.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MemberStatus.Open, MemberStatus.Closed})
    public @interface MemberStatus {
        int Open = 1;
        int Closed = 2;
    }

    /**
     * Navigation style codes read from "appNaviStyle". mShowMode falls back to List (0) when the
     * key is absent, because Gson keeps the value set during construction through the no-arg
     * constructor.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AppNavStyle.List, AppNavStyle.Grad, AppNavStyle.BottomGuide})
    public @interface AppNavStyle {
        int List = 0; //列表展示
        int Grad = 1; //宫格展示
        int BottomGuide = 2;//底部导航
    }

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

    @SerializedName("description")
    public String description;

    @SerializedName("isMarked")
    public boolean isMarked;

    @SerializedName("permissionType")
    public int permissionType; //管理员  300

    @SerializedName("appSections")
    public ArrayList<AppSection> appSections;

    @SerializedName("endTime")
    public boolean endTime;

    @SerializedName("isLock")
    public boolean isLock;  //是否锁定

    /**
     * Defaults to true, so an app whose response lacks this key is not reported as expired by
     * isExpire.
     */
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true;

    @SerializedName("appNaviStyle")
    public int mShowMode = AppNavStyle.List; //展示方式

    /**
     * The raw flag alone is not enough: a locked app whose permissionType equals
     * HomeApp.PermissionType.LOCKBUTCANDO counts as unlocked here.
     */
    public boolean isLock() {
        return isLock && permissionType != HomeApp.PermissionType.LOCKBUTCANDO;
    }

    /**
     * Only the first section is checked: a list whose first section has a null or empty name gives
     * false, even when later sections have names.
     */
    public boolean hasSections() {
        return appSections != null && appSections.size() > 0 && !TextUtils.isEmpty(appSections.get(0).name);
    }

    public boolean isExpire() {
        return !isGoodsStatus;
    }

    public AppDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes (1 or 0), and the section list uses writeTypedList,
     * which the constructor below reads back with AppSection.CREATOR. Both methods must keep the
     * same field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        dest.writeString(this.description);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionType);
        dest.writeTypedList(this.appSections);
        dest.writeByte(this.endTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoodsStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowMode);
    }

    protected AppDetailData(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.description = in.readString();
        this.isMarked = in.readByte() != 0;
        this.permissionType = in.readInt();
        this.appSections = in.createTypedArrayList(AppSection.CREATOR);
        this.endTime = in.readByte() != 0;
        this.isLock = in.readByte() != 0;
        this.isGoodsStatus = in.readByte() != 0;
        this.mShowMode = in.readInt();
    }

    public static final Parcelable.Creator<AppDetailData> CREATOR = new Parcelable.Creator<AppDetailData>() {
        @Override
        public AppDetailData createFromParcel(Parcel source) {
            return new AppDetailData(source);
        }

        @Override
        public AppDetailData[] newArray(int size) {
            return new AppDetailData[size];
        }
    };
}
