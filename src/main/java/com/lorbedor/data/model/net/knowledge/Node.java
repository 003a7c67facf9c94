/*
 * Models one file or folder node, filled by Gson from JSON and stored as a DBFlow BaseModel that
 * can be parcelled. Most fields use their snake_case names directly as JSON keys, and only
 * createUser is remapped. Static factories build partial nodes from search results, share folders,
 * post attachment folders and root details, and every field a factory does not set keeps its
 * default. The type queries combine the NodeType value with FileUtil checks on node_name, while
 * writeToParcel and the Parcel constructor keep one fixed field order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Node extends BaseModel implements Parcelable {
    public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";
    public static final String NODE_STAR_FILE_ID = "node_star_file_id";
    public static final String FILE_NODE_MINE_ID = "file_node_mine_id";


    /**
     * These are the values for visible_type. SOURCE retention means only lint checks them, and at
     * run time they are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NodeShareType.ALL, NodeShareType.CLOSE, NodeShareType.COMPANY, NodeShareType.LORBEDOR_USER, NodeShareType.PUBLIC})
    public @interface NodeShareType {
        //全部
        int ALL = 0;
        //关闭分享
        int CLOSE = 1;
        //仅企业内
        int COMPANY = 2;
        //仅本平台用户
        int LORBEDOR_USER = 3;
        //不限(包括未登录用户)
        int PUBLIC = 4;
    }

    /**
     * These are the values for type. isFile() tests against FILE (2), and the folder factories set
     * FOLDER (1).
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NodeType.ALL, NodeType.FOLDER, NodeType.FILE})
    public @interface NodeType {
        int ALL = 0;
        int FOLDER = 1;
        int FILE = 2;
    }

    public String node_id;
    public String project_id;
    public String node_hash;
    public String root_id;
    public String parent_id;
    public String share_url;
    public String project_name;
    public String node_name;
    public String root_name;
    public int type;
    public String file_path;
    public String thumbnail;
    public long size;
    public String position;
    public boolean star;
    public Contact creator;
    @SerializedName("create_user")
    public Contact createUser;
    public String create_time;
    public String update_time;
    public boolean is_downloadable;
    public boolean is_editable;
    public boolean is_admin;
    public boolean can_download;
    public boolean can_edit;
    public boolean can_delete;
    public boolean can_preview;
    public boolean can_insert;
    public String origin_link_url;
    public String short_link_url;
    public boolean can_change_downloadable;
    public boolean can_change_editable;
    public boolean can_change_sharable;

    /**
     * @see NodeShareType
     */
    public int visible_type;
    public String source;
    public int view_count;
    public int download_count;
    public boolean isViewOrigin;
    /**
     * Starts false and is parcelled like the other fields, so a selection made on one side
     * survives the trip through a Parcel.
     */
    public boolean isSelected = false;

    /**
     * The default of 0 stays when no duration is supplied, for example in the folder factories,
     * which never set it.
     */
    public double duration = 0;
    public int width;
    public int height;

    @SerializedName("permission")
    public int permission;

    public long clickSelectTime;

    public Node() {
    }

    public Node(String nodeId, String nodeName) {
        this.node_id = nodeId;
        this.node_name = nodeName;
    }

    /**
     * Copies a search hit field by field, so searchKc must not be null or the first access throws.
     * creator, createUser, parent_id, project_id, project_name, root_name, update_time, source,
     * permission and the view and download counters are not set here. They keep null, 0 or false.
     */
    public static Node fromSearch(@NonNull GlobalSearch.KcnodesWrapperEntity.KcnodesEntity searchKc) {
        Node node = new Node();
        node.node_id = searchKc.nodeId;
        node.position = searchKc.position;
        node.type = searchKc.type;
        node.node_name = searchKc.name;
        node.create_time = searchKc.createTime;
        node.file_path = searchKc.filePath;
        node.thumbnail = searchKc.thumbnail;
        node.node_hash = searchKc.nodeHash;
        node.can_download = searchKc.canDownload;
        node.star = searchKc.star;
        node.share_url = searchKc.shareUrl;
        node.size = searchKc.nodeSize;
        node.root_id = searchKc.rootId;
        node.is_downloadable = searchKc.isDownloadable;
        node.is_editable = searchKc.isEditable;
        node.is_admin = searchKc.isAdmin;
        node.can_edit = searchKc.canEdit;
        node.can_change_downloadable = searchKc.canChangeDownloadable;
        node.can_change_editable = searchKc.canChangeEditable;
        node.can_change_sharable = searchKc.canChangeSharable;
        node.can_delete = searchKc.canDelete;
        node.can_insert = searchKc.canInsert;
        node.can_preview = searchKc.canPreview;
        node.visible_type = searchKc.visibleType;
        node.origin_link_url = searchKc.originLinkUrl;
        node.short_link_url = searchKc.shortLinkUrl;
        node.duration = searchKc.duration;
        node.width = searchKc.width;
        node.height = searchKc.height;
        return node;
    }

    /**
     * The share folder's root becomes the node itself: root_id is used as node_id, root_name
     * becomes node_name, and type is forced to FOLDER. root_id on the new node stays null.
     */
    public static Node fromShareFolder(ShareFolder shareFolder) {
        Node node = new Node();
        node.node_id = shareFolder.root_id;
        node.node_name = shareFolder.root_name;
        node.project_id = shareFolder.project_id;
        node.type = NodeType.FOLDER;
        return node;
    }


    /**
     * Unlike the other folder factories, this one sets project_id to an empty string instead of
     * copying it, so TextUtils.isEmpty(project_id) is true for these nodes. The attachment's
     * fileName becomes node_name.
     */
    public static Node fromPostShareFolder(PostAttachmentFolder shareFolder) {
        Node node = new Node();
        node.node_id = shareFolder.nodeId;
        node.node_name = shareFolder.fileName;
        node.project_id = "";
        node.type = NodeType.FOLDER;
        return node;
    }

    /**
     * Builds a share URL from the root id alone by appending "/apps/kcsharefolder/" and the id to
     * NetConstant.HOST. For example, rootId "abc" gives HOST followed by
     * "/apps/kcsharefolder/abc", and the id is appended without escaping.
     */
    public static String getShareUrlByNullUrl(@NonNull String rootId) {
        return new StringBuilder(NetConstant.HOST).append("/apps/kcsharefolder/").append(rootId).toString();
    }

    /**
     * Has the same shape as fromShareFolder, taking the root id, name and project from a
     * RootDetail and marking the node as a FOLDER.
     */
    public static Node fromRootDetail(RootDetail root) {
        Node node = new Node();
        node.node_id = root.root_id;
        node.node_name = root.root_name;
        node.project_id = root.project_id;
        node.type = NodeType.FOLDER;
        return node;
    }

    /**
     * Returns creator when it is present and otherwise createUser, which may also be null.
     */
    public Contact getCreator() {
        return creator != null ? creator : createUser;
    }

    public boolean isFile() {
        return type == Node.NodeType.FILE;
    }

    /**
     * Folders never count as pictures, videos or links, whatever their name, because each check
     * first requires isFile(). FileUtil then decides the rest from node_name.
     */
    public boolean isPicture() {
        return isFile() && FileUtil.isPicture(node_name);
    }

    public boolean isLink() {
        // A link needs all three conditions: a file type, a non-empty origin_link_url, and a name
        // that FileUtil accepts as a link file. A link-named file without origin_link_url returns
        // false.
        return isFile() && !TextUtils.isEmpty(origin_link_url) && FileUtil.isLinkFile(node_name);
    }

    public boolean isVideo() {
        return isFile() && FileUtil.isVideo(node_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order, since project_id follows share_url. The
     * Parcel constructor must read in exactly this order, so a new field has to go at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.node_id);
        dest.writeString(this.node_hash);
        dest.writeString(this.root_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.share_url);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.node_name);
        dest.writeString(this.root_name);
        dest.writeInt(this.type);
        dest.writeString(this.file_path);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.size);
        dest.writeString(this.position);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and read back as byte !=
        // 0.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        // creator and createUser are written separately and either may be null. Both survive the
        // trip, so getCreator() picks the same one afterwards.
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.createUser, flags);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeByte(this.is_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_download ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_preview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_insert ? (byte) 1 : (byte) 0);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.short_link_url);
        dest.writeByte(this.can_change_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_sharable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visible_type);
        dest.writeString(this.source);
        dest.writeInt(this.view_count);
        dest.writeInt(this.download_count);
        dest.writeByte(this.isViewOrigin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.permission);
        dest.writeLong(this.clickSelectTime);
    }

    protected Node(Parcel in) {
        this.node_id = in.readString();
        this.node_hash = in.readString();
        this.root_id = in.readString();
        this.parent_id = in.readString();
        this.share_url = in.readString();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.node_name = in.readString();
        this.root_name = in.readString();
        this.type = in.readInt();
        this.file_path = in.readString();
        this.thumbnail = in.readString();
        this.size = in.readLong();
        this.position = in.readString();
        this.star = in.readByte() != 0;
        // Both Contact fields use the Contact class loader to find the Parcelable class that
        // writeParcelable recorded.
        this.creator = in.readParcelable(Contact.class.getClassLoader());
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.is_downloadable = in.readByte() != 0;
        this.is_editable = in.readByte() != 0;
        this.is_admin = in.readByte() != 0;
        this.can_download = in.readByte() != 0;
        this.can_edit = in.readByte() != 0;
        this.can_delete = in.readByte() != 0;
        this.can_preview = in.readByte() != 0;
        this.can_insert = in.readByte() != 0;
        this.origin_link_url = in.readString();
        this.short_link_url = in.readString();
        this.can_change_downloadable = in.readByte() != 0;
        this.can_change_editable = in.readByte() != 0;
        this.can_change_sharable = in.readByte() != 0;
        this.visible_type = in.readInt();
        this.source = in.readString();
        this.view_count = in.readInt();
        this.download_count = in.readInt();
        this.isViewOrigin = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.duration = in.readDouble();
        this.width = in.readInt();
        this.height = in.readInt();
        this.permission = in.readInt();
        this.clickSelectTime = in.readLong();
    }

    public static final Parcelable.Creator<Node> CREATOR = new Parcelable.Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
