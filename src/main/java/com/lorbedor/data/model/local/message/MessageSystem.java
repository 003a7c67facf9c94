/*
 * Extends the base inbox message with a notification text, an event type and a source id. The
 * nested EventType interface lists the int codes for eventType, from NORMAL 0 through CustomPage
 * 23 with no gaps, kept only at source level. Its own fields follow the base fields in the Parcel
 * in the order message, eventType, sourceId.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageSystem extends MessageBase {

    /**
     * 信息
     */
    @SerializedName("message")
    public String message;

    /**
     * 通知类型
     */
    @SerializedName("event_type")
    public int eventType;

    /**
     * 事项id
     */
    @SerializedName(value = "united_id", alternate = "sourceId")
    public String sourceId;

    @NonNull
    @Override
    public String[] getEventInfo() {
        // Same split as the base method: a null eventContent gives an empty array.
        return super.getEventInfo();
    }

    /**
     * Codes for eventType. With SOURCE retention only the int constants reach runtime, so
     * eventType is an ordinary int and unknown codes are not rejected here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        int NORMAL = 0;
        /**
         * 日程审批通知
         */
        int SCHEDULE_APPROVE = 1;
        /**
         * 任务审批通知
         */
        int TASK_APPROVE = 2;
        /**
         * 建群通知
         */
        int GROUP_APPROVE = 3;
        /**
         * 日程推送
         */
        int SCHEDULE_PUSH = 4;
        /**
         * 任务推送
         */
        int TASK = 5;
        /**
         * 公司经验证通知
         */
        int COMPANY_APPROVE = 6;
        /**
         * 新建组织推送
         */
        int FOLDER = 7;
        /**
         * 邀请成为同事经营证
         */
        int COMPANY_INVITATION = 8;
        /**
         * 好友推送
         */
        int FRIEND_APPROVE = 9;
        /**
         * 成为管理员推送
         */
        int ADMIN_APPROVE = 10;
        /**
         * 知识仓库经验证
         */
        int KC_ROOT = 11;
        /**
         * 知识仓库经验证
         */
        int KC_APPROVE = 12;
        /**
         * 知识文件夹推送
         */
        int KC_NODE = 13;
        /**
         * 动态被点赞
         */
        int POST_LIKE = 14;
        /**
         * 审批
         */
        int APPROVAL = 15;
        /**
         * 打卡日程提醒
         */
        int ATTENTANCE = 16;
        /**
         * 打卡审批日程提醒
         */
        int ATTENTANCE_CALENDAR = 17;

        //工作表通知
        int WORKSHEET_SYSTEM = 18;
        int WORKSHEET_ROW = 19;
        int WORKFLOW = 20;
        int APK = 21;
        int APP = 22;
        int CustomPage = 23;
    }

    public MessageSystem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
        dest.writeInt(this.eventType);
        dest.writeString(this.sourceId);
    }

    protected MessageSystem(Parcel in) {
        // super(in) runs first, then the three fields are read in write order.
        super(in);
        this.message = in.readString();
        this.eventType = in.readInt();
        this.sourceId = in.readString();
    }

    public static final Creator<MessageSystem> CREATOR = new Creator<MessageSystem>() {
        @Override
        public MessageSystem createFromParcel(Parcel source) {
            return new MessageSystem(source);
        }

        @Override
        public MessageSystem[] newArray(int size) {
            return new MessageSystem[size];
        }
    };
}
