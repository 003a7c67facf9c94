/*
 * Holds a selection flag together with an ImageFile built from a PreviewImage, as a Parcelable.
 * The event thus carries a picked or unpicked item back in the picker's own ImageFile form.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

/**
 * 是否选择原图
 */
public class EventOriginPreviewSelect implements Parcelable {

    public boolean mSelect;
    public ImageFile mImageFile;

    /**
     * ImageFile's constructor takes no video fields, so isVideo and duration are copied separately
     * afterwards. The origin-file choice travels through the constructor's last argument.
     */
    public EventOriginPreviewSelect(boolean select, PreviewImage previewImage) {
        mSelect = select;
        mImageFile = new ImageFile(previewImage.getFilePath(), previewImage.getName(), 0, previewImage.getSize(),
                previewImage.isOriginFileSelected);
        mImageFile.isVideo = previewImage.isVideo;
        mImageFile.duration = previewImage.duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is written as one byte, 1 or 0, and the constructor below turns any non-zero
        // byte back into true.
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    protected EventOriginPreviewSelect(Parcel in) {
        this.mSelect = in.readByte() != 0;
        // ImageFile's class loader is passed so the nested Parcelable can be rebuilt. It must be
        // read right after the flag byte, matching the write order.
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    public static final Creator<EventOriginPreviewSelect> CREATOR = new Creator<EventOriginPreviewSelect>() {
        @Override
        public EventOriginPreviewSelect createFromParcel(Parcel source) {
            return new EventOriginPreviewSelect(source);
        }

        @Override
        public EventOriginPreviewSelect[] newArray(int size) {
            return new EventOriginPreviewSelect[size];
        }
    };
}
