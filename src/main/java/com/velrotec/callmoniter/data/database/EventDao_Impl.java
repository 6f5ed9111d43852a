/*
 * Stores and queries rows of an `events` table in SQLite for `Event` objects. Each is keyed in
 * practice by its `transactionId` text, and the rest is many text columns plus a few numeric ones.
 * Writes go through one prepared insert adapter for whole rows, or through single-purpose UPDATE
 * statements that each overwrite one to three columns of every row with a given `transactionId`.
 * Reads either map whole rows back into `Event` objects or return one scalar (a flag, count or
 * text) for a `transactionId`. Every method is a Kotlin suspend function in Java form and hands
 * its SQL work to `DBUtil.performSuspending` on the shared `RoomDatabase`.
 */
package com.velrotec.callmoniter.data.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.velrotec.callmoniter.domain.entity.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements `EventDao` against Room's connection API. Every method prepares its statement inside
 * the `performSuspending` block and closes it in a `finally`, so no statement outlives a call. The
 * only state kept between calls is the database handle and the prebuilt insert adapter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Shared database handle that every method passes to `DBUtil.performSuspending`. That call
  // supplies the connection, the threading and, for writes, the transaction.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every `insertEvent` call. It holds the INSERT text
  // and the rule for binding an `Event`'s 43 fields to its placeholders.
  private final EntityInsertAdapter<Event> __insertAdapterOfEvent;

  // Stores the database and builds the insert adapter up front, so the insert SQL and binding
  // logic are not recreated for each insert.
  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs `createQuery` with `bind`: the framework prepares the query and then calls
    // `bind` for the entity. Placeholder numbers in `bind` therefore have to follow the column
    // order written in the INSERT text exactly.
    this.__insertAdapterOfEvent = new EntityInsertAdapter<Event>() {
      // Binds the 43 placeholders of the INSERT in column-list order. Position 1 is `id`, 2 is
      // `deviceId`, and so on up to 43 for `isSynced`. If a column is added, removed or reordered,
      // this method and the query text must change together, or values land in the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Event entity) {
        // The id is a primitive and is bound without a null check. The INSERT wraps this
        // placeholder in `nullif(?, 0)`, so an id of 0 reaches SQLite as NULL while a value such
        // as 7 is stored as 7.
        statement.bindLong(1, entity.getId());
        // Each nullable text field follows the same pattern. A null getter result is bound as SQL
        // NULL rather than text, so a later `isNull` read returns null instead of a string.
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceId());
        }
        if (entity.getTransactionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTransactionId());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPackageName());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBrand());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getModel());
        }
        if (entity.getOsVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getOsVersion());
        }
        // `permission` is a primitive int, so it is bound directly as a long with no null branch.
        // Every inserted row gets a concrete number here.
        statement.bindLong(8, entity.getPermission());
        if (entity.getCdoOpenTimeStamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCdoOpenTimeStamp());
        }
        if (entity.getDay() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDay());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAppVersion());
        }
        if (entity.getSdkVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSdkVersion());
        }
        if (entity.getInternet() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getInternet());
        }
        if (entity.getPhoneStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPhoneStatus());
        }
        if (entity.getAdmobRequestTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getAdmobRequestTime());
        }
        if (entity.getAdmobLoadedTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAdmobLoadedTime());
        }
        if (entity.getAdmobFailedTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAdmobFailedTime());
        }
        if (entity.getAdmobShowTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getAdmobShowTime());
        }
        if (entity.getMetaRequestTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getMetaRequestTime());
        }
        if (entity.getMetaLoadedTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMetaLoadedTime());
        }
        if (entity.getMetaFailedTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getMetaFailedTime());
        }
        if (entity.getMetaShowTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getMetaShowTime());
        }
        if (entity.getAppLovinRequestTime() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getAppLovinRequestTime());
        }
        if (entity.getAppLovinLoadedTime() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getAppLovinLoadedTime());
        }
        if (entity.getAppLovinFailedTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getAppLovinFailedTime());
        }
        if (entity.getAppLovinShowTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getAppLovinShowTime());
        }
        if (entity.getAdFailedError() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getAdFailedError());
        }
        if (entity.getAdNetwork() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAdNetwork());
        }
        if (entity.getAdType() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getAdType());
        }
        if (entity.getAdCache() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getAdCache());
        }
        // Despite the `is` prefix, `isInAppPurchased` returns a nullable string and is stored as
        // text. The same holds for `isCDOEnabled` and `isAdClicked` below; only `isSynced` is
        // stored as a number.
        if (entity.isInAppPurchased() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.isInAppPurchased());
        }
        if (entity.getBgStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getBgStatus());
        }
        if (entity.getCdoClosedTime() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getCdoClosedTime());
        }
        if (entity.getCdoClosedAdsStatus() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getCdoClosedAdsStatus());
        }
        if (entity.getDeviceInfo() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getDeviceInfo());
        }
        if (entity.isCDOEnabled() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.isCDOEnabled());
        }
        if (entity.getMiuiPermission() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getMiuiPermission());
        }
        if (entity.getInternetType() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getInternetType());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getCountry());
        }
        if (entity.getMicroValueJson() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMicroValueJson());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getUserType());
        }
        if (entity.isAdClicked() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.isAdClicked());
        }
        // `isSynced` is a primitive boolean, encoded as 1 for true and 0 for false. The read paths
        // decode it with `!= 0`, and `getEventsWithDataSentFalse` filters on `isSynced = 0`.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(43, _tmp);
      }

      // Supplies the statement text that the adapter prepares. Its column list sets the
      // placeholder numbering that `bind` relies on.
      @Override
      @NonNull
      public String createQuery() {
        // `INSERT OR IGNORE` makes a row that would break a uniqueness constraint get skipped
        // silently, with no exception and no change to the existing row. `nullif(?, 0)` turns an
        // id of 0 into NULL, which lets SQLite assign the key when `id` is an integer primary key.
        // The list names 43 columns, and the VALUES part has 43 placeholders.
        return "INSERT OR IGNORE INTO `events` (`id`,`deviceId`,`transactionId`,`packageName`,`brand`,`model`,`osVersion`,`permission`,`cdoOpenTimeStamp`,`day`,`appVersion`,`sdkVersion`,`internet`,`phoneStatus`,`admobRequestTime`,`admobLoadedTime`,`admobFailedTime`,`admobShowTime`,`metaRequestTime`,`metaLoadedTime`,`metaFailedTime`,`metaShowTime`,`appLovinRequestTime`,`appLovinLoadedTime`,`appLovinFailedTime`,`appLovinShowTime`,`adFailedError`,`adNetwork`,`adType`,`adCache`,`isInAppPurchased`,`bgStatus`,`cdoClosedTime`,`cdoClosedAdsStatus`,`deviceInfo`,`isCDOEnabled`,`MIUI_Permission`,`internetType`,`country`,`microValueJson`,`userType`,`isAdClicked`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // Returns an empty list because every field is bound as text, long or a 0/1 boolean, so no type
  // converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one `Event` in a writable transaction and completes with `Unit`. A conflicting row is
  // ignored because of `OR IGNORE`, so the caller gets no signal that nothing was written.
  @Override
  public Object insertEvent(final Event event, final Continuation<? super Unit> $completion) {
    // The flags are read-only `false` and in-transaction `true`: the block runs on a writable
    // connection inside a transaction. The return value follows Kotlin's suspend convention,
    // either the result or the suspension marker handled through `$completion`.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter prepares its INSERT on this connection, runs `bind` with `event`, executes it
      // and closes the statement.
      __insertAdapterOfEvent.insert(_connection, event);
      // Suspend functions that return nothing complete with `Unit.INSTANCE`.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Loads every row of `events` into a new list of `Event` objects, in whatever order SQLite
  // returns them, since the query has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public Object getAllEvents(final Continuation<? super List<Event>> $completion) {
    // `SELECT *` returns all columns. The code below finds them by name, so a change in table
    // column order does not break the mapping.
    final String _sql = "SELECT * FROM events";
    // Reads use read-only `true` and in-transaction `false`: a read-only connection with no
    // explicit transaction, because nothing is written.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared inside the block because it belongs to this connection. The
      // `finally` below closes it even if a column lookup or read throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column's position in the result is resolved once by name before the row loop,
        // instead of once per row. `getColumnIndexOrThrow` fails at once if a named column is
        // absent, rather than reading the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "osVersion");
        final int _columnIndexOfPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission");
        final int _columnIndexOfCdoOpenTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoOpenTimeStamp");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersion");
        final int _columnIndexOfSdkVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sdkVersion");
        final int _columnIndexOfInternet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internet");
        final int _columnIndexOfPhoneStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneStatus");
        final int _columnIndexOfAdmobRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobRequestTime");
        final int _columnIndexOfAdmobLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobLoadedTime");
        final int _columnIndexOfAdmobFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobFailedTime");
        final int _columnIndexOfAdmobShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobShowTime");
        final int _columnIndexOfMetaRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaRequestTime");
        final int _columnIndexOfMetaLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaLoadedTime");
        final int _columnIndexOfMetaFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaFailedTime");
        final int _columnIndexOfMetaShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaShowTime");
        final int _columnIndexOfAppLovinRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinRequestTime");
        final int _columnIndexOfAppLovinLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinLoadedTime");
        final int _columnIndexOfAppLovinFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinFailedTime");
        final int _columnIndexOfAppLovinShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinShowTime");
        final int _columnIndexOfAdFailedError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adFailedError");
        final int _columnIndexOfAdNetwork = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adNetwork");
        final int _columnIndexOfAdType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adType");
        final int _columnIndexOfAdCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adCache");
        final int _columnIndexOfIsInAppPurchased = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInAppPurchased");
        final int _columnIndexOfBgStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgStatus");
        final int _columnIndexOfCdoClosedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedTime");
        final int _columnIndexOfCdoClosedAdsStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedAdsStatus");
        final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceInfo");
        final int _columnIndexOfIsCDOEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCDOEnabled");
        // This column is spelled `MIUI_Permission` in the table, unlike the camel-case getter
        // `getMiuiPermission`, and the lookup must use the table spelling.
        final int _columnIndexOfMiuiPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MIUI_Permission");
        final int _columnIndexOfInternetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internetType");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfMicroValueJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "microValueJson");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfIsAdClicked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdClicked");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        // Collects one `Event` per row. The list is created before stepping, so it is returned
        // empty when no rows exist.
        final List<Event> _result = new ArrayList<Event>();
        // `step()` moves to the next row and returns false once the rows run out. The loop body
        // therefore runs exactly once per row.
        while (_stmt.step()) {
          final Event _item;
          final long _tmpId;
          // `id` is read straight as a long without a null check. SQLite's integer read reports a
          // NULL cell as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDeviceId;
          // Nullable text columns are tested with `isNull` first, so a SQL NULL becomes a Java
          // null rather than text.
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          final String _tmpTransactionId;
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          final String _tmpOsVersion;
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion);
          }
          final int _tmpPermission;
          // `permission` is read as a long and narrowed to int. A stored value outside int range
          // keeps only its low 32 bits, so 4294967297 would read back as 1.
          _tmpPermission = (int) (_stmt.getLong(_columnIndexOfPermission));
          final String _tmpCdoOpenTimeStamp;
          if (_stmt.isNull(_columnIndexOfCdoOpenTimeStamp)) {
            _tmpCdoOpenTimeStamp = null;
          } else {
            _tmpCdoOpenTimeStamp = _stmt.getText(_columnIndexOfCdoOpenTimeStamp);
          }
          final String _tmpDay;
          if (_stmt.isNull(_columnIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _stmt.getText(_columnIndexOfDay);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpSdkVersion;
          if (_stmt.isNull(_columnIndexOfSdkVersion)) {
            _tmpSdkVersion = null;
          } else {
            _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion);
          }
          final String _tmpInternet;
          if (_stmt.isNull(_columnIndexOfInternet)) {
            _tmpInternet = null;
          } else {
            _tmpInternet = _stmt.getText(_columnIndexOfInternet);
          }
          final String _tmpPhoneStatus;
          if (_stmt.isNull(_columnIndexOfPhoneStatus)) {
            _tmpPhoneStatus = null;
          } else {
            _tmpPhoneStatus = _stmt.getText(_columnIndexOfPhoneStatus);
          }
          final String _tmpAdmobRequestTime;
          if (_stmt.isNull(_columnIndexOfAdmobRequestTime)) {
            _tmpAdmobRequestTime = null;
          } else {
            _tmpAdmobRequestTime = _stmt.getText(_columnIndexOfAdmobRequestTime);
          }
          final String _tmpAdmobLoadedTime;
          if (_stmt.isNull(_columnIndexOfAdmobLoadedTime)) {
            _tmpAdmobLoadedTime = null;
          } else {
            _tmpAdmobLoadedTime = _stmt.getText(_columnIndexOfAdmobLoadedTime);
          }
          final String _tmpAdmobFailedTime;
          if (_stmt.isNull(_columnIndexOfAdmobFailedTime)) {
            _tmpAdmobFailedTime = null;
          } else {
            _tmpAdmobFailedTime = _stmt.getText(_columnIndexOfAdmobFailedTime);
          }
          final String _tmpAdmobShowTime;
          if (_stmt.isNull(_columnIndexOfAdmobShowTime)) {
            _tmpAdmobShowTime = null;
          } else {
            _tmpAdmobShowTime = _stmt.getText(_columnIndexOfAdmobShowTime);
          }
          final String _tmpMetaRequestTime;
          if (_stmt.isNull(_columnIndexOfMetaRequestTime)) {
            _tmpMetaRequestTime = null;
          } else {
            _tmpMetaRequestTime = _stmt.getText(_columnIndexOfMetaRequestTime);
          }
          final String _tmpMetaLoadedTime;
          if (_stmt.isNull(_columnIndexOfMetaLoadedTime)) {
            _tmpMetaLoadedTime = null;
          } else {
            _tmpMetaLoadedTime = _stmt.getText(_columnIndexOfMetaLoadedTime);
          }
          final String _tmpMetaFailedTime;
          if (_stmt.isNull(_columnIndexOfMetaFailedTime)) {
            _tmpMetaFailedTime = null;
          } else {
            _tmpMetaFailedTime = _stmt.getText(_columnIndexOfMetaFailedTime);
          }
          final String _tmpMetaShowTime;
          if (_stmt.isNull(_columnIndexOfMetaShowTime)) {
            _tmpMetaShowTime = null;
          } else {
            _tmpMetaShowTime = _stmt.getText(_columnIndexOfMetaShowTime);
          }
          final String _tmpAppLovinRequestTime;
          if (_stmt.isNull(_columnIndexOfAppLovinRequestTime)) {
            _tmpAppLovinRequestTime = null;
          } else {
            _tmpAppLovinRequestTime = _stmt.getText(_columnIndexOfAppLovinRequestTime);
          }
          final String _tmpAppLovinLoadedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinLoadedTime)) {
            _tmpAppLovinLoadedTime = null;
          } else {
            _tmpAppLovinLoadedTime = _stmt.getText(_columnIndexOfAppLovinLoadedTime);
          }
          final String _tmpAppLovinFailedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinFailedTime)) {
            _tmpAppLovinFailedTime = null;
          } else {
            _tmpAppLovinFailedTime = _stmt.getText(_columnIndexOfAppLovinFailedTime);
          }
          final String _tmpAppLovinShowTime;
          if (_stmt.isNull(_columnIndexOfAppLovinShowTime)) {
            _tmpAppLovinShowTime = null;
          } else {
            _tmpAppLovinShowTime = _stmt.getText(_columnIndexOfAppLovinShowTime);
          }
          final String _tmpAdFailedError;
          if (_stmt.isNull(_columnIndexOfAdFailedError)) {
            _tmpAdFailedError = null;
          } else {
            _tmpAdFailedError = _stmt.getText(_columnIndexOfAdFailedError);
          }
          final String _tmpAdNetwork;
          if (_stmt.isNull(_columnIndexOfAdNetwork)) {
            _tmpAdNetwork = null;
          } else {
            _tmpAdNetwork = _stmt.getText(_columnIndexOfAdNetwork);
          }
          final String _tmpAdType;
          if (_stmt.isNull(_columnIndexOfAdType)) {
            _tmpAdType = null;
          } else {
            _tmpAdType = _stmt.getText(_columnIndexOfAdType);
          }
          final String _tmpAdCache;
          if (_stmt.isNull(_columnIndexOfAdCache)) {
            _tmpAdCache = null;
          } else {
            _tmpAdCache = _stmt.getText(_columnIndexOfAdCache);
          }
          // Read back as text to match how `bind` wrote it, so the caller gets the same string
          // value and no boolean conversion happens here.
          final String _tmpIsInAppPurchased;
          if (_stmt.isNull(_columnIndexOfIsInAppPurchased)) {
            _tmpIsInAppPurchased = null;
          } else {
            _tmpIsInAppPurchased = _stmt.getText(_columnIndexOfIsInAppPurchased);
          }
          final String _tmpBgStatus;
          if (_stmt.isNull(_columnIndexOfBgStatus)) {
            _tmpBgStatus = null;
          } else {
            _tmpBgStatus = _stmt.getText(_columnIndexOfBgStatus);
          }
          final String _tmpCdoClosedTime;
          if (_stmt.isNull(_columnIndexOfCdoClosedTime)) {
            _tmpCdoClosedTime = null;
          } else {
            _tmpCdoClosedTime = _stmt.getText(_columnIndexOfCdoClosedTime);
          }
          final String _tmpCdoClosedAdsStatus;
          if (_stmt.isNull(_columnIndexOfCdoClosedAdsStatus)) {
            _tmpCdoClosedAdsStatus = null;
          } else {
            _tmpCdoClosedAdsStatus = _stmt.getText(_columnIndexOfCdoClosedAdsStatus);
          }
          final String _tmpDeviceInfo;
          if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
          }
          final String _tmpIsCDOEnabled;
          if (_stmt.isNull(_columnIndexOfIsCDOEnabled)) {
            _tmpIsCDOEnabled = null;
          } else {
            _tmpIsCDOEnabled = _stmt.getText(_columnIndexOfIsCDOEnabled);
          }
          final String _tmpMiuiPermission;
          if (_stmt.isNull(_columnIndexOfMiuiPermission)) {
            _tmpMiuiPermission = null;
          } else {
            _tmpMiuiPermission = _stmt.getText(_columnIndexOfMiuiPermission);
          }
          final String _tmpInternetType;
          if (_stmt.isNull(_columnIndexOfInternetType)) {
            _tmpInternetType = null;
          } else {
            _tmpInternetType = _stmt.getText(_columnIndexOfInternetType);
          }
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          final String _tmpMicroValueJson;
          if (_stmt.isNull(_columnIndexOfMicroValueJson)) {
            _tmpMicroValueJson = null;
          } else {
            _tmpMicroValueJson = _stmt.getText(_columnIndexOfMicroValueJson);
          }
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          final String _tmpIsAdClicked;
          if (_stmt.isNull(_columnIndexOfIsAdClicked)) {
            _tmpIsAdClicked = null;
          } else {
            _tmpIsAdClicked = _stmt.getText(_columnIndexOfIsAdClicked);
          }
          final boolean _tmpIsSynced;
          final int _tmp;
          // Reverses the 1/0 encoding from `bind`. Any nonzero stored value, such as 2, reads as
          // true, and 0 or NULL reads as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _tmpIsSynced = _tmp != 0;
          // All 43 values are passed to the `Event` constructor by position, so their order must
          // match the constructor's parameter order. The column lookups above only guarantee that
          // each value came from the right column.
          _item = new Event(_tmpId,_tmpDeviceId,_tmpTransactionId,_tmpPackageName,_tmpBrand,_tmpModel,_tmpOsVersion,_tmpPermission,_tmpCdoOpenTimeStamp,_tmpDay,_tmpAppVersion,_tmpSdkVersion,_tmpInternet,_tmpPhoneStatus,_tmpAdmobRequestTime,_tmpAdmobLoadedTime,_tmpAdmobFailedTime,_tmpAdmobShowTime,_tmpMetaRequestTime,_tmpMetaLoadedTime,_tmpMetaFailedTime,_tmpMetaShowTime,_tmpAppLovinRequestTime,_tmpAppLovinLoadedTime,_tmpAppLovinFailedTime,_tmpAppLovinShowTime,_tmpAdFailedError,_tmpAdNetwork,_tmpAdType,_tmpAdCache,_tmpIsInAppPurchased,_tmpBgStatus,_tmpCdoClosedTime,_tmpCdoClosedAdsStatus,_tmpDeviceInfo,_tmpIsCDOEnabled,_tmpMiuiPermission,_tmpInternetType,_tmpCountry,_tmpMicroValueJson,_tmpUserType,_tmpIsAdClicked,_tmpIsSynced);
          _result.add(_item);
        }
        // Returns inside the `try`, so the `finally` closes the statement after the list is
        // complete.
        return _result;
      } finally {
        // Closing in `finally` releases the prepared statement whether the block returns normally
        // or throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Reports whether the `admobLoadedTime` column of the row with `transId` is missing, NULL or
  // empty. It returns true when no such row exists, and false only when a row exists and holds
  // non-empty text.
  @Override
  public Object isAdMobLoadedTimeEmpty(final String transId,
      final Continuation<? super Boolean> $completion) {
    // The inner scalar subquery yields 1 for a NULL or empty column and 0 otherwise. When no row
    // matches, the subquery itself is NULL, and `IFNULL(..., 1)` maps that to 1. So '' gives 1
    // (true), a stored time gives 0 (false) and an unknown id gives 1 (true). With several
    // matching rows, `LIMIT 1` picks one in an order the query does not fix.
    final String _sql = "\n"
            + "    SELECT IFNULL((\n"
            + "        SELECT CASE WHEN admobLoadedTime IS NULL OR admobLoadedTime = '' THEN 1 ELSE 0 END\n"
            + "        FROM events WHERE transactionId = ? LIMIT 1\n"
            + "    ), 1)\n";
    // A read-only connection without a transaction is enough for this single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id is bound as SQL NULL. `transactionId = NULL` is never true in SQL, so no row
        // matches and the `IFNULL` fallback makes the answer true.
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final Boolean _result;
        // The outer SELECT has no FROM clause, so it produces a single row holding the computed
        // flag.
        if (_stmt.step()) {
          final Integer _tmp;
          // Result columns are numbered from 0 when read, while bind placeholders above are
          // numbered from 1.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            // Converts the 0/1 flag to a Boolean: 1 becomes true (empty) and 0 becomes false.
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same check as `isAdMobLoadedTimeEmpty`, but on the `appLovinLoadedTime` column. It returns
  // true for a NULL, empty or missing row, and false only when the row holds non-empty text.
  @Override
  public Object isAppLovinLoadedTimeEmpty(final String transId,
      final Continuation<? super Boolean> $completion) {
    // The `CASE` gives 1 for NULL or '' and 0 otherwise. `IFNULL(..., 1)` turns the no-row case
    // into 1, so an unknown `transId` reads as empty.
    final String _sql = "\n"
            + "    SELECT IFNULL((\n"
            + "        SELECT CASE WHEN appLovinLoadedTime IS NULL OR appLovinLoadedTime = '' THEN 1 ELSE 0 END\n"
            + "        FROM events WHERE transactionId = ? LIMIT 1\n"
            + "    ), 1)\n";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the `adCache` text of the row with `transId`. When no row matches or the column is
  // NULL, it falls back to the empty-string literal from the SQL instead of null.
  @Override
  public Object getAdCacheFlag(final String transId,
      final Continuation<? super String> $completion) {
    // `IFNULL` covers both the no-row case (subquery is NULL) and a stored NULL, so a stored value
    // such as 'x' comes back as 'x' and anything missing comes back as the literal ''.
    final String _sql = "\n"
            + "    SELECT IFNULL((\n"
            + "        SELECT adCache FROM events WHERE transactionId = ? LIMIT 1\n"
            + "    ), '')\n";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final String _result;
        if (_stmt.step()) {
          // Kept as a plain text read of column 0. Because of the `IFNULL` above, the value handed
          // back is text whenever the single outer row is present.
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns `cdoClosedAdsStatus` for the row with `transId`. Unlike `getAdCacheFlag`, there is no
  // `IFNULL`, so null means either no matching row or a stored NULL, and the two cannot be told
  // apart.
  @Override
  public Object getAdsStatus(final String transId,
      final Continuation<? super String> $completion) {
    // `LIMIT 1` stops after the first match. If several rows share the id, which one supplies the
    // value is not fixed by the query.
    final String _sql = "SELECT cdoClosedAdsStatus FROM events WHERE transactionId = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          // No row came back because nothing matched `transId`, so the result is null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists every row whose `isSynced` is 0, leaving out the row whose `transactionId` equals the
  // argument. Rows synced with 1 or any other nonzero value are excluded, and the list is empty
  // when nothing qualifies.
  @Override
  public Object getEventsWithDataSentFalse(final String excludedTransactionId,
      final Continuation<? super List<Event>> $completion) {
    // SQL `!=` with NULL is never true. If `excludedTransactionId` is null the query returns no
    // rows at all, and rows whose own `transactionId` is NULL are never returned whatever the
    // argument.
    final String _sql = "SELECT * FROM events WHERE isSynced = 0 AND transactionId != ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The argument is bound before the column lookups. Binding and column-name lookup are
        // independent, so the order between them does not affect the result.
        if (excludedTransactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, excludedTransactionId);
        }
        // Column positions are resolved by name once per call, exactly as in `getAllEvents`, so
        // both methods build `Event` objects the same way.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "osVersion");
        final int _columnIndexOfPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission");
        final int _columnIndexOfCdoOpenTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoOpenTimeStamp");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersion");
        final int _columnIndexOfSdkVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sdkVersion");
        final int _columnIndexOfInternet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internet");
        final int _columnIndexOfPhoneStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneStatus");
        final int _columnIndexOfAdmobRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobRequestTime");
        final int _columnIndexOfAdmobLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobLoadedTime");
        final int _columnIndexOfAdmobFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobFailedTime");
        final int _columnIndexOfAdmobShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobShowTime");
        final int _columnIndexOfMetaRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaRequestTime");
        final int _columnIndexOfMetaLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaLoadedTime");
        final int _columnIndexOfMetaFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaFailedTime");
        final int _columnIndexOfMetaShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaShowTime");
        final int _columnIndexOfAppLovinRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinRequestTime");
        final int _columnIndexOfAppLovinLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinLoadedTime");
        final int _columnIndexOfAppLovinFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinFailedTime");
        final int _columnIndexOfAppLovinShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinShowTime");
        final int _columnIndexOfAdFailedError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adFailedError");
        final int _columnIndexOfAdNetwork = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adNetwork");
        final int _columnIndexOfAdType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adType");
        final int _columnIndexOfAdCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adCache");
        final int _columnIndexOfIsInAppPurchased = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInAppPurchased");
        final int _columnIndexOfBgStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgStatus");
        final int _columnIndexOfCdoClosedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedTime");
        final int _columnIndexOfCdoClosedAdsStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedAdsStatus");
        final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceInfo");
        final int _columnIndexOfIsCDOEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCDOEnabled");
        final int _columnIndexOfMiuiPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MIUI_Permission");
        final int _columnIndexOfInternetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internetType");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfMicroValueJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "microValueJson");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfIsAdClicked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdClicked");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final List<Event> _result = new ArrayList<Event>();
        // Each step yields one unsynced row. The loop body maps it field by field into an `Event`
        // and appends it to the result.
        while (_stmt.step()) {
          final Event _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          final String _tmpTransactionId;
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          final String _tmpOsVersion;
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion);
          }
          final int _tmpPermission;
          _tmpPermission = (int) (_stmt.getLong(_columnIndexOfPermission));
          final String _tmpCdoOpenTimeStamp;
          if (_stmt.isNull(_columnIndexOfCdoOpenTimeStamp)) {
            _tmpCdoOpenTimeStamp = null;
          } else {
            _tmpCdoOpenTimeStamp = _stmt.getText(_columnIndexOfCdoOpenTimeStamp);
          }
          final String _tmpDay;
          if (_stmt.isNull(_columnIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _stmt.getText(_columnIndexOfDay);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpSdkVersion;
          if (_stmt.isNull(_columnIndexOfSdkVersion)) {
            _tmpSdkVersion = null;
          } else {
            _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion);
          }
          final String _tmpInternet;
          if (_stmt.isNull(_columnIndexOfInternet)) {
            _tmpInternet = null;
          } else {
            _tmpInternet = _stmt.getText(_columnIndexOfInternet);
          }
          final String _tmpPhoneStatus;
          if (_stmt.isNull(_columnIndexOfPhoneStatus)) {
            _tmpPhoneStatus = null;
          } else {
            _tmpPhoneStatus = _stmt.getText(_columnIndexOfPhoneStatus);
          }
          final String _tmpAdmobRequestTime;
          if (_stmt.isNull(_columnIndexOfAdmobRequestTime)) {
            _tmpAdmobRequestTime = null;
          } else {
            _tmpAdmobRequestTime = _stmt.getText(_columnIndexOfAdmobRequestTime);
          }
          final String _tmpAdmobLoadedTime;
          if (_stmt.isNull(_columnIndexOfAdmobLoadedTime)) {
            _tmpAdmobLoadedTime = null;
          } else {
            _tmpAdmobLoadedTime = _stmt.getText(_columnIndexOfAdmobLoadedTime);
          }
          final String _tmpAdmobFailedTime;
          if (_stmt.isNull(_columnIndexOfAdmobFailedTime)) {
            _tmpAdmobFailedTime = null;
          } else {
            _tmpAdmobFailedTime = _stmt.getText(_columnIndexOfAdmobFailedTime);
          }
          final String _tmpAdmobShowTime;
          if (_stmt.isNull(_columnIndexOfAdmobShowTime)) {
            _tmpAdmobShowTime = null;
          } else {
            _tmpAdmobShowTime = _stmt.getText(_columnIndexOfAdmobShowTime);
          }
          final String _tmpMetaRequestTime;
          if (_stmt.isNull(_columnIndexOfMetaRequestTime)) {
            _tmpMetaRequestTime = null;
          } else {
            _tmpMetaRequestTime = _stmt.getText(_columnIndexOfMetaRequestTime);
          }
          final String _tmpMetaLoadedTime;
          if (_stmt.isNull(_columnIndexOfMetaLoadedTime)) {
            _tmpMetaLoadedTime = null;
          } else {
            _tmpMetaLoadedTime = _stmt.getText(_columnIndexOfMetaLoadedTime);
          }
          final String _tmpMetaFailedTime;
          if (_stmt.isNull(_columnIndexOfMetaFailedTime)) {
            _tmpMetaFailedTime = null;
          } else {
            _tmpMetaFailedTime = _stmt.getText(_columnIndexOfMetaFailedTime);
          }
          final String _tmpMetaShowTime;
          if (_stmt.isNull(_columnIndexOfMetaShowTime)) {
            _tmpMetaShowTime = null;
          } else {
            _tmpMetaShowTime = _stmt.getText(_columnIndexOfMetaShowTime);
          }
          final String _tmpAppLovinRequestTime;
          if (_stmt.isNull(_columnIndexOfAppLovinRequestTime)) {
            _tmpAppLovinRequestTime = null;
          } else {
            _tmpAppLovinRequestTime = _stmt.getText(_columnIndexOfAppLovinRequestTime);
          }
          final String _tmpAppLovinLoadedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinLoadedTime)) {
            _tmpAppLovinLoadedTime = null;
          } else {
            _tmpAppLovinLoadedTime = _stmt.getText(_columnIndexOfAppLovinLoadedTime);
          }
          final String _tmpAppLovinFailedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinFailedTime)) {
            _tmpAppLovinFailedTime = null;
          } else {
            _tmpAppLovinFailedTime = _stmt.getText(_columnIndexOfAppLovinFailedTime);
          }
          final String _tmpAppLovinShowTime;
          if (_stmt.isNull(_columnIndexOfAppLovinShowTime)) {
            _tmpAppLovinShowTime = null;
          } else {
            _tmpAppLovinShowTime = _stmt.getText(_columnIndexOfAppLovinShowTime);
          }
          final String _tmpAdFailedError;
          if (_stmt.isNull(_columnIndexOfAdFailedError)) {
            _tmpAdFailedError = null;
          } else {
            _tmpAdFailedError = _stmt.getText(_columnIndexOfAdFailedError);
          }
          final String _tmpAdNetwork;
          if (_stmt.isNull(_columnIndexOfAdNetwork)) {
            _tmpAdNetwork = null;
          } else {
            _tmpAdNetwork = _stmt.getText(_columnIndexOfAdNetwork);
          }
          final String _tmpAdType;
          if (_stmt.isNull(_columnIndexOfAdType)) {
            _tmpAdType = null;
          } else {
            _tmpAdType = _stmt.getText(_columnIndexOfAdType);
          }
          final String _tmpAdCache;
          if (_stmt.isNull(_columnIndexOfAdCache)) {
            _tmpAdCache = null;
          } else {
            _tmpAdCache = _stmt.getText(_columnIndexOfAdCache);
          }
          final String _tmpIsInAppPurchased;
          if (_stmt.isNull(_columnIndexOfIsInAppPurchased)) {
            _tmpIsInAppPurchased = null;
          } else {
            _tmpIsInAppPurchased = _stmt.getText(_columnIndexOfIsInAppPurchased);
          }
          final String _tmpBgStatus;
          if (_stmt.isNull(_columnIndexOfBgStatus)) {
            _tmpBgStatus = null;
          } else {
            _tmpBgStatus = _stmt.getText(_columnIndexOfBgStatus);
          }
          final String _tmpCdoClosedTime;
          if (_stmt.isNull(_columnIndexOfCdoClosedTime)) {
            _tmpCdoClosedTime = null;
          } else {
            _tmpCdoClosedTime = _stmt.getText(_columnIndexOfCdoClosedTime);
          }
          final String _tmpCdoClosedAdsStatus;
          if (_stmt.isNull(_columnIndexOfCdoClosedAdsStatus)) {
            _tmpCdoClosedAdsStatus = null;
          } else {
            _tmpCdoClosedAdsStatus = _stmt.getText(_columnIndexOfCdoClosedAdsStatus);
          }
          final String _tmpDeviceInfo;
          if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
          }
          final String _tmpIsCDOEnabled;
          if (_stmt.isNull(_columnIndexOfIsCDOEnabled)) {
            _tmpIsCDOEnabled = null;
          } else {
            _tmpIsCDOEnabled = _stmt.getText(_columnIndexOfIsCDOEnabled);
          }
          final String _tmpMiuiPermission;
          if (_stmt.isNull(_columnIndexOfMiuiPermission)) {
            _tmpMiuiPermission = null;
          } else {
            _tmpMiuiPermission = _stmt.getText(_columnIndexOfMiuiPermission);
          }
          final String _tmpInternetType;
          if (_stmt.isNull(_columnIndexOfInternetType)) {
            _tmpInternetType = null;
          } else {
            _tmpInternetType = _stmt.getText(_columnIndexOfInternetType);
          }
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          final String _tmpMicroValueJson;
          if (_stmt.isNull(_columnIndexOfMicroValueJson)) {
            _tmpMicroValueJson = null;
          } else {
            _tmpMicroValueJson = _stmt.getText(_columnIndexOfMicroValueJson);
          }
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          final String _tmpIsAdClicked;
          if (_stmt.isNull(_columnIndexOfIsAdClicked)) {
            _tmpIsAdClicked = null;
          } else {
            _tmpIsAdClicked = _stmt.getText(_columnIndexOfIsAdClicked);
          }
          final boolean _tmpIsSynced;
          final int _tmp;
          // `isSynced` is decoded with `!= 0`. Every row returned here passed `isSynced = 0`, so
          // each one reads as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _tmpIsSynced = _tmp != 0;
          // Positional construction, as in `getAllEvents`. Any change to the `Event` constructor
          // must be mirrored here and in the other two row mappers.
          _item = new Event(_tmpId,_tmpDeviceId,_tmpTransactionId,_tmpPackageName,_tmpBrand,_tmpModel,_tmpOsVersion,_tmpPermission,_tmpCdoOpenTimeStamp,_tmpDay,_tmpAppVersion,_tmpSdkVersion,_tmpInternet,_tmpPhoneStatus,_tmpAdmobRequestTime,_tmpAdmobLoadedTime,_tmpAdmobFailedTime,_tmpAdmobShowTime,_tmpMetaRequestTime,_tmpMetaLoadedTime,_tmpMetaFailedTime,_tmpMetaShowTime,_tmpAppLovinRequestTime,_tmpAppLovinLoadedTime,_tmpAppLovinFailedTime,_tmpAppLovinShowTime,_tmpAdFailedError,_tmpAdNetwork,_tmpAdType,_tmpAdCache,_tmpIsInAppPurchased,_tmpBgStatus,_tmpCdoClosedTime,_tmpCdoClosedAdsStatus,_tmpDeviceInfo,_tmpIsCDOEnabled,_tmpMiuiPermission,_tmpInternetType,_tmpCountry,_tmpMicroValueJson,_tmpUserType,_tmpIsAdClicked,_tmpIsSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Loads the single row whose `transactionId` equals `transId` as an `Event`, or returns null
  // when none matches. A null `transId` never matches, because `= NULL` is not true in SQL.
  @Override
  public Object getEventById(final String transId,
      final Continuation<? super Event> $completion) {
    // `LIMIT 1` means only the first matching row is read. Duplicates by `transactionId` are not
    // reported, and which duplicate is returned is not fixed.
    final String _sql = "SELECT * FROM events WHERE transactionId = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        final int _columnIndexOfTransactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionId");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "osVersion");
        final int _columnIndexOfPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permission");
        final int _columnIndexOfCdoOpenTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoOpenTimeStamp");
        final int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersion");
        final int _columnIndexOfSdkVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sdkVersion");
        final int _columnIndexOfInternet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internet");
        final int _columnIndexOfPhoneStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneStatus");
        final int _columnIndexOfAdmobRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobRequestTime");
        final int _columnIndexOfAdmobLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobLoadedTime");
        final int _columnIndexOfAdmobFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobFailedTime");
        final int _columnIndexOfAdmobShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admobShowTime");
        final int _columnIndexOfMetaRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaRequestTime");
        final int _columnIndexOfMetaLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaLoadedTime");
        final int _columnIndexOfMetaFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaFailedTime");
        final int _columnIndexOfMetaShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metaShowTime");
        final int _columnIndexOfAppLovinRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinRequestTime");
        final int _columnIndexOfAppLovinLoadedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinLoadedTime");
        final int _columnIndexOfAppLovinFailedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinFailedTime");
        final int _columnIndexOfAppLovinShowTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLovinShowTime");
        final int _columnIndexOfAdFailedError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adFailedError");
        final int _columnIndexOfAdNetwork = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adNetwork");
        final int _columnIndexOfAdType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adType");
        final int _columnIndexOfAdCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adCache");
        final int _columnIndexOfIsInAppPurchased = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInAppPurchased");
        final int _columnIndexOfBgStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgStatus");
        final int _columnIndexOfCdoClosedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedTime");
        final int _columnIndexOfCdoClosedAdsStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdoClosedAdsStatus");
        final int _columnIndexOfDeviceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceInfo");
        final int _columnIndexOfIsCDOEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCDOEnabled");
        final int _columnIndexOfMiuiPermission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "MIUI_Permission");
        final int _columnIndexOfInternetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internetType");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfMicroValueJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "microValueJson");
        final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
        final int _columnIndexOfIsAdClicked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAdClicked");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSynced");
        final Event _result;
        // A single `step()` instead of a loop: the first row, if any, becomes the result, and any
        // further rows are ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          final String _tmpTransactionId;
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final String _tmpBrand;
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand);
          }
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          final String _tmpOsVersion;
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion);
          }
          final int _tmpPermission;
          _tmpPermission = (int) (_stmt.getLong(_columnIndexOfPermission));
          final String _tmpCdoOpenTimeStamp;
          if (_stmt.isNull(_columnIndexOfCdoOpenTimeStamp)) {
            _tmpCdoOpenTimeStamp = null;
          } else {
            _tmpCdoOpenTimeStamp = _stmt.getText(_columnIndexOfCdoOpenTimeStamp);
          }
          final String _tmpDay;
          if (_stmt.isNull(_columnIndexOfDay)) {
            _tmpDay = null;
          } else {
            _tmpDay = _stmt.getText(_columnIndexOfDay);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpSdkVersion;
          if (_stmt.isNull(_columnIndexOfSdkVersion)) {
            _tmpSdkVersion = null;
          } else {
            _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion);
          }
          final String _tmpInternet;
          if (_stmt.isNull(_columnIndexOfInternet)) {
            _tmpInternet = null;
          } else {
            _tmpInternet = _stmt.getText(_columnIndexOfInternet);
          }
          final String _tmpPhoneStatus;
          if (_stmt.isNull(_columnIndexOfPhoneStatus)) {
            _tmpPhoneStatus = null;
          } else {
            _tmpPhoneStatus = _stmt.getText(_columnIndexOfPhoneStatus);
          }
          final String _tmpAdmobRequestTime;
          if (_stmt.isNull(_columnIndexOfAdmobRequestTime)) {
            _tmpAdmobRequestTime = null;
          } else {
            _tmpAdmobRequestTime = _stmt.getText(_columnIndexOfAdmobRequestTime);
          }
          final String _tmpAdmobLoadedTime;
          if (_stmt.isNull(_columnIndexOfAdmobLoadedTime)) {
            _tmpAdmobLoadedTime = null;
          } else {
            _tmpAdmobLoadedTime = _stmt.getText(_columnIndexOfAdmobLoadedTime);
          }
          final String _tmpAdmobFailedTime;
          if (_stmt.isNull(_columnIndexOfAdmobFailedTime)) {
            _tmpAdmobFailedTime = null;
          } else {
            _tmpAdmobFailedTime = _stmt.getText(_columnIndexOfAdmobFailedTime);
          }
          final String _tmpAdmobShowTime;
          if (_stmt.isNull(_columnIndexOfAdmobShowTime)) {
            _tmpAdmobShowTime = null;
          } else {
            _tmpAdmobShowTime = _stmt.getText(_columnIndexOfAdmobShowTime);
          }
          final String _tmpMetaRequestTime;
          if (_stmt.isNull(_columnIndexOfMetaRequestTime)) {
            _tmpMetaRequestTime = null;
          } else {
            _tmpMetaRequestTime = _stmt.getText(_columnIndexOfMetaRequestTime);
          }
          final String _tmpMetaLoadedTime;
          if (_stmt.isNull(_columnIndexOfMetaLoadedTime)) {
            _tmpMetaLoadedTime = null;
          } else {
            _tmpMetaLoadedTime = _stmt.getText(_columnIndexOfMetaLoadedTime);
          }
          final String _tmpMetaFailedTime;
          if (_stmt.isNull(_columnIndexOfMetaFailedTime)) {
            _tmpMetaFailedTime = null;
          } else {
            _tmpMetaFailedTime = _stmt.getText(_columnIndexOfMetaFailedTime);
          }
          final String _tmpMetaShowTime;
          if (_stmt.isNull(_columnIndexOfMetaShowTime)) {
            _tmpMetaShowTime = null;
          } else {
            _tmpMetaShowTime = _stmt.getText(_columnIndexOfMetaShowTime);
          }
          final String _tmpAppLovinRequestTime;
          if (_stmt.isNull(_columnIndexOfAppLovinRequestTime)) {
            _tmpAppLovinRequestTime = null;
          } else {
            _tmpAppLovinRequestTime = _stmt.getText(_columnIndexOfAppLovinRequestTime);
          }
          final String _tmpAppLovinLoadedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinLoadedTime)) {
            _tmpAppLovinLoadedTime = null;
          } else {
            _tmpAppLovinLoadedTime = _stmt.getText(_columnIndexOfAppLovinLoadedTime);
          }
          final String _tmpAppLovinFailedTime;
          if (_stmt.isNull(_columnIndexOfAppLovinFailedTime)) {
            _tmpAppLovinFailedTime = null;
          } else {
            _tmpAppLovinFailedTime = _stmt.getText(_columnIndexOfAppLovinFailedTime);
          }
          final String _tmpAppLovinShowTime;
          if (_stmt.isNull(_columnIndexOfAppLovinShowTime)) {
            _tmpAppLovinShowTime = null;
          } else {
            _tmpAppLovinShowTime = _stmt.getText(_columnIndexOfAppLovinShowTime);
          }
          final String _tmpAdFailedError;
          if (_stmt.isNull(_columnIndexOfAdFailedError)) {
            _tmpAdFailedError = null;
          } else {
            _tmpAdFailedError = _stmt.getText(_columnIndexOfAdFailedError);
          }
          final String _tmpAdNetwork;
          if (_stmt.isNull(_columnIndexOfAdNetwork)) {
            _tmpAdNetwork = null;
          } else {
            _tmpAdNetwork = _stmt.getText(_columnIndexOfAdNetwork);
          }
          final String _tmpAdType;
          if (_stmt.isNull(_columnIndexOfAdType)) {
            _tmpAdType = null;
          } else {
            _tmpAdType = _stmt.getText(_columnIndexOfAdType);
          }
          final String _tmpAdCache;
          if (_stmt.isNull(_columnIndexOfAdCache)) {
            _tmpAdCache = null;
          } else {
            _tmpAdCache = _stmt.getText(_columnIndexOfAdCache);
          }
          final String _tmpIsInAppPurchased;
          if (_stmt.isNull(_columnIndexOfIsInAppPurchased)) {
            _tmpIsInAppPurchased = null;
          } else {
            _tmpIsInAppPurchased = _stmt.getText(_columnIndexOfIsInAppPurchased);
          }
          final String _tmpBgStatus;
          if (_stmt.isNull(_columnIndexOfBgStatus)) {
            _tmpBgStatus = null;
          } else {
            _tmpBgStatus = _stmt.getText(_columnIndexOfBgStatus);
          }
          final String _tmpCdoClosedTime;
          if (_stmt.isNull(_columnIndexOfCdoClosedTime)) {
            _tmpCdoClosedTime = null;
          } else {
            _tmpCdoClosedTime = _stmt.getText(_columnIndexOfCdoClosedTime);
          }
          final String _tmpCdoClosedAdsStatus;
          if (_stmt.isNull(_columnIndexOfCdoClosedAdsStatus)) {
            _tmpCdoClosedAdsStatus = null;
          } else {
            _tmpCdoClosedAdsStatus = _stmt.getText(_columnIndexOfCdoClosedAdsStatus);
          }
          final String _tmpDeviceInfo;
          if (_stmt.isNull(_columnIndexOfDeviceInfo)) {
            _tmpDeviceInfo = null;
          } else {
            _tmpDeviceInfo = _stmt.getText(_columnIndexOfDeviceInfo);
          }
          final String _tmpIsCDOEnabled;
          if (_stmt.isNull(_columnIndexOfIsCDOEnabled)) {
            _tmpIsCDOEnabled = null;
          } else {
            _tmpIsCDOEnabled = _stmt.getText(_columnIndexOfIsCDOEnabled);
          }
          final String _tmpMiuiPermission;
          if (_stmt.isNull(_columnIndexOfMiuiPermission)) {
            _tmpMiuiPermission = null;
          } else {
            _tmpMiuiPermission = _stmt.getText(_columnIndexOfMiuiPermission);
          }
          final String _tmpInternetType;
          if (_stmt.isNull(_columnIndexOfInternetType)) {
            _tmpInternetType = null;
          } else {
            _tmpInternetType = _stmt.getText(_columnIndexOfInternetType);
          }
          final String _tmpCountry;
          if (_stmt.isNull(_columnIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          }
          final String _tmpMicroValueJson;
          if (_stmt.isNull(_columnIndexOfMicroValueJson)) {
            _tmpMicroValueJson = null;
          } else {
            _tmpMicroValueJson = _stmt.getText(_columnIndexOfMicroValueJson);
          }
          final String _tmpUserType;
          if (_stmt.isNull(_columnIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _stmt.getText(_columnIndexOfUserType);
          }
          final String _tmpIsAdClicked;
          if (_stmt.isNull(_columnIndexOfIsAdClicked)) {
            _tmpIsAdClicked = null;
          } else {
            _tmpIsAdClicked = _stmt.getText(_columnIndexOfIsAdClicked);
          }
          final boolean _tmpIsSynced;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _tmpIsSynced = _tmp != 0;
          _result = new Event(_tmpId,_tmpDeviceId,_tmpTransactionId,_tmpPackageName,_tmpBrand,_tmpModel,_tmpOsVersion,_tmpPermission,_tmpCdoOpenTimeStamp,_tmpDay,_tmpAppVersion,_tmpSdkVersion,_tmpInternet,_tmpPhoneStatus,_tmpAdmobRequestTime,_tmpAdmobLoadedTime,_tmpAdmobFailedTime,_tmpAdmobShowTime,_tmpMetaRequestTime,_tmpMetaLoadedTime,_tmpMetaFailedTime,_tmpMetaShowTime,_tmpAppLovinRequestTime,_tmpAppLovinLoadedTime,_tmpAppLovinFailedTime,_tmpAppLovinShowTime,_tmpAdFailedError,_tmpAdNetwork,_tmpAdType,_tmpAdCache,_tmpIsInAppPurchased,_tmpBgStatus,_tmpCdoClosedTime,_tmpCdoClosedAdsStatus,_tmpDeviceInfo,_tmpIsCDOEnabled,_tmpMiuiPermission,_tmpInternetType,_tmpCountry,_tmpMicroValueJson,_tmpUserType,_tmpIsAdClicked,_tmpIsSynced);
        } else {
          // No matching row, so the caller receives null rather than an `Event`.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every row whose `transactionId` equals `transId`, not just one, and completes with
  // `Unit`. No match, or a null id, deletes nothing and raises no error.
  @Override
  public Object deleteEventById(final String transId,
      final Continuation<? super Unit> $completion) {
    // No `LIMIT` here, so all rows sharing the id are removed in this one statement.
    final String _sql = "DELETE FROM events WHERE transactionId = ?";
    // Writable connection inside a transaction. The delete is committed only if the block
    // completes without throwing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        // For a DELETE, one `step()` runs the whole statement. Its return value carries no row
        // data and is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts the rows whose `transactionId` equals the argument and returns that number. 0 means
  // absent, and a value above 1 means duplicates exist. A null argument yields 0, because `= NULL`
  // matches nothing.
  @Override
  public Object isEventExists(final String transactionId,
      final Continuation<? super Integer> $completion) {
    // `COUNT(*)` with no GROUP BY always produces exactly one row, even when no rows match (the
    // count is then 0).
    final String _sql = "SELECT COUNT(*) FROM events WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transactionId);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            // The count is read as a long and narrowed to int. Counts beyond int range would lose
            // their high bits, but a per-id count stays small in normal use.
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same check as the other loaded-time methods, on the `metaLoadedTime` column. It returns true
  // for NULL, empty or no matching row, and false only when a non-empty value is stored.
  @Override
  public Object isMetaLoadedTimeEmpty(final String transId,
      final Continuation<? super Boolean> $completion) {
    // Worked cases: `metaLoadedTime` = '' gives 1 (true), a stored time gives 0 (false), and an
    // unknown `transId` makes the subquery NULL, which `IFNULL` turns into 1 (true).
    final String _sql = "\n"
            + "    SELECT IFNULL((\n"
            + "        SELECT CASE WHEN metaLoadedTime IS NULL OR metaLoadedTime = '' THEN 1 ELSE 0 END\n"
            + "        FROM events WHERE transactionId = ? LIMIT 1\n"
            + "    ), 1)\n";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Overwrites `adCache` on every row with `transactionId`. A null `adCache` stores SQL NULL,
  // which `getAdCacheFlag` later reports as the empty-string fallback.
  @Override
  public Object updateAdCacheStatus(final String transactionId, final String adCache,
      final Continuation<? super Unit> $completion) {
    // Placeholder 1 is the new value and placeholder 2 is the row key. The parameters arrive in
    // the opposite order from the method signature, so the binding below maps them explicitly.
    final String _sql = "UPDATE events SET adCache = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (adCache == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adCache);
        }
        // Moves to the WHERE placeholder. Swapping these two bindings would write the id into
        // `adCache` and match rows by the cache text instead.
        _argIndex = 2;
        if (transactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transactionId);
        }
        // Executes the UPDATE. Zero matching rows is not an error, so the caller cannot tell from
        // this call whether any row changed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores the `adClick` text into `isAdClicked` for every row with `transId`. The column is text,
  // so the value is kept as given rather than converted to 1/0.
  @Override
  public Object updateAdClick(final String transId, final String adClick,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET isAdClicked = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (adClick == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adClick);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `error` into `adFailedError` for the rows with `transId`, replacing any earlier text. A
  // null `error` clears the column to NULL.
  @Override
  public Object updateAdFailedError(final String transId, final String error,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET adFailedError = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (error == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, error);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `admobFailedTime` to the given text for the rows with `transId`. The time is stored as
  // supplied; this class does not parse or format it.
  @Override
  public Object updateAdMobFailedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET admobFailedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `admobLoadedTime`. After a non-empty value is written, `isAdMobLoadedTimeEmpty` for the
  // same id returns false; writing '' or null makes it return true again.
  @Override
  public Object updateAdMobLoadedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET admobLoadedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `admobRequestTime` for the rows with `transId`, overwriting any earlier value. A
  // non-matching id changes nothing.
  @Override
  public Object updateAdMobRequestTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET admobRequestTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `admobShowTime` for the rows with `transId`. Like every updater here, it writes only this
  // column and leaves the rest of the row untouched.
  @Override
  public Object updateAdMobShowTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET admobShowTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `adNetwork` and `adType` together in one statement, so both columns change in the same
  // step for the rows with `transId`.
  @Override
  public Object updateAdShownDetails(final String transId, final String adNetwork,
      final String adType, final Continuation<? super Unit> $completion) {
    // Three placeholders, bound in order: 1 is `adNetwork`, 2 is `adType`, 3 is the
    // `transactionId` key.
    final String _sql = "UPDATE events SET adNetwork = ?, adType = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (adNetwork == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adNetwork);
        }
        _argIndex = 2;
        if (adType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adType);
        }
        _argIndex = 3;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `cdoClosedAdsStatus` and `cdoClosedTime` in one UPDATE, so the two never disagree about
  // which call wrote them. `updateCdoClosedTime` also writes `cdoClosedTime`, and whichever runs
  // last decides that column.
  @Override
  public Object updateAdsStatus(final String transId, final String status, final String time,
      final Continuation<? super Unit> $completion) {
    // The extra whitespace and line breaks in the text are ignored by SQLite. Placeholder order is
    // status, time, then `transactionId`.
    final String _sql = "\n"
            + "        UPDATE events \n"
            + "        SET cdoClosedAdsStatus = ?, cdoClosedTime = ?\n"
            + "        WHERE transactionId = ?\n"
            + "    ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        _argIndex = 2;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 3;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `appLovinFailedTime` for the rows with `transId`, overwriting any earlier value; a null
  // `time` stores NULL.
  @Override
  public Object updateAppLovinFailedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET appLovinFailedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `appLovinLoadedTime`. This is the column `isAppLovinLoadedTimeEmpty` tests, so a
  // non-empty value turns that check to false for this id.
  @Override
  public Object updateAppLovinLoadedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET appLovinLoadedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `appLovinRequestTime` for the rows with `transId`. An unknown or null id matches nothing
  // and leaves the table unchanged.
  @Override
  public Object updateAppLovinRequestTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET appLovinRequestTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `appLovinShowTime` for the rows with `transId`. It touches only this one column.
  @Override
  public Object updateAppLovinShowTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET appLovinShowTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets only `cdoClosedTime`, leaving `cdoClosedAdsStatus` as it was. Use `updateAdsStatus` when
  // both should change together.
  @Override
  public Object updateCdoClosedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET cdoClosedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `data` into `cdoOpenTimeStamp` for the rows with `transId`. The parameter is stored as
  // text, exactly as passed.
  @Override
  public Object updateCdoOpen(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET cdoOpenTimeStamp = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `data` into `country` for the rows with `transId`, replacing any earlier value.
  @Override
  public Object updateCountry(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET country = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `data` into the `day` column for the rows with `transId`. It is stored as text; no date
  // handling happens here.
  @Override
  public Object updateDayTime(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET day = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets only `internet`, leaving `internetType` unchanged. `updateInternetInfo` sets both columns
  // in one statement.
  @Override
  public Object updateInternet(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET internet = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `internet` and `internetType` together for the rows with `transId`. Placeholder order
  // is `data`, `type`, then the key.
  @Override
  public Object updateInternetInfo(final String transId, final String data, final String type,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET internet = ?, internetType = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 3;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets only `internetType`. If it is called together with `updateInternetInfo`, the later call's
  // value for this column is the one kept.
  @Override
  public Object updateInternetType(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET internetType = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets the `isSynced` flag for the rows with `transId`. Writing false makes those rows eligible
  // for `getEventsWithDataSentFalse` again; writing true removes them from it.
  @Override
  public Object updateIsSync(final String transId, final boolean value,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET isSynced = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Encodes the boolean the same way as `bind`, true as 1 and false as 0, so the `isSynced =
        // 0` filter and the `!= 0` decoding stay consistent.
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `metaFailedTime` for the rows with `transId`, overwriting any earlier value; a null
  // `time` stores NULL.
  @Override
  public Object updateMetaFailedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET metaFailedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `metaLoadedTime`, the column tested by `isMetaLoadedTimeEmpty`. A non-empty value makes
  // that check return false for this id.
  @Override
  public Object updateMetaLoadedTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET metaLoadedTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `metaRequestTime` for the rows with `transId`. A non-matching id leaves every row
  // unchanged without error.
  @Override
  public Object updateMetaRequestTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET metaRequestTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Sets `metaShowTime` for the rows with `transId`, touching only that column.
  @Override
  public Object updateMetaShowTime(final String transId, final String time,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET metaShowTime = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Stores `json` as plain text in `microValueJson`. Its content is not checked or parsed here, so
  // whatever string is passed is what later reads return.
  @Override
  public Object updateMicroValueJson(final String transId, final String json,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET microValueJson = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (json == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, json);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `data` into `phoneStatus` for the rows with `transId`, replacing any earlier value.
  @Override
  public Object updatePhoneStatus(final String transId, final String data,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET phoneStatus = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, data);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Writes `type` into `userType` for every row with `transId`. Like the other updaters, it
  // reports nothing back, including when no row matched.
  @Override
  public Object updateUserType(final String transId, final String type,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE events SET userType = ? WHERE transactionId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (transId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, transId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
