/*
 * Represents one attachment record parsed by Gson from the serialized names, with an optional
 * nested PictureEntity that holds the image's file variants. The static helpers split a mixed
 * attachment list into pictures and everything else by attachment_type. Both classes are
 * Parcelable, and each one's writeToParcel and Parcel constructor must keep the same field order,
 * since values are read back by position.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsEntity implements Parcelable {

    @SerializedName("attachment_type")
    public int attachment_type;//1图片，2其他
    @SerializedName("from_type")
    public int from_type;
    @SerializedName("file_id")
    public String file_id;
    @SerializedName("source_id")
    public String source_id;
    @SerializedName("comment_id")
    public String comment_id;
    @SerializedName("create_account")
    public String create_account;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("extension")
    public String extension;
    @SerializedName("file_size")
    public int file_size;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("picture")
    public PictureEntity picture;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("file_real_path")
    public String file_real_path;

    public AttachmentsEntity() {

    }

    protected AttachmentsEntity(Parcel in) {
        // Must read in the same order writeToParcel writes: two ints, six strings, an int, a
        // string, the picture, the flag byte, then the path.
        attachment_type = in.readInt();
        from_type = in.readInt();
        file_id = in.readString();
        source_id = in.readString();
        comment_id = in.readString();
        create_account = in.readString();
        original_file_name = in.readString();
        extension = in.readString();
        file_size = in.readInt();
        create_time = in.readString();
        // The class loader is needed because writeParcelable stores the nested object's class
        // name.
        picture = in.readParcelable(PictureEntity.class.getClassLoader());
        allow_down = in.readByte() != 0;
        file_real_path = in.readString();
    }

    //获取图片列表
    public static List<AttachmentsEntity> getPicList(List<AttachmentsEntity> attachmentsEntities) {
        // Always returns a new list, empty for null input, holding only the entries whose type is
        // 1, in input order.
        List<AttachmentsEntity> pics = new ArrayList<>();
        if (attachmentsEntities != null) {
            for (int i = 0; i < attachmentsEntities.size(); i++) {
                if (1 == attachmentsEntities.get(i).attachment_type) {
                    pics.add(attachmentsEntities.get(i));
                }
            }
        }
        return pics;
    }

    //获取文档列表
    public static List<AttachmentsEntity> getDocumentList(List<AttachmentsEntity> attachmentsEntities) {
        // Complement of getPicList: any type other than 1 counts as a document, so an unset 0
        // lands here too; for types [1, 2, 0] it returns the last two.
        List<AttachmentsEntity> documents = new ArrayList<>();
        if (attachmentsEntities != null) {
            for (int i = 0; i < attachmentsEntities.size(); i++) {
                if (1 != attachmentsEntities.get(i).attachment_type) {
                    documents.add(attachmentsEntities.get(i));
                }
            }
        }
        return documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attachment_type);
        dest.writeInt(this.from_type);
        dest.writeString(this.file_id);
        dest.writeString(this.source_id);
        dest.writeString(this.comment_id);
        dest.writeString(this.create_account);
        dest.writeString(this.original_file_name);
        dest.writeString(this.extension);
        dest.writeInt(this.file_size);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.picture, flags);
        // The allow_down flag is written as one byte, 1 or 0, and any nonzero byte reads back as
        // true.
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_real_path);
    }

    public static final Creator<AttachmentsEntity> CREATOR = new Creator<AttachmentsEntity>() {
        @Override
        public AttachmentsEntity createFromParcel(Parcel source) {
            return new AttachmentsEntity(source);
        }

        @Override
        public AttachmentsEntity[] newArray(int size) {
            return new AttachmentsEntity[size];
        }
    };

    /**
     * Holds name and path pairs for the thumbnail, middle, large thumbnail and full-size versions
     * of a picture attachment.
     */
    public static class PictureEntity implements Parcelable {

        @SerializedName("thumbnail_name")
        public String thumbnail_name;
        @SerializedName("thumbnail_path")
        public String thumbnail_path;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("middle_path")
        public String middle_path;
        @SerializedName("large_thumbnail_name")
        public String large_thumbnail_name;
        @SerializedName("large_thumbnail_path")
        public String large_thumbnail_path;
        @SerializedName("file_name")
        public String file_name;
        @SerializedName("file_path")
        public String file_path;


        public PictureEntity() {

        }

        protected PictureEntity(Parcel in) {
            // Reads the eight strings in the same order that writeToParcel writes them.
            thumbnail_name = in.readString();
            thumbnail_path = in.readString();
            middle_name = in.readString();
            middle_path = in.readString();
            large_thumbnail_name = in.readString();
            large_thumbnail_path = in.readString();
            file_name = in.readString();
            file_path = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumbnail_name);
            dest.writeString(this.thumbnail_path);
            dest.writeString(this.middle_name);
            dest.writeString(this.middle_path);
            dest.writeString(this.large_thumbnail_name);
            dest.writeString(this.large_thumbnail_path);
            dest.writeString(this.file_name);
            dest.writeString(this.file_path);
        }

        /**
         * Used by AttachmentsEntity's readParcelable through the class loader to rebuild the
         * nested picture.
         */
        public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
            @Override
            public PictureEntity createFromParcel(Parcel source) {
                return new PictureEntity(source);
            }

            @Override
            public PictureEntity[] newArray(int size) {
                return new PictureEntity[size];
            }
        };
    }
}
