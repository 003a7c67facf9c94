/*
 * Holds the list of text detections from an OCR reply, which Gson fills from the "TextDetections"
 * key, and lets that list travel through an Android Parcel. writeToParcel writes the list, and the
 * Parcel constructor reads it back in the same order. CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.tencentcloudapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OCRResponse implements Parcelable {

    protected OCRResponse(Parcel in) {
        // The list is created first because readList only appends into an existing list.
        // OCRTextDetection's class loader lets it rebuild each element.
        mOCRTextDetections = new ArrayList<>();
        in.readList(mOCRTextDetections, OCRTextDetection.class.getClassLoader());
    }

    public static final Creator<OCRResponse> CREATOR = new Creator<OCRResponse>() {
        @Override
        public OCRResponse createFromParcel(Parcel in) {
            return new OCRResponse(in);
        }

        @Override
        public OCRResponse[] newArray(int size) {
            return new OCRResponse[size];
        }
    };

    public OCRResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mOCRTextDetections);
    }

    @SerializedName("TextDetections")
    public ArrayList<OCRTextDetection> mOCRTextDetections;

}
