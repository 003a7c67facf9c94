/*
 * Groups up to six pushed actions, one per kind, each a PushAction filled by Gson from its own
 * JSON key; a kind absent from the JSON stays null. Both the entity and its nested PushAction
 * implement Parcelable. writeToParcel here hands each action to Parcel.writeParcelable, and the
 * Parcel constructor reads them back with PushAction's class loader in the same six-slot order.
 * Callers tell which action was sent by checking which field is non-null.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a workflow button asks this device to do, as the socket pushes it: open a row, a new row, a view, a custom page or a link, or show a message. Only one is set.
 */
public class WorkFlowPushEntity implements Parcelable {
    /**
     * Each field matches one JSON key, and the Java names differ from the keys; for instance
     * openLink fills mOpenUrl and promptMessage fills mToast.
     */
    @SerializedName("openRow")
    public PushAction mOpenRow;

    @SerializedName("createRow")
    public PushAction mCreateRow;

    @SerializedName("openView")
    public PushAction mOpenWorkSheetView;

    @SerializedName("openCustomPage")
    public PushAction mOpenCustomPage;

    @SerializedName("openLink")
    public PushAction mOpenUrl;

    @SerializedName("promptMessage")
    public PushAction mToast;

    public WorkFlowPushEntity() {
    }

    /**
     * Each readParcelable call passes PushAction's class loader so the nested Creator can be
     * found. The six reads must follow writeToParcel's order: open row, create row, open view,
     * custom page, link, message.
     */
    protected WorkFlowPushEntity(Parcel in) {
        this.mOpenRow = in.readParcelable(PushAction.class.getClassLoader());
        this.mCreateRow = in.readParcelable(PushAction.class.getClassLoader());
        this.mOpenWorkSheetView = in.readParcelable(PushAction.class.getClassLoader());
        this.mOpenCustomPage = in.readParcelable(PushAction.class.getClassLoader());
        this.mOpenUrl = in.readParcelable(PushAction.class.getClassLoader());
        this.mToast = in.readParcelable(PushAction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and records it as a null marker, so an unset action comes
        // back as null on the reading side.
        dest.writeParcelable(this.mOpenRow, flags);
        dest.writeParcelable(this.mCreateRow, flags);
        dest.writeParcelable(this.mOpenWorkSheetView, flags);
        dest.writeParcelable(this.mOpenCustomPage, flags);
        dest.writeParcelable(this.mOpenUrl, flags);
        dest.writeParcelable(this.mToast, flags);
    }

    public static final Creator<WorkFlowPushEntity> CREATOR = new Creator<WorkFlowPushEntity>() {
        @Override
        public WorkFlowPushEntity createFromParcel(Parcel source) {
            return new WorkFlowPushEntity(source);
        }

        @Override
        public WorkFlowPushEntity[] newArray(int size) {
            return new WorkFlowPushEntity[size];
        }
    };

    /**
     * One pushed action; pushUniqueId tells which device it is meant for.
     */
    public static class PushAction implements Parcelable {
        @SerializedName("pushUniqueId")
        public String pushUniqueId;

        @SerializedName("worksheetId")
        public String mWorkSheetId;

        @SerializedName("rowId")
        public String mRowId;

        @SerializedName("viewId")
        public String mViewId;

        @SerializedName("content")
        public String content;

        public PushAction() {
        }

        /**
         * Five strings are read in the same order writeToParcel writes them; which of them are set
         * depends on the action kind, and unset ones round-trip as null.
         */
        protected PushAction(Parcel in) {
            this.pushUniqueId = in.readString();
            this.mWorkSheetId = in.readString();
            this.mRowId = in.readString();
            this.mViewId = in.readString();
            this.content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pushUniqueId);
            dest.writeString(this.mWorkSheetId);
            dest.writeString(this.mRowId);
            dest.writeString(this.mViewId);
            dest.writeString(this.content);
        }

        public static final Creator<PushAction> CREATOR = new Creator<PushAction>() {
            @Override
            public PushAction createFromParcel(Parcel source) {
                return new PushAction(source);
            }

            @Override
            public PushAction[] newArray(int size) {
                return new PushAction[size];
            }
        };
    }
}
