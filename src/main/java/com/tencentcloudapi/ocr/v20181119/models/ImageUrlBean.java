/*
 * Carries one image URL that Gson serialises as {"ImageUrl": ...}. OcrHttpAsyncTask builds its
 * request JSON this way for http addresses before GeneralBasicOCRRequest parses it. Parceling
 * writes and reads that one string in the same order.
 */
package com.tencentcloudapi.ocr.v20181119.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageUrlBean implements Parcelable {

    protected ImageUrlBean(Parcel in) {
        ImageUrl = in.readString();
    }

    public static final Creator<ImageUrlBean> CREATOR = new Creator<ImageUrlBean>() {
        @Override
        public ImageUrlBean createFromParcel(Parcel in) {
            return new ImageUrlBean(in);
        }

        @Override
        public ImageUrlBean[] newArray(int size) {
            return new ImageUrlBean[size];
        }
    };

    public ImageUrlBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ImageUrl);
    }

    /**
     * The annotation fixes the JSON key, so renaming the field would not change the request JSON.
     */
    @SerializedName("ImageUrl")
    public String ImageUrl;
}
