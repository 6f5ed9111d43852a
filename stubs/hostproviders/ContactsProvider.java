// Stand-in for the device's contacts content provider (authority "com.android.contacts",
// android.provider.ContactsContract), for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.List;
import java.util.UUID;

/**
 * Contacts with phone numbers.
 * <ul>
 * <li>content://com.android.contacts/contacts[/#]: contacts (_id, lookup, display_name, starred,
 * photo_uri, photo_thumb_uri, has_phone_number, contact_last_updated_timestamp); insert takes
 * display_name (and starred, lookup).</li>
 * <li>content://com.android.contacts/data[/#] and data/phones[/#]: phone rows with their contact's
 * columns (data1 number, data2 type, data3 label, data4 normalized number, contact_id, lookup,
 * display_name, mimetype, is_primary, is_super_primary, account_type, starred, photo_uri); insert
 * takes contact_id (or raw_contact_id), data1, data2, data3.</li>
 * <li>content://com.android.contacts/phone_lookup/NUMBER: the contacts with a number matching NUMBER
 * (PhoneNumberUtils.compare), with PhoneLookup's columns.</li>
 * </ul>
 */
public class ContactsProvider extends ContentProvider {

    public static final class Store extends SQLiteOpenHelper {
        private static Store instance;

        public static synchronized Store get(Context context) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (instance == null || instance.context != app) instance = new Store(app);
            return instance;
        }

        private final Context context;

        private Store(Context context) {
            super(context, "host-contacts.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, display_name TEXT,"
                    + " starred INTEGER DEFAULT 0, photo_uri TEXT, photo_thumb_uri TEXT,"
                    + " contact_last_updated_timestamp INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, number TEXT,"
                    + " normalized_number TEXT, type INTEGER DEFAULT 2, label TEXT, is_primary INTEGER DEFAULT 0,"
                    + " account_type TEXT)");
            // Here display_name_alt repeats display_name, while the platform fills it with an
            // alternative form such as family name first. Each contact's id also serves as its raw
            // contact id, which the platform keeps as a separate row.
            db.execSQL("CREATE VIEW view_contacts AS SELECT c._id AS _id, c._id AS name_raw_contact_id, c.lookup AS lookup,"
                    + " c.display_name AS display_name, c.display_name AS display_name_alt, c.starred AS starred,"
                    + " c.photo_uri AS photo_uri, c.photo_thumb_uri AS photo_thumb_uri,"
                    + " (SELECT COUNT(*) FROM phones p WHERE p.contact_id = c._id) > 0 AS has_phone_number,"
                    + " c.contact_last_updated_timestamp AS contact_last_updated_timestamp FROM contacts c");
            // Here is_super_primary mirrors is_primary, while the platform sets it on its own to
            // mark the default number across the whole contact.
            db.execSQL("CREATE VIEW view_phones AS SELECT p._id AS _id, p.contact_id AS contact_id,"
                    + " p.contact_id AS raw_contact_id, c.lookup AS lookup, c.display_name AS display_name,"
                    + " c.display_name AS display_name_alt, 'vnd.android.cursor.item/phone_v2' AS mimetype,"
                    + " p.number AS data1, p.type AS data2, p.label AS data3, p.normalized_number AS data4,"
                    + " p.is_primary AS is_primary, p.is_primary AS is_super_primary, p.account_type AS account_type,"
                    + " c.starred AS starred, c.photo_uri AS photo_uri, c.photo_thumb_uri AS photo_thumb_uri,"
                    + " 1 AS has_phone_number, c.contact_last_updated_timestamp AS contact_last_updated_timestamp"
                    + " FROM phones p JOIN contacts c ON c._id = p.contact_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private Store store() {
        return Store.get(getContext());
    }

    private static long idAt(List<String> segments, int index) {
        if (segments.size() <= index) return -1;
        try {
            return Long.parseLong(segments.get(index));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> s = uri.getPathSegments();
        if (s.isEmpty()) return null;
        SQLiteDatabase db = store().getReadableDatabase();
        Cursor cursor;
        switch (s.get(0)) {
            case "contacts": {
                long id = idAt(s, 1);
                String where = id == -1 ? selection : TelephonyStore.and("_id = ?", selection);
                String[] args = id == -1 ? selectionArgs : TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs);
                cursor = db.query("view_contacts", projection, where, args, null, null, sortOrder);
                break;
            }
            case "data": {
                boolean phones = s.size() > 1 && s.get(1).equals("phones");
                long id = idAt(s, phones ? 2 : 1);
                String where = id == -1 ? selection : TelephonyStore.and("_id = ?", selection);
                String[] args = id == -1 ? selectionArgs : TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs);
                cursor = db.query("view_phones", projection, where, args, null, null, sortOrder);
                break;
            }
            case "phone_lookup": {
                String number = s.size() > 1 ? s.get(1) : "";
                cursor = phoneLookup(db, number, projection);
                break;
            }
            default:
                return null;
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private static final String[] LOOKUP_COLUMNS = {"_id", "contact_id", "lookup", "display_name", "number", "type",
            "label", "normalized_number", "photo_uri", "photo_thumb_uri", "starred", "has_phone_number"};

    private Cursor phoneLookup(SQLiteDatabase db, String number, String[] projection) {
        String[] columns = projection != null ? projection : LOOKUP_COLUMNS;
        MatrixCursor out = new MatrixCursor(columns);
        try (Cursor rows = db.rawQuery("SELECT contact_id, lookup, display_name, data1, data2, data3, data4, photo_uri,"
                + " photo_thumb_uri, starred FROM view_phones ORDER BY contact_id", null)) {
            java.util.Set<Long> seen = new java.util.HashSet<>();
            while (rows.moveToNext()) {
                String candidate = rows.getString(3);
                if (candidate == null || !PhoneNumberUtils.compare(candidate, number)) continue;
                if (!seen.add(rows.getLong(0))) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id": case "contact_id": row[i] = rows.getLong(0); break;
                        case "lookup": row[i] = rows.getString(1); break;
                        case "display_name": row[i] = rows.getString(2); break;
                        case "number": row[i] = candidate; break;
                        case "type": row[i] = rows.getInt(4); break;
                        case "label": row[i] = rows.getString(5); break;
                        case "normalized_number": row[i] = rows.getString(6); break;
                        case "photo_uri": row[i] = rows.getString(7); break;
                        case "photo_thumb_uri": row[i] = rows.getString(8); break;
                        case "starred": row[i] = rows.getInt(9); break;
                        case "has_phone_number": row[i] = 1; break;
                        default: row[i] = null;
                    }
                }
                out.addRow(row);
            }
        }
        return out;
    }

