/*
 * Holds two icon lists, system and custom, as Gson reads them, with each entry an IconData holding
 * a file name and URL. Both types are Parcelable. The outer type writes each list with
 * writeTypedList and rebuilds it through IconData.CREATOR, so the IconData write and read order
 * governs every element.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProjectAppIcon implements Parcelable {

    @SerializedName("systemIcon")
    public ArrayList<IconData> systemIcon;
    @SerializedName("customIcon")
    public ArrayList<IconData> customIcon;

    public ProjectAppIcon() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and comes back as null rather than as an empty
        // list, so readers must still check for null.
        dest.writeTypedList(systemIcon);
        dest.writeTypedList(customIcon);
    }

    protected ProjectAppIcon(Parcel in) {
        // Lists are read in the written order, system before custom, and reversing either side
        // would put the icons into the wrong list.
        systemIcon = in.createTypedArrayList(IconData.CREATOR);
        customIcon = in.createTypedArrayList(IconData.CREATOR);
    }

    public static final Creator<ProjectAppIcon> CREATOR = new Creator<ProjectAppIcon>() {
        @Override
        public ProjectAppIcon createFromParcel(Parcel in) {
            return new ProjectAppIcon(in);
        }

        @Override
        public ProjectAppIcon[] newArray(int size) {
            return new ProjectAppIcon[size];
        }
    };

    public static class IconData implements Parcelable{

        @SerializedName("fileName")
        public String fileName;
        @SerializedName("iconUrl")
        public String iconUrl;

        public IconData() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The file name goes before the URL, matching the IconData Parcel constructor.
            dest.writeString(fileName);
            dest.writeString(iconUrl);
        }

        protected IconData(Parcel in) {
            fileName = in.readString();
            iconUrl = in.readString();
        }

        public static final Creator<IconData> CREATOR = new Creator<IconData>() {
            @Override
            public IconData createFromParcel(Parcel in) {
                return new IconData(in);
            }

            @Override
            public IconData[] newArray(int size) {
                return new IconData[size];
            }
        };
    }
}
