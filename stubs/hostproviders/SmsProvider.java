// Stand-in for the device's SMS content provider (authority "sms", android.provider.Telephony.Sms),
// for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * content://sms[/inbox|sent|draft|outbox|failed|queued][/#]: query, insert, update, delete. An
 * inserted message without a thread_id joins (or starts) the thread of its address; a box uri
 * sets the message type. Each change brings the thread's date, snippet and read flag up to date.
 */
public class SmsProvider extends ContentProvider {

    private static int boxType(String segment) {
        if (segment == null) return -1;
        switch (segment) {
            case "inbox": return Telephony.Sms.MESSAGE_TYPE_INBOX;
            case "sent": return Telephony.Sms.MESSAGE_TYPE_SENT;
            case "draft": return Telephony.Sms.MESSAGE_TYPE_DRAFT;
            case "outbox": return Telephony.Sms.MESSAGE_TYPE_OUTBOX;
            case "failed": return Telephony.Sms.MESSAGE_TYPE_FAILED;
            case "queued": return Telephony.Sms.MESSAGE_TYPE_QUEUED;
            default: return -1;
        }
    }

    private static final class Target {
        int box = -1;
        long id = -1;
    }

    private static Target parse(Uri uri) {
        Target target = new Target();
        List<String> segments = uri.getPathSegments();
        for (String segment : segments) {
            int box = boxType(segment);
            if (box != -1) {
                target.box = box;
            } else {
                try {
                    target.id = Long.parseLong(segment);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return target;
    }

    private static String selectionFor(Target target, String selection) {
        String extra = null;
        if (target.box != -1) extra = "type = ?";
        if (target.id != -1) extra = TelephonyStore.and("_id = ?", extra);
        return TelephonyStore.and(extra, selection);
    }

    private static String[] argsFor(Target target, String[] selectionArgs) {
        String[] extra;
        if (target.id != -1 && target.box != -1) {
            extra = new String[]{String.valueOf(target.id), String.valueOf(target.box)};
        } else if (target.id != -1) {
            extra = new String[]{String.valueOf(target.id)};
        } else if (target.box != -1) {
            extra = new String[]{String.valueOf(target.box)};
        } else {
            extra = null;
        }
        return TelephonyStore.args(extra, selectionArgs);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private TelephonyStore store() {
        return TelephonyStore.get(getContext());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = parse(uri);
        SQLiteDatabase db = store().getReadableDatabase();
        Cursor cursor = db.query("sms", projection, selectionFor(target, selection), argsFor(target, selectionArgs),
                null, null, sortOrder == null ? "date DESC" : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return parse(uri).id != -1 ? "vnd.android.cursor.item/sms" : "vnd.android.cursor.dir/sms";
    }

    /**
     * Any caller may insert, update or delete here, unlike on an Android device, where these
     * writes are not carried out when the calling app is not the default SMS app.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        Target target = parse(uri);
        ContentValues values = initial == null ? new ContentValues() : new ContentValues(initial);
        if (target.box != -1) values.put("type", target.box);
        if (!values.containsKey("type")) values.put("type", Telephony.Sms.MESSAGE_TYPE_INBOX);
        if (!values.containsKey("date")) values.put("date", System.currentTimeMillis());
        int type = values.getAsInteger("type");
        if (!values.containsKey("read")) values.put("read", type == Telephony.Sms.MESSAGE_TYPE_INBOX ? 0 : 1);
        if (!values.containsKey("seen")) values.put("seen", type == Telephony.Sms.MESSAGE_TYPE_INBOX ? 0 : 1);
        SQLiteDatabase db = store().getWritableDatabase();
        long id;
        db.beginTransaction();
        try {
            Long threadId = values.getAsLong("thread_id");
            if (threadId == null || threadId <= 0) {
                String address = values.getAsString("address");
                threadId = store().threadIdFor(db, Collections.singletonList(address == null ? "" : address));
                values.put("thread_id", threadId);
            }
            id = db.insert("sms", null, values);
            store().updateThread(db, threadId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (id < 0) return null;
        Uri result = ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id);
        store().notifyChange(result);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        String where = selectionFor(target, selection);
        String[] args = argsFor(target, selectionArgs);
        SQLiteDatabase db = store().getWritableDatabase();
        int count;
        db.beginTransaction();
        try {
            Set<Long> threads = new LinkedHashSet<>(TelephonyStore.threadIds(db, "sms", where, args));
            count = db.update("sms", values, where, args);
            threads.addAll(TelephonyStore.threadIds(db, "sms", where, args));
            for (long threadId : threads) store().updateThread(db, threadId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) store().notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        String where = selectionFor(target, selection);
        String[] args = argsFor(target, selectionArgs);
        SQLiteDatabase db = store().getWritableDatabase();
        int count;
        db.beginTransaction();
        try {
            List<Long> threads = TelephonyStore.threadIds(db, "sms", where, args);
            count = db.delete("sms", where, args);
            for (long threadId : threads) store().updateThread(db, threadId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) store().notifyChange(uri);
        return count;
    }
}