    @Override
    public String getType(Uri uri) {
        List<String> s = uri.getPathSegments();
        // Every URI that is not data reports the single-contact item type, even the contacts
        // directory. The platform gives Contacts.CONTENT_TYPE for that directory.
        if (!s.isEmpty() && s.get(0).equals("data")) return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
        return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> s = uri.getPathSegments();
        if (s.isEmpty()) return null;
        SQLiteDatabase db = store().getWritableDatabase();
        Uri result;
        switch (s.get(0)) {
            // The platform provider refuses inserts on contacts and builds contacts from raw
            // contacts. This stub creates the contact row directly, and it serves no raw_contacts
            // path.
            case "contacts": {
                ContentValues row = new ContentValues();
                row.put("display_name", values.getAsString("display_name"));
                String lookup = values.getAsString("lookup");
                row.put("lookup", lookup != null ? lookup : UUID.randomUUID().toString());
                if (values.containsKey("starred")) row.put("starred", values.getAsInteger("starred"));
                if (values.containsKey("photo_uri")) row.put("photo_uri", values.getAsString("photo_uri"));
                row.put("contact_last_updated_timestamp", System.currentTimeMillis());
                long id = db.insert("contacts", null, row);
                result = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                break;
            }
            // Every data insert is stored as a phone row, whatever its mimetype. On the platform,
            // names, emails and other kinds of data keep their own mimetype.
            case "data": {
                Long contactId = values.getAsLong("contact_id");
                if (contactId == null) contactId = values.getAsLong("raw_contact_id");
                String number = values.getAsString("data1");
                ContentValues row = new ContentValues();
                row.put("contact_id", contactId);
                row.put("number", number);
                row.put("normalized_number", number == null ? null : PhoneNumberUtils.normalizeNumber(number));
                if (values.containsKey("data2")) row.put("type", values.getAsInteger("data2"));
                if (values.containsKey("data3")) row.put("label", values.getAsString("data3"));
                if (values.containsKey("is_primary")) row.put("is_primary", values.getAsInteger("is_primary"));
                if (values.containsKey("account_type")) row.put("account_type", values.getAsString("account_type"));
                long id = db.insert("phones", null, row);
                result = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
                break;
            }
            default:
                return null;
        }
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> s = uri.getPathSegments();
        // Only contacts can be updated here. A data URI returns 0, unlike the platform provider,
        // which updates the matching data rows.
        if (s.isEmpty() || !s.get(0).equals("contacts")) return 0;
        long id = idAt(s, 1);
        String where = id == -1 ? selection : TelephonyStore.and("_id = ?", selection);
        String[] args = id == -1 ? selectionArgs : TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs);
        // Here contact_last_updated_timestamp is set only when a contact is inserted. The platform
        // also moves it forward when the contact or any of its data changes.
        int count = store().getWritableDatabase().update("contacts", values, where, args);
        if (count > 0) getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> s = uri.getPathSegments();
        if (s.isEmpty()) return 0;
        SQLiteDatabase db = store().getWritableDatabase();
        int count = 0;
        if (s.get(0).equals("contacts")) {
            long id = idAt(s, 1);
            String where = id == -1 ? selection : TelephonyStore.and("_id = ?", selection);
            String[] args = id == -1 ? selectionArgs : TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs);
            try (Cursor cursor = db.query("contacts", new String[]{"_id"}, where, args, null, null, null)) {
                while (cursor.moveToNext()) db.delete("phones", "contact_id = ?", new String[]{String.valueOf(cursor.getLong(0))});
            }
            count = db.delete("contacts", where, args);
        } else if (s.get(0).equals("data")) {
            boolean phones = s.size() > 1 && s.get(1).equals("phones");
            long id = idAt(s, phones ? 2 : 1);
            String where = id == -1 ? selection : TelephonyStore.and("_id = ?", selection);
            String[] args = id == -1 ? selectionArgs : TelephonyStore.args(new String[]{String.valueOf(id)}, selectionArgs);
            count = db.delete("phones", where, args);
        }
        if (count > 0) getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        return count;
    }
}
