/*
 * Robolectric tests cover picking SOS contacts. setUp connects a simulated watch, grants
 * READ_CONTACTS and registers PhoneContacts under the contacts authority, so the screen's contact
 * queries are answered from a static map each test fills. The pick helper taps a view, checks that
 * the screen started ACTION_PICK on the contacts URI for a result, and returns a result whose data
 * is that URI with the contact id appended. The screen then reads name and number through
 * PhoneContacts and stores the contact through GreenDaoHelper. The tests read back both the stored
 * list and the list the watch received as syncSosCallInfo.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.SosCallInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import watchsim.SimulatedWatch;

/**
 * DEV12: SOS contacts are picked from the phone's contacts, stored with the first one marked, and
 * the first one is sent to the watch; at most five, and a number only once.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSosCallActivityTest {

    /** The phone's contacts app: contacts by id, as name and number. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the tests see the same contacts.
         * It maps a contact id to {name, number} in insertion order and is cleared in setUp and
         * tearDown.
         */
        static final Map<Long, String[]> CONTACTS = new LinkedHashMap<>();
        /**
         * Pulls the id out of a selection such as "contact_id = 7", allowing spaces around the
         * equals sign.
         */
        private static final Pattern CONTACT_ID = Pattern.compile(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "\\s*=\\s*(\\d+)");

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers two kinds of query: phone-number queries on the Phone content URI, and contact
         * queries on any other URI whose last segment is the id.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A prefix match, so the Phone content URI with anything appended still counts as a
            // phone query.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // A null selection is matched as an empty string, which finds no id and returns an
                // empty cursor.
                Matcher m = CONTACT_ID.matcher(selection == null ? "" : selection);
                // The id must be written into the selection text itself, because selectionArgs are
                // not read; only the first match is used.
                if (m.find() && CONTACTS.containsKey(Long.parseLong(m.group(1)))) {
                    // The number is element 1 of the stored pair.
                    phones.addRow(new Object[]{CONTACTS.get(Long.parseLong(m.group(1)))[1]});
                }
                return phones;
            }
            // The projection is not read; the cursor always has the id, name and has-number
            // columns.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // parseId reads the URI's trailing segment, so ".../contacts/7" gives 7; an id not in
            // the map yields an empty cursor.
            long id = ContentUris.parseId(uri);
            String[] c = CONTACTS.get(id);
            if (c != null) {
                // has-number is 1 when the stored number is non-null and 0 when it is null.
                contact.addRow(new Object[]{id, c[0], c[1] == null ? 0 : 1});
            }
            return contact;
        }

        /**
         * The remaining ContentProvider overrides change nothing and return null or 0; only query
         * is exercised.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Cleared before registering the provider, so each test starts with no phone contacts.
        PhoneContacts.CONTACTS.clear();
        // Registered under ContactsContract.AUTHORITY, so the contacts URIs the screen queries
        // resolve to PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        watch.release();
        // Cleared again, since the static map outlives the test.
        PhoneContacts.CONTACTS.clear();
    }

    private static Activity open() {
        return SettingScreens.open(RemaxSosCallActivity.class).get();
    }

    /** Taps the view with id, which opens the contacts picker, and picks the contact with id. */
    private static void pick(Activity activity, int viewId, long contactId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the intent the screen started for a result; the asserts make sure it was the
        // contacts picker.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        // The returned data is the contacts URI with the picked id appended, e.g.
        // ".../contacts/7".
        Intent picked = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
        // receiveResult delivers RESULT_OK and the picked data to the screen's onActivityResult
        // for the picker intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // Idled so the screen has queried, stored and synced before the asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a record with only name and phone set, for seeding the stored list.
     */
    private static SosCallInfoDao contact(String name, String phone) {
        SosCallInfoDao dao = new SosCallInfoDao();
        dao.setName(name);
        dao.setPhone(phone);
        return dao;
    }

    @Test
    public void pickedContactsAreStoredAndTheFirstIsSentToTheWatch() {
        PhoneContacts.CONTACTS.put(7L, new String[]{"Alice", "+1 555 0100"});
        PhoneContacts.CONTACTS.put(8L, new String[]{"Bob", "+1 555 0199"});
        Activity activity = open();
        // With no contacts stored, the prompt to set one up is visible and is itself a way into
        // the picker.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_go_setting_sos).getVisibility());

        pick(activity, R.id.tv_go_setting_sos, 7);
        List<SosCallInfoDao> stored = GreenDaoHelper.getInstance().querySosCallInfoDao();
        assertEquals(1, stored.size());
        assertEquals("Alice", stored.get(0).getName());
        assertEquals("+1 555 0100", stored.get(0).getPhone());
        // The first contact added gets select status 1.
        assertEquals(1, stored.get(0).getSelectStatus());
        List<SosCallInfo> sent = SimulatedWatch.getValue("syncSosCallInfo", new ArrayList<SosCallInfo>());
        assertEquals(1, sent.size());
        assertEquals("Alice", sent.get(0).getName());
        assertEquals("+1 555 0100", sent.get(0).getPhone());

        // The second pick goes through the add icon and is appended after Alice with select status
        // 0.
        pick(activity, R.id.iv_sos_call_add, 8);
        stored = GreenDaoHelper.getInstance().querySosCallInfoDao();
        assertEquals(2, stored.size());
        assertEquals("Bob", stored.get(1).getName());
        assertEquals(1, stored.get(0).getSelectStatus());
        assertEquals(0, stored.get(1).getSelectStatus());
        // The watch takes one SOS contact: still the first of the list.
        sent = SimulatedWatch.getValue("syncSosCallInfo", new ArrayList<SosCallInfo>());
        // One contact sent, and Alice is still the one, because the list's first entry did not
        // change.
        assertEquals(1, sent.size());
        assertEquals("Alice", sent.get(0).getName());
    }

    @Test
    public void aNumberAlreadyListedIsRefusedAndTheFifthContactHidesAdd() {
        // Seeds four records with numbers "+1 555 0101" to "+1 555 0104", written straight to
        // storage, so the watch receives no sync.
        List<SosCallInfoDao> four = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            four.add(contact("Contact " + i, "+1 555 010" + i));
        }
        GreenDaoHelper.getInstance().saveSosCallInfoDao(four);
        // Its number equals the stored Contact 3's, "+1 555 010" + 3.
        PhoneContacts.CONTACTS.put(3L, new String[]{"Same number", "+1 555 0103"});
        PhoneContacts.CONTACTS.put(5L, new String[]{"Eve", "+1 555 0105"});
        Activity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_sos_call_add).getVisibility());

        // Picking id 3 finds "+1 555 0103" already listed: a toast, no new record, and still no
        // sync call, so the value stays null.
        pick(activity, R.id.iv_sos_call_add, 3);
        assertEquals(activity.getString(R.string.number_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(4, GreenDaoHelper.getInstance().querySosCallInfoDao().size());
        assertNull(SimulatedWatch.getValue("syncSosCallInfo"));

        // The fifth contact is stored and synced.
        pick(activity, R.id.iv_sos_call_add, 5);
        assertEquals(5, GreenDaoHelper.getInstance().querySosCallInfoDao().size());
        assertTrue(SimulatedWatch.hasValue("syncSosCallInfo"));
        // Five contacts: no way to pick a sixth.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_sos_call_add).getVisibility());
        // The set-up prompt stays gone because the list is not empty.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_go_setting_sos).getVisibility());
    }
}
