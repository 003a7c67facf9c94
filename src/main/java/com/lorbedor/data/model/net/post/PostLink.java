/*
 * Describes a link preview by description, title, URL and thumbnail URL, mapped from JSON by Gson
 * and passed between Android components as a Parcelable. The four strings are written and read in
 * one fixed order, which both methods must keep in step.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostLink implements Parcelable {

    @SerializedName("link_des")
    public String linkDes;
    @SerializedName("link_title")
    public String linkTitle;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("link_thumbnail_url")
    public String thumbImgUrl;

    public PostLink() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of these strings may be null; writeString records the null and readString gives null
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkDes);
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkUrl);
        dest.writeString(this.thumbImgUrl);
    }

    protected PostLink(Parcel in) {
        this.linkDes = in.readString();
        this.linkTitle = in.readString();
        this.linkUrl = in.readString();
        this.thumbImgUrl = in.readString();
    }

    /**
     * Android uses this to rebuild PostLink from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator<PostLink> CREATOR = new Parcelable.Creator<PostLink>() {
        @Override
        public PostLink createFromParcel(Parcel source) {return new PostLink(source);}

        @Override
        public PostLink[] newArray(int size) {return new PostLink[size];}
    };
}
