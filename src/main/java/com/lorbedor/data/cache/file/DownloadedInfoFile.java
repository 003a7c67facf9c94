/*
 * Has the same shape as DownloadInfoFile but is stored in its own table: a list of DownloadInfo
 * entries kept as one Gson JSON string. Here, id starts at 1 instead of 0.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.List;

public class DownloadedInfoFile extends BaseDbModel {

	public DownloadedInfoFile() {
	}

	/**
	 * The JSON is fixed at construction, so later changes to the list are not stored.
	 */
	public DownloadedInfoFile(List<DownloadInfo> downloadInfoList) {
		Gson gson = new Gson();
		this.content = gson.toJson(downloadInfoList);
	}

	@SerializedName("id")
	public int id = 1; // Primary Key

	/**
	 * DownloadInfo json
	 */
	@SerializedName("content")
	public String content;


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.id);
		dest.writeString(this.content);
	}

	/**
	 * The reads follow writeToParcel's order: superclass fields, then id, then content.
	 */
	protected DownloadedInfoFile(Parcel in) {
		super(in);
		this.id = in.readInt();
		this.content = in.readString();
	}

	public static final Parcelable.Creator<DownloadedInfoFile> CREATOR = new Parcelable.Creator<DownloadedInfoFile>() {
		@Override
		public DownloadedInfoFile createFromParcel(Parcel source) {
			return new DownloadedInfoFile(source);
		}

		@Override
		public DownloadedInfoFile[] newArray(int size) {
			return new DownloadedInfoFile[size];
		}
	};
}
