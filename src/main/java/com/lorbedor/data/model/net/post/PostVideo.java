/*
 * Describes a video attached to a post by URL, file name and thumbnail URL, filled by Gson and
 * passed between components as a Parcelable. The three strings are written and read in the same
 * order.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostVideo implements Parcelable {

    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_file_name")
    public String videoFileName;
    @SerializedName("video_thumb_url")
    public String videoThumbUrl;

    public PostVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with PostVideo(Parcel); a null string round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoFileName);
        dest.writeString(this.videoThumbUrl);
    }

    protected PostVideo(Parcel in) {
        this.videoUrl = in.readString();
        this.videoFileName = in.readString();
        this.videoThumbUrl = in.readString();
    }

    /**
     * Android uses this to rebuild PostVideo from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator<PostVideo> CREATOR = new Parcelable.Creator<PostVideo>() {
        @Override
        public PostVideo createFromParcel(Parcel source) {return new PostVideo(source);}

        @Override
        public PostVideo[] newArray(int size) {return new PostVideo[size];}
    };
}
