/*
 * A card attached to a chat message. Gson maps it from JSON, DBFlow stores it as a row through
 * BaseModel and the MsgCard_Table adapter, and Android can parcel it. Its id starts as a random
 * UUID, so a new card has its own primary key unless JSON or a parcel supplies one. The nested
 * MsgCardExtra is parceled as a nested parcelable and deep-copied by clone. hashCode is derived
 * from md, entityid and extra rather than from id.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgCard extends BaseModel implements Parcelable, Cloneable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("title")
    public String title;

    @SerializedName("md")
    public String md;

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;

    @SerializedName("pic")
    public String pic;

    @SerializedName("entityid")
    public String entityid;

    @SerializedName("extra")
    public MsgCardExtra extra;

    public MsgCard() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, ending with extra, which is
     * read with MsgCardExtra's class loader.
     */
    protected MsgCard(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.md = in.readString();
        this.text = in.readString();
        this.url = in.readString();
        this.pic = in.readString();
        this.entityid = in.readString();
        this.extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
    }

    /**
     * This constructor does not set id, so the card keeps the random UUID from the field
     * initializer.
     */
    public MsgCard(String title, String md, String text, String url, String pic, String entityid, MsgCardExtra extra) {
        this.title = title;
        this.md = md;
        this.text = text;
        this.url = url;
        this.pic = pic;
        this.entityid = entityid;
        this.extra = extra;
    }

    public static final Creator<MsgCard> CREATOR = new Creator<MsgCard>() {
        @Override
        public MsgCard createFromParcel(Parcel in) {
            return new MsgCard(in);
        }

        @Override
        public MsgCard[] newArray(int size) {
            return new MsgCard[size];
        }
    };

    @Override
    public int hashCode() {
        // The parts are concatenated and upper-cased, so case differences do not change the hash.
        // For example, md "Vote" with entityid "a1" and no extra hashes the string "VOTEA1". A
        // null field joins as "null", so a null md gives "NULLA1".
        if (extra != null)
            return (md + entityid + extra.toString()).toUpperCase().hashCode();
        return (md + entityid).toUpperCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order the Parcel constructor reads: seven strings, then
        // extra.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.md);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.pic);
        dest.writeString(this.entityid);
        dest.writeParcelable(this.extra, flags);
    }

    @Override
    protected MsgCard clone() {
        MsgCard card = null;
        try {
            // 直接克隆对象
            card = (MsgCard) super.clone();
            card.id = this.id;
            card.title = this.title;
            card.md = this.md;
            card.text = this.text;
            card.url = this.url;
            card.pic = this.pic;
            card.entityid = this.entityid;
            card.extra = this.extra != null ? this.extra.clone() : null;

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // If super.clone throws, the stack trace is printed and null is returned.
        return card;
    }

    /**
     * 记录MD类型的所有可能值
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({MDType.VOTE,
            MDType.CALENDAR,
            MDType.POST,
            MDType.TASK,
            MDType.KCFOLDER,
            MDType.KCFILE,
            MDType.WORKSHEET,
            MDType.WORKSHEET_ROW})
    public @interface MDType {

        String VOTE = "vote";
        String CALENDAR = "calendar";
        String POST = "post";
        String TASK = "task";
        String KCFOLDER = "kcfolder";
        String KCFILE = "kcfile";
        String WORKSHEET = "worksheet";
        String WORKSHEET_ROW = "worksheetrow";
    }

}
