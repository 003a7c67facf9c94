/*
 * Holds one recognised line and its confidence. Gson reads it from JSON through the SerializedName
 * keys, and it travels between components as a Parcelable.
 */
package com.tencentcloudapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the OCR "TextDetections" array: a recognised line of text and its confidence
 * (0-100).
 */
public class OCRTextDetection implements Parcelable {

    @SerializedName("DetectedText")
    public String mDetectedText;

    @SerializedName("Confidence")
    public int mConfidence;

    public OCRTextDetection() {

    }

    /**
     * Reads in the order writeToParcel writes, string then int. Changing one side alone would
     * misread the parcel.
     */
    protected OCRTextDetection(Parcel in) {
        mDetectedText = in.readString();
        mConfidence = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild single instances and arrays.
     */
    public static final Creator<OCRTextDetection> CREATOR = new Creator<OCRTextDetection>() {
        @Override
        public OCRTextDetection createFromParcel(Parcel in) {
            return new OCRTextDetection(in);
        }

        @Override
        public OCRTextDetection[] newArray(int size) {
            return new OCRTextDetection[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDetectedText);
        dest.writeInt(mConfidence);
    }
}
