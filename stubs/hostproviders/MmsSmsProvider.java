// Stand-in for the device's combined SMS/MMS content provider (authority "mms-sms",
// android.provider.Telephony.MmsSms / Threads), for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * content://mms-sms/conversations (the threads table, also with ?simple=true),
 * content://mms-sms/conversations/# (query: the thread's SMS and MMS; delete: the thread with its
 * messages), content://mms-sms/canonical-addresses and canonical-address/#, and
 * content://mms-sms/threadID?recipient=...: the id of the thread of exactly those recipients,
 * created if absent (what Telephony.Threads.getOrCreateThreadId reads).
 */
public class MmsSmsProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    private TelephonyStore store() {
        return TelephonyStore.get(getContext());
    }

    private static long threadOf(List<String> segments) {
        if (segments.size() < 2) return -1;
        try {
            return Long.parseLong(segments.get(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> s = uri.getPathSegments();
        String first = s.isEmpty() ? "" : s.get(0);
        SQLiteDatabase db = store().getReadableDatabase();
        Cursor cursor;
        switch (first) {
            case "threadID": {
                List<String> recipients = uri.getQueryParameters("recipient");
                long id;
                SQLiteDatabase w = store().getWritableDatabase();
                w.beginTransaction();
                try {
                    id = store().threadIdFor(w, recipients);
                    w.setTransactionSuccessful();
                } finally {
                    w.endTransaction();
                }
                MatrixCursor ids = new MatrixCursor(new String[]{"_id"});
                ids.addRow(new Object[]{id});
                return ids;
            }
            case "canonical-addresses":
                cursor = db.query("canonical_addresses", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case "canonical-address": {
                long id = threadOf(s);
                cursor = db.query("canonical_addresses", projection, TelephonyStore.and("_id = ?", selection),
                        TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs), null, null, sortOrder);
                break;
            }
            case "conversations": {
                long threadId = threadOf(s);
                if (threadId == -1) {
                    // With or without ?simple=true this reads the threads table; without it the
                    // device's provider returns one row per conversation, built from that
                    // conversation's latest message.
                    cursor = db.query("threads", projection, selection, selectionArgs, null, null,
                            sortOrder == null ? "date DESC" : sortOrder);
                } else {
                    cursor = threadMessages(db, threadId, projection, sortOrder);
                }
                break;
            }
            default:
                return null;
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** A thread's SMS and MMS rows in one list, with transport_type "sms" or "mms"; MMS dates in ms. */
    private Cursor threadMessages(SQLiteDatabase db, long threadId, String[] projection, String sortOrder) {
        // Here selection and selectionArgs never reach this query, and any column but the nine
        // that row() fills comes back null. sortOrder only chooses ascending or descending by
        // date. The device's provider applies both the selection and the sort order as SQL.
        String[] columns = projection != null ? projection
                : new String[]{"_id", "thread_id", "transport_type", "address", "body", "date", "read", "type", "msg_box"};
        MatrixCursor out = new MatrixCursor(columns);
        String[] args = {String.valueOf(threadId)};
        List<Object[]> rows = new ArrayList<>();
        try (Cursor sms = db.rawQuery("SELECT _id, thread_id, address, body, date, read, type FROM sms WHERE thread_id = ?", args)) {
            while (sms.moveToNext()) {
                rows.add(row(columns, sms.getLong(0), threadId, "sms", sms.getString(2), sms.getString(3),
                        sms.getLong(4), sms.getInt(5), sms.getInt(6), null));
            }
        }
        try (Cursor mms = db.rawQuery("SELECT _id, thread_id, sub, date, read, msg_box FROM pdu WHERE thread_id = ?", args)) {
            while (mms.moveToNext()) {
                rows.add(row(columns, mms.getLong(0), threadId, "mms", null, mms.getString(2),
                        mms.getLong(3) * 1000, mms.getInt(4), null, mms.getInt(5)));
            }
        }
        int dateIndex = indexOf(columns, "date");
        if (dateIndex >= 0) {
            boolean descending = sortOrder != null && sortOrder.toUpperCase(java.util.Locale.ROOT).contains("DESC");
            rows.sort((a, b) -> {
                int c = Long.compare((Long) a[dateIndex], (Long) b[dateIndex]);
                return descending ? -c : c;
            });
        }
        for (Object[] row : rows) out.addRow(row);
        return out;
    }

    private static int indexOf(String[] columns, String name) {
        for (int i = 0; i < columns.length; i++) if (columns[i].equals(name)) return i;
        return -1;
    }

    private static Object[] row(String[] columns, long id, long threadId, String transport, String address,
                                String body, long date, int read, Integer type, Integer box) {
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case "_id": row[i] = id; break;
                case "thread_id": row[i] = threadId; break;
                case "transport_type": row[i] = transport; break;
                case "address": row[i] = address; break;
                case "body": row[i] = body; break;
                case "date": row[i] = date; break;
                case "read": row[i] = read; break;
                case "type": row[i] = type; break;
                case "msg_box": row[i] = box; break;
                default: row[i] = null;
            }
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        // The device's provider reports vnd.android-dir/mms-sms for every uri, which differs from
        // the string given here.
        return "vnd.android.cursor.dir/mms-sms";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert into " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> s = uri.getPathSegments();
        if (s.isEmpty() || !s.get(0).equals("conversations")) return 0;
        // Here conversations/# updates the thread's own row, while the device's provider applies
        // the values to that thread's SMS and MMS rows.
        long threadId = threadOf(s);
        String where = threadId == -1 ? selection : TelephonyStore.and("_id = ?", selection);
        String[] args = threadId == -1 ? selectionArgs
                : TelephonyStore.args(new String[]{String.valueOf(threadId)}, selectionArgs);
        int count = store().getWritableDatabase().update("threads", values, where, args);
        if (count > 0) store().notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> s = uri.getPathSegments();
        // Uris other than conversations return 0 here; the device's provider throws
        // UnsupportedOperationException for uris it does not handle.
        if (s.isEmpty() || !s.get(0).equals("conversations")) return 0;
        long threadId = threadOf(s);
        SQLiteDatabase db = store().getWritableDatabase();
        List<Long> threads = new ArrayList<>();
        if (threadId != -1) {
            threads.add(threadId);
        } else {
            try (Cursor cursor = db.query("threads", new String[]{"_id"}, selection, selectionArgs, null, null, null)) {
                while (cursor.moveToNext()) threads.add(cursor.getLong(0));
            }
        }
        int count = 0;
        db.beginTransaction();
        try {
            for (long id : threads) {
                String[] args = {String.valueOf(id)};
                count += db.delete("sms", "thread_id = ?", args);
                try (Cursor cursor = db.query("pdu", new String[]{"_id"}, "thread_id = ?", args, null, null, null)) {
                    while (cursor.moveToNext()) {
                        String[] mid = {String.valueOf(cursor.getLong(0))};
                        db.delete("part", "mid = ?", mid);
                        db.delete("addr", "msg_id = ?", mid);
                    }
                }
                count += db.delete("pdu", "thread_id = ?", args);
                db.delete("threads", "_id = ?", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (!threads.isEmpty()) store().notifyChange(uri);
        return count;
    }
}
