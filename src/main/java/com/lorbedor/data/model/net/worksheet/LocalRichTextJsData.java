/*
 * Groups five strings that Gson reads from the JSON keys uploadServer, token, html, key and
 * previewServer. They move between Android components as a Parcel whose field order is fixed by
 * writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalRichTextJsData implements Parcelable {
    @SerializedName("uploadServer")
    public String uploadServer;
    @SerializedName("token")
    public String token;
    @SerializedName("html")
    public String html;
    /**
     * The JSON key is key while the Java field is mKey, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("key")
    public String mKey;
    @SerializedName("previewServer")
    public String previewServer ;

    public LocalRichTextJsData() {
    }

    /**
     * Five reads in the exact order of the five writes below; a new field must be appended at the
     * same position on both sides.
     */
    protected LocalRichTextJsData(Parcel in) {
        this.uploadServer = in.readString();
        this.token = in.readString();
        this.html = in.readString();
        this.mKey = in.readString();
        this.previewServer = in.readString();
    }

    public static final Creator<LocalRichTextJsData> CREATOR = new Creator<LocalRichTextJsData>() {
        @Override
        public LocalRichTextJsData createFromParcel(Parcel source) {
            return new LocalRichTextJsData(source);
        }

        @Override
        public LocalRichTextJsData[] newArray(int size) {
            return new LocalRichTextJsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uploadServer);
        dest.writeString(this.token);
        dest.writeString(this.html);
        dest.writeString(this.mKey);
        dest.writeString(this.previewServer);
    }
}
