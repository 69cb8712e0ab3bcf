/*
 * In-memory contacts provider. add() appends a contact with a 1-based ID and one phone row per
 * number, and query() returns either every contact or the phone rows whose ID matches the
 * selection string exactly. Writes throw. It must be registered with Robolectric under
 * ContactsContract.AUTHORITY before the code being tested queries contacts.
 */
package io.egg.android.bubble;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts provider, in memory: the contacts (Contacts.CONTENT_URI) and their phone rows
 * (Phone.CONTENT_URI, selected by "contact_id = N" as AddressbookUtil asks), the columns AddressbookUtil reads.
 */
public class Contacts extends ContentProvider {
    /**
     * Each row is {id, display name, has-phone flag}, in the column order that query() declares.
     */
    private final List<Object[]> contacts = new ArrayList<>();
    /**
     * Each row is {contact id, number}; a contact with two numbers has two rows.
     */
    private final List<Object[]> phones = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    public void add(String name, String... numbers) {
        // IDs follow insertion order: the first contact is 1, the second 2.
        long id = contacts.size() + 1;
        // HAS_PHONE_NUMBER is 1 when at least one number is given and 0 for a call with no
        // numbers, which adds no phone rows.
        contacts.add(new Object[]{id, name, numbers.length > 0 ? 1 : 0});
        for (String number : numbers) {
            phones.add(new Object[]{id, number});
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // For the contacts list, projection, selection, arguments and sort order are ignored.
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (Object[] row : contacts) {
                cursor.addRow(row);
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
        for (Object[] row : phones) {
            // The selection is compared as an exact string and selection arguments are never
            // substituted, so "contact_id=2" without spaces matches nothing; any URI other than
            // Phone.CONTENT_URI gets an empty cursor.
            if (uri.equals(Phone.CONTENT_URI) && selection.equals(Phone.CONTACT_ID + " = " + row[0])) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Write calls throw, so any insert, delete or update fails at once instead of passing
        // silently.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
