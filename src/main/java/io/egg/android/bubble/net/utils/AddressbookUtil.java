/*
 * Reads the device address book through ContactsContract. It can collect normalized phone numbers
 * for one contact or for all contacts, and it can copy a contact's id and display name into
 * RmContactInfo records whose phone matches. getContactPhones does the shared work: the other two
 * methods walk every contact and call it once for each contact flagged as having a phone, so each
 * such contact costs a second query. Every cursor is closed in a finally block. Querying the
 * provider needs the contacts read permission at runtime.
 */
package io.egg.android.bubble.net.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.egg.android.bubble.db.realm.bean.RmContactInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddressbookUtil {

    private AddressbookUtil() {
    }

    /**
     * Keeps only digits and '+'; for example, "+86 138-0000 0000" becomes "+8613800000000". A null
     * phone throws.
     */
    public static String normalizePhone(String phone) {
        return phone.replaceAll("[^0-9\\+]+", "");
    }

    /**
     * Returns an empty list when the provider returns no cursor. contactId is concatenated into
     * the selection, so a null id produces "= null", which matches no row.
     */
    public static List<String> getContactPhones(Context context, Long contactId) {
        ContentResolver cr = context.getContentResolver();

        Cursor phones = null;
        List<String> contactPhones;
        try {
            phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            if (phones == null) {
                return new ArrayList<>();
            }
            // The list is sized to the row count. Numbers stay in cursor order, and duplicates are
            // kept.
            contactPhones = new ArrayList<>(phones.getCount());
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(
                    phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                contactPhones.add(normalizePhone(phoneNumber));
            }
        } finally {
            if (phones != null)
                phones.close();
        }
        return contactPhones;
    }

    public static List<List<String>> getAllContactPhones(Context context) {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        ContentResolver cr = context.getContentResolver();

        List<List<String>> allContactPhones = new ArrayList<>();
        Cursor cur = null;
        try {
            // Queries all contacts with every column; a null cursor returns the still-empty
            // result.
            cur = cr.query(uri, null, null, null, null);
            if (cur == null) {
                return allContactPhones;
            }
            while (cur.moveToNext()) {
                int hasPhone = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // Contacts flagged as having no number skip the second query. Contacts whose phone
                // query comes back empty are left out, so each entry is a non-empty list for one
                // contact.
                if (hasPhone != 0) {
                    long contactId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts._ID));

                    List<String> phoneList = getContactPhones(context, contactId);
                    if (phoneList.size() != 0) {
                        allContactPhones.add(phoneList);
                    }
                }
            }
        } finally {
            if (cur != null)
                cur.close();
        }

        return allContactPhones;
    }

    /**
     * Updates the given records in place. Records whose origin phone matches no contact keep their
     * previous values.
     */
    public static void matchContactInfo(Context context, Collection<RmContactInfo> rmContactInfoList) {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        ContentResolver cr = context.getContentResolver();

        Cursor cur = null;
        try {
            cur = cr.query(uri, null, null, null, null);
            if (cur == null) {
                return;
            }
            while (cur.moveToNext()) {
                long contactId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String displayName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                int hasPhone = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhone != 0) {
                    List<String> phones = getContactPhones(context, contactId);
                    // Checks every record against every normalized phone of this contact, so
                    // getOriginPhone must already be in that digits-and-plus form to match. When
                    // one phone belongs to several contacts, the last contact in cursor order
                    // wins. getUser() must be non-null for any record that matches.
                    for (RmContactInfo rmContactInfo : rmContactInfoList) {
                        for (String phone : phones) {
                            if (phone.equals(rmContactInfo.getOriginPhone())) {
                                rmContactInfo.setUserId(rmContactInfo.getUser().getUserId());
                                rmContactInfo.setContactId(contactId);
                                rmContactInfo.setDisplayName(displayName);
                            }
                        }
                    }
                }
            }
        } finally {
            if (cur != null)
                cur.close();
        }

    }
}
