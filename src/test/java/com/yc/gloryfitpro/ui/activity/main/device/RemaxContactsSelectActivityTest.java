/*
 * Feeds the contact screens from a registered ContentProvider holding 101 phone rows, one over the
 * 100-contact limit. openSelect goes through RemaxContactsActivity and reaches the select screen
 * by the intent it starts; nameAt lays the list out so a row's holder can be read. The test checks
 * the A to Z order, that select-all stops at 100 and a 101st tick is refused, that the import
 * stores and sends the same 100 with numbers stripped of spaces and dashes, and that reopening
 * shows them ticked.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxSmsReplyDeleteDialog;
import com.yc.nadalsdk.bean.ContactsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV11: the phone's contacts, picked on the select screen (at most 100), are stored and sent to
 * the watch's address book.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxContactsSelectActivityTest {

    /** The phone's contacts provider: name and number rows. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Static and shared by every provider instance; setUp clears and refills it before each
         * test.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns all rows in the order added, whatever projection, selection or
            // sort it asks for, so any ordering the list shows is the app's own.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only reads are served; insert, delete and update all throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
        // Granted up front so the select screen can read the provider without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Rows: Zoe, 张三, then Person 000 to Person 097 with numbers 15500000000 to 15500000097,
        // and Zzz Last: 2 + 98 + 1 = 101.
        PhoneContacts.ROWS.clear();
        PhoneContacts.ROWS.add(new String[]{"Zoe", "+86 138-0013-8000"});
        PhoneContacts.ROWS.add(new String[]{"张三", "139 0000 1111"});
        for (int i = 0; i < 98; i++) {
            PhoneContacts.ROWS.add(new String[]{String.format("Person %03d", i), String.format("1550000%04d", i)});
        }
        // The 101st in A to Z order.
        PhoneContacts.ROWS.add(new String[]{"Zzz Last", "18800000000"});
        ProviderInfo info = new ProviderInfo();
        // Registered under ContactsContract.AUTHORITY so queries for the phone's contacts reach
        // PhoneContacts.
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneContacts.class).create(info);
    }

    @After
    public void tearDown() {
        watch.release();
    }

    private static Activity openSelect() {
        Activity contacts = Robolectric.buildActivity(RemaxContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxContactsActivity.class)).setup().get();
        // The tip on the first screen already states the limit of 100.
        assertEquals(String.format(contacts.getString(R.string.contacts_sync_tip_2), 100),
                ((TextView) contacts.findViewById(R.id.tv_max_contact_tip)).getText().toString());
        contacts.findViewById(R.id.btn_open).performClick();
        ShadowLooper.idleMainLooper();
        Intent select = shadowOf(contacts).getNextStartedActivity();
        assertEquals(RemaxContactsSelectActivity.class.getName(), select.getComponent().getClassName());
        // Built from the intent the contacts screen started; the looper is then idled so the
        // contact loading finishes before the list is read.
        Activity activity = Robolectric.buildActivity(RemaxContactsSelectActivity.class, select).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String nameAt(RecyclerView list, int position) {
        // The list binds holders only during layout, so after scrolling it is measured and laid
        // out at a fixed 1080 by 1920; an unbound position would give a null holder here.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pickedContactsAreStoredAndSentToTheWatchUpToTheLimit() {
        Activity activity = openSelect();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // All 101 rows are listed; the limit applies to ticking, not to showing.
        assertEquals(101, list.getAdapter().getItemCount());
        // Sorted A to Z by pinyin: 张三 (ZhangSan) before Zoe.
        assertEquals("Person 000", nameAt(list, 0));
        assertEquals("张三", nameAt(list, 98));
        assertEquals("Zoe", nameAt(list, 99));
        assertEquals("Zzz Last", nameAt(list, 100));

        // Select all ticks the first 100.
        click(activity, R.id.img_select);
        // The 101st cannot be ticked on top.
        nameAt(list, 100);
        list.findViewHolderForAdapterPosition(100).itemView.findViewById(R.id.mCheckbox).performClick();
        ShadowLooper.idleMainLooper();
        // The refused tick shows a RemaxSmsReplyDeleteDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemaxSmsReplyDeleteDialog);

        // The import stores the ticked contacts through GreenDaoHelper and sends them under
        // syncContactsInfo; both must hold exactly 100.
        click(activity, R.id.img_input);
        List<ContactsInfoDao> stored = GreenDaoHelper.getInstance().queryContactsInfoDao();
        assertEquals(100, stored.size());
        List<ContactsInfo> sent = SimulatedWatch.getValue("syncContactsInfo", new ArrayList<ContactsInfo>());
        assertEquals(100, sent.size());
        boolean zoe = false;
        for (ContactsInfo contact : sent) {
            // None of the sent contacts may be the 101st, which could not be ticked.
            assertFalse("Zzz Last".equals(contact.getName()));
            // Zoe's row holds "+86 138-0013-8000"; the check below expects it with spaces and
            // dashes dropped and the plus kept.
            if ("Zoe".equals(contact.getName())) {
                zoe = true;
                // The number as the watch dials it.
                assertEquals("+8613800138000", contact.getPhone());
            }
        }
        // Ensures Zoe was among the 100, so the number check above actually ran.
        assertTrue(zoe);

        // Opened again, the stored contacts come back ticked.
        Activity again = openSelect();
        // The title joins contacts_selected with "%s / 100" and fills it with 100, the count
        // restored from storage.
        assertEquals(String.format(again.getString(R.string.contacts_selected) + "%s / 100", 100),
                ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
    }
}
