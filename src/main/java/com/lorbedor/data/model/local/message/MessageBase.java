/*
 * Carries the fields shared by every inbox message: ids, the primary type, the secondary load
 * type, read status, creation time, a favourite flag, a pipe-separated event string, optional
 * extras and attachments. Gson fills this class and its subclasses from JSON. Each subclass
 * parcels by calling this class's writeToParcel first and then appending its own fields, so the
 * base fields always lead the Parcel. The nested annotation interfaces only group int constants
 * for inboxType, inboxLoadType and status. getFiles and getPics split the attachment list between
 * them, and getSessionId turns the load type into a category key.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MessageBase implements Parcelable{

    @SerializedName("inbox_id")
    public String inboxId;

    /**
     * 信息类型
     * 1：系统通知，2：用户消息，3：日程，4：任务，5：任务评论
     */
    @SerializedName("inbox_type")
    public int inboxType;

    /**
     * 信息二级类别
     */
    @SerializedName("inbox_load_type")
    public int inboxLoadType;

    /**
     * 是否已读
     */
    @SerializedName("status")
    public int status;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;


    /**
     * 讨论Id
     */
    @SerializedName("discussionId")
    public String discussionId;

    /**
     * 以 | 分隔的事件内容
     */
    @SerializedName("event_content")
    public String eventContent;

    /**
     * the message is favored
     */
    @SerializedName("is_favorite")
    public boolean isFavorite;

    @SerializedName("extendsId")
    public String extendsId;

    /**
     * Constants meant for inboxType, matching the codes listed on that field. SOURCE retention
     * leaves no annotation at runtime, so the members are plain public static final ints. Every
     * value here is distinct, though several numbers also appear in LoadType, which belongs to a
     * different field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        //---------- 全部消息 ----------//
        int All_Message = 0;

        //---------- 消息一级分类 ----------//
        /**
         * 系统通知
         */
        int System_Message = 1;
        /**
         * 用户消息
         */
        @Deprecated
        int User_Message = 2;
        /**
         * 日程
         */
        int Calendar_Message = 3;
        /**
         * 任务
         */
        int Task_Message = 4;
        /**
         * 知识仓库
         */
        int KC_Message = 13;
        /**
         * 知识文件夹
         */
        int Folder_Message = 14;
        /**
         * 工作流
         */
        int WORKFLOW = 44;
        /**
         * 人事
         */
        int Hr_Message = 32;

        /**
         * 工作表系统通知
         */
        int WORKSHEET_SYSTEM = 36;

        /**
         * 工作表 @ 讨论
         */
        int WORKSHEET_DISCUSSION_AT = 37;

        /**
         * 工作表 回复 讨论
         */
        int WORKSHEET_DISCUSSION_REPLAY = 38;

        /**
         * 工作表 讨论
         */
        int WORKSHEET_DISCUSSION = 39;

        /**
         * 工作流 工作表 系统通知
         */
        int WORKSHEET_ROW_SYSTEM = 40;

        /**
         * 工作流 工作表 @ 讨论
         */
        int WORKSHEET_ROW_DISCUSSION_AT = 41;

        /**
         * 工作流 工作表 回复 讨论
         */
        int WORKSHEET_ROW_DISCUSSION_REPLAY = 42;

        /**
         * 工作流 工作表 讨论
         */
        int WORKSHEET_ROW_DISCUSSION = 43;

        //---------- 日程详细分类 ----------//

        /**
         * 日程@人
         */
        int Schedule_Mention= 26;
        /**
         * 日程回复
         */
        int Schedule_Reply = 27;
        /**
         * 日程-评论
         * 日程-评论@人
         * 日程-评论-回复
         * 日程-评论-回复@人
         */
        int Schedule_Comment = 28;
        //---------- 任务详细分类 ----------//
        /**
         * 评论@任务我负责的任务
         */
        int Mectioned_Comment_User = 7;
        /**
         * 评论@任务组我负责的发布
         */
        int Mectioned_Comment_Group = 8;
        /**
         * 帖子@任务我负责的任务
         */
        int Mectioned_Post_User = 5;
        /**
         * 帖子@任务组我负责的发布
         */
        int Mectioned_Post_Group = 6;
        /**
         * 任务-评论
         * 任务-评论@人
         * 任务-评论-回复
         * 任务-评论-回复@人
         */
        int Task_Topic_Comment = 12;

        /**
         * 任务-@人
         */
        int Task_Topic_Mectioned = 11;

        /**
         * 任务
         * 任务-分配
         * 任务-重新分配
         * 任务-完成
         * 任务-重新开始
         * 任务-延期
         * 任务-延期申请
         * 任务-移动
         * 任务-设为管理组
         * 任务-移入回收站
         * 任务-从回收站还原
         */
        int Task_Topic = 10;
        //---------- 知识仓库详细分类 ----------//
        /**
         * 评论知识文件
         */
        int Comment = 9;
        /**
         * 动态列表
         */
        int Folder_Topic = 17;
        //---------- 知识文件夹详细分类 ----------//
        /**
         * 知识文件夹Topic
         */
        int Folder_Topic_Mentioned = 15;
        /**
         * 知识文件夹comment
         */
        int Folder_Topic_Comment = 16;

        /**
         * 系统通知
         */
        int Approval_System = 18;
        /**
         * 评论
         */
        int Approval_Comment = 20;
        /**
         * @
         */
        int Approval_Mentioned = 19;

        // ----------打卡通知----------
        /**
         * 打卡系统通知
         */
        int Attendance_System = 22;
        /**
         * 评论
         */
        int Attendance_Comment = 24;
        /**
         * @
         */
        int Attendance_Mentioned = 23;
    }

    /**
     * Values for inboxLoadType, which getSessionId switches on. The numbers are not declared in
     * order: 30 and 31 come before 21, and 43 follows 38. Each value must stay unique, because a
     * duplicate case label in the switch would not compile.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType{
        int All = 0;
        /**
         * 系统通知
         */
        int System = 1;
        /**
         * 用户消息
         */
        int PostAll = 2;
        /**
         * 用户消息@我
         */
        int PostMentionUser = 3;
        /**
         * 用户消息@我的组（人事）
         */
        int PostMentionGroup = 4;
        /**
         * 用户消息评论
         */
        int PostComment = 5;

        /**
         * 任务消息 包含 @我、 @我的组、 @我的任务、 @我的任务组、动态、评论
         */
        int TaskAll = 6;
        /**
         * 任务消息 @我的任务
         */
        int TaskMention= 7;
        /**
         * 任务消息评论
         */
        int TaskComment = 8;
        /**
         * 任务消息其他
         */
        int TaskSystem = 9;
        /**
         * 日程消息
         */
        int CalendarSystem = 10;
        /**
         * 知识仓库消息 @我
         */
        int FolderMention = 11;
        /**
         * 知识仓库消息 评论
         */
        int FolderComment = 12;
        /**
         * 知识仓库消息系统
         */
        int FolderSystem = 13;
        /**
         * 知识系统消息
         */
        int KCSystem = 14;
        /**
         * 日程@我
         */
        int ScheduleMention = 15;
        /**
         * 日程评论
         */
        int ScheduleComment = 16;
        /**
         * 日程全部
         */
        int ScheduleAll = 17;

        /**
         * 额外日程
         */
        int ScheduleOrdinary = 30;

        /**
         *人事消息
         */
        int HrMessage = 31;

        /**
         * 审批和执行
         */
        int Examine = 21;
        /**
         * 审批和执行
         */
        int ApprovalAll = 25;
        /**
         * 审批 @我
         */
        int APPROVAL_MENTIONED_ME = 23;
        /**
         * 审批评论
         */
        int APPROVAL_REPLY_ME = 24;
        /**
         * 审批
         */
        int APPROVAL = 22;
        /**
         * 打卡
         */
        int ATTENDANCE = 26;
        /**
         * 打卡 @ 我
         */
        int ATTENDANCE_MENTIONED_ME = 27;
        /**
         * 打卡回复
         */
        int ATTENDANCE_REPLY_ME = 28;
        /**
         * 打卡
         */
        int AttendanceAll = 29;
        /**
         * 工作表 系统通知
         */
        int WorksheetSystem = 35;

        /**
         * 工作表 @ 讨论
         */
        int WorksheetAllAt = 36;

        /**
         * 工作表 回复 讨论
         */
        int WorksheetAllDiscussionReplay = 37;

        /**
         * 工作表 讨论
         */
        int WorksheetAllDiscussion = 38;

        /**
         * 工作表 全部
         */
        int WorksheetAll = 43;
    }

    /**
     * status is a plain int, so values other than these two are not rejected anywhere in this
     * class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int UNREAD = 0;
        int READ = 1;
    }

    /**
     * eventContent
     **/
    @NonNull
    public String[] getEventInfo() {
        // A null eventContent gives an empty array rather than null, which keeps the @NonNull
        // promise.
        if (eventContent == null) {
            return new String[0];
        }
        // The bar is escaped because split takes a regex. For example, "a|b|c" gives three
        // entries. Trailing empty fields are dropped, so "a|b||" gives two.
        return eventContent.split("\\|");
    }
    /**
     * content字段
     */
    @SerializedName("extras")
    public MessageExtras extras;

    /**
     * Both getFiles and getPics read this list, and both return an empty list when it is null.
     */
    @SerializedName("attachments")
    public List<MessageAttachment> attachments;

    /**
     * Returns a new list on each call, holding attachments that are neither file_type 1 nor named
     * as video by FileUtil.isVideo. Its condition is the exact negation of getPics's, so each
     * attachment lands in exactly one of the two lists.
     */
    public List<MessageAttachment> getFiles(){
        List<MessageAttachment> entities = new ArrayList<>();
        if(attachments != null){
            for(MessageAttachment entity : attachments){
                if(entity.file_type != 1 && !FileUtil.isVideo(entity.original_file_name)){
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    /**
     * Collects attachments with file_type 1 or a video file name. For example, an attachment of
     * type 2 whose name FileUtil.isVideo accepts is counted here, not in getFiles.
     */
    public List<MessageAttachment> getPics(){
        List<MessageAttachment> entities = new ArrayList<>();
        if(attachments != null){
            for(MessageAttachment entity : attachments){
                if(entity.file_type == 1 || FileUtil.isVideo(entity.original_file_name)){
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    /**
     * Maps inboxLoadType to a category key, and several groups share a key. Folder load types 11
     * to 13 give "task". Approval and attendance types give "hr", the same as HrMessage. For
     * example, inboxLoadType 16 (ScheduleComment) returns "calendar".
     */
    public String getSessionId() {
        switch (inboxLoadType) {
            // LoadType.All has no category, so its key is empty, the same result as the fallback
            // for unlisted values such as 18.
            case MessageBase.LoadType.All:
                return "";
            case MessageBase.LoadType.System:
                return "system";
            case MessageBase.LoadType.PostAll:
                return "post";
            case MessageBase.LoadType.PostMentionUser:
                return "post";
            case MessageBase.LoadType.PostMentionGroup:
                return "post";
            case MessageBase.LoadType.PostComment:
                return "post";
            case MessageBase.LoadType.TaskAll:
                return "task";
            case MessageBase.LoadType.TaskMention:
                return "task";
            case MessageBase.LoadType.TaskComment:
                return "task";
            case MessageBase.LoadType.TaskSystem:
                return "task";
            case MessageBase.LoadType.CalendarSystem:
                return "calendar";
            case MessageBase.LoadType.FolderMention:
                return "task";
            case MessageBase.LoadType.FolderComment:
                return "task";
            case MessageBase.LoadType.FolderSystem:
                return "task";
            case MessageBase.LoadType.KCSystem:
                return "knowledge";
            case MessageBase.LoadType.ScheduleMention:
                return "calendar";
            case MessageBase.LoadType.ScheduleComment:
                return "calendar";
            case MessageBase.LoadType.ScheduleAll:
                return "calendar";
            case MessageBase.LoadType.ScheduleOrdinary:
                return "calendar";
            case MessageBase.LoadType.HrMessage:
                return "hr";

            case MessageBase.LoadType.Examine:
                return "hr";
            case MessageBase.LoadType.ApprovalAll:
                return "hr";
            case MessageBase.LoadType.APPROVAL_MENTIONED_ME:
                return "hr";
            case MessageBase.LoadType.APPROVAL_REPLY_ME:
                return "hr";
            case MessageBase.LoadType.APPROVAL:
                return "hr";

            case MessageBase.LoadType.ATTENDANCE:
                return "hr";
            case MessageBase.LoadType.ATTENDANCE_MENTIONED_ME:
                return "hr";
            case MessageBase.LoadType.ATTENDANCE_REPLY_ME:
                return "hr";
            case MessageBase.LoadType.AttendanceAll:
                return "hr";
            case MessageBase.LoadType.WorksheetSystem:
                return "worksheet";
            case MessageBase.LoadType.WorksheetAllAt:
                return "worksheet";
            case MessageBase.LoadType.WorksheetAllDiscussionReplay:
                return "worksheet";
            case MessageBase.LoadType.WorksheetAllDiscussion:
                return "worksheet";
            case MessageBase.LoadType.WorksheetAll:
                return "worksheet";
        }

        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inboxId);
        dest.writeInt(this.inboxType);
        dest.writeInt(this.inboxLoadType);
        dest.writeInt(this.status);
        // isFavorite is written right after status, not in declaration order, and the constructor
        // reads it at the same position.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.discussionId);
        dest.writeString(this.eventContent);
        // writeTypedList pairs with createTypedArrayList in the constructor. Attachments are
        // rebuilt through MessageAttachment.CREATOR, so that class's write and read order governs
        // this part of the Parcel.
        dest.writeTypedList(this.attachments);
        // extras is nested with its class name, which readParcelable resolves using
        // MessageExtras's class loader.
        dest.writeParcelable(this.extras, flags);
        dest.writeString(this.extendsId);
    }

    public MessageBase() {
    }

    /**
     * Subclass constructors call this first, so the read position is past the base fields before
     * they read their own. The read order here must match writeToParcel exactly.
     */
    protected MessageBase(Parcel in) {
        this.inboxId = in.readString();
        this.inboxType = in.readInt();
        this.inboxLoadType = in.readInt();
        this.status = in.readInt();
        this.isFavorite = in.readByte() != 0;
        this.createTime = in.readString();
        this.discussionId = in.readString();
        this.eventContent = in.readString();
        this.attachments = in.createTypedArrayList(MessageAttachment.CREATOR);
        this.extras = in.readParcelable(MessageExtras.class.getClassLoader());
        this.extendsId = in.readString();
    }
}
