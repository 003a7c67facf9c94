/*
 * Describes a button group: a style, a width mode, a description, two render counts, and a list of
 * ButtonListBean entries. Each entry has a name, color, icon, action, value, view id and open
 * mode. Gson fills the fields from the JSON keys, and the Parcel methods copy them field by field;
 * the nested list is rebuilt by ButtonListBean's own CREATOR. The nested annotations ButtonStyle,
 * ButtonWidth, ButtonAction and BtnOpenMode list allowed int codes for lint only. The int fields
 * here carry no such annotation, so nothing checks a value against them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ComponentButton implements Parcelable {
    /**
     * style : 2
     * width : 1
     * explain : MI6
     * count : 4
     * mobileCount : 1
     * buttonList : [{"name":"加方","color":"#ff00ff","icon":"string","action":2,"value":"string","viewId":"string","openMode":2}]
     */
    @SerializedName("style")
    public int style;

    @SerializedName("width")
    public int width;//宽度
    @SerializedName("explain")
    public String explain;//描述
    @SerializedName("count")
    public int count;//渲染数量
    @SerializedName("mobileCount")
    public int mobileCount;//手机渲染数量
    @SerializedName("buttonList")
    public List<ButtonListBean> buttonList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.style);
        dest.writeInt(this.width);
        dest.writeString(this.explain);
        dest.writeInt(this.count);
        dest.writeInt(this.mobileCount);
        // writeTypedList writes the list size, then each bean. A null buttonList is written as -1
        // and comes back null rather than empty, so readers must still check for null after a
        // round trip.
        dest.writeTypedList(this.buttonList);
    }

    public ComponentButton() {
    }

    protected ComponentButton(Parcel in) {
        this.style = in.readInt();
        this.width = in.readInt();
        this.explain = in.readString();
        this.count = in.readInt();
        this.mobileCount = in.readInt();
        // ButtonListBean.CREATOR rebuilds each element. Its constructor reads the same seven
        // fields in the order the bean writes them.
        this.buttonList = in.createTypedArrayList(ButtonListBean.CREATOR);
    }

    public static final Parcelable.Creator<ComponentButton> CREATOR = new Parcelable.Creator<ComponentButton>() {
        @Override
        public ComponentButton createFromParcel(Parcel source) {
            return new ComponentButton(source);
        }

        @Override
        public ComponentButton[] newArray(int size) {
            return new ComponentButton[size];
        }
    };

    /**
     * The constants start at 1. A style left at Java's default 0, for example when the JSON omits
     * the key, matches none of the ButtonStyle values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ButtonStyle.Rect,ButtonStyle.Corners,ButtonStyle.Text})
    public @interface ButtonStyle{
        int Rect = 1;//矩形
        int Corners= 2;//圆角
        int Text= 3;//文本
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ButtonWidth.WrapContent,ButtonWidth.Weight})
    public @interface ButtonWidth{
        int WrapContent = 1;//自动宽度
        int Weight = 2;//平分宽度
    }

    /**
     * One button in buttonList. It is parcelled on its own through CREATOR so that the outer list
     * can be written with writeTypedList.
     */
    public static class ButtonListBean implements Parcelable {
        /**
         * name : 加方
         * color : #ff00ff
         * icon : string
         * action : 2
         * value : string
         * viewId : string
         * openMode : 2
         */

        @SerializedName("name")
        public String name;//名称
        @SerializedName("color")
        public String color;
        @SerializedName("icon")
        public String icon;
        @SerializedName("action")
        public int action;//动作
        @SerializedName("value")
        public String value;
        @SerializedName("viewId")
        public String viewId;
        @SerializedName("openMode")
        public int openMode;//打开方式

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.color);
            dest.writeString(this.icon);
            dest.writeInt(this.action);
            dest.writeString(this.value);
            dest.writeString(this.viewId);
            dest.writeInt(this.openMode);
        }

        public ButtonListBean() {
        }

        protected ButtonListBean(Parcel in) {
            this.name = in.readString();
            this.color = in.readString();
            this.icon = in.readString();
            this.action = in.readInt();
            this.value = in.readString();
            this.viewId = in.readString();
            this.openMode = in.readInt();
        }

        public static final Parcelable.Creator<ButtonListBean> CREATOR = new Parcelable.Creator<ButtonListBean>() {
            @Override
            public ButtonListBean createFromParcel(Parcel source) {
                return new ButtonListBean(source);
            }

            @Override
            public ButtonListBean[] newArray(int size) {
                return new ButtonListBean[size];
            }
        };
    }

    /**
     * ButtonAction and BtnOpenMode also start at 1, so the Java default 0 in action or openMode
     * lies outside both sets.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ButtonAction.CreateRow,ButtonAction.OpenWorkSheetView,ButtonAction.OpenCustomPage,ButtonAction.OpenUrl})
    public @interface ButtonAction{
        int CreateRow = 1;//新建记录
        int OpenWorkSheetView= 2;//打开工作表视图
        int OpenCustomPage= 3;//打开自定义页面
        int OpenUrl= 4;//打开url
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BtnOpenMode.CurrentPage,BtnOpenMode.NewPage})
    public @interface BtnOpenMode{
        int CurrentPage = 1;//当前窗口
        int NewPage= 2;//新窗口
    }
}
