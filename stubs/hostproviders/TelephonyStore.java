// Stand-in for the device's telephony database (the host's SMS/MMS store behind the "sms", "mms" and
// "mms-sms" content providers), for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tables of the SMS/MMS store with the columns of android.provider.Telephony: threads,
 * canonical_addresses, sms, pdu (MMS), part and addr. One database file serves the three
 * providers, as on a device.
 */
public final class TelephonyStore extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "host-telephony.db";
    private static TelephonyStore instance;

    public static synchronized TelephonyStore get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new TelephonyStore(app);
        }
        return instance;
    }

    private final Context context;

    private TelephonyStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                + " read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                + " has_attachment INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, mtu INTEGER DEFAULT 0,"
                + " error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                + " date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0,"
                + " text_only INTEGER DEFAULT 0, m_id TEXT, sub TEXT, sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER,"
                + " m_cls TEXT, m_type INTEGER, v INTEGER, m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER,"
                + " resp_st INTEGER, st INTEGER, tr_id TEXT, retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER,"
                + " read_status INTEGER, ct_cls INTEGER, d_rpt INTEGER, d_tm_tok INTEGER, d_tm INTEGER, resp_txt TEXT,"
                + " locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, creator TEXT)");
        db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER, ctt_t TEXT,"
                + " _data TEXT, text TEXT, sub_id INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER,"
                + " address TEXT, type INTEGER, charset INTEGER, sub_id INTEGER DEFAULT -1)");
    }

    /**
     * The body is empty, so a change to the schema version would leave existing files unmigrated.
     * The device's telephony database helper, unlike this store, upgrades older schemas step by
     * step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    Context context() {
        return context;
    }

    /** Tells observers of the SMS/MMS store that it changed (content://mms-sms/ and the given uri). */
    void notifyChange(Uri uri) {
        context.getContentResolver().notifyChange(uri, null);
        context.getContentResolver().notifyChange(Telephony.MmsSms.CONTENT_URI, null);
    }

    // ---------------------------------------------------------------- threads and addresses

    /** The id of the canonical address equal to (or, for phone numbers, matching) this one; created if absent. */
    long canonicalAddressId(SQLiteDatabase db, String address) {
        String value = address == null ? "" : address.trim();
        try (Cursor cursor = db.query("canonical_addresses", new String[]{"_id", "address"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                if (sameAddress(cursor.getString(1), value)) return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("address", value);
        return db.insert("canonical_addresses", null, values);
    }

    static boolean sameAddress(String a, String b) {
        if (a == null || b == null) return a == b;
        if (a.equalsIgnoreCase(b)) return true;
        boolean phoneA = PhoneNumberUtils.isWellFormedSmsAddress(a);
        boolean phoneB = PhoneNumberUtils.isWellFormedSmsAddress(b);
        return phoneA && phoneB && PhoneNumberUtils.compare(a, b);
    }

    /** The thread whose recipients are exactly these addresses; created if absent. */
    long threadIdFor(SQLiteDatabase db, Collection<String> addresses) {
        List<Long> ids = new ArrayList<>();
        for (String address : addresses) {
            long id = canonicalAddressId(db, address);
            if (!ids.contains(id)) ids.add(id);
        }
        List<Long> sorted = new ArrayList<>(ids);
        sorted.sort(Long::compare);
        try (Cursor cursor = db.query("threads", new String[]{"_id", "recipient_ids"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                List<Long> existing = parseIds(cursor.getString(1));
                existing.sort(Long::compare);
                if (existing.equals(sorted)) return cursor.getLong(0);
            }
        }
        StringBuilder recipientIds = new StringBuilder();
        for (Long id : ids) {
            if (recipientIds.length() > 0) recipientIds.append(' ');
            recipientIds.append(id);
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipientIds.toString());
        values.put("date", System.currentTimeMillis());
        values.put("type", ids.size() > 1 ? 1 : 0);
        return db.insert("threads", null, values);
    }

    static List<Long> parseIds(String ids) {
        List<Long> out = new ArrayList<>();
        if (ids == null) return out;
        for (String part : ids.trim().split("\\s+")) {
            if (part.isEmpty()) continue;
            try {
                out.add(Long.parseLong(part));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    /**
     * Brings a thread's date, snippet, count and read flag up to date from its messages; a thread
     * left without messages is removed, as the device's store does.
     */
    void updateThread(SQLiteDatabase db, long threadId) {
        // The tables in onCreate have no SQL triggers. On a device, triggers refresh a thread
        // whenever an sms or pdu row changes. Here, nothing updates a thread's date, snippet,
        // count or read flag unless the caller runs this method after each change to that thread's
        // messages.
        String thread = String.valueOf(threadId);
        String[] args = {thread};
        String draftSms = String.valueOf(Telephony.Sms.MESSAGE_TYPE_DRAFT);
        String draftMms = String.valueOf(Telephony.Mms.MESSAGE_BOX_DRAFTS);
        int smsCount = count(db, "SELECT COUNT(*) FROM sms WHERE thread_id = ? AND type != ?", new String[]{thread, draftSms});
        int mmsCount = count(db, "SELECT COUNT(*) FROM pdu WHERE thread_id = ? AND msg_box != ?", new String[]{thread, draftMms});
        int draftCount = count(db, "SELECT COUNT(*) FROM sms WHERE thread_id = ? AND type = ?", new String[]{thread, draftSms})
                + count(db, "SELECT COUNT(*) FROM pdu WHERE thread_id = ? AND msg_box = ?", new String[]{thread, draftMms});
        if (smsCount + mmsCount + draftCount == 0) {
            db.delete("threads", "_id = ?", args);
            return;
        }
        long date = 0;
        String snippet = null;
        try (Cursor cursor = db.query("sms", new String[]{"date", "body"}, "thread_id = ?", args, null, null, "date DESC", "1")) {
            if (cursor.moveToFirst()) {
                date = cursor.getLong(0);
                snippet = cursor.getString(1);
            }
        }
        try (Cursor cursor = db.query("pdu", new String[]{"date", "sub"}, "thread_id = ?", args, null, null, "date DESC", "1")) {
            // MMS dates are in seconds.
            if (cursor.moveToFirst() && cursor.getLong(0) * 1000 > date) {
                date = cursor.getLong(0) * 1000;
                snippet = cursor.getString(1);
            }
        }
        String unreadFlag = "0";
        int unread = count(db, "SELECT COUNT(*) FROM sms WHERE thread_id = ? AND read = ?", new String[]{thread, unreadFlag})
                + count(db, "SELECT COUNT(*) FROM pdu WHERE thread_id = ? AND read = ?", new String[]{thread, unreadFlag});
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("snippet", snippet);
        values.put("message_count", smsCount + mmsCount);
        values.put("read", unread == 0 ? 1 : 0);
        db.update("threads", values, "_id = ?", args);
    }

    static int count(SQLiteDatabase db, String sql, String[] args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Thread ids of the rows of a table that match a selection. */
    static List<Long> threadIds(SQLiteDatabase db, String table, String selection, String[] args) {
        List<Long> out = new ArrayList<>();
        try (Cursor cursor = db.query(true, table, new String[]{"thread_id"}, selection, args, null, null, null, null)) {
            while (cursor.moveToNext()) out.add(cursor.getLong(0));
        }
        return out;
    }

    /** Joins a selection with an extra condition (both may be null). */
    static String and(String extra, String selection) {
        if (extra == null) return selection;
        if (selection == null || selection.trim().isEmpty()) return extra;
        return "(" + extra + ") AND (" + selection + ")";
    }

    /** Prepends arguments to a selection's arguments. */
    static String[] args(String[] first, String[] rest) {
        if (first == null || first.length == 0) return rest;
        if (rest == null || rest.length == 0) return first;
        String[] out = new String[first.length + rest.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(rest, 0, out, first.length, rest.length);
        return out;
    }
}
