/*
 * Models a vote on a post: an anonymous flag, an is_voted flag, a deadline string, two int counts
 * and a list of Option entries, mapped from JSON by Gson and passed as a Parcelable. Each Option
 * also implements IPreviewModel and exposes originalPic as its URL and the source of its file
 * name. Options are parcelled through Option.CREATOR, and their members through Contact.CREATOR,
 * so each type's field order sits inside the vote's.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class PostVote implements Parcelable {

    @SerializedName("anonymous")
    public boolean anonymous;
    @SerializedName("is_voted")
    public boolean isVoted;
    @SerializedName("dead_line")
    public String deadLine;
    @SerializedName("available_number")
    public int availableNumber;
    @SerializedName("vote_sum")
    public int voteSum;
    @SerializedName("options")
    public List<Option> options;

    public PostVote() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both booleans go out as bytes, 1 or 0; the isVoted line tests the negation but writes the
     * same values. The order must match PostVote(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(!this.isVoted ? (byte) 0 : (byte) 1);
        dest.writeString(this.deadLine);
        dest.writeInt(this.availableNumber);
        dest.writeInt(this.voteSum);
        dest.writeTypedList(this.options);
    }

    /**
     * Reads back the two flag bytes, treating non-zero as true, then the deadline, both counts and
     * the options list, which is null if it was written as null.
     */
    protected PostVote(Parcel in) {
        this.anonymous = in.readByte() != 0;
        this.isVoted = in.readByte() != 0;
        this.deadLine = in.readString();
        this.availableNumber = in.readInt();
        this.voteSum = in.readInt();
        this.options = in.createTypedArrayList(Option.CREATOR);
    }

    public static final Parcelable.Creator<PostVote> CREATOR = new Parcelable.Creator<PostVote>() {
        @Override
        public PostVote createFromParcel(Parcel source) {return new PostVote(source);}

        @Override
        public PostVote[] newArray(int size) {return new PostVote[size];}
    };

    /**
     * A single choice in the vote. count comes from members_count separately from the members
     * list, and this class does not keep the two in sync.
     */
    public static class Option implements Parcelable, IPreviewModel {

        @SerializedName("option_name")
        public String optionName;
        @SerializedName("thumbnail_pic")
        public String thumbnailPic;
        @SerializedName("original_pic")
        public String originalPic;
        @SerializedName("members_count")
        public int count;
        @SerializedName("file_size")
        public long fileSize;
        @SerializedName("contains_me")
        public boolean containsMe;
        @SerializedName("members")
        public List<Contact> members;

        public Option() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven fields in a fixed order, with fileSize as a long. A null members list comes
         * back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optionName);
            dest.writeString(this.thumbnailPic);
            dest.writeString(this.originalPic);
            dest.writeInt(this.count);
            dest.writeLong(this.fileSize);
            dest.writeByte(this.containsMe ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.members);
        }

        protected Option(Parcel in) {
            this.optionName = in.readString();
            this.thumbnailPic = in.readString();
            this.originalPic = in.readString();
            this.count = in.readInt();
            this.fileSize = in.readLong();
            this.containsMe = in.readByte() != 0;
            this.members = in.createTypedArrayList(Contact.CREATOR);
        }

        public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {return new Option(source);}

            @Override
            public Option[] newArray(int size) {return new Option[size];}
        };

        /**
         * Returns originalPic unchanged, so callers get exactly the URL Gson read from
         * original_pic.
         */
        @NonNull
        @Override
        public String getOriginUrl() {
            return originalPic;
        }

        /**
         * Derives the name from the originalPic URL through FileUtil.getFileName; no separate name
         * field is stored.
         */
        @NonNull
        @Override
        public String getFileName() {
            return FileUtil.getFileName(originalPic);
        }

        /**
         * Gson leaves this at 0 when the JSON has no file_size key.
         */
        @Override
        public long getFileSize() {
            return fileSize;
        }

        /**
         * Every option allows both download and preview; there is no per-option setting.
         */
        @Override
        public boolean allowDownload() {
            return true;
        }

        @Override
        public boolean allowPreview() {
            return true;
        }

        /**
         * An option is never a knowledge item, and getNodeId and getFileId below both return null.
         */
        @Override
        public boolean isKnowledge() {
            return false;
        }

        @Override
        public String getNodeId() {
            return null;
        }

        @Override
        public String getFileId() {
            return null;
        }
    }
}
