/*
 * Holds the details of one root as a DBFlow model that can also be passed between Android
 * components as a Parcelable: ids, name, star flag, creator, creation time, company name, a
 * permission level and a member list. isOwner, isAdmin, allowEdit and allowAdmin compare
 * permission against the RootMemberPermission constants. getAlreadyInMember filters and sorts the
 * member list. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order for a round trip to work.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

//查询组织详情
public class RootDetail extends BaseModel implements Parcelable {
    public String root_id;
    public String project_id;
    public String root_name;
    public boolean star;
    public Contact create_user;
    public String create_time;
    /**
     * Permission level, compared against the RootMemberPermission constants, where lower positive
     * numbers carry more rights.
     */
    public int permission;
    public String company_name;
    /**
     * getAlreadyInMember needs this list to be non-null; it is written and read as a typed list of
     * FolderMember.
     */
    public List<FolderMember> member;

    /**
     * Keeps members that are non-null, have waitingForApply() false and have a permission above 0,
     * then sorts them by FolderMember's natural order, so FolderMember must be Comparable. For
     * example, permissions [1, 0, 3] with nobody pending give two entries. toBlocking().first()
     * runs the chain on the calling thread and returns the sorted list; an empty member list gives
     * an empty list.
     */
    public List<FolderMember> getAlreadyInMember() {
        return Observable.from(member)
                .filter(new Func1<FolderMember, Boolean>() {
                    @Override
                    public Boolean call(FolderMember member) {
                        return member != null
                                && !member.waitingForApply()
                                && member.permission > 0;
                    }
                })
                .toSortedList()
                .toBlocking()
                .first();
    }

    public boolean isOwner() {
        return permission == RootMemberPermission.OWNER;
    }

    public boolean isAdmin() {
        return permission == RootMemberPermission.ADMIN;
    }

    /**
     * Lower numbers mean more rights: OWNER 1, ADMIN 2 and NORMAL 3 may edit, READONLY 4 may not.
     * NONE (-1) does not pass this check.
     */
    public boolean allowEdit() {
        return permission >= RootMemberPermission.OWNER && permission < RootMemberPermission.READONLY;
    }

    /**
     * True for OWNER and ADMIN; NONE (-1) does not pass this check.
     */
    public boolean allowAdmin() {
        return permission >= RootMemberPermission.OWNER && permission < RootMemberPermission.NORMAL;
    }

    /**
     * Source-retained holder of the int permission levels; the constants are compile-time values
     * inlined where used, so only the numbers exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootMemberPermission {
        int OWNER = 1;
        int ADMIN = 2;
        int NORMAL = 3;
        int READONLY = 4;
        int NONE = -1;
    }

    public RootDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads the same nine fields in
     * the same sequence, so a new field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.project_id);
        dest.writeString(this.root_name);
        // star travels as a single byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.create_user, flags);
        dest.writeString(this.create_time);
        dest.writeInt(this.permission);
        dest.writeString(this.company_name);
        // A null member list is written as length -1 and comes back null from
        // createTypedArrayList.
        dest.writeTypedList(this.member);
    }

    protected RootDetail(Parcel in) {
        this.root_id = in.readString();
        this.project_id = in.readString();
        this.root_name = in.readString();
        this.star = in.readByte() != 0;
        // Contact's class loader lets readParcelable resolve the Contact class recorded by
        // writeParcelable.
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.permission = in.readInt();
        this.company_name = in.readString();
        this.member = in.createTypedArrayList(FolderMember.CREATOR);
    }

    public static final Parcelable.Creator<RootDetail> CREATOR = new Parcelable.Creator<RootDetail>() {
        @Override
        public RootDetail createFromParcel(Parcel source) {
            return new RootDetail(source);
        }

        @Override
        public RootDetail[] newArray(int size) {
            return new RootDetail[size];
        }
    };
}
