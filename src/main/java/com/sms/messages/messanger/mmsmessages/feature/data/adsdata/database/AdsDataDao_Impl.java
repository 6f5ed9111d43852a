/*
 * Stores ad records in the tbl_ad_data table of a Room database and reads them back, treating the
 * table as a small queue whose rows move between sync states. Inserts go through one insert
 * adapter, built once, that binds all 27 columns in a fixed order. Each query prepares its own
 * statement, binds its arguments, steps it and closes it in a finally block. All work runs through
 * DBUtil.performSuspending and completes through the supplied Continuation: reads run read-only
 * without a transaction, and writes run inside a transaction. One Converters instance turns
 * SyncState values into stored text and back on every path, so writes and reads must agree on that
 * mapping.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataEntity;
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.Converters;
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.SyncState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDataDao_Impl implements AdsDataDao {
  // The constructor stores this reference and each method hands it to performSuspending. That call
  // supplies the connection the lambda uses, so no method here opens or closes a connection
  // itself.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call, so the column list and the
  // binding order are defined in one place only.
  private final EntityInsertAdapter<AdsDataEntity> __insertAdapterOfAdsDataEntity;

  // Shared by the insert adapter, both reads and both updates. Any change to how a SyncState is
  // written must still let toSyncState read rows already stored. It must also keep matching the
  // 'PENDING' and 'FAILED' literals in getNextPending, which skip the converter.
  private final Converters __converters = new Converters();

  public AdsDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL text from createQuery with the bind method below. The placeholder
    // positions in one must line up exactly with the column positions in the other.
    this.__insertAdapterOfAdsDataEntity = new EntityInsertAdapter<AdsDataEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that clashes on a unique or primary key deletes the old row
        // and takes its place, instead of failing. nullif(?, 0) turns a bound id of 0 into NULL,
        // so an entity with id 0 is not written under key 0. Binding id 7, for example, stays 7
        // and targets that row, while id 0 goes in as NULL.
        return "INSERT OR REPLACE INTO `tbl_ad_data` (`id`,`ad_uuid`,`date`,`app_package_id`,`app_version`,`app_install_date`,`app_update_date`,`ad_platform`,`ad_format`,`ad_unit_id`,`revenue_value`,`revenue_currency`,`revenue_precision`,`os_version`,`connection_type`,`mobile_generation`,`is_roaming`,`device_brand`,`device_model`,`device_orientation`,`low_memory`,`app_set_id`,`device_id`,`user_country_code`,`retry_count`,`sync_state`,`update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdsDataEntity entity) {
        // Positions 1 to 27 follow the column list in createQuery. Adding, removing or reordering
        // a column means changing both places together. The id is a primitive long and is always
        // bound, with 0 handled by nullif in the SQL.
        statement.bindLong(1, entity.getId());
        // Each nullable text field follows the same pattern: a null getter result is bound as SQL
        // NULL, and any other value is bound as text. Null fields therefore round-trip as null
        // through the reads below.
        if (entity.getAdUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAdUuid());
        }
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDate());
        }
        if (entity.getAppPackageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAppPackageId());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAppVersion());
        }
        if (entity.getAppInstallDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAppInstallDate());
        }
        if (entity.getAppUpdateDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAppUpdateDate());
        }
        if (entity.getAdPlatform() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAdPlatform());
        }
        if (entity.getAdFormat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAdFormat());
        }
        if (entity.getAdUnitId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAdUnitId());
        }
        if (entity.getRevenueValue() == null) {
          statement.bindNull(11);
        } else {
          // Revenue is bound as text, not as a number, so the stored value keeps whatever string
          // form the entity holds. The reads return it as text as well.
          statement.bindText(11, entity.getRevenueValue());
        }
        if (entity.getRevenueCurrency() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRevenueCurrency());
        }
        if (entity.getRevenuePrecision() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRevenuePrecision());
        }
        if (entity.getOsVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getOsVersion());
        }
        if (entity.getConnectionType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getConnectionType());
        }
        if (entity.getMobileGeneration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getMobileGeneration());
        }
        // isRoaming returns a nullable Integer. A null is stored as NULL, and any other value is
        // stored as that integer, with no mapping to 0 or 1 done here.
        if (entity.isRoaming() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isRoaming());
        }
        if (entity.getDeviceBrand() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getDeviceBrand());
        }
        if (entity.getDeviceModel() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getDeviceModel());
        }
        if (entity.getDeviceOrientation() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getDeviceOrientation());
        }
        // lowMemory uses the same nullable Integer handling as isRoaming, stored as a long and
        // read back with an int cast.
        if (entity.getLowMemory() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLowMemory());
        }
        if (entity.getAppSetId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getAppSetId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getDeviceId());
        }
        if (entity.getUserCountryCode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getUserCountryCode());
        }
        // The retry count and update time are primitives and are always bound, so these two
        // columns never receive NULL from this adapter.
        statement.bindLong(25, entity.getRetryCount());
        // The converter may return null for a state, and the code handles that case by binding
        // NULL to sync_state.
        final String _tmp = __converters.fromSyncState(entity.getSyncState());
        if (_tmp == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp);
        }
        // update_at is the column that getNextPending orders by and deleteOlderThan filters on.
        // The value written here sets where a new row sits in the pending queue and when it
        // becomes old enough to delete.
        statement.bindLong(27, entity.getUpdateAt());
      }
    };
  }

  @Override
  public Object insert(final AdsDataEntity ad, final Continuation<? super Unit> $completion) {
    // The flags run the insert as a write (not read-only) inside a transaction. The adapter
    // prepares, binds and runs the INSERT OR REPLACE on the connection performSuspending supplies,
    // and Unit marks completion with no row id returned.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAdsDataEntity.insert(_connection, ad);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getByState(final SyncState state,
      final Continuation<? super List<AdsDataEntity>> $completion) {
    // Rows are sorted by the date column, which is stored as text, so the order is lexical, not
    // numeric. The text "10" sorts before "9", for example, so date strings must be written in a
    // form whose text order matches time order.
    final String _sql = "\n"
            + "    SELECT * FROM tbl_ad_data\n"
            + "    WHERE sync_state = ?\n"
            + "    ORDER BY date ASC\n"
            + "";
    // Read-only, no transaction: the lambda only selects, so performSuspending can hand it a
    // reader connection.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // If the converter yields null, the parameter is bound as NULL. Because sync_state = NULL
        // is never true in SQL, that case returns an empty list, not the rows whose state is NULL.
        final String _tmp = __converters.fromSyncState(state);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        // Column positions are resolved once, before stepping, from the SELECT * result. If the
        // table lacks any named column, getColumnIndexOrThrow throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAdUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_uuid");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfAppPackageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_package_id");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_version");
        final int _columnIndexOfAppInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_install_date");
        final int _columnIndexOfAppUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_update_date");
        final int _columnIndexOfAdPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_platform");
        final int _columnIndexOfAdFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_format");
        final int _columnIndexOfAdUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_unit_id");
        final int _columnIndexOfRevenueValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_value");
        final int _columnIndexOfRevenueCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_currency");
        final int _columnIndexOfRevenuePrecision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_precision");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_version");
        final int _columnIndexOfConnectionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connection_type");
        final int _columnIndexOfMobileGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile_generation");
        final int _columnIndexOfIsRoaming = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_roaming");
        final int _columnIndexOfDeviceBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_brand");
        final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_model");
        final int _columnIndexOfDeviceOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_orientation");
        final int _columnIndexOfLowMemory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "low_memory");
        final int _columnIndexOfAppSetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_set_id");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfUserCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_country_code");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_state");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
        // A fresh list is returned even when nothing matches, so the result is empty rather than
        // null when no row has the requested state.
        final List<AdsDataEntity> _result = new ArrayList<AdsDataEntity>();
        // Each step advances to the next matching row. The loop ends when step returns false after
        // the last row, and the order follows the ORDER BY clause.
        while (_stmt.step()) {
          final AdsDataEntity _item;
          final long _tmpId;
          // The id is read with no null check. It is the key column written by the insert adapter.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpAdUuid;
          if (_stmt.isNull(_columnIndexOfAdUuid)) {
            _tmpAdUuid = null;
          } else {
            _tmpAdUuid = _stmt.getText(_columnIndexOfAdUuid);
          }
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpAppPackageId;
          if (_stmt.isNull(_columnIndexOfAppPackageId)) {
            _tmpAppPackageId = null;
          } else {
            _tmpAppPackageId = _stmt.getText(_columnIndexOfAppPackageId);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpAppInstallDate;
          if (_stmt.isNull(_columnIndexOfAppInstallDate)) {
            _tmpAppInstallDate = null;
          } else {
            _tmpAppInstallDate = _stmt.getText(_columnIndexOfAppInstallDate);
          }
          final String _tmpAppUpdateDate;
          if (_stmt.isNull(_columnIndexOfAppUpdateDate)) {
            _tmpAppUpdateDate = null;
          } else {
            _tmpAppUpdateDate = _stmt.getText(_columnIndexOfAppUpdateDate);
          }
          final String _tmpAdPlatform;
          if (_stmt.isNull(_columnIndexOfAdPlatform)) {
            _tmpAdPlatform = null;
          } else {
            _tmpAdPlatform = _stmt.getText(_columnIndexOfAdPlatform);
          }
          final String _tmpAdFormat;
          if (_stmt.isNull(_columnIndexOfAdFormat)) {
            _tmpAdFormat = null;
          } else {
            _tmpAdFormat = _stmt.getText(_columnIndexOfAdFormat);
          }
          final String _tmpAdUnitId;
          if (_stmt.isNull(_columnIndexOfAdUnitId)) {
            _tmpAdUnitId = null;
          } else {
            _tmpAdUnitId = _stmt.getText(_columnIndexOfAdUnitId);
          }
          final String _tmpRevenueValue;
          if (_stmt.isNull(_columnIndexOfRevenueValue)) {
            _tmpRevenueValue = null;
          } else {
            _tmpRevenueValue = _stmt.getText(_columnIndexOfRevenueValue);
          }
          final String _tmpRevenueCurrency;
          if (_stmt.isNull(_columnIndexOfRevenueCurrency)) {
            _tmpRevenueCurrency = null;
          } else {
            _tmpRevenueCurrency = _stmt.getText(_columnIndexOfRevenueCurrency);
          }
          final String _tmpRevenuePrecision;
          if (_stmt.isNull(_columnIndexOfRevenuePrecision)) {
            _tmpRevenuePrecision = null;
          } else {
            _tmpRevenuePrecision = _stmt.getText(_columnIndexOfRevenuePrecision);
          }
          final String _tmpOsVersion;
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion);
          }
          final String _tmpConnectionType;
          if (_stmt.isNull(_columnIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _stmt.getText(_columnIndexOfConnectionType);
          }
          final String _tmpMobileGeneration;
          if (_stmt.isNull(_columnIndexOfMobileGeneration)) {
            _tmpMobileGeneration = null;
          } else {
            _tmpMobileGeneration = _stmt.getText(_columnIndexOfMobileGeneration);
          }
          final Integer _tmpIsRoaming;
          if (_stmt.isNull(_columnIndexOfIsRoaming)) {
            _tmpIsRoaming = null;
          } else {
            // The roaming flag is stored as an integer. It is read as a long and cast to int, then
            // boxed into the nullable Integer the entity expects.
            _tmpIsRoaming = (int) (_stmt.getLong(_columnIndexOfIsRoaming));
          }
          final String _tmpDeviceBrand;
          if (_stmt.isNull(_columnIndexOfDeviceBrand)) {
            _tmpDeviceBrand = null;
          } else {
            _tmpDeviceBrand = _stmt.getText(_columnIndexOfDeviceBrand);
          }
          final String _tmpDeviceModel;
          if (_stmt.isNull(_columnIndexOfDeviceModel)) {
            _tmpDeviceModel = null;
          } else {
            _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel);
          }
          final String _tmpDeviceOrientation;
          if (_stmt.isNull(_columnIndexOfDeviceOrientation)) {
            _tmpDeviceOrientation = null;
          } else {
            _tmpDeviceOrientation = _stmt.getText(_columnIndexOfDeviceOrientation);
          }
          final Integer _tmpLowMemory;
          if (_stmt.isNull(_columnIndexOfLowMemory)) {
            _tmpLowMemory = null;
          } else {
            _tmpLowMemory = (int) (_stmt.getLong(_columnIndexOfLowMemory));
          }
          final String _tmpAppSetId;
          if (_stmt.isNull(_columnIndexOfAppSetId)) {
            _tmpAppSetId = null;
          } else {
            _tmpAppSetId = _stmt.getText(_columnIndexOfAppSetId);
          }
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          final String _tmpUserCountryCode;
          if (_stmt.isNull(_columnIndexOfUserCountryCode)) {
            _tmpUserCountryCode = null;
          } else {
            _tmpUserCountryCode = _stmt.getText(_columnIndexOfUserCountryCode);
          }
          final int _tmpRetryCount;
          // retry_count is read without a null check and narrowed from long to int. A stored value
          // outside the int range would wrap during the cast.
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final SyncState _tmpSyncState;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSyncState);
          }
          // The converter receives the raw text, or null when the column is NULL. The SyncState
          // the entity gets is whatever toSyncState returns for that input.
          _tmpSyncState = __converters.toSyncState(_tmp_1);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          // Arguments are passed in the entity's constructor order, which matches the column order
          // used by the insert adapter. A field added to the entity must be read here and in
          // getNextPending too.
          _item = new AdsDataEntity(_tmpId,_tmpAdUuid,_tmpDate,_tmpAppPackageId,_tmpAppVersion,_tmpAppInstallDate,_tmpAppUpdateDate,_tmpAdPlatform,_tmpAdFormat,_tmpAdUnitId,_tmpRevenueValue,_tmpRevenueCurrency,_tmpRevenuePrecision,_tmpOsVersion,_tmpConnectionType,_tmpMobileGeneration,_tmpIsRoaming,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceOrientation,_tmpLowMemory,_tmpAppSetId,_tmpDeviceId,_tmpUserCountryCode,_tmpRetryCount,_tmpSyncState,_tmpUpdateAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup, a read or
        // the converter throws partway through the rows.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getNextPending(final Continuation<? super AdsDataEntity> $completion) {
    // This query picks the row touched longest ago among PENDING and FAILED rows. For example, a
    // FAILED row at update_at 100 and a PENDING row at 200 return the row at 100 first. Once the
    // four-argument updateSyncState writes time 300 to that row, the next call returns the row at
    // 200. The state literals are compared as raw text, not through the converter.
    final String _sql = "\n"
            + "        SELECT * FROM tbl_ad_data\n"
            + "        WHERE sync_state IN ('PENDING','FAILED')\n"
            + "        ORDER BY update_at ASC\n"
            + "        LIMIT 1\n"
            + "    ";
    // Read-only, like getByState. Nothing else happens in the same transaction, so two callers
    // that each read the next pending row can both receive the same row.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same column lookups as in getByState. They run even when no row matches, so a
        // missing column throws here regardless of the table's contents.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAdUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_uuid");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfAppPackageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_package_id");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_version");
        final int _columnIndexOfAppInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_install_date");
        final int _columnIndexOfAppUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_update_date");
        final int _columnIndexOfAdPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_platform");
        final int _columnIndexOfAdFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_format");
        final int _columnIndexOfAdUnitId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_unit_id");
        final int _columnIndexOfRevenueValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_value");
        final int _columnIndexOfRevenueCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_currency");
        final int _columnIndexOfRevenuePrecision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "revenue_precision");
        final int _columnIndexOfOsVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "os_version");
        final int _columnIndexOfConnectionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connection_type");
        final int _columnIndexOfMobileGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile_generation");
        final int _columnIndexOfIsRoaming = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_roaming");
        final int _columnIndexOfDeviceBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_brand");
        final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_model");
        final int _columnIndexOfDeviceOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_orientation");
        final int _columnIndexOfLowMemory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "low_memory");
        final int _columnIndexOfAppSetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_set_id");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfUserCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_country_code");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_state");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
        final AdsDataEntity _result;
        // LIMIT 1 means step is called at most once here. A true result maps the single row, and a
        // false result means no PENDING or FAILED row exists.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpAdUuid;
          if (_stmt.isNull(_columnIndexOfAdUuid)) {
            _tmpAdUuid = null;
          } else {
            _tmpAdUuid = _stmt.getText(_columnIndexOfAdUuid);
          }
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpAppPackageId;
          if (_stmt.isNull(_columnIndexOfAppPackageId)) {
            _tmpAppPackageId = null;
          } else {
            _tmpAppPackageId = _stmt.getText(_columnIndexOfAppPackageId);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpAppInstallDate;
          if (_stmt.isNull(_columnIndexOfAppInstallDate)) {
            _tmpAppInstallDate = null;
          } else {
            _tmpAppInstallDate = _stmt.getText(_columnIndexOfAppInstallDate);
          }
          final String _tmpAppUpdateDate;
          if (_stmt.isNull(_columnIndexOfAppUpdateDate)) {
            _tmpAppUpdateDate = null;
          } else {
            _tmpAppUpdateDate = _stmt.getText(_columnIndexOfAppUpdateDate);
          }
          final String _tmpAdPlatform;
          if (_stmt.isNull(_columnIndexOfAdPlatform)) {
            _tmpAdPlatform = null;
          } else {
            _tmpAdPlatform = _stmt.getText(_columnIndexOfAdPlatform);
          }
          final String _tmpAdFormat;
          if (_stmt.isNull(_columnIndexOfAdFormat)) {
            _tmpAdFormat = null;
          } else {
            _tmpAdFormat = _stmt.getText(_columnIndexOfAdFormat);
          }
          final String _tmpAdUnitId;
          if (_stmt.isNull(_columnIndexOfAdUnitId)) {
            _tmpAdUnitId = null;
          } else {
            _tmpAdUnitId = _stmt.getText(_columnIndexOfAdUnitId);
          }
          final String _tmpRevenueValue;
          if (_stmt.isNull(_columnIndexOfRevenueValue)) {
            _tmpRevenueValue = null;
          } else {
            _tmpRevenueValue = _stmt.getText(_columnIndexOfRevenueValue);
          }
          final String _tmpRevenueCurrency;
          if (_stmt.isNull(_columnIndexOfRevenueCurrency)) {
            _tmpRevenueCurrency = null;
          } else {
            _tmpRevenueCurrency = _stmt.getText(_columnIndexOfRevenueCurrency);
          }
          final String _tmpRevenuePrecision;
          if (_stmt.isNull(_columnIndexOfRevenuePrecision)) {
            _tmpRevenuePrecision = null;
          } else {
            _tmpRevenuePrecision = _stmt.getText(_columnIndexOfRevenuePrecision);
          }
          final String _tmpOsVersion;
          if (_stmt.isNull(_columnIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _stmt.getText(_columnIndexOfOsVersion);
          }
          final String _tmpConnectionType;
          if (_stmt.isNull(_columnIndexOfConnectionType)) {
            _tmpConnectionType = null;
          } else {
            _tmpConnectionType = _stmt.getText(_columnIndexOfConnectionType);
          }
          final String _tmpMobileGeneration;
          if (_stmt.isNull(_columnIndexOfMobileGeneration)) {
            _tmpMobileGeneration = null;
          } else {
            _tmpMobileGeneration = _stmt.getText(_columnIndexOfMobileGeneration);
          }
          final Integer _tmpIsRoaming;
          if (_stmt.isNull(_columnIndexOfIsRoaming)) {
            _tmpIsRoaming = null;
          } else {
            _tmpIsRoaming = (int) (_stmt.getLong(_columnIndexOfIsRoaming));
          }
          final String _tmpDeviceBrand;
          if (_stmt.isNull(_columnIndexOfDeviceBrand)) {
            _tmpDeviceBrand = null;
          } else {
            _tmpDeviceBrand = _stmt.getText(_columnIndexOfDeviceBrand);
          }
          final String _tmpDeviceModel;
          if (_stmt.isNull(_columnIndexOfDeviceModel)) {
            _tmpDeviceModel = null;
          } else {
            _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel);
          }
          final String _tmpDeviceOrientation;
          if (_stmt.isNull(_columnIndexOfDeviceOrientation)) {
            _tmpDeviceOrientation = null;
          } else {
            _tmpDeviceOrientation = _stmt.getText(_columnIndexOfDeviceOrientation);
          }
          final Integer _tmpLowMemory;
          if (_stmt.isNull(_columnIndexOfLowMemory)) {
            _tmpLowMemory = null;
          } else {
            _tmpLowMemory = (int) (_stmt.getLong(_columnIndexOfLowMemory));
          }
          final String _tmpAppSetId;
          if (_stmt.isNull(_columnIndexOfAppSetId)) {
            _tmpAppSetId = null;
          } else {
            _tmpAppSetId = _stmt.getText(_columnIndexOfAppSetId);
          }
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          final String _tmpUserCountryCode;
          if (_stmt.isNull(_columnIndexOfUserCountryCode)) {
            _tmpUserCountryCode = null;
          } else {
            _tmpUserCountryCode = _stmt.getText(_columnIndexOfUserCountryCode);
          }
          final int _tmpRetryCount;
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          final SyncState _tmpSyncState;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSyncState);
          }
          // The same text-to-SyncState step as in getByState, applied to the one selected row.
          _tmpSyncState = __converters.toSyncState(_tmp);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          // The mapping is identical to the list query, field for field. Both copies must change
          // together when the entity's constructor changes.
          _result = new AdsDataEntity(_tmpId,_tmpAdUuid,_tmpDate,_tmpAppPackageId,_tmpAppVersion,_tmpAppInstallDate,_tmpAppUpdateDate,_tmpAdPlatform,_tmpAdFormat,_tmpAdUnitId,_tmpRevenueValue,_tmpRevenueCurrency,_tmpRevenuePrecision,_tmpOsVersion,_tmpConnectionType,_tmpMobileGeneration,_tmpIsRoaming,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceOrientation,_tmpLowMemory,_tmpAppSetId,_tmpDeviceId,_tmpUserCountryCode,_tmpRetryCount,_tmpSyncState,_tmpUpdateAt);
        } else {
          // No matching row gives null, which callers must handle as an empty queue rather than as
          // an error.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateSyncState(final long id, final SyncState state, final long time,
      final int retry, final Continuation<? super Unit> $completion) {
    // The four-argument form writes the state, the time and the retry count together. Writing a
    // new update_at moves the row to a new position in getNextPending's order and resets its age
    // for deleteOlderThan.
    final String _sql = "\n"
            + "        UPDATE tbl_ad_data \n"
            + "        SET sync_state = ?, update_at = ?, retry_count = ?\n"
            + "        WHERE id = ?\n"
            + "    ";
    // A write inside a transaction, so the three columns change together for the row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // As in the reads, a null from the converter is bound as NULL, which stores NULL in
        // sync_state for that row.
        final String _tmp = __converters.fromSyncState(state);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        // Binding positions follow the SET list and then the WHERE clause: state 1, time 2, retry
        // 3, id 4. Swapping any two writes values into the wrong column, because all but the first
        // are plain longs.
        _stmt.bindLong(2, time);
        _stmt.bindLong(3, retry);
        _stmt.bindLong(4, id);
        // A single step runs the UPDATE. If no row has this id, nothing changes and no error is
        // raised, because the affected row count is not checked.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderThan(final long olderThan, final Continuation<? super Unit> $completion) {
    // The comparison is strict. With olderThan 1000, a row at update_at 999 is removed and a row
    // at exactly 1000 is kept. Rows are deleted whatever their sync state, including PENDING or
    // FAILED rows that were never sent.
    final String _sql = "DELETE FROM tbl_ad_data WHERE update_at < ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // olderThan is compared directly with update_at, so it must use the same unit and origin
        // as the time values written by insert and the four-argument updateSyncState.
        _stmt.bindLong(1, olderThan);
        // One step runs the DELETE inside the transaction opened by performSuspending. Nothing is
        // returned about how many rows were removed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateSyncState(final long id, final SyncState state,
      final Continuation<? super Unit> $completion) {
    // The two-argument form changes only the state. It leaves update_at and retry_count unchanged,
    // so the row keeps its position in getNextPending's order and its age for deleteOlderThan.
    final String _sql = "UPDATE tbl_ad_data SET sync_state = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // State text comes from the same converter as in every other write, with null bound as
        // NULL.
        final String _tmp = __converters.fromSyncState(state);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        _stmt.bindLong(2, id);
        // As in the other update, an id that matches no row simply changes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list because the Converters instance is created directly in this class. No
  // converter has to be supplied from outside when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
