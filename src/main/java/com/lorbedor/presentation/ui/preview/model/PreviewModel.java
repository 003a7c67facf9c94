/*
 * Holds the metadata a file preview needs: where the file came from, its name and size, whether
 * download and preview are allowed, a preview type, and either a knowledge node or a chat file
 * entity as its source. Plain setters fill the fields. getNodeId and isKnowledge fall back to the
 * attached node when their own fields are unset. The class is abstract and declares no CREATOR.
 * Its Parcel constructor reads the fields back in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;

public abstract class PreviewModel implements Parcelable {
    /**
     * 原文链接
     */
    protected String mOrigin;

    /**
     * 文件名称
     */
    protected String mName;

    /**
     * 文件大小
     */
    protected long mSize = -1;

    /**
     * 文件下载权限
     */
    protected boolean mAllowDownload = true;

    /**
     * 文件预览权限
     */
    protected boolean mAllowPreview = true;

    /**
     * 预览的类型
     */
    protected int mPreviewType;

    /**
     * 知识nodeId
     */
    protected String mNodeId;

    /**
     * 是否为知识文件
     */
    protected boolean isKnowledge;

    /**
     * 知识文件详情
     */
    protected Node mNode;

    /**
     * 聊天文件
     */
    protected MsgFileEntity mMsgFileEntity;

    /**
     * 文件id
     */
    public String fileId;

    /**
     * Download is really possible only when both flags hold: with allowDownload true but
     * allowPreview false, this returns false.
     */
    public boolean canDownloadReally() {
        return allowPreview() && allowDownload();
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public boolean allowDownload() {
        return mAllowDownload;
    }

    public void setAllowDownload(boolean allow) {
        mAllowDownload = allow;
    }

    public boolean allowPreview() {
        return mAllowPreview;
    }

    public void setAllowPreview(boolean allow) {
        mAllowPreview = allow;
    }

    public Node getNode() {
        return mNode;
    }

    public void setNode(Node node) {
        mNode = node;
    }

    public MsgFileEntity getMsgFileEntity() {
        return mMsgFileEntity;
    }

    public void setMsgFileEntity(MsgFileEntity msgFileEntity) {
        mMsgFileEntity = msgFileEntity;
    }

    public int getPreviewType() {
        return mPreviewType;
    }

    public void setPreviewType(int previewType) {
        mPreviewType = previewType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getNodeId() {
        // Prefers an explicitly set id. If mNodeId is null or empty, it falls back to the node's
        // node_id, and with no node it returns an empty string instead of null. Example: mNodeId
        // "" and a node whose node_id is "n1" gives "n1".
        return !TextUtils.isEmpty(mNodeId) ? mNodeId : mNode != null ? mNode.node_id : "";
    }

    public void setNodeId(String nodeId) {
        mNodeId = nodeId;
    }

    public boolean isKnowledge() {
        // Also true whenever a node is attached, so setKnowledge(false) does not clear knowledge
        // status while mNode is set.
        return isKnowledge || mNode != null;
    }

    public void setKnowledge(boolean knowledge) {
        isKnowledge = knowledge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout, and the Parcel constructor must read the
        // same sequence or every later field is misread.
        dest.writeString(this.mOrigin);
        dest.writeString(this.mName);
        dest.writeLong(this.mSize);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.mAllowDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPreviewType);
        dest.writeString(this.mNodeId);
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
        dest.writeString(this.fileId);
    }

    public PreviewModel() {
    }

    protected PreviewModel(Parcel in) {
        this.mOrigin = in.readString();
        this.mName = in.readString();
        this.mSize = in.readLong();
        this.mAllowDownload = in.readByte() != 0;
        this.mAllowPreview = in.readByte() != 0;
        this.mPreviewType = in.readInt();
        this.mNodeId = in.readString();
        this.isKnowledge = in.readByte() != 0;
        // Uses each type's own class loader so the nested Parcelables can be recreated; a null
        // written for an absent node or entity reads back as null.
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        this.fileId = in.readString();
    }
}
