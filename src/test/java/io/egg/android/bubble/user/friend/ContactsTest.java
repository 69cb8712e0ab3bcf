package io.egg.android.bubble.user.friend;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends BubbleTestCase {

    /** The phone's numbers go to the server; the contacts who use the app are listed by their app nickname. */
    @Test
    public void uploadsContactsAndListsMatches() throws Exception {
        signedIn("13800000001", "alice");
        store.newUser("86", "13800000002", "bob", "Bob");
        store.newUser("86", "13800000003", "carol", "Carol");
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        contacts.add("Bobby", "+86 138-0000-0002");
        contacts.add("Stranger", "139 0000 0009");
        contacts.add("No number", null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity screen = launch(ContactsActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_users);
        waitUntil("one row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        assertEquals("Bob", FriendsTest.nickname(list, 0));
        assertFalse(screen.findViewById(R.id.srl_refresh).isEnabled());
        Realm realm = Realm.getDefaultInstance();
        RmContactInfo match = realm.where(RmContactInfo.class).findAll().get(0);
        realm.close();
        assertEquals("bob", match.getUserId());
        assertEquals("Bobby", match.getDisplayName());
        assertEquals(1, match.getContactId());
    }

    /** The phone's contacts provider: a name and at most one number per contact, ids from 1. */
    public static class Contacts extends ContentProvider {
        private final List<String[]> rows = new ArrayList<>();

        void add(String name, String number) {
            rows.add(new String[]{name, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (int i = 0; i < rows.size(); i++) {
                    cursor.addRow(new Object[]{i + 1, rows.get(i)[0], rows.get(i)[1] == null ? 0 : 1});
                }
                return cursor;
            }
            // Phone.CONTENT_URI with "contact_id = <id>"
            String[] row = rows.get(Integer.parseInt(selection.replaceAll("\\D", "")) - 1);
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{row[1]});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
