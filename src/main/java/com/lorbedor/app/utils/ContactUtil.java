/*
 * Reads, matches and adds address-book contacts. getContacts queries the phone data rows and turns
 * each one into a PhoneContact with a normalised number. checkRemindPhoneIsExit compares those
 * numbers exactly against the reminder constant, so it relies on getContacts having stripped
 * spaces and hyphens first. saveContact writes a new contact with one batch of three inserts,
 * while addContact only hands the values to the system editor.
 */
package com.lorbedor.app.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dalteza.assist.L;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the phone's address book. Reading and saving need the contacts permissions,
 * which callers ask for first; addContact only opens the system editor.
 */
public class ContactUtil {

    /** Every phone number in the address book, one entry per number. */
    public static List<PhoneContact> getContacts(Context context) {
        // The list is returned even after a failure, holding the rows read so far, so callers
        // never get null.
        List<PhoneContact> contacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The projection order fixes the column indexes 0 to 3 read below. Selection and sort
            // are null, so every phone row comes back and a contact with two numbers yields two
            // entries.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // A null cursor skips the loop and leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                PhoneContact contact = new PhoneContact();
                contact.contactId = cursor.getLong(0);
                contact.photoId = cursor.getLong(1);
                contact.name = cursor.getString(2) == null ? "" : cursor.getString(2);
                // For example, "138 0013-8000" becomes "13800138000". Only spaces and hyphens are
                // removed; "+" and brackets stay.
                contact.phoneNum = cursor.getString(3) == null ? "" : cursor.getString(3).replace(" ", "").replace("-", "");
                contacts.add(contact);
            }
        } catch (Exception e) {
            // Any exception from the query or the cursor is logged and swallowed, so the caller
            // may get a partial list.
            L.e(e);
        } finally {
            // Runs on both the normal and the failing path, so the cursor is always released.
            if (cursor != null) cursor.close();
        }
        return contacts;
    }

    /** Whether one of the contacts holds the schedule reminder number. */
    public static boolean checkRemindPhoneIsExit(List<PhoneContact> contacts) {
        if (contacts == null) return false;
        for (PhoneContact contact : contacts) {
            // The constant is on the left, so a null phoneNum cannot throw, and the match is
            // exact.
            if (NetConstant.SCHEDULE_REMIND_MOBILE_NUM.equals(contact.phoneNum)) {
                return true;
            }
        }
        return false;
    }

    /** Writes a contact with one mobile number straight into the address book. */
    public static void saveContact(Context context, String name, String phone) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name give a raw contact bound to no sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference to operation 0 takes the new raw contact id, so the RawContacts
        // insert must stay first in the list.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        // The number is stored as given, without the normalising getContacts applies.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the contact was saved.
            L.e(e);
        }
    }

    /** Opens the system contact editor filled with the given name, phone and mail (empty ones are left out). */
    public static void addContact(Context context, String name, String phone, String email) {
        // Nothing is written here; the contact exists only if the user saves it in the editor.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        if (!TextUtils.isEmpty(name)) intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        if (!TextUtils.isEmpty(phone)) intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        if (!TextUtils.isEmpty(email)) intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so context is expected to be an Activity.
        context.startActivity(intent);
    }
}
