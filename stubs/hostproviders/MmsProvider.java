// Stand-in for the device's MMS content provider (authority "mms", android.provider.Telephony.Mms),
// for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Telephony;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * content://mms[/inbox|sent|drafts|outbox|failed][/#] (the pdu table; dates in seconds),
 * content://mms/#/part and content://mms/part[/#] (parts; a non-text part's data is a file that
 * openFile serves), content://mms/#/addr (addresses).
 */
public class MmsProvider extends ContentProvider {

    private static int box(String segment) {
        switch (segment) {
            case "inbox": return Telephony.Mms.MESSAGE_BOX_INBOX;
            case "sent": return Telephony.Mms.MESSAGE_BOX_SENT;
            case "drafts": return Telephony.Mms.MESSAGE_BOX_DRAFTS;
            case "outbox": return Telephony.Mms.MESSAGE_BOX_OUTBOX;
            case "failed": return Telephony.Mms.MESSAGE_BOX_FAILED;
            default: return -1;
        }
    }

    private static final int PDU = 0, PART = 1, ADDR = 2;

    private static final class Target {
        int table = PDU;
        int box = -1;
        long id = -1;      // pdu id, or part id for content://mms/part/#
        long msgId = -1;   // pdu id of content://mms/#/part and content://mms/#/addr
    }

