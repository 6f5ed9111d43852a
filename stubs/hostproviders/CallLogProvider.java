// Stand-in for the device's call log content provider (authority "call_log", android.provider.CallLog.Calls),
// for running the app under Robolectric. Plain SQLite; values as parameters.
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;

/**
 * content://call_log/calls: query (projection, selection, sort order) and insert of calls (number, type, date,
 * duration, name). The phone writes a call here when it ends.
 */
public class CallLogProvider extends ContentProvider {

    private static final class Store extends SQLiteOpenHelper {
        Store(Context context) {
            super(context, "host-call-log.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, type INTEGER DEFAULT 1,"
                    + " date INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, name TEXT, new INTEGER DEFAULT 1)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private Store store;

    @Override
    public boolean onCreate() {
        store = new Store(getContext());
        return true;
    }

    private static boolean isCalls(Uri uri) {
        return !uri.getPathSegments().isEmpty() && uri.getPathSegments().get(0).equals("calls");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!isCalls(uri)) return null;
        // A calls/# URI is not narrowed to that id here, unlike the platform call log provider,
        // which returns only that call.
        Cursor cursor = store.getReadableDatabase().query("calls", projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CallLog.Calls.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!isCalls(uri)) return null;
        long id = store.getWritableDatabase().insert("calls", null, values);
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public String getType(Uri uri) {
        return CallLog.Calls.CONTENT_TYPE;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // This updates nothing and returns 0, unlike the platform call log provider, which updates
        // the matching calls.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // This deletes nothing and returns 0, unlike the platform call log provider, which deletes
        // the matching calls.
        return 0;
    }
}
