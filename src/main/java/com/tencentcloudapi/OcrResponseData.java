/*
 * Wraps an OCRResponse under the "Response" JSON key, so Gson can map a reply whose payload sits
 * one level down. Parceling is delegated to OCRResponse's own Parcelable code.
 */
package com.tencentcloudapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OcrResponseData implements Parcelable {

    protected OcrResponseData(Parcel in) {
        // OCRResponse's class loader is needed to find its CREATOR. This single read must match
        // the single writeParcelable in writeToParcel.
        mResponse = in.readParcelable(OCRResponse.class.getClassLoader());
    }

    public static final Creator<OcrResponseData> CREATOR = new Creator<OcrResponseData>() {
        @Override
        public OcrResponseData createFromParcel(Parcel in) {
            return new OcrResponseData(in);
        }

        @Override
        public OcrResponseData[] newArray(int size) {
            return new OcrResponseData[size];
        }
    };

    public OcrResponseData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mResponse, flags);
    }

    @SerializedName("Response")
    public OCRResponse mResponse;
}
