/*
 * Holds a post tag with counts of posts, pictures, documents, answers, votes and tasks, a
 * predefined flag, a creation time, an id and a name, mapped by Gson from num_*, predefined,
 * create_time and category_* JSON keys. The ten fields pass through a Parcel by position, so
 * writeToParcel and the Parcel constructor must change together.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostTag implements Parcelable {

    @SerializedName("num_post")
    public int mNumPost;
    @SerializedName("num_pic")
    public int mNumPic;
    @SerializedName("num_doc")
    public int mNumDoc;
    @SerializedName("num_answer")
    public int mNumAnswer;
    @SerializedName("num_vote")
    public int mNumVote;
    @SerializedName("num_task")
    public int mNumTask;
    @SerializedName("predefined")
    public boolean mPredefined;
    @SerializedName("create_time")
    public String mCreateTime;
    @SerializedName("category_id")
    public String mId;
    @SerializedName("category_name")
    public String mName;

    public PostTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six ints, one byte for mPredefined, then three strings. Reading the ints in another
     * order would silently put one count into another field, because nothing in the Parcel labels
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNumPost);
        dest.writeInt(this.mNumPic);
        dest.writeInt(this.mNumDoc);
        dest.writeInt(this.mNumAnswer);
        dest.writeInt(this.mNumVote);
        dest.writeInt(this.mNumTask);
        dest.writeByte(this.mPredefined ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreateTime);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    /**
     * mPredefined is true for any non-zero byte, which matches the 1 or 0 that was written.
     */
    protected PostTag(Parcel in) {
        this.mNumPost = in.readInt();
        this.mNumPic = in.readInt();
        this.mNumDoc = in.readInt();
        this.mNumAnswer = in.readInt();
        this.mNumVote = in.readInt();
        this.mNumTask = in.readInt();
        this.mPredefined = in.readByte() != 0;
        this.mCreateTime = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
    }

    /**
     * Android uses this to unparcel tags and to allocate PostTag arrays.
     */
    public static final Parcelable.Creator<PostTag> CREATOR = new Parcelable.Creator<PostTag>() {
        @Override
        public PostTag createFromParcel(Parcel source) {return new PostTag(source);}

        @Override
        public PostTag[] newArray(int size) {return new PostTag[size];}
    };
}