    private static Target parse(Uri uri) {
        Target t = new Target();
        List<String> s = uri.getPathSegments();
        if (s.isEmpty()) return t;
        if (s.get(0).equals("part")) {
            t.table = PART;
            if (s.size() > 1) t.id = parseLong(s.get(1));
            return t;
        }
        int first = box(s.get(0));
        int index = 0;
        if (first != -1) {
            t.box = first;
            index = 1;
        }
        if (s.size() > index) {
            long id = parseLong(s.get(index));
            if (s.size() > index + 1 && s.get(index + 1).equals("part")) {
                t.table = PART;
                t.msgId = id;
            } else if (s.size() > index + 1 && s.get(index + 1).equals("addr")) {
                t.table = ADDR;
                t.msgId = id;
            } else {
                t.id = id;
            }
        }
        return t;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String tableName(Target t) {
        return t.table == PART ? "part" : t.table == ADDR ? "addr" : "pdu";
    }

    private static String where(Target t, String selection) {
        String extra = null;
        if (t.table == PDU && t.box != -1) extra = "msg_box = ?";
        if (t.id != -1) extra = TelephonyStore.and("_id = ?", extra);
        if (t.table == PART && t.msgId != -1) extra = TelephonyStore.and("mid = ?", extra);
        if (t.table == ADDR && t.msgId != -1) extra = TelephonyStore.and("msg_id = ?", extra);
        return TelephonyStore.and(extra, selection);
    }

    private static String[] args(Target t, String[] selectionArgs) {
        java.util.ArrayList<String> extra = new java.util.ArrayList<>();
        if (t.id != -1) extra.add(String.valueOf(t.id));
        if (t.table == PDU && t.box != -1) extra.add(String.valueOf(t.box));
        if (t.table != PDU && t.msgId != -1) extra.add(String.valueOf(t.msgId));
        return TelephonyStore.args(extra.toArray(new String[0]), selectionArgs);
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
        Target t = parse(uri);
        SQLiteDatabase db = store().getReadableDatabase();
        String order = sortOrder;
        if (order == null) order = t.table == PDU ? "date DESC" : t.table == PART ? "seq" : "_id";
        Cursor cursor = db.query(tableName(t), projection, where(t, selection), args(t, selectionArgs), null, null, order);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Target t = parse(uri);
        if (t.table == PART && t.id != -1) {
            try (Cursor cursor = store().getReadableDatabase().query("part", new String[]{"ct"}, "_id = ?",
                    new String[]{String.valueOf(t.id)}, null, null, null)) {
                if (cursor.moveToFirst()) return cursor.getString(0);
            }
        }
        return t.id != -1 ? "vnd.android.cursor.item/mms" : "vnd.android.cursor.dir/mms";
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        Target t = parse(uri);
        ContentValues values = initial == null ? new ContentValues() : new ContentValues(initial);
        SQLiteDatabase db = store().getWritableDatabase();
        long id;
        Uri result;
        db.beginTransaction();
        try {
            if (t.table == PDU) {
                if (t.box != -1) values.put("msg_box", t.box);
                if (!values.containsKey("msg_box")) values.put("msg_box", Telephony.Mms.MESSAGE_BOX_INBOX);
                if (!values.containsKey("date")) values.put("date", System.currentTimeMillis() / 1000);
                Long threadId = values.getAsLong("thread_id");
                if (threadId == null || threadId <= 0) {
                    threadId = store().threadIdFor(db, java.util.Collections.singletonList(""));
                    values.put("thread_id", threadId);
                }
                id = db.insert("pdu", null, values);
                store().updateThread(db, threadId);
                result = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, id);
            } else if (t.table == PART) {
                if (t.msgId != -1) values.put("mid", t.msgId);
                String type = values.getAsString("ct");
                boolean text = type == null || type.startsWith("text/plain") || "application/smil".equals(type);
                id = db.insert("part", null, values);
                if (!text && !values.containsKey("_data")) {
                    File dir = new File(getContext().getFilesDir(), "host-mms-parts");
                    //noinspection ResultOfMethodCallIgnored
                    dir.mkdirs();
                    ContentValues data = new ContentValues();
                    data.put("_data", new File(dir, "PART_" + id).getAbsolutePath());
                    db.update("part", data, "_id = ?", new String[]{String.valueOf(id)});
                }
                result = Uri.parse("content://mms/part/" + id);
            } else {
                if (t.msgId != -1) values.put("msg_id", t.msgId);
                id = db.insert("addr", null, values);
                result = Uri.parse("content://mms/" + t.msgId + "/addr/" + id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (id < 0) return null;
        store().notifyChange(result);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = parse(uri);
        SQLiteDatabase db = store().getWritableDatabase();
        String where = where(t, selection);
        String[] args = args(t, selectionArgs);
        int count;
        db.beginTransaction();
        try {
            Set<Long> threads = new LinkedHashSet<>();
            if (t.table == PDU) threads.addAll(TelephonyStore.threadIds(db, "pdu", where, args));
            count = db.update(tableName(t), values, where, args);
            if (t.table == PDU) threads.addAll(TelephonyStore.threadIds(db, "pdu", where, args));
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
        Target t = parse(uri);
        SQLiteDatabase db = store().getWritableDatabase();
        String where = where(t, selection);
        String[] args = args(t, selectionArgs);
        int count;
        db.beginTransaction();
        try {
            if (t.table == PDU) {
                List<Long> threads = TelephonyStore.threadIds(db, "pdu", where, args);
                try (Cursor cursor = db.query("pdu", new String[]{"_id"}, where, args, null, null, null)) {
                    while (cursor.moveToNext()) {
                        String[] mid = {String.valueOf(cursor.getLong(0))};
                        // Only the part rows are deleted; their files in host-mms-parts stay on
                        // disk. The platform MMS provider also deletes each part's data file,
                        // including when parts are deleted directly.
                        db.delete("part", "mid = ?", mid);
                        db.delete("addr", "msg_id = ?", mid);
                    }
                }
                count = db.delete("pdu", where, args);
                for (long threadId : threads) store().updateThread(db, threadId);
            } else {
                count = db.delete(tableName(t), where, args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) store().notifyChange(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Target t = parse(uri);
        if (t.table != PART || t.id == -1) throw new FileNotFoundException(uri.toString());
        String path = null;
        try (Cursor cursor = store().getReadableDatabase().query("part", new String[]{"_data"}, "_id = ?",
                new String[]{String.valueOf(t.id)}, null, null, null)) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
        }
        if (path == null) throw new FileNotFoundException(uri.toString());
        File file = new File(path);
        // A part whose file is missing is given a new empty file here, so reading it returns no
        // bytes. The platform MMS provider fails to open the missing file for reading and throws
        // FileNotFoundException.
        if (!file.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
