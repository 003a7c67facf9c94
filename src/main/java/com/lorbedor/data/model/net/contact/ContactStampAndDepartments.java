/*
 * Bundles a ContactStamp with a list of CompanyDepartment records so both can be passed as one
 * Parcelable. It carries no Gson annotations and is built only through its two constructors. The
 * stamp is written with writeParcelable, which stores its class name and allows null, while the
 * departments go as a typed list read back with CompanyDepartment.CREATOR.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.CompanyDepartment;

import java.util.ArrayList;

public class ContactStampAndDepartments implements Parcelable {
    public ContactStamp mContactStamp;
    public ArrayList<CompanyDepartment> mCompanyDepartments;

    /**
     * Stores the two given references as they are. Either one may be null, and both null cases
     * survive parcelling.
     */
    public ContactStampAndDepartments(ContactStamp contactStamp, ArrayList<CompanyDepartment> companyDepartments) {
        mContactStamp = contactStamp;
        mCompanyDepartments = companyDepartments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stamp is written first and the department list second, and the Parcel constructor
        // reads them in that same order.
        dest.writeParcelable(this.mContactStamp, flags);
        dest.writeTypedList(mCompanyDepartments);
    }

    protected ContactStampAndDepartments(Parcel in) {
        // ContactStamp's class loader resolves the class name that writeParcelable stored.
        this.mContactStamp = in.readParcelable(ContactStamp.class.getClassLoader());
        this.mCompanyDepartments = in.createTypedArrayList(CompanyDepartment.CREATOR);
    }

    public static final Creator<ContactStampAndDepartments> CREATOR = new Creator<ContactStampAndDepartments>() {
        @Override
        public ContactStampAndDepartments createFromParcel(Parcel source) {
            return new ContactStampAndDepartments(source);
        }

        @Override
        public ContactStampAndDepartments[] newArray(int size) {
            return new ContactStampAndDepartments[size];
        }
    };
}
