/*
 * Extends Project with the full project view: timestamps, task counts, stage settings, the member
 * list and the stage boards. Helper methods derive member sublists and edit rights from members,
 * charge_user, permission and stage_config, all of which come from JSON or a Parcel. Parceling
 * first runs Project's layout through super and then appends these fields, and reading does the
 * same, so a change to either class shifts the other's stream. This class's own CREATOR hides
 * Project's, so ProjectDetail.CREATOR rebuilds the subclass.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetail extends Project implements Parcelable{

    @SerializedName("create_account_info")
    public Contact create_account_info;
    @SerializedName("created_time")
    public String created_time;
    @SerializedName("updated_time")
    public String updated_time;

    @SerializedName("deadline")
    public String deadline;
    @SerializedName("is_hidden")
    public boolean is_hidden;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("is_predefined_folder")
    public boolean is_predefined_folder;//是否是未分类分组
    @SerializedName("all_tasks_count")
    public int all_tasks_count;
    @SerializedName("incomplete_tasks_count")
    public int incomplete_tasks_count;
    /**
     * Holds a StageConfig code that canEditStage reads to decide which permissions may edit
     * stages.
     */
    @SerializedName("stage_config")
    @StageConfig
    public int stage_config;
    @SerializedName("folder_description")
    public String folder_description;
    @SerializedName("is_sticky")
    public boolean is_sticky;
    @SerializedName("accessible_groups")
    public List<String> accessible_groups;
    @SerializedName("members")
    public ArrayList<ProjectMember> members;
    @SerializedName("stages")
    public List<ProjectBoard> stages;
    @SerializedName("template_scope")
    public boolean templateScope;//是否是需要派发的模板
    /**
     * Has no SerializedName, so Gson still maps it by field name. It is carried through Parcel
     * with the other fields.
     */
    public int selectStageIndex;//当前  更多  阶段的高亮的index

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            StageConfig.ADMIG_CAN_EDIT,
            StageConfig.ALL_CAN_EDIT
    })
    public @interface StageConfig {

        //只有项目管理员或负责人可以编辑
        int ADMIG_CAN_EDIT = 0;
        //所有人都可编辑
        int ALL_CAN_EDIT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Permission.NO_PERMISSION,
            Permission.PROJECT_CHARGER,
            Permission.PROJECT_ADMINISTRATOR,
            Permission.PROJECT_MEMBER,
            Permission.IN_VISIBLE_GROUP,
            Permission.PROJECT_OF_MY_SUBORDINATES
    })
    public @interface Permission {
        //无权限
        int NO_PERMISSION = 0;
        //项目负责人
        int PROJECT_CHARGER = 5;
        //项目管理员
        int PROJECT_ADMINISTRATOR = 8;
        //项目成员
        int PROJECT_MEMBER = 6;
        //不在成员内，但项目在可见分组中
        int IN_VISIBLE_GROUP = 9;
        //我下属的项目
        int PROJECT_OF_MY_SUBORDINATES = 7;

    }

    /**
     * Returns this class's CREATOR, not the one inherited from Project.
     */
    public static Parcelable.Creator<ProjectDetail> getCREATOR() {
        return CREATOR;
    }

    //已申请的成员,无负责人，无管理员
    public List<ProjectMember> getApplyingMembers(){
        List<ProjectMember> projectMembers = new ArrayList<>();
        if (members == null){
            return projectMembers;
        }
        // Keeps the members whose member_type is 4, in list order. A null member list yields an
        // empty list rather than null.
        for (ProjectMember projectMember : members){
            if (projectMember.member_type == 4){
                projectMembers.add(projectMember);
            }
        }
        return projectMembers;
    }

    public int getMemberCount(){
        return members == null ? 0 : members.size();
    }

    //是否为外单项目
    public boolean isWithFriendProject(){
        // True when project_id is null or empty, since TextUtils.isEmpty treats both the same.
        return TextUtils.isEmpty(project_id);
    }

    //获取成员 不含负责人，管理员排在前面
    public List<ProjectMember> getAlreadyInMembers(){
        List<ProjectMember> projectMembers = new ArrayList<>();
        if (members == null){
            return projectMembers;
        }
        // The first pass keeps member_type 1 or 2 and drops whoever shares charge_user's
        // contactId. charge_user must be set, because its contactId is read for every member.
        for (ProjectMember projectMember : members){
            if ((projectMember.member_type == 1 || projectMember.member_type == 2)
                    && !TextUtils.equals(projectMember.contactId, charge_user.contactId)){
                projectMembers.add(projectMember);
            }
        }
        List<ProjectMember> sortProjectMembers = new ArrayList<>();
        // The second pass moves admins to the front by inserting each one at index 0, so admins
        // end up in reverse of their list order. For members A (admin), B, C (admin), the result
        // is C, A, B.
        for (ProjectMember projectMember : projectMembers){
            if (!projectMember.is_admin){
                sortProjectMembers.add(projectMember);
            }
            else {
                sortProjectMembers.add(0, projectMember);
            }
        }
        return sortProjectMembers;
    }

    public ProjectMember getChargerMember(){
        // Builds a fresh ProjectMember from charge_user and flags isCharger when any entry in
        // members shares its contactId. members must not be null, because the loop iterates it
        // directly.
        ProjectMember projectMember = new ProjectMember(charge_user);
        //负责人是否在成员里
        for (ProjectMember projectMember1 : members){
            if (TextUtils.equals(projectMember1.contactId, charge_user.contactId)){
                projectMember.isCharger = true;
            }
        }
        return projectMember;
    }

    public boolean canEditStage(){
        // Starts false, so a stage_config outside the two known codes always denies editing. For
        // example, stage_config 0 with permission 6 (member) gives false, stage_config 1 with
        // permission 6 gives true, and permission 9 or 7 is denied under both.
        boolean isAllCanEdit = false;
        if (stage_config == StageConfig.ADMIG_CAN_EDIT){
            if (permission == Permission.PROJECT_CHARGER || permission == Permission.PROJECT_ADMINISTRATOR){
                isAllCanEdit = true;
            }
        }
        else if (stage_config == StageConfig.ALL_CAN_EDIT){
            if (permission == Permission.PROJECT_CHARGER || permission == Permission.PROJECT_ADMINISTRATOR || permission == Permission.PROJECT_MEMBER){
                isAllCanEdit = true;
            }
        }
        return isAllCanEdit;
    }

    public ProjectDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Project's fields go first, and the Parcel constructor calls super(in) first for the same
        // reason.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.create_account_info, flags);
        dest.writeString(this.created_time);
        dest.writeString(this.updated_time);
        dest.writeString(this.deadline);
        dest.writeByte(this.is_hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeByte(this.is_predefined_folder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.all_tasks_count);
        dest.writeInt(this.incomplete_tasks_count);
        dest.writeInt(this.stage_config);
        dest.writeString(this.folder_description);
        dest.writeByte(this.is_sticky ? (byte) 1 : (byte) 0);
        // writeStringList and writeTypedList mark a null list, so createStringArrayList and
        // createTypedArrayList read it back as null.
        dest.writeStringList(this.accessible_groups);
        dest.writeTypedList(this.members);
        dest.writeTypedList(this.stages);
        dest.writeByte((byte) (templateScope ? 1 : 0));
        dest.writeInt(selectStageIndex);
    }

    protected ProjectDetail(Parcel in) {
        super(in);
        this.create_account_info = in.readParcelable(Contact.class.getClassLoader());
        this.created_time = in.readString();
        this.updated_time = in.readString();
        this.deadline = in.readString();
        this.is_hidden = in.readByte() != 0;
        this.file_id = in.readString();
        this.is_predefined_folder = in.readByte() != 0;
        this.all_tasks_count = in.readInt();
        this.incomplete_tasks_count = in.readInt();
        this.stage_config = in.readInt();
        this.folder_description = in.readString();
        this.is_sticky = in.readByte() != 0;
        this.accessible_groups = in.createStringArrayList();
        // Members and stages are rebuilt with ProjectMember.CREATOR and ProjectBoard.CREATOR, so
        // those classes' own Parcel layouts are nested inside this one.
        this.members = in.createTypedArrayList(ProjectMember.CREATOR);
        this.stages = in.createTypedArrayList(ProjectBoard.CREATOR);
        this.templateScope = in.readByte() != 0;
        this.selectStageIndex = in.readInt();
    }

    public static final Parcelable.Creator<ProjectDetail> CREATOR = new Parcelable.Creator<ProjectDetail>
            () {
        @Override
        public ProjectDetail createFromParcel(Parcel source) {
            return new ProjectDetail(source);
        }

        @Override
        public ProjectDetail[] newArray(int size) {
            return new ProjectDetail[size];
        }
    };
}
