/*
 * Holds one global search response as Gson binds it through the SerializedName keys, with one
 * wrapper per result category; each wrapper pairs a count from the server with the list of entries
 * it returned. Two further lists, contacts and apps, carry no key annotation. isEmpty and getCount
 * judge the whole result by asking each wrapper's own isEmpty, so a category counts only when both
 * its count and its list are non-empty. Task, chat message, node and node account entries
 * implement Parcelable, and each writes its fields and reads them back in one fixed order so it
 * can be passed through a Parcel. Two source-retained annotation types group int constants.
 */
package com.lorbedor.data.model.net.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearch {
    /**
     * The users wrapper is bound from JSON, but neither isEmpty nor getCount reads it; user hits
     * enter those two methods only through mContacts.
     */
    @SerializedName("users")
    public UsersWrapperEntity users;

    @SerializedName("groups")
    public GroupsWrapperEntity groups;

    @SerializedName("posts")
    public PostsWrapperEntity posts;

    @SerializedName("tasks")
    public TasksWrapperEntity tasks;

    @SerializedName("chats")
    public ChatWrapperEntity chats;

    @SerializedName("kcnodes")
    public KcnodesWrapperEntity kcnodes;

    /**
     * With no SerializedName, Gson's default naming would bind these two only from keys spelled
     * mContacts and mApps.
     */
    public List<Contact> mContacts;
    public List<HomeApp> mApps;

    /**
     * Returns true only when mContacts is null and every wrapper besides users is null or reports
     * empty. An empty but non-null mContacts makes the result count as non-empty, while mApps and
     * users play no part in the result.
     */
    public boolean isEmpty() {
        return mContacts == null && (groups == null || groups.isEmpty()) &&
                (posts == null || posts.isEmpty()) && (tasks == null || tasks.isEmpty()) &&
                (kcnodes == null || kcnodes.isEmpty()) && (chats == null || chats.isEmpty());
    }

    /**
     * Adds the size of mContacts to the count field of each wrapper that is non-null and not
     * empty. A wrapper is skipped as a whole when its list is missing, even if its count is
     * positive. Example: 3 contacts, groups with count 5 and a filled list, posts with count 4 but
     * a null list, and everything else null gives 3 + 5 + 0 = 8. Because the server counts are
     * summed rather than list sizes, the total can exceed the number of entries actually held.
     */
    public int getCount() {
        return (mContacts != null && !mContacts.isEmpty() ? mContacts.size() : 0) +
                (groups != null && !groups.isEmpty() ? groups.count : 0) +
                (posts != null && !posts.isEmpty() ? posts.count : 0) +
                (tasks != null && !tasks.isEmpty() ? tasks.count : 0) +
                (kcnodes != null && !kcnodes.isEmpty() ? kcnodes.count : 0) +
                (chats != null && !chats.isEmpty() ? chats.count : 0);
    }

    /**
     * Every wrapper has the same shape: a count from the server beside the list of entries the
     * response carried. The two values are kept apart, and nothing here checks that they agree.
     */
    public static class UsersWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("users")
        public List<UsersEntity> users;

        /**
         * A wrapper is empty when either side says nothing: count 7 with an empty list is empty,
         * and so is count 0 with a filled list.
         */
        public boolean isEmpty() {
            return count == 0 || users == null || users.size() == 0;
        }

        /**
         * A plain Gson target for one user hit. It is not Parcelable, unlike the task, chat and
         * node entries.
         */
        public static class UsersEntity {
            @SerializedName("account_id")
            public String accountId;
            @SerializedName("email")
            public String email;
            @SerializedName("mobile_phone")
            public String mobilePhone;
            @SerializedName("full_name")
            public String fullName;
            @SerializedName("en_full_name")
            public String enFullName;
            @SerializedName("profession")
            public String profession;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("status")
            public int status;
            @SerializedName("avatar")
            public String avatar;
            /**
             * The Company elements are bound by Gson from the nested JSON objects under the
             * "projects" key.
             */
            @SerializedName("projects")
            public List<Company> projects;

        }
    }

    public static class GroupsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("groups")
        public List<GroupsEntity> groups;

        public boolean isEmpty() {
            return count == 0 || groups == null || groups.size() == 0;
        }

        /**
         * One group hit. Its status and project status are raw ints copied straight from the JSON.
         */
        public static class GroupsEntity {
            @SerializedName("group_id")
            public String groupId;
            @SerializedName("group_name")
            public String groupName;
            @SerializedName("en_group_name")
            public String enGroupName;
            @SerializedName("about")
            public String about;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("group_status")
            public int groupStatus;
            @SerializedName("project_status")
            public int projectStatus;
            @SerializedName("project_id")
            public String projectId;
            @SerializedName("company_name")
            public String companyName;
        }
    }

    public static class PostsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("posts")
        public List<PostsEntity> posts;

        public boolean isEmpty() {
            return count == 0 || posts == null || posts.size() == 0;
        }

        /**
         * One post hit. It is not Parcelable, so posts cannot be placed in a Parcel the way tasks
         * and nodes can.
         */
        public static class PostsEntity {
            @SerializedName("post_id")
            public String postId;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("post_type")
            public int postType;
            @SerializedName("post_message")
            public String postMessage;

            /**
             * A separate, non-parcelable account summary used only by posts, with the same three
             * keys as the parcelable AccountEntity nested in KcnodesEntity.
             */
            public static class AccountEntity {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;
            }
        }
    }

    public static class TasksWrapperEntity {

        @SerializedName("count")
        public int count;
        @SerializedName("tasks")
        public List<TasksEntity> tasks;

        public boolean isEmpty() {
            return count == 0 || tasks == null || tasks.size() == 0;
        }

        /**
         * One task hit. Its Parcel form must keep writeToParcel and the Parcel constructor in
         * step, field by field.
         */
        public static class TasksEntity implements Parcelable {

            @SerializedName("task_id")
            public String taskId;
            /**
             * Borrows the parcelable account summary nested in KcnodesEntity so that the task as a
             * whole can be written to a Parcel.
             */
            @SerializedName("account")
            public KcnodesWrapperEntity.KcnodesEntity.AccountEntity account;
            @SerializedName("name")
            public String name;
            @SerializedName("summary")
            public String summary;
            @SerializedName("dead_line")
            public String deadLine;
            @SerializedName("start_time")
            public String start_time;
            @SerializedName("sub_count")
            public int subCount;
            @SerializedName("sub_completed_count")
            public int subCompletedCount;
            @SerializedName("is_star")
            public boolean isStar;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("completed_time")
            public String completedTime;
            @SerializedName("actual_start_time")
            public String actualStartTime;
            @SerializedName("task_status")
            public int taskStatus;

            /**
             * This no-argument constructor is the one Gson and callers use; the protected one
             * below is reserved for rebuilding from a Parcel.
             */
            public TasksEntity() {
            }

            @Override
            public int describeContents() {
                // Zero means the Parcel form holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order of these writes is the wire format: the Parcel constructor reads the
                // same thirteen values in the same sequence, so adding, removing or reordering a
                // field here needs the matching change there, or every later value is read into
                // the wrong field.
                dest.writeString(this.taskId);
                // The cast changes nothing at runtime, because the declared type already
                // implements Parcelable; a null account is written as a null marker and read back
                // as null.
                dest.writeParcelable((Parcelable) this.account, flags);
                dest.writeString(this.name);
                dest.writeString(this.summary);
                dest.writeString(this.deadLine);
                dest.writeString(this.start_time);
                dest.writeInt(this.subCount);
                dest.writeInt(this.subCompletedCount);
                // Parcel has no single boolean slot used here, so the flag goes out as byte 1 or 0
                // and is read back as true for any non-zero byte.
                dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
                dest.writeString(this.companyName);
                dest.writeString(this.completedTime);
                dest.writeString(this.actualStartTime);
                dest.writeInt(this.taskStatus);
            }

            /**
             * Called only through CREATOR. It reads the values back in exactly the order
             * writeToParcel wrote them.
             */
            protected TasksEntity(Parcel in) {
                this.taskId = in.readString();
                // The class loader of the account type lets the Parcel find that class when it
                // rebuilds the nested object.
                this.account = (KcnodesWrapperEntity.KcnodesEntity.AccountEntity) in.readParcelable(KcnodesWrapperEntity.KcnodesEntity.AccountEntity.class.getClassLoader());
                this.name = in.readString();
                this.summary = in.readString();
                this.deadLine = in.readString();
                this.start_time = in.readString();
                this.subCount = in.readInt();
                this.subCompletedCount = in.readInt();
                this.isStar = in.readByte() != 0;
                this.companyName = in.readString();
                this.completedTime = in.readString();
                this.actualStartTime = in.readString();
                this.taskStatus = in.readInt();
            }

            /**
             * Android finds this public static CREATOR field by name whenever it unparcels a
             * TasksEntity; newArray supports arrays of tasks inside a Parcel.
             */
            public static final Parcelable.Creator<TasksEntity> CREATOR = new Parcelable.Creator<TasksEntity>() {
                @Override
                public TasksEntity createFromParcel(Parcel source) {
                    return new TasksEntity(source);
                }

                @Override
                public TasksEntity[] newArray(int size) {
                    return new TasksEntity[size];
                }
            };
        }
    }

    /**
     * Wrapper for chat message hits, shaped like the other wrappers.
     */
    public static class ChatWrapperEntity {

        @SerializedName("count")
        public int count;
        /**
         * The field name differs from the JSON key "chats", and it is declared as an ArrayList
         * rather than a List.
         */
        @SerializedName("chats")
        public ArrayList<SearchChatMsgEntity> chatMsgs;

        public boolean isEmpty() {
            return count == 0 || chatMsgs == null || chatMsgs.size() == 0;
        }

        /**
         * One chat message hit, with sender and receiver as SessionUser objects so that the whole
         * message can be written to a Parcel.
         */
        public static class SearchChatMsgEntity implements Parcelable {
            @SerializedName("id")
            public String id;
            @SerializedName("message_type")
            public int messageType;
            @SerializedName("message")
            public String message;
            @SerializedName("time")
            public String time;
            @SerializedName("from")
            public SessionUser from;
            @SerializedName("to")
            public SessionUser to;

            public SearchChatMsgEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeInt(this.messageType);
                dest.writeString(this.message);
                dest.writeString(this.time);
                // SessionUser must implement Parcelable for these calls to compile; from is
                // written before to, and the constructor reads them back in that order.
                dest.writeParcelable(this.from, flags);
                dest.writeParcelable(this.to, flags);
            }

            protected SearchChatMsgEntity(Parcel in) {
                this.id = in.readString();
                this.messageType = in.readInt();
                this.message = in.readString();
                this.time = in.readString();
                // Both users are rebuilt with SessionUser's class loader, in the order from, then
                // to.
                this.from = in.readParcelable(SessionUser.class.getClassLoader());
                this.to = in.readParcelable(SessionUser.class.getClassLoader());
            }

            public static final Parcelable.Creator<SearchChatMsgEntity> CREATOR = new Parcelable.Creator<SearchChatMsgEntity>() {
                @Override
                public SearchChatMsgEntity createFromParcel(Parcel source) {
                    return new SearchChatMsgEntity(source);
                }

                @Override
                public SearchChatMsgEntity[] newArray(int size) {
                    return new SearchChatMsgEntity[size];
                }
            };
        }
    }

    /**
     * Wrapper for node hits, shaped like the other wrappers.
     */
    public static class KcnodesWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("kcnodes")
        public List<KcnodesEntity> kcnodes;

        public boolean isEmpty() {
            return count == 0 || kcnodes == null || kcnodes.size() == 0;
        }

        /**
         * One node hit with its size, links, media dimensions and a set of permission flags. Every
         * field goes through the Parcel in declaration order.
         */
        public static class KcnodesEntity implements Parcelable {
            @SerializedName("node_id")
            public String nodeId;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("position")
            public String position;
            @SerializedName("type")
            public int type;
            @SerializedName("name")
            public String name;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("file_path")
            public String filePath;
            @SerializedName("thumbnail")
            public String thumbnail;
            @SerializedName("node_hash")
            public String nodeHash;
            @SerializedName("can_download")
            public boolean canDownload;
            @SerializedName("star")
            public boolean star;
            @SerializedName("share_url")
            public String shareUrl;
            /**
             * A long is used for the byte size, and it is carried through the Parcel with
             * writeLong and readLong so no width is lost.
             */
            @SerializedName("node_size")
            public long nodeSize;
            /**
             * A second parcelable account, separate from account, and written later in the Parcel
             * sequence.
             */
            @SerializedName("create_user")
            public AccountEntity createUser;
            @SerializedName("root_id")
            public String rootId;
            @SerializedName("is_downloadable")
            public boolean isDownloadable;
            @SerializedName("is_editable")
            public boolean isEditable;
            @SerializedName("is_admin")
            public boolean isAdmin;
            @SerializedName("can_edit")
            public boolean canEdit;
            @SerializedName("can_change_downloadable")
            public boolean canChangeDownloadable;
            @SerializedName("can_change_editable")
            public boolean canChangeEditable;
            @SerializedName("can_change_sharable")
            public boolean canChangeSharable;
            @SerializedName("can_delete")
            public boolean canDelete;
            @SerializedName("can_insert")
            public boolean canInsert;
            @SerializedName("can_preview")
            public boolean canPreview;
            @SerializedName("visible_type")
            public int visibleType;
            @SerializedName("origin_link_url")
            public String originLinkUrl;
            @SerializedName("short_link_url")
            public String shortLinkUrl;
            /**
             * Parcelled with writeDouble and readDouble to keep its full precision.
             */
            @SerializedName("duration")
            public double duration;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;

            public KcnodesEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The write sequence follows field declaration order exactly, and the Parcel
             * constructor mirrors it, so any new field must be added at the same point in both
             * methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.nodeId);
                dest.writeParcelable(this.account, flags);
                dest.writeString(this.position);
                dest.writeInt(this.type);
                dest.writeString(this.name);
                dest.writeString(this.createTime);
                dest.writeString(this.companyName);
                dest.writeString(this.filePath);
                dest.writeString(this.thumbnail);
                dest.writeString(this.nodeHash);
                // Every boolean here is written as byte 1 or 0; the ten permission flags after
                // rootId must stay in the same order on both sides, because a swap would silently
                // exchange permissions without any error.
                dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
                dest.writeByte(this.star ? (byte) 1 : (byte) 0);
                dest.writeString(this.shareUrl);
                dest.writeLong(this.nodeSize);
                dest.writeParcelable(this.createUser, flags);
                dest.writeString(this.rootId);
                dest.writeByte(this.isDownloadable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeDownloadable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeEditable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeSharable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canInsert ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
                dest.writeInt(this.visibleType);
                dest.writeString(this.originLinkUrl);
                dest.writeString(this.shortLinkUrl);
                dest.writeDouble(this.duration);
                dest.writeInt(this.width);
                dest.writeInt(this.height);
            }

            /**
             * Called only through CREATOR. It reads each value in the order writeToParcel wrote
             * it; both nested accounts use AccountEntity's class loader and come back as null if
             * they were written as null.
             */
            protected KcnodesEntity(Parcel in) {
                this.nodeId = in.readString();
                this.account = in.readParcelable(AccountEntity.class.getClassLoader());
                this.position = in.readString();
                this.type = in.readInt();
                this.name = in.readString();
                this.createTime = in.readString();
                this.companyName = in.readString();
                this.filePath = in.readString();
                this.thumbnail = in.readString();
                this.nodeHash = in.readString();
                this.canDownload = in.readByte() != 0;
                this.star = in.readByte() != 0;
                this.shareUrl = in.readString();
                this.nodeSize = in.readLong();
                this.createUser = in.readParcelable(AccountEntity.class.getClassLoader());
                this.rootId = in.readString();
                this.isDownloadable = in.readByte() != 0;
                this.isEditable = in.readByte() != 0;
                this.isAdmin = in.readByte() != 0;
                this.canEdit = in.readByte() != 0;
                this.canChangeDownloadable = in.readByte() != 0;
                this.canChangeEditable = in.readByte() != 0;
                this.canChangeSharable = in.readByte() != 0;
                this.canDelete = in.readByte() != 0;
                this.canInsert = in.readByte() != 0;
                this.canPreview = in.readByte() != 0;
                this.visibleType = in.readInt();
                this.originLinkUrl = in.readString();
                this.shortLinkUrl = in.readString();
                this.duration = in.readDouble();
                this.width = in.readInt();
                this.height = in.readInt();
            }

            /**
             * Android finds this public static CREATOR field by name whenever it unparcels a
             * KcnodesEntity.
             */
            public static final Parcelable.Creator<KcnodesEntity> CREATOR = new Parcelable.Creator<KcnodesEntity>() {
                @Override
                public KcnodesEntity createFromParcel(Parcel source) {
                    return new KcnodesEntity(source);
                }

                @Override
                public KcnodesEntity[] newArray(int size) {
                    return new KcnodesEntity[size];
                }
            };

            /**
             * Source retention means the annotation is discarded at compile time; only its two int
             * constants, 1 and 2, are available to code that refers to them.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
                int FOLDER = 1;
                int FILE = 2;
            }

            /**
             * The minimal account summary attached to a node or a task. It is parcelable so that
             * KcnodesEntity can nest it for both account and createUser, and TasksEntity for account.
             */
            public static class AccountEntity implements Parcelable {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;

                /**
                 * Zero means the Parcel form holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The three strings are written in the order account id, full name, avatar,
                    // and the Parcel constructor must read them in that same order.
                    dest.writeString(this.accountId);
                    dest.writeString(this.fullName);
                    dest.writeString(this.avatar);
                }

                public AccountEntity() {
                }

                /**
                 * Reads the three strings back in the order writeToParcel wrote them.
                 */
                protected AccountEntity(Parcel in) {
                    this.accountId = in.readString();
                    this.fullName = in.readString();
                    this.avatar = in.readString();
                }

                /**
                 * The enclosing node and task entries rely on this CREATOR when they call
                 * readParcelable for their account fields.
                 */
                public static final Parcelable.Creator<AccountEntity> CREATOR = new Parcelable.Creator<AccountEntity>() {
                    @Override
                    public AccountEntity createFromParcel(Parcel source) {
                        return new AccountEntity(source);
                    }

                    @Override
                    public AccountEntity[] newArray(int size) {
                        return new AccountEntity[size];
                    }
                };
            }

        }
    }

    /**
     * Source-retained like Type; the int constants 0, 1 and 2 are all that remain in compiled
     * code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupStatus {
        int CLOSED = 0;
        int OPEN = 1;
        int DELETE = 2;
    }
}
