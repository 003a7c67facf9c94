/*
 * Models a custom page as appId, apkId, a version, a description, a screen-adjust flag and a list
 * of CustomPageComponent entries. Each component may carry a mobile layout, a button group and a
 * report detail. Gson maps the JSON keys named in SerializedName, while the Parcel methods copy
 * every non-transient field in one fixed order, nesting MobileLayoutData, LayoutBean,
 * ComponentButton and WorkSheetReportDetail as parcelables. CustomPageComponent is Comparable, so
 * a component list can be sorted by mobile layout: smaller y first, then smaller x within a row,
 * with components that have no layout last.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CustomPageData implements Parcelable {
    /**
     * appId : string
     * apkId : string
     * version : 0
     * components : [{"id":"string","titleVisible":true,"title":"string","type":0,"value":"string","mobile":{"titleVisible":true,"title":"string","visible":true,"layout":{"x":0,"y":0,"w":0,"h":0,"minW":0,"minH":0,"static":true}},"reportType":0,"showChartType":0,"name":"string"}]
     * adjustScreen : true
     * desc : string
     */

    @SerializedName("appId")
    public String appId;
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("version")
    public int version;
    @SerializedName("components")
    public List<CustomPageComponent> components;
    @SerializedName("adjustScreen")
    public boolean adjustScreen;
    @SerializedName("desc")
    public String desc;

    public CustomPageData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.apkId);
        dest.writeInt(this.version);
        // components is written between version and adjustScreen, so the constructor reads it at
        // that same point. A null list comes back null.
        dest.writeTypedList(this.components);
        dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
    }

    protected CustomPageData(Parcel in) {
        this.appId = in.readString();
        this.apkId = in.readString();
        this.version = in.readInt();
        this.components = in.createTypedArrayList(CustomPageComponent.CREATOR);
        this.adjustScreen = in.readByte() != 0;
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<CustomPageData> CREATOR = new Parcelable.Creator<CustomPageData>() {
        @Override
        public CustomPageData createFromParcel(Parcel source) {
            return new CustomPageData(source);
        }

        @Override
        public CustomPageData[] newArray(int size) {
            return new CustomPageData[size];
        }
    };

    /**
     * Fields without SerializedName are still read and written by Gson under their Java names
     * unless they are transient. Only isKnowledgeUrl and node are left out of both Gson and the
     * Parcel.
     */
    public static class CustomPageComponent implements Parcelable,Comparable<CustomPageComponent> {
        /**
         * id : string
         * titleVisible : true
         * title : string
         * type : 0
         * value : string
         * mobile : {"titleVisible":true,"title":"string","visible":true,"layout":{"x":0,"y":0,"w":0,"h":0,"minW":0,"minH":0,"static":true}}
         * reportType : 0
         * showChartType : 0
         * name : string
         */

        @SerializedName("id")
        public String id;//ID （知识库，分组，图表或按钮ID）
        @SerializedName("titleVisible")
        public boolean titleVisible;//是否显示标题
        @SerializedName("title")
        public String title;//标题
        @SerializedName("type")
        public int type;//类型 0 空，默认不储存。1 图表，2 知识库 3 HTML， 4 按钮
        @SerializedName("value")
        public String value;//url值（知识库URL，HTML的url等）
        @SerializedName("mobile")
        public MobileLayoutData mobile;
        @SerializedName("button")
        public ComponentButton mComponentButton;
        @SerializedName("reportType")
        public int reportType;//图表类型：列表，饼图柱状等
        @SerializedName("showChartType")
        public int showChartType;//显示图表的类型，数值，表格，图表
        @SerializedName("name")
        public String name;//图表名称
        /**
         * transient keeps this flag and node out of Gson, and writeToParcel skips both. After a
         * Parcel round trip, isKnowledgeUrl is false and node is null.
         */
        public transient boolean isKnowledgeUrl;//是否是知识库URL
        public WorkSheetReportDetail mWorkSheetReportDetail;
        /**
         * The true initializer holds for objects built by the no-arg constructor, including by
         * Gson when the JSON lacks the key. The Parcel constructor overwrites it with the stored
         * byte.
         */
        public boolean isFirstLoadDetail = true;//是否首次加载详情，否的话直接渲染不查询详情，首次查询则不要渲染
        public transient Node node;
        public boolean showLoadError;//显示加载失败view
        public boolean isKnowledgeLoaded;//是否知识库已加载

        /**
         * Returns true in three cases: reportType 1 with showChartType 2, reportType 2 with
         * showChartType 2, or any reportType outside 1 to 4 whatever showChartType holds. For
         * example, reportType 1 with showChartType 2 gives true, and reportType 3 with
         * showChartType 2 gives false. reportType 0 or 5 gives true, and reportType 2 with
         * showChartType 1 gives false.
         */
        public boolean isH5TypeShow() {
            // && binds tighter than ||, so the middle pair without parentheses still groups as
            // (reportType == 2 && showChartType == 2).
            if ((reportType == 1 && showChartType == 2) || reportType == 2 && showChartType == 2 || (reportType != 1 && reportType != 2 && reportType != 3 && reportType != 4)) {
                return true;
            }
            return false;
        }

        public CustomPageComponent() {
        }

        // Components without a layout sort after those with one
        @Override
        public int compareTo(@NonNull CustomPageComponent o) {
            // If both sides lack a layout, they compare as equal.
            if (mobile == null || mobile.layout == null) {
                return (o.mobile == null || o.mobile.layout == null) ? 0 : 1;
            }
            // Only this component has a layout here, so it sorts before the other.
            if (o.mobile == null || o.mobile.layout == null) {
                return -1;
            }
            // With both layouts present, y decides first, so a smaller y always comes first
            // regardless of x. For example, y=0,x=5 sorts before y=1,x=0.
            if (this.mobile.layout.y > o.mobile.layout.y) {
                return 1;
            } else if (this.mobile.layout.y == o.mobile.layout.y) {
                // On the same row x decides. Comparing y=1,x=3 against y=1,x=1 returns 1, so the
                // first sorts after.
                if (this.mobile.layout.x > o.mobile.layout.x) {
                    return 1;
                } else if (this.mobile.layout.x == o.mobile.layout.x) {
                    // The same cell returns 0. Collections.sort is stable, so such components keep
                    // their input order.
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }

        /**
         * Lists the codes for the type field, for lint only. type itself is not annotated, so
         * values outside 0 to 4 still compile and pass through Gson and the Parcel unchanged.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({ComponentType.Empty,ComponentType.Report,ComponentType.RichText,ComponentType.Html,ComponentType.Button})
        public @interface ComponentType{
            int Empty = 0;//空，默认不储存
            int Report= 1;//图表
            int RichText= 2;//知识库
            int Html= 3;// HTML
            int Button= 4;// 按钮
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.value);
            // Each writeParcelable stores the class name, or a null marker for null. So mobile,
            // mComponentButton and mWorkSheetReportDetail may be null and read back null.
            dest.writeParcelable(this.mobile, flags);
            dest.writeParcelable(this.mComponentButton, flags);
            dest.writeInt(this.reportType);
            dest.writeInt(this.showChartType);
            dest.writeString(this.name);
            dest.writeParcelable(this.mWorkSheetReportDetail, flags);
            dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isKnowledgeLoaded ? (byte) 1 : (byte) 0);
        }

        protected CustomPageComponent(Parcel in) {
            this.id = in.readString();
            this.titleVisible = in.readByte() != 0;
            this.title = in.readString();
            this.type = in.readInt();
            this.value = in.readString();
            // Each nested read uses the class loader of the expected type, so the Parcel can
            // resolve the class name that writeParcelable stored.
            this.mobile = in.readParcelable(MobileLayoutData.class.getClassLoader());
            this.mComponentButton = in.readParcelable(ComponentButton.class.getClassLoader());
            this.reportType = in.readInt();
            this.showChartType = in.readInt();
            this.name = in.readString();
            this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
            this.isFirstLoadDetail = in.readByte() != 0;
            this.showLoadError = in.readByte() != 0;
            this.isKnowledgeLoaded = in.readByte() != 0;
        }

        public static final Creator<CustomPageComponent> CREATOR = new Creator<CustomPageComponent>() {
            @Override
            public CustomPageComponent createFromParcel(Parcel source) {
                return new CustomPageComponent(source);
            }

            @Override
            public CustomPageComponent[] newArray(int size) {
                return new CustomPageComponent[size];
            }
        };

        /**
         * Holds the mobile-specific settings of a component. compareTo reads only its layout,
         * which is marked Nullable and checked before use.
         */
        public static class MobileLayoutData implements Parcelable {
            /**
             * titleVisible : true
             * title : string
             * visible : true
             * layout : {"x":0,"y":0,"w":0,"h":0,"minW":0,"minH":0,"static":true}
             */

            @SerializedName("titleVisible")
            public boolean titleVisible;
            @SerializedName("title")
            public String title;
            @SerializedName("visible")
            public boolean visible;
            @SerializedName("layout")
            public @Nullable LayoutBean layout;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
                dest.writeString(this.title);
                dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
                // layout is written last, with a null marker when absent. A missing layout
                // therefore stays null after a round trip and still sorts last.
                dest.writeParcelable(this.layout, flags);
            }

            public MobileLayoutData() {
            }

            protected MobileLayoutData(Parcel in) {
                this.titleVisible = in.readByte() != 0;
                this.title = in.readString();
                this.visible = in.readByte() != 0;
                this.layout = in.readParcelable(LayoutBean.class.getClassLoader());
            }

            public static final Creator<MobileLayoutData> CREATOR = new Creator<MobileLayoutData>() {
                @Override
                public MobileLayoutData createFromParcel(Parcel source) {
                    return new MobileLayoutData(source);
                }

                @Override
                public MobileLayoutData[] newArray(int size) {
                    return new MobileLayoutData[size];
                }
            };
        }

        /**
         * Holds the grid placement of a component. compareTo uses only y and x, while w, h, minW,
         * minH and staticX are carried through unchanged.
         */
        public static class LayoutBean implements Parcelable {
            /**
             * x : 0
             * y : 0
             * w : 0
             * h : 0
             * minW : 0
             * minH : 0
             * static : true
             */

            @SerializedName("x")
            public int x;
            @SerializedName("y")
            public int y;
            @SerializedName("w")
            public int w;
            @SerializedName("h")
            public int h;
            @SerializedName("minW")
            public int minW;
            @SerializedName("minH")
            public int minH;
            /**
             * static is a Java keyword, so the field is named staticX and SerializedName maps it
             * back to the JSON key static.
             */
            @SerializedName("static")
            public boolean staticX;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.x);
                dest.writeInt(this.y);
                dest.writeInt(this.w);
                dest.writeInt(this.h);
                dest.writeInt(this.minW);
                dest.writeInt(this.minH);
                // staticX goes last as one byte, 1 for true, matching the read order in the
                // constructor.
                dest.writeByte(this.staticX ? (byte) 1 : (byte) 0);
            }

            public LayoutBean() {
            }

            protected LayoutBean(Parcel in) {
                this.x = in.readInt();
                this.y = in.readInt();
                this.w = in.readInt();
                this.h = in.readInt();
                this.minW = in.readInt();
                this.minH = in.readInt();
                this.staticX = in.readByte() != 0;
            }

            public static final Creator<LayoutBean> CREATOR = new Creator<LayoutBean>() {
                @Override
                public LayoutBean createFromParcel(Parcel source) {
                    return new LayoutBean(source);
                }

                @Override
                public LayoutBean[] newArray(int size) {
                    return new LayoutBean[size];
                }
            };
        }
    }
}
